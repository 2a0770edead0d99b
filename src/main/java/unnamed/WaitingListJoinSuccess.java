/*
 * Reports a successful waiting-list join with a null result and the status code, and posts no
 * network signal.
 */
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

class WaitingListJoinSuccess implements Response.Listener<JSONObject>
{
    final WaitingListJoin owner;

    WaitingListJoinSuccess(WaitingListJoin owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject obj)
    {
        owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
    }
}
