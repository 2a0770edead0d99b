package unnamed;

import org.json.JSONArray;

class DeviceListSuccess implements ph<JSONArray>
{
    final DeviceList owner;

    DeviceListSuccess(DeviceList owner)
    {
        this.owner = owner;
    }

    /**
     * The listener gets the parsed list, which is never null, along with the status code.
     */
    @Override
    public void a(JSONArray array)
    {
        owner.listener.onSuccess(owner.parseDevices(array), owner.request.getStatusCode(), null);
    }
}
