package unnamed;

import org.json.JSONObject;

class EtaUpdateSuccess implements ph<JSONObject>
{
    final EtaUpdate owner;

    EtaUpdateSuccess(EtaUpdate owner)
    {
        this.owner = owner;
    }

    /**
     * The response object is ignored, and the listener gets only the status code.
     */
    @Override
    public void a(JSONObject obj)
    {
        owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
        NetworkErrorHandler.postGenericFailure();
    }
}
