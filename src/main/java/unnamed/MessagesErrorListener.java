package unnamed;

import android.util.Log;

class MessagesErrorListener implements ResultListener {

	final MessagesRequest _this;

	MessagesErrorListener(MessagesRequest __this) {
		super();
		_this = __this;
	}

	@Override
	public void onErrorResponse(ApiRequest error) {

		// Failures are only logged, with no retry and nothing shown to the user.
		Log.v("WSRDynamicMessagesVolley", "Dynamic Messages not loaded!");

	}

}
