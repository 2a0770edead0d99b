package unnamed;

import org.json.JSONObject;

class WaitingListJoinSuccess implements ph<JSONObject>
{
    final WaitingListJoin owner;

    WaitingListJoinSuccess(WaitingListJoin owner)
    {
        this.owner = owner;
    }

    /**
     * The listener gets the status code, and the response object is not read.
     */
    @Override
    public void a(JSONObject obj)
    {
        owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
    }
}
