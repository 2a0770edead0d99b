package unnamed;

class DeviceUnregistrationError implements pg
{
    final DeviceUnregistration owner;

    DeviceUnregistrationError(DeviceUnregistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(pm error)
    {
        // On an SSL protocol error the same request is queued again and no error reaches the
        // listener.
        if(NetworkErrorHandler.isSslProtocolError(error))
        {
            owner.enqueue();
        }
        else
        {
            Destination destination = NetworkErrorHandler.parseError(error, owner.request.getStatusCode());
            owner.listener.onError(error, destination, owner.request.getResponseHeaders());
        }
    }
}
