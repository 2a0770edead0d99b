/*
 * Processes batches of RideInfo messages for MainActivity. show keeps messages that are inside
 * their date window and not already seen as optional. It queues accepted ones for dialogs and
 * stores a paid one as the request message in default SharedPreferences. It then saves the batch
 * ids under req_mes_ids and shows the queued messages one at a time; each positive button calls
 * showNextDialog for the next. getRequestMessage returns the stored message while its window is
 * open.
 */
package unnamed;

import com.evdatia.driver.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evdatia.driver.activities.MainActivity;
import com.evdatia.driver.views.EvdaTiaDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class RequestMessageManager {
    private MainActivity activity;
    /**
     * Messages queued for dialogs in the current batch; cleared at the start of each show.
     */
    private ArrayList<RideInfo> pendingMessages;
    /**
     * Set once a paid message is stored; while false, show clears any stored request message.
     */
    private boolean hasRequiredMessage;
    /**
     * Ids of the previously saved batch, or null when no batch was saved yet.
     */
    private ArrayList<Integer> messageIds;
    private int dialogIndex;

    public RequestMessageManager(MainActivity activity) {
        this.activity = activity;
        // Loaded here so the first batch can recognise ids saved by an earlier run.
        messageIds = loadMessageIds();
        pendingMessages = new ArrayList<>();
    }

    public void show(ArrayList<RideInfo> messages, MainActivity activity) {
        if (messages == null || messages.isEmpty()) return;

        // The passed activity replaces the stored one, so dialogs and preference access use the
        // current screen.
        this.activity = activity;

        if (this.activity == null) return;

        pendingMessages.clear();
        for (RideInfo message : messages) {
            processMessage(message);
        }

        // Runs after processing so that a paid message in this batch is kept; otherwise any older
        // stored message is removed.
        if (!hasRequiredMessage) clearRequestMessage(PreferenceManager.getDefaultSharedPreferences(this.activity));

        // Must come after the eligibility checks, which compare against the previous batch's ids;
        // reloading makes the next show compare against this batch.
        saveMessageIds(messages);
        messageIds = loadMessageIds();

        startDialogs();
    }

    private void processMessage(RideInfo message) {
        // A message can be both queued and stored; when several paid ones qualify, the last
        // overwrites the stored fields.
        if (isMessageEligible(message)) {
            if (message.isAccepted()) pendingMessages.add(message);
            if (message.isPaid()) {
                saveRequestMessage(message);
                hasRequiredMessage = true;
            }
        }
    }

    private void startDialogs() {
        if (!pendingMessages.isEmpty()) {
            dialogIndex = 0;
            // Only the first dialog is posted to the UI thread; later ones are shown from
            // MessageDialogListener on that thread.
            activity.runOnUiThread(new ShowDialogTask2(this));
        }
    }

    final void showNextDialog() {
        if (dialogIndex < pendingMessages.size()) {
            final EvdaTiaDialog dialog = new EvdaTiaDialog(activity, new MessageDialogListener(this));
            dialog.setTitleText(pendingMessages.get(dialogIndex).getPickupAddress());
            dialog.setTitleEnabled(true);
            dialog.setMessageText(pendingMessages.get(dialogIndex).getDropoffAddress());
            dialog.setPositiveButtonText(activity.getString(R.string.ok_pick_up));
            dialog.show();
            dialogIndex++;
        } else dialogIndex = 0;
    }

    public static String getRequestMessage(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String requestMessage = pref.getString("req_mes", null);
        String requestMessageStartDate = pref.getString("req_mes_startdate", null);
        String requestMessageEndDate = pref.getString("req_mes_enddate", null);
        if (requestMessage != null && requestMessageStartDate != null && requestMessageEndDate != null &&
                isWithinDates(requestMessageStartDate, requestMessageEndDate)) {
            // The message is still returned when cleared, so one with req_mes_req 0 is returned by
            // only one call, while a non-zero value keeps it until its window ends or show clears
            // it.
            if (pref.getInt("req_mes_req", 0) == 0) clearRequestMessage(pref);
            return requestMessage;
        }
        return null;
    }

    /**
     * The text comes from getDropoffAddress, the required flag from getRating, and the window
     * start and end from getPassengerName and getPassengerPhone, which isWithinDates later parses.
     */
    private void saveRequestMessage(RideInfo message) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("req_mes", message.getDropoffAddress());
        editor.putInt("req_mes_req", message.getRating());
        editor.putString("req_mes_startdate", message.getPassengerName());
        editor.putString("req_mes_enddate", message.getPassengerPhone());
        editor.commit();
    }

    private static void clearRequestMessage(SharedPreferences pref) {
        SharedPreferences.Editor editor = pref.edit();
        editor.remove("req_mes");
        editor.remove("req_mes_req");
        editor.remove("req_mes_startdate");
        editor.remove("req_mes_enddate");
        editor.commit();
    }

    private boolean isMessageEligible(RideInfo message) {
        // With no saved ids, only the date window decides.
        if (messageIds == null) return isWithinDates(message.getPassengerName(), message.getPassengerPhone());

        for (Integer id : messageIds) {
            // an already known message is only taken again when it is required
            if (id == message.getRideId() && message.getRating() == 0) {
                return false;
            }
        }

        return isWithinDates(message.getPassengerName(), message.getPassengerPhone());
    }

    /**
     * Both bounds are exclusive, and timestamps use a literal Z read as UTC; a string that does
     * not match the pattern gives false.
     */
    private static boolean isWithinDates(String startDateString, String endDateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

        boolean res = false;
        try {
            Date startDate = sdf.parse(startDateString);
            Date endDate = sdf.parse(endDateString);
            long currentTime = System.currentTimeMillis();
            if (currentTime > startDate.getTime() && currentTime < endDate.getTime()) res = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }

    private ArrayList<Integer> loadMessageIds() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String idString = pref.getString("req_mes_ids", null);
        ArrayList<Integer> result = null;
        if (idString != null) {
            // Each comma-separated piece goes through Integer.valueOf; the saved string has no
            // trailing comma.
            String[] ids = idString.split(",");
            result = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                result.add(Integer.valueOf(ids[i]));
            }
        }
        return result;
    }

    private void saveMessageIds(ArrayList<RideInfo> messages) {
        StringBuffer sb = new StringBuffer();
        for (RideInfo mes : messages) {
            sb.append(mes.getRideId());
            sb.append(",");
        }
        // Drops the final comma, so ids 3 and 7 give "3,7"; show returns early on an empty list,
        // so at least one id is present here.
        String idString = sb.substring(0, sb.length() - 1);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("req_mes_ids", idString);
        editor.commit();
    }
}
