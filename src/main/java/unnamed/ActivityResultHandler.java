package unnamed;

import android.content.Intent;

/**
 * Handles results delivered to activities of the application.
 */
public interface ActivityResultHandler
{
    /**
     * Called when an activity result needs to be handled.
     *
     * @param activity the activity which received the result
     * @param data the intent delivered with the result
     */
    boolean handleActivityResult(HostActivity activity, Intent data);
}
