/*
 * The application entry point. It builds the app-wide controller objects once, restores the saved
 * driver from default preferences, loads config and starts Urban Airship. initManagers creates the
 * controllers in the order their constructor arguments need and then initialises them; other
 * components reach them through the getters. The push_activated_driver preference picks which
 * ready callback is passed to takeOff. configurePush sets the notification icon and the enabled
 * flags on a given Airship instance.
 */
package com.evdatia.driver;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.Logger;
import com.urbanairship.UAirship;
import com.urbanairship.push.notifications.DefaultNotificationFactory;

import unnamed.AirshipReadyCallback;
import unnamed.AnalyticsTracker;
import unnamed.AppForegroundTracker;
import unnamed.ConfigLoader;
import unnamed.DriverAppController;
import unnamed.DriverInfo2;
import unnamed.DriverSession;
import unnamed.DispatchController;
import unnamed.GoogleApiConnector;
import unnamed.LocationRelay;
import unnamed.LocationUpdater;
import unnamed.PushReadyCallback;
import unnamed.RequestQueueManager;
import unnamed.VerbiageStore;
import unnamed.WebRequestController;
import unnamed.dul;
import unnamed.qu;

public class ZabKabDriverApplication extends MultiDexApplication {

    private AnalyticsTracker sessionManager;
    private AppForegroundTracker locationTracker;
    private DispatchController settingsManager;
    private WebRequestController notificationManager;
    private VerbiageStore tripManager;
    private LocationRelay connectionManager;
    private DriverSession authManager;
    private DriverAppController analyticsManager;
    private GoogleApiConnector locationManager;
    private LocationUpdater dataSource;

    @Override
    public void onCreate() {
        super.onCreate();

        dul.a(this, new qu());
        // The request cache is cleared before any controller is created.
        RequestQueueManager.clearCache(this);
        // Must run before the driver is restored below, because authManager is created in here.
        initManagers();

        // set driver by default
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // On every start, the driver stored in preferences becomes the current one.
        DriverInfo2 currentDriver = DriverInfo2.fromPreferences(preferences);
        authManager.setCurrentDispatch(currentDriver);
        ConfigLoader.load(getApplicationContext());

        try {
            boolean pushActive = preferences.getBoolean("push_activated_driver", false);
            AirshipConfigOptions options = AirshipConfigOptions.loadDefaultOptions(getApplicationContext());
            // An invalid configuration is only logged; takeOff still runs with the same options.
            if(!options.isValid()){
                Log.e("RideApp", "Urban Airship configuration failed");
            }
            // The two branches differ only in the callback class; both pass this application to
            // it.
            if(pushActive){
                UAirship.takeOff(this,options, new PushReadyCallback(this));
            }else {
                Logger.info("Disable push");
                UAirship.takeOff(this,options, new AirshipReadyCallback(this));
            }
        }catch (Exception ex){

        }
    }

    /**
     * Sets the small notification icon through a DefaultNotificationFactory, then applies the push
     * and user-notification flags. The channel id is logged only when it is non-null, since it can
     * be null before registration finishes.
     */
    public void configurePush(UAirship airship,boolean pushEnabled, boolean userNotificationsEnabled){
        DefaultNotificationFactory factory = new DefaultNotificationFactory(getApplicationContext());
        factory.setSmallIconId(R.drawable.white_zabkab_gcm_icon);
        airship.getPushManager().setNotificationFactory(factory);
        airship.getPushManager().setPushEnabled(pushEnabled);
        airship.getPushManager().setUserNotificationsEnabled(userNotificationsEnabled);
        String APID = airship.getPushManager().getChannelId();
        if(APID != null){
            Log.i("RideApp","Urban Airship APID: " + APID);
        }
    }

    /**
     * Construction follows constructor arguments. sessionManager comes first because
     * AppForegroundTracker and GoogleApiConnector take it, locationManager comes before
     * dataSource, and dataSource before connectionManager. The init calls run only after every
     * object exists.
     */
    private void initManagers() {
        sessionManager = new AnalyticsTracker(this);
        locationTracker = new AppForegroundTracker(this, sessionManager);
        tripManager = new VerbiageStore(this);
        locationManager = new GoogleApiConnector(this, sessionManager);
        dataSource = new LocationUpdater(locationManager);
        connectionManager = new LocationRelay(this, dataSource);
        settingsManager = new DispatchController(this);
        notificationManager = new WebRequestController(this);
        authManager = new DriverSession(this);
        analyticsManager = new DriverAppController(this);
        tripManager.initWebController();
        sessionManager.loadSession();
        notificationManager.initControllers();
        settingsManager.init();
        authManager.initServices();
        analyticsManager.initServices();
    }

    /**
     * The getters return the instances built in initManagers; each is null until onCreate has run.
     */
    public AnalyticsTracker getSessionManager() {
        return sessionManager;
    }

    public AppForegroundTracker getLocationTracker() {
        return locationTracker;
    }

    public VerbiageStore getTripManager() {
        return tripManager;
    }

    public DispatchController getSettingsManager() {
        return settingsManager;
    }

    public WebRequestController getNotificationManager() {
        return notificationManager;
    }

    public GoogleApiConnector getLocationManager() {
        return locationManager;
    }

    public LocationRelay getConnectionManager() {
        return connectionManager;
    }

    public DriverSession getAuthManager() {
        return authManager;
    }

    public DriverAppController getAnalyticsManager() {
        return analyticsManager;
    }


}
