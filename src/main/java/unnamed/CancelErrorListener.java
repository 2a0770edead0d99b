package unnamed;

class CancelErrorListener implements pg
{
  final DispatchCancelRequest canceller;

  CancelErrorListener (final DispatchCancelRequest doer) { canceller = doer; }

  @Override
  public void a(final pm error)
  {
    // SSL protocol errors resend through send(); all others reach the callback with the parsed
    // destination and headers.
    if (NetworkErrorHandler.isSslProtocolError(error))
    {
      canceller.send();
    }
    else
    {
      Destination destination = NetworkErrorHandler.parseError(error, canceller.request.getStatusCode());
      canceller.callback.onError(error, destination, canceller.request.getResponseHeaders());
    }
  }
}
