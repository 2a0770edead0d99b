package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks for a one-time code by SMS: POST /drivers/otp {phoneNumber, country}. The reply's label is
 * the phone number used from then on; count -1 means the phone is not registered.
 */
public class OtpRequestSender extends ApiTask {

    public OtpRequestSender(Context context, RequestCallback listener) {
        super(context, listener, 1, "https://live.rideservice.example/api/v1/drivers/otp", null, null);
    }

    public void setParams(String phone, String country) {
        setBody("phoneNumber", phone, "country", country);
    }

    public void setCredentials(String phone, String country) {
        setParams(phone, country);
    }

    @Override
    Object parse(JSONObject response) {
        LabelledCount result = new LabelledCount();
        result.setLabel(response.optString("label", null));
        result.setCount(response.optInt("count"));
        return result;
    }
}
