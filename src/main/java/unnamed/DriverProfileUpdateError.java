package unnamed;

class DriverProfileUpdateError implements pg
{
    final DriverProfileUpdate owner;

    DriverProfileUpdateError(DriverProfileUpdate owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(pm error)
    {
        // SSL protocol errors requeue the request. Other errors reach the listener with the
        // response headers.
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
