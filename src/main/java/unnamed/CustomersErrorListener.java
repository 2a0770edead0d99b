package unnamed;

class CustomersErrorListener implements ResultListener {

	final CustomersRequest _this;

	CustomersErrorListener(CustomersRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(ApiRequest error) {

		// Only SSL protocol errors are handled; other errors never reach the listener.
		if (NetworkErrorHandler.isSslProtocolError(error)) {
			_this.enqueue();
		}
	}

}
