// Stand-in for Urban Airship's AirshipConfigOptions: read from assets/airshipconfig.properties.
package com.urbanairship;

import android.content.Context;
import java.io.InputStream;
import java.util.Properties;

/**
 * Keeps only raw properties; the library class exposes typed fields such as productionAppKey.
 */
public class AirshipConfigOptions {
    final Properties values = new Properties();

    public static AirshipConfigOptions loadDefaultOptions(Context context) {
        AirshipConfigOptions o = new AirshipConfigOptions();
        try (InputStream in = context.getAssets().open("airshipconfig.properties")) {
            o.values.load(in);
        } catch (Exception e) {
            Logger.info("No airshipconfig.properties: " + e);
        }
        return o;
    }

    public boolean isValid() {
        String mode = Boolean.parseBoolean(values.getProperty("inProduction")) ? "production" : "development";
        return values.getProperty(mode + "AppKey") != null && values.getProperty(mode + "AppSecret") != null;
    }
}
