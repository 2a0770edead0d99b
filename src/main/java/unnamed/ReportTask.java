package unnamed;

import android.content.Context;

/**
 * Tells the server the driver is near the pickup: PUT /dispatchOperations/{id}/nearby.
 */
public class ReportTask extends ApiTask {

    public ReportTask(Context context, RequestCallback listener, String token, String secret, int id) {
        super(context, listener, 2, "https://api.dispatch.example/api/v1/dispatchOperations/" + id + "/nearby", token, secret);
    }
}
