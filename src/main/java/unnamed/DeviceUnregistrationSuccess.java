package unnamed;

import org.json.JSONObject;

class DeviceUnregistrationSuccess implements ph<JSONObject>
{
    final DeviceUnregistration owner;

    DeviceUnregistrationSuccess(DeviceUnregistration owner)
    {
        this.owner = owner;
    }

    /**
     * Only the status code is reported, and the response object is not read.
     */
    @Override
    public void a(JSONObject obj)
    {
        owner.listener.onSuccess(null, owner.request.getStatusCode(), null);
    }
}
