package unnamed;

import org.json.JSONObject;

class DeviceRegistrationSuccess implements ph<JSONObject>
{
    final DeviceRegistration owner;

    DeviceRegistrationSuccess(DeviceRegistration owner)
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
    }
}
