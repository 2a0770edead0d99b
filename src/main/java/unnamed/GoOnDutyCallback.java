/*
 * Handles the dispatch server's answer to going on duty. Success hands off to startDuty. Errors
 * branch on the Destination's priority and sequence values, and each case maps to a controller
 * call or bus event.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.evdatia.driver.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class GoOnDutyCallback implements DispatchRequestCallback {

    final DriverAppController controller;

    GoOnDutyCallback(DriverAppController controller) {

        this.controller = controller;
    }

    @Override
    public void onSuccess(Object o, int responseCode, Map<String, String> responseHeaders) {

        controller.startDuty();
    }

    @Override
    public void onError(VolleyError request,
                        Destination destination,
                        Map<String, String> responseHeaders) {

        // Sequences 4012, 4016, 4017, 4018 and 4025 under priority 401 return early, so
        // OnOffDutyResetEvent is not posted for them; any other 401 sequence falls through to it.
        if (destination.getPriority() == 401) {

            if (destination.getSequence() == 4012) {

                // The city value, when present, is passed as the blockedUntil argument.
                if (destination.getCity() != null) {

                    controller.endDutyWithReason(false, destination.getCity());

                } else {

                    controller.endDuty(false);
                }

                return;

            } else if (destination.getSequence() == 4016) {

                controller.endDuty(true);

                return;

            } else if (destination.getSequence() == 4017) {

                controller.dispatchApi.requestStatus(RideState.IDLE);
                controller.bus.post(new DispatchIdleEvent());

                return;

            } else if (destination.getSequence() == 4018) {

                NowOffDutyEvent nowOffDutyEvent = new NowOffDutyEvent();

                controller.bus.post(nowOffDutyEvent);

                return;

            } else if (destination.getSequence() == 4025) {

                DispatchLimitEvent limitEvent = new DispatchLimitEvent();
                controller.bus.post(limitEvent);

                return;
            }
        } else if (destination.getPriority() == 400) {

            // Under priority 400, sequence 4026 posts the zip code and country; then, for every
            // 400 answer, the body is checked for a ride offer.
            if (destination.getSequence() == 4026) {

                controller.postServerMessage(destination.getZipCode(), destination.getCountry());
            }

            // the error body may carry ride info
            if (request.networkResponse != null) {

                if (request.networkResponse.data != null) {

                    byte[] data = request.networkResponse.data;

                    // new String(byte[]) decodes with the platform default charset.
                    String jsons = new String(data);

                    try {

                        JSONObject info2 = new JSONObject(jsons);

                        if (controller.isValidRideInfo(info2)) {

                            controller.notifyRide(info2);
                        }

                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                }
            }
        } else {

            // A true result from handleFailure suppresses the no_driver_offduty label.
            boolean suppressed = NetworkErrorHandler.handleFailure(destination, false);

            if (!suppressed) {

                String turnOnLabel = controller.app.getString(R.string.no_driver_offduty);

                Label lbl = new Label(turnOnLabel);

                controller.bus.post(lbl);
            }
        }

        OnOffDutyResetEvent event = new OnOffDutyResetEvent();

        controller.bus.post(event);
    }
}
