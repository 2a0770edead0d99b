package unnamed;

class VerbiageErrorListener implements pg {
		final VerbiageRequest owner;

		VerbiageErrorListener(VerbiageRequest owner) {
			this.owner = owner;
		}

		@Override
		public void a(pm e) {
			// SSL protocol errors put the same request back on the queue, and the callback is not
			// told.
			if (NetworkErrorHandler.isSslProtocolError(e)) {
				owner.enqueue();
			} else {
				Destination dest = NetworkErrorHandler.parseError(e, owner.request.getStatusCode());
				owner.callback.onError(e, dest, owner.request.getResponseHeaders());
			}
		}
	}
