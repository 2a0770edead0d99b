/*
 * Keeps a map of server-provided strings keyed by resource entry name, cached as JSON in the
 * verbiage shared preferences and loaded at construction. initWebController must run before
 * fetchVerbiage, which requests the device language's verbiage and hands the reply to
 * VerbiageLoadCallback. Lookups use the map first and fall back to the app's own string resources.
 */
package unnamed;

import com.google.gson.Gson;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdatia.driver.ZabKabDriverApplication;

import java.util.HashMap;

public class VerbiageStore {

    HashMap<String, String> verbiage;
    private Context context;
    private WebRequestController webController;

    public VerbiageStore(Context context) {
        this.context = context;
        // The map starts from the cache, or empty when nothing was saved, so lookups work before
        // any fetch.
        verbiage = loadVerbiage();
    }

    public void initWebController() {
        webController = ((ZabKabDriverApplication)this.context.getApplicationContext()).getNotificationManager();
    }

    public void fetchVerbiage() {
        RequestCallback callback = new VerbiageLoadCallback(this);
        this.webController.sendLanguage(callback);
    }

    public void saveVerbiage(HashMap<String, String> verbiage) {
        if (verbiage == null) {
            return;
        }
        Gson serializer = new Gson();
        String json = serializer.toJson(verbiage);
        // Mode 0 is private. apply writes in the background and overwrites the previous JSON.
        SharedPreferences preferences = context.getSharedPreferences("verbiage", 0);
        preferences.edit().putString("verbiage_key", json).apply();
    }
    /**
     * Retrieve the stored verbiage.
     *
     * @return The stored verbiage, or an empty map when none is stored.
     */
    public HashMap<String, String> loadVerbiage() {
        SharedPreferences preferences = context.getSharedPreferences("verbiage", 0);
        Gson serializer = new Gson();
        String json = preferences.getString("verbiage_key", null);
        if (json != null) {
            // The type token keeps the String-to-String generic type that a plain HashMap class
            // would lose.
            return (HashMap<String, String>) serializer.fromJson(json, new VerbiageTypeToken(this).getType());
        }
        return new HashMap<String, String>();
    }

    public String getStringById(int id) {
        // The map key is the entry name, so R.string.app_welcome_title is looked up as
        // app_welcome_title.
        String verbiageKey = context.getResources().getResourceEntryName(id);
        String value;
        if (verbiage == null) {
            value = requireString(id);
        } else {
            value = verbiage.get(verbiageKey);
            if (value == null) {
                value = requireString(id);
            }
        }
        return value;
    }

    public String getStringByName(String name) {
        String value;
        value = verbiage.get(name);
        if (value == null) {
            // Falls back by resolving the name to a string resource ID in this package.
            int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
            value =  context.getString(id);
        }
        return value;
    }

    private String requireString(int id) {
        String value = context.getString(id);
        if (value == null) {
            throw new NoVerbiageException();
        }
        return value;
    }
}
