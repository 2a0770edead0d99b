/*
 * Converts a server timestamp to a Date, always reading it as UTC.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/** Parses the server's UTC dates (2025-01-31T12:00:00.000Z); null when unparseable. */
public class DateParser {

    public static Date parse(String text) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // The quoted Z is matched as literal text, so the zone has to be set explicitly here.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return sdf.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
