/*
 * Creates a new driver account with a POST to the drivers endpoint, sent without credentials.
 * registerDriver fills the JSON body from a positional string array through buildRegistrationJson,
 * which DriverValidation also uses, and it must run before enqueue. Replies go either to
 * DriverRegistrationSuccess, which uses parseDriver to build a DriverInfo2, or to
 * DriverRegistrationError.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverRegistration
{
    RequestCallback listener;
    AuthenticatedJsonObjectRequest request;
    private Context context;

    public DriverRegistration(final Context context, final RequestCallback callback, final String username, final String password)
    {
        this.context = context;
        listener = callback;
        String URL = "https://live.rideservice.example/api/v1/drivers";
        // The username and password passed in are not used; the request gets null credentials.
        request = new AuthenticatedJsonObjectRequest(1, URL, null, new DriverRegistrationSuccess(this), new DriverRegistrationError(this), null, null);
    }

    public void enqueue()
    {
        request.setPriority(Request.Priority.HIGH);
        int timeoutMs = 10000;
        int maxRetries = 3;
        float backoffMultiplier = 1.0f;
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, maxRetries, backoffMultiplier));
        RequestQueueManager.getInstance(context).addToPrimaryQueue(request);
    }

    /**
     * Only JSON and number-format failures are caught; a too-short array throws out of this
     * method.
     */
    public void registerDriver(String... params)
    {
        try
        {
            JSONObject json = buildRegistrationJson(params);
            request.setRequestBody(json.toString());
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Index layout: 0 phoneNumber, 1 userEmail, 2 firstName, 3 language, 4 lastName, 5 cabNumber,
     * 6 cabColor (int), 7 cabCompany, 8 cabType (int), 9 licenseNumber, 10 wheelChairAccessible
     * (boolean), 11 country, 12 cityId (int), 13 latitude and 14 longitude (doubles), 15 deviceId,
     * 16 newsletterOptin, and an optional 17 hackLicenseImage. Indexes 0 to 16 must exist, so
     * fewer than 17 elements throws ArrayIndexOutOfBoundsException.
     */
    public static JSONObject buildRegistrationJson(String[] params) throws JSONException {
        int i = 0;
        JSONObject json = new JSONObject();
        json.put("phoneNumber", params[i++]);
        json.put("userEmail", params[i++]);
        json.put("firstName", params[i++]);
        json.put("language", params[i++]);
        json.put("lastName", params[i++]);
        // A null optional slot is left out of the body. i is advanced outside the check so later
        // positions keep their place.
        if (params[i] != null) {
            json.put("cabNumber", params[i]);
        }
        i++;
        if (params[i] != null) {
            json.put("cabColor", Integer.valueOf(params[i]));
        }
        i++;
        if (params[i] != null) {
            json.put("cabCompany", params[i]);
        }
        i++;
        if (params[i] != null) {
            json.put("cabType", Integer.valueOf(params[i]));
        }
        i++;
        // Mandatory string slots are put without a check, and org.json drops a key whose value is
        // null, so a null here also leaves the field out.
        json.put("licenseNumber", params[i++]);
        if (params[i] != null) {
            json.put("wheelChairAccessible", Boolean.valueOf(params[i]));
        }
        i++;
        json.put("country", params[i++]);
        if (params[i] != null) {
            json.put("cityId", Integer.valueOf(params[i]));
        }
        i++;
        if (params[i] != null) {
            json.put("latitude", Double.valueOf(params[i]));
        }
        i++;
        if (params[i] != null) {
            json.put("longitude", Double.valueOf(params[i]));
        }
        i++;
        if (params[i] != null) {
            json.put("deviceId", params[i]);
        }
        i++;
        if (params[i] != null) {
            // newsletterOptin is sent as the given string, not converted to a boolean.
            json.put("newsletterOptin", params[i]);
        }
        i++;
        // With exactly 17 elements i is 17 here and the image is skipped; an 18th element adds it.
        if (params.length > i) {
            if (params[i] != null) {
                json.put("hackLicenseImage", params[i]);
            }
        }
        return json;
    }

    public Object parseDriver(JSONObject json)
    {
        // A null reply object gives a null driver instead of an empty DriverInfo2.
        DriverInfo2 driver = json == null ? null : new DriverInfo2();
        if(driver != null)
        {
            driver.populateFromJson(json);
        }
        return driver;
    }
}
