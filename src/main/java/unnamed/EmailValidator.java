/*
 * Null is invalid; otherwise Android's email pattern must match the whole text.
 */
package unnamed;

import android.util.Patterns;

public class EmailValidator {

    public static boolean isValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
