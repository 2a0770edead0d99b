/*
 * Checks for the telephony feature and, only when it is present, starts an immediate call intent
 * for the given number.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class PhoneUtils {

    public static boolean hasTelephony(Context context) {
        PackageManager packageManager = context.getPackageManager();
        boolean hasTelephony = packageManager
                .hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        return hasTelephony;
    }

    public static boolean dialNumber(Activity context, String number) {
        // Without telephony nothing is started, and false tells the caller that no call was
        // attempted.
        if (!hasTelephony(context)) {
            return false;
        }
        String uri = "tel:" + number;
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));
        // True means the intent was started, not that the call connected.
        context.startActivity(intent);
        return true;
    }
}
