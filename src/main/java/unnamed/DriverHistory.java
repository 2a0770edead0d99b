/*
 * Keeps at most one driver record, stored in SharedPreferences as Gson JSON strings under indexed
 * keys plus a count. The constructor loads the stored records and drops any that are expired or
 * have an empty phone or plate. It passes the rest through insertDriver, which replaces any
 * existing record, and saves the list again if anything was dropped. addDriver inserts a record
 * and saves, and getFirstDriver returns the one kept record or null.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;

public class DriverHistory { 
    private ArrayList<DriverRecord> drivers; 
    private SharedPreferences preferences;
    
    public DriverHistory(SharedPreferences prefs) {
        preferences = prefs;
        load();
    }
    
    public void addDriver(DriverRecord newDriver) {
        if (newDriver == null) { return; }
        
        insertDriver(newDriver);
        save();
    }
    
    /**
     * This also runs for every loaded record, so when several records are stored, only the last
     * valid one survives loading.
     */
    private void insertDriver(DriverRecord newDriver) {
        if (drivers == null) {
            drivers = new ArrayList<DriverRecord>();
        }
    
        ///
        /// Only one record is kept: once a record exists, remove the oldest 
        /// record before inserting the new one 
        ///
        
        if (drivers.size() >= 1) {
            if (removeOldestDriver()) {
                drivers.add(newDriver);
            }
        } else {
            drivers.add(newDriver);
        }
    }
    
    /**
     * Picks the first record that has no expiration, or else the one that expires earliest, and
     * reports whether one was removed; insertDriver adds the new record only when this returns
     * true.
     */
    private boolean removeOldestDriver() { 
        boolean result = false;
        
        // find the driver with the earliest expiration, a driver without one is removed first
        DriverRecord oldest = null;
        long earliest = Long.MAX_VALUE;
        
        for (DriverRecord clipper : drivers) {
            if (clipper.getExpiration() != null) {
                long exp = clipper.getExpiration().getTime();
                if (exp < earliest) {
                    earliest = exp;
                    oldest = clipper;
                }
            } else {
                oldest = clipper;
                break;
            }
        }
        
        if (oldest != null) {
            drivers.remove(oldest);
            result = true;
        }
        
        return result;
    }    
    
    public DriverRecord getFirstDriver() {
        return (drivers != null && drivers.size() > 0) ? drivers.get(0) : null;
    }
    
    private boolean isExpired(DriverRecord clipper) {
        if (clipper == null) {
            return false;
        }

        // A record counts as expired from its expiration instant onward; a record without an
        // expiration never expires.
        long now = new Date().getTime();
        Date expires = clipper.getExpiration();
        if (expires != null && (now >= expires.getTime())) {
            return true;
        }

        return false;
    }
    
    private void save() {
        if (preferences == null) return;
        
        Gson serializer = new Gson();
            
        SharedPreferences.Editor editor = preferences.edit();
        // Writes the keys "driver_history0", "driver_history1" and so on, then the count, so one
        // record gives "driver_history0" and a count of 1. Keys past the count stay in place, but
        // load reads only up to the count, and a null list writes nothing.
        int size = 0, idx = 0;

        if (drivers != null) {
            for (DriverRecord clipper : drivers) {
                String json = serializer.toJson(clipper);
                editor.putString("driver_history"+idx, json);
                idx++;
            }

            size = idx;
            editor.putInt("driver_history_counter", size);
            editor.apply();
        }    
    }
    
    private void load() {
        if (preferences == null) return;
        
        Gson serializer = new Gson();
        
        boolean expired = false;
   
        // insert records as we load them, inserting removes old defunct records
        int size = preferences.getInt("driver_history_counter", 0);
        for (int i = 0; i < size; i++) {            
            String json = preferences.getString("driver_history"+i, null);
            if (json != null) {
                DriverRecord driver = serializer.fromJson(json, DriverRecord.class);
                
                /// drop expired drivers and drivers with missing phone or plate
                if (isExpired(driver) || driver.getPhone().length() <= 0 ||
                        driver.getLicensePlate().length() <= 0) {
                    expired = true;
                } else {
                    insertDriver(driver);
                }
            }
        }
        
        // store the list again when records were dropped
        if (expired) { save(); }
    }    
}
