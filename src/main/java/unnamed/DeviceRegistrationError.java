package unnamed;

class DeviceRegistrationError implements pg
{
    final DeviceRegistration owner;

    DeviceRegistrationError(DeviceRegistration owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(pm error)
    {
        // An SSL protocol error puts the same request back on the queue, and the listener hears
        // nothing of that failure.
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
