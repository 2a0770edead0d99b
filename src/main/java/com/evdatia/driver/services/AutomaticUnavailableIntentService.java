/*
 * Runs an alarm-driven sequence that warns a busy driver and later logs them out automatically.
 * scheduleUnavailableAlarm sets one wake-up alarm that reaches this service through
 * AutomaticUnavailableBroadcastReceiver with a state code. States 0 and 2 show a warning and
 * schedule state 1 five minutes later, and state 1 logs out a driver who is still busy. After each
 * command, the driver profile is requested from the server when stored credentials exist.
 */
package com.evdatia.driver.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evdatia.driver.ZabKabDriverApplication;

import unnamed.AutoUnavailableCallback;
import unnamed.DriverAppController;
import unnamed.DriverEvent;
import unnamed.DriverInfo2;
import unnamed.DriverProfileRequest;
import unnamed.DriverSession;
import unnamed.Notifications;
import unnamed.SoundPlayer;

public class AutomaticUnavailableIntentService extends IntentService {
    private Intent intent;
    private DriverAppController dutyManager;
    private DriverInfo2 driverState;
    private DriverSession stateManager;

    /**
     * These static accessors let other classes read and replace the private driverState and run
     * handleCommand; setDriverState returns the value it stored.
     */
    public static DriverInfo2 getDriverState(AutomaticUnavailableIntentService service) {
        return service.driverState;
    }

    public static DriverInfo2 setDriverState(AutomaticUnavailableIntentService service, DriverInfo2 driverState) {
        service.driverState = driverState;
        return driverState;
    }

    public static void runCommand(AutomaticUnavailableIntentService service) {
        service.handleCommand();
    }

    public AutomaticUnavailableIntentService() {
        super("AutomaticUnavailableIntentService");
    }


    private void initServices(){
        dutyManager = ((ZabKabDriverApplication)getApplicationContext()).getAnalyticsManager();
        stateManager = ((ZabKabDriverApplication)getApplicationContext()).getAuthManager();
    }

    /**
     * Scheduling cancels the previous alarm first, and both methods build the PendingIntent with
     * the same request code and receiver, so a new alarm replaces the old one. FLAG_UPDATE_CURRENT
     * makes the new state extra overwrite the old. time is absolute wall-clock milliseconds, and
     * RTC_WAKEUP wakes the device for it. Any exception is printed and not rethrown.
     */
    public static void scheduleUnavailableAlarm(Context context, int state, long time){
        try {
            cancelUnavailableAlarm(context);
            Log.v("AutomaticUnavailable", "start");
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent startServiceIntent = new Intent(context, AutomaticUnavailableBroadcastReceiver.class);
            startServiceIntent.putExtra("parameter1", state);
            //an inten that still needs to be triggered, is replaced and so forth.
            PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 1234567, startServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // State 2 stores "driver_automatic_to" and state 0 removes it, while state 1 leaves it
            // untouched. The flag later selects the number shown in the logout alert.
            if(state == 2){
                preferences.edit()
                        .putBoolean("driver_automatic_to", true)
                        .commit();
                Log.v("AutomaticUnavailable", "minor start");
            }else if (state == 0){
                preferences.edit()
                        .remove("driver_automatic_to")
                        .commit();
                Log.v("AutomaticUnavailable", "major start");
            }else{
                Log.v("AutomaticUnavailable", "final start " + state);
            }

            alarms.set(AlarmManager.RTC_WAKEUP, time, pendingIntent1);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    public static void cancelUnavailableAlarm(Context context){
        Log.v("AutomaticUnavailable", "stop");
        Intent intent = new Intent(context, AutomaticUnavailableBroadcastReceiver.class);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 1234567, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(pendingIntent1);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Kept in a field because handleCommand reads the state extra from it rather than taking a
        // parameter.
        this.intent = intent;
        initServices();
        // The command sees the session's current dispatch state. Afterwards driverState is
        // replaced by the copy saved in preferences, and that copy's token and secret decide
        // whether the server request is sent.
        driverState = stateManager.getCurrentDispatch();
        handleCommand();
        driverState = DriverInfo2.fromPreferences(PreferenceManager.getDefaultSharedPreferences(this));
        if(driverState != null && driverState.getApiToken() != null && driverState.getApiSecret() != null)
            submitUnavailableUpdate();
    }

    private void handleCommand(){
        int state = intent.getIntExtra("parameter1", 0);

        Log.v("AutomaticUnavailable", "onDriverAvailable() state: " + state);
        // States other than 0, 1 and 2 do nothing.
        switch (state) {
            case 0:
                handleStateZero();
                break;
            case 1:
                handleImmediateNotice();
                break;
            case 2:
                handleStateTwo();
                break;
        }
    }

    private void handleStateZero(){
        notifyAndReschedule();
    }

    private void handleImmediateNotice(){
        // Only a busy driver is logged out; the flag stays for the server pass and state 0 clears it.
        if(driverState != null && driverState.getBusy()){
            dutyManager.requestLogout();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The format argument is 2 when the flag written by a state-2 schedule is still set,
            // and 8 otherwise.
            Notifications.showDriverAlert(this,
                    -87,
                    getString(2131230867, preferences.getBoolean("driver_automatic_to", false) ? 2L : 8L),
                    getString(2131230866),
                    SoundPlayer.getSoundUri(this, DriverEvent.DriverImmediate));
        }
    }

    private void handleStateTwo(){
        notifyAndReschedule();
    }

    private void notifyAndReschedule(){
        if(driverState != null && driverState.getBusy()) {
            Notifications.showDriverAlert(this,
                    95,
                    getString(2131230869),
                    getString(2131230868),
                    SoundPlayer.getSoundUri(this, DriverEvent.DriverImmediate));
            // 5 * 60000 = 300,000 ms, so the state-1 logout check fires five minutes after this
            // warning. It acts only if the driver is busy at that point.
            scheduleUnavailableAlarm(this, 1, System.currentTimeMillis() + 5 * 60000);
        }
    }

    private void submitUnavailableUpdate(){
        AutoUnavailableCallback callback = new AutoUnavailableCallback(this);
        // The response goes to AutoUnavailableCallback, which is built with this service.
        DriverProfileRequest request = new DriverProfileRequest(this, callback, driverState.getApiToken(), driverState.getApiSecret());
        request.enqueue();
    }

    /**
     * 2 * 60 * 60000 = 7,200,000 ms added to the current wall-clock time, the absolute form that
     * scheduleUnavailableAlarm expects.
     */
    public static long getTwoHoursFromNow() {
        return System.currentTimeMillis() + 2 * 60 * 60000;
    }

    /**
     * 8 * 60 * 60000 = 28,800,000 ms; the int product fits before it is widened to long.
     */
    public static long getEightHoursFromNow() {
        return System.currentTimeMillis() + 8 * 60 * 60000;
    }
}
