/*
 * Sends driver-app usage to two analytics back ends. Categorized events and screen views go to the
 * tag manager's data layer. Mixpanel receives people properties, counters, timed events and named
 * events for driver and ride milestones. The constructor gets both instances, disables the
 * settings store and starts the asynchronous container load, whose callback later fills
 * tagContainer. Many track methods push a data-layer event through trackEvent, then, when the
 * Mixpanel instance exists, update the people profile and record a named event. Until loadSession
 * runs, every data-layer event reports no ride in progress.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.evdatia.driver.R;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.evdatia.driver.ZabKabDriverApplication;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * Runs once per tracker. The container load is asynchronous and its callback is given up to
     * two seconds. Events tracked before it reports are pushed anyway, and tagContainer stays
     * unset until then.
     */
    public AnalyticsTracker(ZabKabDriverApplication application)
    {
        this.application = application;
        AppSettingsProvider settingsProvider = AppSettingsProvider.getInstance(application);
        tagManager = TagManager.getInstance(application);
        // The Mixpanel instance is looked up by a token held in a string resource.
        analytics = MixpanelAPI.getInstance(application, application.getString(R.string.testflight_token));

        settingsStore = settingsProvider.getStore(application.getString(R.string.settings_store_name));
        // The store is switched off right after it is fetched; nothing else in this class touches
        // settingsStore.
        settingsStore.setEnabled(false);

        // Loads the container by key with a bundled raw resource as its defaults. The
        // PendingResult later hands a TagManagerResult to TagManagerResultCallback.
        PendingResult<TagManagerResult> pendingResult = tagManager.loadContainer(application.getString(R.string.analytics_google_key), R.raw.anyltics_defaults);
        pendingResult.setResultCallback(new TagManagerResultCallback(this), 2L, TimeUnit.SECONDS);

    }

    /**
     * Must be called once the application's settings manager exists. Until then driverSession is
     * null and isRideInProgress answers false.
     */
    public void loadSession()
    {
        this.driverSession = application.getSettingsManager();
    }

    /**
     * Package-private so TagManagerResultCallback can log the status when the container load does
     * not succeed.
     */
    void logTagManagerError(TagManagerResult result)
    {
        Log.e("GoogleTagManager", result.getStatus().toString());
    }

    /**
     * Pushes an openScreen data-layer event with the screen name and a yes/no ride flag. It skips
     * trackEvent's null checks and relies on the catch, which logs any exception and drops the
     * event.
     */
    public void trackScreen(String screenName)
    {
        try
        {
            Boolean rideInProgress = this.isRideInProgress();
            TagManagerDataLayer dataLayer = tagManager.getDataLayer();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("screenName", screenName);
            map.put("rideIsInProgress", rideInProgress ? "yes" : "no");
            dataLayer.push("openScreen", map);
        } catch (Exception ex)
        {
            Log.e("EvdaTia", "gtm failed", ex);
        }
    }

    /**
     * Track Event
     */
    public void trackEvent(AnalyticsCategory category, String action, String label, Number value)
    {
        // Builds the event map from the category label, action, label and the yes/no ride flag. A
        // null value is sent as 0, so every trackEventSimple event carries eventValue 0, while
        // trackVideoPlayed(42) sends eventValue 42. Does nothing when tagManager or its data layer
        // is null, and logs rather than throws on any exception.
        try
        {
            if (tagManager != null)
            {
                TagManagerDataLayer dataLayer = tagManager.getDataLayer();
                if(dataLayer != null)
                {
                    Boolean rideInProgress = this.isRideInProgress();
                    Map<String, Object> map = TagManagerDataLayer.mapOf("eventCategory", category.toString(), "eventAction", action, "eventLabel", label, "rideIsInProgress", rideInProgress ? "yes" : "no");
                    if (value != null) {
                        map.put("eventValue", value);
                    } else {
                        map.put("eventValue", 0);
                    }
                    dataLayer.push("event", map);
                }
            }
        } catch (Exception ex)
        {
            Log.e("EvdaTia", "gtm failed", ex);
        }
    }

    /**
     * Track Event Simple
     */
    public void trackEventSimple(AnalyticsCategory category, String action, String label)
    {
        this.trackEvent(category, action, label, null);
    }

    /**
     * Log New Driver
     */
    public void trackNewDriver(DriverInfo2 driver)
    {
        // Calls alias with the driver id before identifying the people profile, where
        // trackDriverUpdate identifies directly. It then sets name, email, phone, registration
        // date, platform and id, and flushes. Does nothing for a null driver or a missing Mixpanel
        // instance.
        if(analytics != null && driver != null)
        {
            analytics.alias(String.valueOf(driver.getDriverId()), null);

            MixpanelAPI.People people = analytics.getPeople();

            people.identify(String.valueOf(driver.getDriverId()));

            Map<String, Object> additionalProperties = this.buildDriverProperties(driver);
            // The registration date is the device clock at the moment of this call.
            additionalProperties.put("registration date", new java.util.Date());
            additionalProperties.put("platform", "Android");
            additionalProperties.put("id", driver.getDriverId());


            analytics.getPeople().setMap(additionalProperties);

            // flush sends the queued data now instead of waiting for the library's batched upload.
            analytics.flush();
        }
    }

    /**
     * Track Existing Driver Update
     */
    public void trackDriverUpdate(DriverInfo2 driver)
    {
        // Same properties as trackNewDriver minus the registration date. Identifies the existing
        // id on both the tracker and the people profile instead of aliasing it.
        if(analytics != null && driver != null)
        {
            analytics.identify(String.valueOf(driver.getDriverId()));

            MixpanelAPI.People people = analytics.getPeople();

            people.identify(String.valueOf(driver.getDriverId()));

            Map<String, Object> additionalProperties = this.buildDriverProperties(driver);
            additionalProperties.put("platform", "Android");
            additionalProperties.put("id", driver.getDriverId());


            analytics.getPeople().setMap(additionalProperties);

            analytics.flush();
        }
    }

    /**
     * Writes car and service properties to the people profile one set call at a time, then records
     * a Profile updated event. Type and colour codes are turned into names: type 2 becomes SUV and
     * colour 3 becomes black. An unknown code is stored as an empty string.
     */
    public void trackProfileUpdate(DriverInfo2 driver, boolean alwaysUseThisCar)
    {
        if(driver != null)
        {
            if(analytics != null)
            {
                analytics.getPeople().set("car type", this.vehicleTypeName(driver.getCabType()));
                analytics.getPeople().set("car color", this.vehicleColorName(driver.getCabColor()));
                analytics.getPeople().set("cab name on vehicle", driver.getCabCompany());
                analytics.getPeople().set("wheelchair accessible", Boolean.valueOf(driver.getWheelchairAccessible()));
                analytics.getPeople().set("accept credit cards", Boolean.valueOf(driver.getCreditCardSupported()));
                analytics.getPeople().set("always use this car?", Boolean.valueOf(alwaysUseThisCar));

                analytics.getPeople().set("Profile updated", Boolean.valueOf(true));
                analytics.track("Profile updated");
            }
        }
    }

    /**
     * Fresh mutable map shared by both driver methods, so each caller can add its own keys. The
     * $-prefixed keys use Mixpanel's reserved people property names.
     */
    private Map<String, Object> buildDriverProperties(DriverInfo2 driver)
    {
        Map<String, Object> additionalProperties = new HashMap<String, Object>();

        additionalProperties.put("$first_name", driver.getFirstName());
        additionalProperties.put("$email", driver.getUserEmail());
        additionalProperties.put("User phone", driver.getPhone());

        return additionalProperties;
    }

    /**
     * Overwrites the stored coordinate pair with the latest fix; a null location leaves the
     * previous pair in place.
     */
    public void trackLocation(Location location)
    {
        if(location != null)
        {
            analytics.getPeople().set("Latest Longitude", Double.valueOf(location.getLongitude()));
            analytics.getPeople().set("Latest Latitude", Double.valueOf(location.getLatitude()));
        }
    }

    /**
     * App Opened
     */
    public void trackAppOpen()
    {
        this.trackEventSimple(AnalyticsCategory.APP_STATE, "Changed State", "Opened App");
        if(analytics != null)
        {
            MixpanelAPI.People people = analytics.getPeople();

            // setOnce keeps the first stored date, so later opens leave it unchanged, while the
            // open counter grows by 1 on each call.
            people.setOnce("First Time used", new java.util.Date());
            people.increment("Number of App opens", 1.0);
            analytics.track("App Open");
        }
    }

    /**
     * App Background
     */
    public void trackAppBackground()
    {
        this.trackEventSimple(AnalyticsCategory.APP_STATE, "Changed State", "Sent to Background");
    }

    /**
     * App Terminated
     */
    public void trackAppTerminated()
    {
        this.trackEventSimple(AnalyticsCategory.APP_STATE, "Changed State", "App Terminated");
    }

    /**
     * Tutorial - video played
     */
    public void trackVideoPlayed(Number duration)
    {
        this.trackEvent(AnalyticsCategory.TUTORIAL, "Video Tutorial", "Played Video", duration);
    }

    public void trackGoogleDisconnected()
    {
        this.trackEventSimple(AnalyticsCategory.ERROR, "GooglePlayServices", "Disconnected");
    }

    public void trackGoogleConnectionFailed()
    {
        this.trackEventSimple(AnalyticsCategory.ERROR, "GooglePlayServices", "Connection Failed");
    }

    /**
     * Track View Sign up
     */
    public void trackSignUpViewed()
    {
        this.trackEventSimple(AnalyticsCategory.SIGN_UP, "Viewed Sign Up Form", "Completed");
    }

    /**
     * Track Sign up Closed
     */
    public void trackSignUpClosed()
    {
        this.trackEventSimple(AnalyticsCategory.SIGN_UP, "Closed Sign Up", "Closed Before Completed");
    }

    public void trackPlaceholder(String fieldName, int progressValue, int progressTotal)
    {
    }

    /**
     * Track Completion of Sign Up
     */
    public void trackSignUpCompleted()
    {
        // Sends the data-layer event first, then a separate Mixpanel Driver Registration event
        // when the instance exists.
        this.trackEventSimple(AnalyticsCategory.SIGN_UP, "Signed Up", "Completed");

        if(analytics != null)
        {
            analytics.track("Driver Registration");
        }
    }

    public void trackPinEntered()
    {
        this.trackEventSimple(AnalyticsCategory.SIGN_UP, "Entered Pin Code", "Succesful");
    }

    /**
     * Track Tour
     */
    public void trackTourTaken(int completionPercent, boolean interimStage)
    {
        // The completion percent becomes the event value; for example, 75 is pushed as eventValue
        // 75.
        this.trackEvent(AnalyticsCategory.TUTORIAL, "Education", "Took Tour", completionPercent);
    }

    public void trackCustomerBaseOpened()
    {
        this.trackEventSimple(AnalyticsCategory.GENERAL, "Menu Item", "Customer Base");
    }

    public void trackTutorialMenuOpened()
    {
        this.trackEventSimple(AnalyticsCategory.GENERAL, "Menu Item", "Tutorial Menu");
    }

    public void trackLastPassengerOpened()
    {
        this.trackEventSimple(AnalyticsCategory.GENERAL, "Menu Item", "Last Passenger");
    }

    /**
     * Detect Status of active ride
     */
    private Boolean isRideInProgress()
    {
        // Starts as false, so a missing session or dispatch reads as no ride in progress; only
        // with both present is the dispatch status asked.
        Boolean rideInProgress = false;
        if(this.driverSession != null && this.driverSession.getDispatch() != null)
        {
            // Expects getStatus() to be non-null once a dispatch exists.
            rideInProgress = this.driverSession.getDispatch().getStatus().isActive();
        }

        return rideInProgress;
    }

    /***************************************************************************************
     * Driver Availability tracking
     ***************************************************************************************/

    public void trackMarkedAvailable()
    {
        // Records the local hour with the Driver set to Available event and stamps the date on the
        // people profile. It then starts the timer for Driver Set to Unavailable, so that event,
        // when trackMarkedUnavailable records it, carries the time spent available.
        this.trackEventSimple(AnalyticsCategory.AVAILABILITY, "Changed Status", "Marked Available");

        if(analytics != null)
        {

            JSONObject timeProperties = new JSONObject();
            Calendar c = new GregorianCalendar();
            // HOUR_OF_DAY is the 24-hour field, so 3 pm gives 15 and midnight gives 0. The
            // constant is static and is read through the instance.
            int hour = c.get(c.HOUR_OF_DAY);
            try
            {
                timeProperties.put("time (military time)", hour);
            } catch (JSONException e)
            {
                // A failed put is only printed, and the event is still sent, just without the hour
                // property.
                e.printStackTrace();
            }

            analytics.track("Driver set to Available", timeProperties);

            MixpanelAPI.People people = analytics.getPeople();
            people.set("date last available", new java.util.Date());
            analytics.timeEvent("Driver Set to Unavailable");
        }
    }

    public void trackMarkedUnavailable()
    {
        // Sends the same hour property under the name whose timer trackMarkedAvailable started. If
        // that ran first, the event includes the elapsed time.
        this.trackEventSimple(AnalyticsCategory.AVAILABILITY, "Changed Status", "Marked Unavailable");

        if(analytics != null)
        {
            JSONObject timeProperties = new JSONObject();
            Calendar c = new GregorianCalendar();
            int hour = c.get(c.HOUR_OF_DAY);
            try
            {
                timeProperties.put("time (military time)", hour);
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            analytics.track("Driver Set to Unavailable", timeProperties);

        }
    }

    /***************************************************************************************
     * Ride events tracking
     ***************************************************************************************/
    public void trackPassengerAccepted(Number distanceToPassenger)
    {
        // Counts the acceptance, stamps its date and records the distance. It then starts timers
        // for the three events that can close this ride: pickup, drop-off and cancellation. Those
        // names must match the ones tracked in trackPassengerPickedUp, trackRideCompleted and both
        // cancel methods, or their durations are lost.
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "Accepted Passenger", "Accepted Passenger");

        if(analytics != null)
        {
            analytics.getPeople().increment("number of accepted passenger", 1.0);
            analytics.getPeople().set("date last accepted passenger", new java.util.Date());
            JSONObject optionalProperties = new JSONObject();
            try {
                // With a null distance, org.json's put removes the key, so the event goes out
                // without a distance.
                optionalProperties.put("distance to passenger (mi)", distanceToPassenger);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            analytics.track("Accept Passenger", optionalProperties);
            analytics.timeEvent("Pick up passenger");
            analytics.timeEvent("drop off passenger");
            analytics.timeEvent("Ride Canceled");
        }
    }

    /**
     * Increments the call counter and records the call event, which is timed from the last
     * trackRideCompleted, since that method restarts its timer.
     */
    public void trackCalledPassenger()
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "In Ride Action", "Called Passenger");

        if(analytics != null)
        {
            analytics.getPeople().increment("number of times they called", 1.0);
            analytics.track("driver calls passenger");
        }
    }

    /**
     * Coordinates are added only for a non-null location. The event name matches the timer started
     * on acceptance.
     */
    public void trackPassengerPickedUp(Location location)
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "In Ride Action", "Passenger in Cab");

        if(analytics != null)
        {
            analytics.getPeople().increment("number of pickups", 1.0);
            JSONObject optionalProperties = new JSONObject();
            if(location != null)
            {
                try
                {
                    optionalProperties.put("Pickup Longitude", location.getLongitude());
                    optionalProperties.put("Pickup Latitude", location.getLatitude());
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }


            analytics.track("Pick up passenger", optionalProperties);
        }
    }

    /**
     * Adds the price to the running revenue total and attaches it to the event: fares of 12.5 then
     * 7.5 leave total revenue at 20.0. No data-layer event is pushed for fares.
     */
    public void trackFareSubmitted(double price)
    {
        if(analytics != null)
        {
            analytics.getPeople().increment("total revenue", price);
            JSONObject optionalProperties = new JSONObject();
            try {
                optionalProperties.put("price", price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            analytics.track("Submitted fare", optionalProperties);

        }
    }

    /**
     * Data-layer event only; pressing cancel is tracked apart from the actual cancellation in
     * trackDriverCanceled.
     */
    public void trackCancelButton()
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "In Ride Action", "Cancel Button");
    }

    /**
     * Shares the Ride Canceled event name with trackPassengerCanceled; the canceled by property
     * tells them apart. Tracking it ends the timer started at acceptance.
     */
    public void trackDriverCanceled()
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "In Ride Action", "Canceled Ride");
        if(analytics != null)
        {
            analytics.getPeople().increment("number of driver cancels", 1.0);
            JSONObject optionalProperties = new JSONObject();
            try {
                optionalProperties.put("canceled by", "driver");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            analytics.track("Ride Canceled", optionalProperties);

        }
    }

    /**
     * Mixpanel only, with no data-layer event, and its own counter kept separate from driver
     * cancels.
     */
    public void trackPassengerCanceled()
    {
        if(analytics != null)
        {
            analytics.getPeople().increment("number of passenger cancels", 1.0);
            JSONObject optionalProperties = new JSONObject();
            try {
                optionalProperties.put("canceled by", "passenger");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            analytics.track("Ride Canceled", optionalProperties);

        }
    }

    public void trackClosedCancel()
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "In Ride Action", "Closed Cancel");
    }

    public void trackRideCompleted(Location location)
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "In Ride Action", "Ride Completed");

        if(analytics != null)
        {
            // The call timer is restarted before the drop-off is recorded, so the next call event
            // is timed from this completion.
            analytics.timeEvent("driver calls passenger");
            JSONObject optionalProperties = new JSONObject();
            if(location != null)
            {
                try
                {
                    optionalProperties.put("Dropoff Longitude", location.getLongitude());
                    optionalProperties.put("Dropoff Latitude", location.getLatitude());
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }


            // Name matches the drop-off timer started in trackPassengerAccepted.
            analytics.track("drop off passenger", optionalProperties);
        }
    }

    /**
     * Counts a passenger not accepted and records the distance plus the driver's position when a
     * location is given. All puts share one try, so a failure on the distance also skips the
     * coordinates.
     */
    public void trackMissedRide(Number distanceToMissedPassenger, Location location)
    {
        this.trackEventSimple(AnalyticsCategory.RIDE_EVENTS, "Missed Ride", "Missed Ride");

        if(analytics != null)
        {
            analytics.getPeople().increment("number of non-accepted passenger", 1.0);

            JSONObject optionalProperties = new JSONObject();
            try
            {
                optionalProperties.put("distance to passenger (mi)", distanceToMissedPassenger);

                if(location != null)
                {
                    optionalProperties.put("Driver Longitude", location.getLongitude());
                    optionalProperties.put("Driver Latitude", location.getLatitude());
                }

            } catch (JSONException e)
            {
                e.printStackTrace();
            }

            analytics.track("Do not accept Passenger", optionalProperties);
        }
    }

    /**
     * Codes 1 to 4 map to names; any other value, including 0, gives an empty string.
     */
    private String vehicleTypeName(int type)
    {
        String label = "";
        switch(type)
        {
            case 1:
                label = "Sedan";
                break;

            case 2:
                label = "SUV";
                break;

            case 3:
                label = "Van";
                break;

            case 4:
                label = "Hybrid";
                break;
        }

        return label;
    }

    /**
     * Codes 1 to 7 map to colour names; any other value gives an empty string.
     */
    private String vehicleColorName(int color)
    {
        String label = "";
        switch (color)
        {
            case 1:
                label = "yellow";
                break;
            case 2:
                label = "white";
                break;
            case 3:
                label = "black";
                break;
            case 4:
                label = "silver";
                break;
            case 5:
                label = "green";
                break;
            case 6:
                label = "blue";
                break;
            case 7:
                label = "red";
                break;
        }

        return label;
    }

    /**
     * Package-private so TagManagerResultCallback can store the loaded container; nothing in this
     * class reads it.
     */
    TagContainer tagContainer;
    private MixpanelAPI analytics;
    private TagManager tagManager;
    /**
     * Null until loadSession runs.
     */
    private DispatchController driverSession;
    private ZabKabDriverApplication application;
    private SettingsStore settingsStore;
}
