package unnamed;

class WaitingListJoinError implements pg
{
    final WaitingListJoin owner;

    WaitingListJoinError(WaitingListJoin owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(pm error)
    {
        // Matches on the error's text rather than going through NetworkErrorHandler. An SSL
        // protocol error requeues the request.
        if (error.toString().contains("SSLProtocolException"))
        {
            owner.enqueue();
        }
        else
        {
            // Any other error is reported to the listener as a success
            owner.listener.onSuccess(null, 200, null);
        }
    }
}
