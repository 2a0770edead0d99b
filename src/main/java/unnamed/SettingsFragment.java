/*
 * Preference screen whose entries all come from the pref_settings XML resource, added once in
 * onCreate after the superclass setup.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.evdatia.driver.R;

public class SettingsFragment extends PreferenceFragment {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.pref_settings);
    }
}
