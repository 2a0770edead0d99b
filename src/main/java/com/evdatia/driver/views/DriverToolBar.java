/*
 * A RelativeLayout that shows the driver's current dispatch: it inflates driver_bottom_toolbar,
 * binds its views, and in updateRide reads the dispatch from rideRepository to decide which
 * buttons, pickup address, ETA text and destination views are visible for the dispatch status.
 * show and hide animate the top and bottom content and reset the destination state, while refresh
 * recomputes only the destination area. A destination edit moves from a pending Address, set
 * through setPendingDestination, to a submitted one on submit. ETA and geocoding work runs off the
 * main thread and posts results back through the parent activity, so setParentActivity must be
 * called before those results can appear.
 */
package com.evdatia.driver.views;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AddressAdapter;
import unnamed.AddressItemClickListener;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsTracker2;
import unnamed.AnimationFactory;
import unnamed.CancelDispatchCallback;
import unnamed.DestinationTextWatcher;
import unnamed.DispatchController;
import unnamed.DriverSession;
import unnamed.EditButtonClickListener;
import unnamed.EditTextClickListener;
import unnamed.EtaRunnable;
import unnamed.GeocodeCurrentLocationRunnable;
import unnamed.GeocodeRunnable;
import unnamed.LocationRelay;
import unnamed.NavigationClickListener;
import unnamed.PhoneUtils;
import unnamed.RideRequest;
import unnamed.RideState;
import unnamed.SetEtaVisibleRunnable;
import unnamed.ShowAddressRunnable;
import unnamed.WebRequestController;
import unnamed.GeoUtils;

/**
 * Acts as the click listener for the call, ride-in-progress, cancel, complete and picked-up views,
 * and onClick tells them apart by view identity.
 */
public class DriverToolBar extends RelativeLayout implements android.view.View.OnClickListener {

    private Context context;
    private MainActivity activity;
    /**
     * All five services are taken from the application object in initServices and stay null in the
     * layout editor.
     */
    private DriverSession driverProfile;
    /**
     * Supplies the current dispatch through getDispatch and carries out pickup requests and
     * destination selection.
     */
    private DispatchController rideRepository;
    private AnalyticsTracker rideService;
    private LocationRelay locationSource;
    private WebRequestController locationHelper;

    @Bind(R.id.im_cancel_dispatch_button) ImageButton mCancelDispatchButton;
    @Bind(R.id.bt_call_passenger) View mCallPassengerButton;
    @Bind(R.id.im_navigation_button) View mNavigationButton;
    @Bind(R.id.bt_buttons_container) View mButtonsContainer;
    @Bind(R.id.bt_phone_assistant) View mRideInProgressContent;
    @Bind(R.id.bt_ride_complete_button) Button mRideCompleteButton;
    @Bind(R.id.bt_ride_picked_up_button) Button mPickedUpButton;
    @Bind(R.id.tv_name_passenger) TextView mTextPassengerName;
    @Bind(R.id.tv_scheduled_pickup) TextView mScheduledPickup;
    @Bind(R.id.top_content) View mTopContent;
    @Bind(R.id.bottom_content) View mBottomContent;
    @Bind(R.id.tv_pickup_address_line_1) public TextView mPickupAddressLine1TextView;
    @Bind(R.id.tv_pickup_address_line_2) public TextView mPickupAddressLine2TextView;

    @Bind(R.id.im_destination_edit) ImageButton mDestinationEditButton;
    @Bind(R.id.tv_destination_arrow) View mDestinationArrow;
    @Bind(R.id.et_destination_text_view) AutoCompleteTextView mDestinationEditText;
    @Bind(R.id.tv_destination_text_view) TextView mDestinationTextView;
    @Bind(R.id.destination) View mDestinationContent;
    @Bind(R.id.editing_destination_buttons) View mDestinationEditingButtons;
    @Bind(R.id.editing_destination_submit) Button mDestinationEditingSubmit;
    @Bind(R.id.editing_destination_dismiss) Button mDestinationEditingDismiss;

    /**
     * Starts as the no-ETA string, becomes a minutes string in updateEtaText, becomes the
     * no-arrival string for immediate and picked-up rides, and is set empty when ETA updates stop.
     */
    private String etaText;
    /**
     * True only after updateNavigationButtons finds a destination on the ride; updateRide clears
     * it at the start of each pass.
     */
    private boolean navigationEnabled;
    /**
     * The last dispatch read by loadCurrentRide; it is null when rideRepository has no dispatch.
     */
    private RideRequest currentRide;
    private Runnable etaRunnable;
    /**
     * ETA runs are posted to a dedicated HandlerThread, and startEtaUpdates replaces both the
     * thread and the handler each time it is called.
     */
    private Handler etaHandler;
    private HandlerThread etaThread;
    private GeoUtils etaCalculator = new GeoUtils();
    private Thread geocodeThread;

    /**
     * Set once a current-location geocode returns a result. While it is non-null,
     * geocodeCurrentLocation starts no new lookup; hide and reset clear it.
     */
    private Address geocodedAddress = null;
    private String pickupAddress;

    /**
     * The address confirmed by submit. pendingDestination holds a chosen but unconfirmed address,
     * and the submit button is enabled only while it is non-null.
     */
    private Address submittedDestination = null;
    private Address pendingDestination = null;
    /**
     * Read from the driver_show_total preference on each show; when true, the complete button
     * stays hidden in the COMPLETABLE state.
     */
    private boolean showTotal;
    private AddressAdapter addressAdapter;
    /**
     * The destination text as displayed, taken from the dispatch or from rideRepository after
     * submit. When it is empty, dismissing the editor falls back to the empty input.
     */
    private String destinationText = "";
    /**
     * True while the editor is open. The update*State methods leave the editor as it is while this
     * is true and destination text already exists.
     */
    private boolean editingDestination = false;

    /**
     * Guards show and hide so that each runs its animations only on an actual change between shown
     * and hidden.
     */
    private boolean shown;
    private Runnable geocodeRunnable;

    /**
     * Static accessors expose private state to code outside the class. Setting a pending
     * destination also re-evaluates whether submit is enabled.
     */
    public static void setPendingDestination(DriverToolBar t, Address a) { t.pendingDestination = a; t.updateEditingButtons(); }
    public static boolean isNavigationEnabled(DriverToolBar t) { return t.navigationEnabled; }
    public static String getPickupAddress(DriverToolBar t) { return t.pickupAddress; }
    public static String getEtaText(DriverToolBar t) { return t.etaText; }

    public DriverToolBar(Context context) {
        super(context);
        initialize(context);
    }

    public DriverToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DriverToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Skipped in the layout editor, so the services stay null there, and the later isInEditMode
     * checks keep edit mode away from them.
     */
    private void initServices() {
        if (!isInEditMode()) {
            rideService = ((ZabKabDriverApplication) context.getApplicationContext()).getSessionManager();
            rideRepository = ((ZabKabDriverApplication) context.getApplicationContext())
                    .getSettingsManager();
            driverProfile = ((ZabKabDriverApplication) context.getApplicationContext()).getAuthManager();
            locationHelper = ((ZabKabDriverApplication) context.getApplicationContext())
                    .getNotificationManager();
            locationSource = ((ZabKabDriverApplication) context.getApplicationContext())
                    .getConnectionManager();
        }
    }

    Animation topSlideIn;
    Animation topSlideOut;
    Animation bottomSlideIn;
    Animation bottomSlideOut;

    /**
     * Order matters: services first, then inflation, then ButterKnife.bind, because every later
     * step uses the bound views. The setEtaVisible call here posts nothing, since no parent
     * activity has been set yet.
     */
    private void initialize(Context context) {
        this.context = context;
        initServices();
        this.etaText = this.context.getString(R.string.driver_estimated_time_of_arrival_no_eta);
        setEtaVisible(true);

        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.driver_bottom_toolbar, this);

        ButterKnife.bind(this);

        if(!isInEditMode()) {
            // The address autocomplete and its listeners are attached only outside the layout
            // editor.
            addressAdapter = new AddressAdapter(getContext());
            mDestinationEditText.setAdapter(addressAdapter);
            mDestinationEditText
                    .setOnItemClickListener(new AddressItemClickListener(this));
            mDestinationEditText
                    .addTextChangedListener(new DestinationTextWatcher(this));
            mDestinationEditText.setOnClickListener(new EditTextClickListener(this));
        }

        // This runs after binding, so this listener replaces the one the binder put on the same
        // edit button.
        mDestinationEditButton.setOnClickListener(new EditButtonClickListener(this));

        // Disable the call button if the device doesn't have telephony (i.e. phone)
        boolean disableCallButton = isInEditMode() ? false : !PhoneUtils.hasTelephony(getContext());
        if (disableCallButton) {
            mCallPassengerButton.setEnabled(false);
        } else {
            mCallPassengerButton.setOnClickListener(this);
        }

        mRideInProgressContent.setOnClickListener(this);
        mCancelDispatchButton.setOnClickListener(this);
        mRideCompleteButton.setOnClickListener(this);
        mPickedUpButton.setOnClickListener(this);

        // The four animations are built once and reused by every show and hide.
        topSlideIn = AnimationFactory.createShowAnimation(this.context, this);
        topSlideOut = AnimationFactory.createHideAnimation(this.context, this);
        bottomSlideIn = AnimationFactory.createFadeInAnimation(this.context, this);
        bottomSlideOut = AnimationFactory.createFadeOutAnimation(this.context, this);

    }

    /**
     * Opens the editing buttons without changing the text. Submit stays disabled until a pending
     * destination exists.
     */
    public void beginDestinationEditingUi() {
        mDestinationEditingButtons.setVisibility(VISIBLE);
        editingDestination = true;
        updateEditingButtons();
    }

    /**
     * Dismiss is enabled in both branches; submit is enabled only when a pending destination
     * exists.
     */
    private void updateEditingButtons() {
        if (pendingDestination != null) {
            mDestinationEditingDismiss.setEnabled(true);
            mDestinationEditingSubmit.setEnabled(true);
        } else {
            mDestinationEditingDismiss.setEnabled(true);
            mDestinationEditingSubmit.setEnabled(false);
        }

    }

    @OnClick(R.id.editing_destination_dismiss)
    public void onEditingDestinationDismissed() {

        editingDestination = false;
        pendingDestination = null;
        mDestinationEditingButtons.setVisibility(View.GONE);
        if (destinationText != null && !destinationText.isEmpty()) {
            showDestinationText(destinationText);
        } else {
            showDestinationInput();
        }
        hideKeyboard();
    }

    @OnClick(R.id.editing_destination_submit)
    public void onEditingDestinationSubmit() {
        if (pendingDestination != null) {
            submittedDestination = pendingDestination;
            destinationText = rideRepository.onAddressSelected(submittedDestination);
            currentRide.setDestination(destinationText);
            showDestinationText(destinationText);
            editingDestination = false;
            hideKeyboard();
        }
    }

    /**
     * Uses the focused child's window token, falling back to the destination field when no child
     * has focus.
     */
    private void hideKeyboard() {
        View focused = getFocusedChild();
        if (focused == null) focused = mDestinationEditText;
        if (focused != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View view) {
        // Calls the passenger's number when it is non-empty, otherwise the assistant's. When
        // neither is non-empty, nothing happens.
        if (mCallPassengerButton == view) {
            if (currentRide != null) {
                String callNumber = null;
                if (currentRide.getPassenger() != null
                        && currentRide.getPassenger().getPhoneNumber() != null
                        && !currentRide.getPassenger().getPhoneNumber().isEmpty()) {
                    callNumber = currentRide.getPassenger().getPhoneNumber();
                } else if (currentRide.getAssistant() != null
                        && currentRide.getAssistant().getPhoneNumber() != null
                        && !currentRide.getAssistant().getPhoneNumber().isEmpty()) {
                    callNumber = currentRide.getAssistant().getPhoneNumber();
                }
                if (callNumber != null && !callNumber.isEmpty())
                    AnalyticsTracker2.callPassenger(activity, callNumber);
            }

        } else if (mCancelDispatchButton == view) {
            // Tracking needs both a ride and the analytics service, but the cancel dialog opens in
            // every case.
            if (currentRide != null && rideService != null){
                rideService.trackCancelButton();
            }
            AnalyticsTracker2.showCancelDispatchDialog(activity, new CancelDispatchCallback(this));
        } else if (mRideCompleteButton == view) {
            // The complete dialog opens only for a ride whose status is COMPLETABLE.
            if (currentRide != null
                    && currentRide.getStatus() == RideState.COMPLETABLE) {
                AnalyticsTracker2.showCompleteRideDialog(activity, rideRepository);
            }
        } else if (mPickedUpButton == view) {
            driverProfile.getCurrentDispatch();
            // Reads the dispatch from rideRepository at click time instead of using the cached
            // currentRide. When there is none, a toast tells the driver that the passenger is not
            // riding.
            RideRequest ride = rideRepository.getDispatch();
            if (ride == null) {
                Toast.makeText(getContext(),
                        getContext().getString(R.string.passenger_not_riding),
                        Toast.LENGTH_SHORT).show();
            } else {
                pickUpRide(ride);
            }
        }
    }

    private void pickUpRide(RideRequest ride) {
        // Pickup is requested only while the status is before pickup, so taps after pickup do
        // nothing. Tracking the pickup also needs both the analytics and location services.
        if (ride.getStatus().isBeforePickup()) {
            rideRepository.requestPickup();
            if (rideService != null && locationSource != null) {
                rideService.trackPassengerPickedUp(locationSource.getBestLocation());
            }
        }
    }

    public void setParentActivity(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Each show clears the destination state and then loads the ride. The animations and
     * shown=true happen only when updateRide found a ride. With no ride the bar is reset but stays
     * not shown, so a later show tries again.
     */
    public void show() {
        if (!shown) {
            showTotal = PreferenceManager.getDefaultSharedPreferences(
                    context).getBoolean("driver_show_total", false);
            editingDestination = false;
            destinationText = "";
            pendingDestination = null;
            submittedDestination = null;
            boolean updated = updateRide();
            if (updated) {
                mTopContent.setAnimation(topSlideIn);
                mTopContent.startAnimation(topSlideIn);
                mBottomContent.setAnimation(bottomSlideIn);
                mBottomContent.startAnimation(bottomSlideIn);
                setVisibility(View.VISIBLE);
                this.shown = true;
            }
        }
    }

    /**
     * Animates out only the parts that are still visible and stops ETA updates. It also clears the
     * geocoded address, so the next show geocodes again.
     */
    public void hide() {
        if (shown) {
            hideRideButtons();
            stopEtaUpdates();
            if (mTopContent.getVisibility() == View.VISIBLE) {
                mTopContent.setAnimation(topSlideOut);
                mTopContent.startAnimation(topSlideOut);
            }
            if (mBottomContent.getVisibility() == View.VISIBLE) {
                mBottomContent.setAnimation(bottomSlideOut);
                mBottomContent.startAnimation(bottomSlideOut);
            }
            geocodedAddress = null;
            shown = false;
            hideDestination();
        }
    }

    /**
     * Each call starts a new thread running a GeocodeRunnable built with this toolbar; the thread
     * is not stored.
     */
    public void geocodeLocation(double latitude, double longitude) {
        GeocodeRunnable geocodeRunnable = new GeocodeRunnable(this, longitude, latitude);
        Thread newThread = new Thread(geocodeRunnable);
        newThread.start();
    }

    /**
     * Quits any previous ETA thread and removes its pending run before starting a new thread. The
     * first run comes 10000 ms (10 s) later, and the same runnable object is reused across
     * restarts.
     */
    private void startEtaUpdates() {
        if (etaRunnable == null) {
            etaRunnable = new EtaRunnable(this);
        }
        if (etaHandler != null) {
            etaThread.quit();
            etaHandler.removeCallbacks(etaRunnable);
            etaHandler = null;
        }
        etaThread = new HandlerThread("EtaHandlerThread");
        etaThread.start();
        etaHandler = new Handler(etaThread.getLooper());
        etaHandler.postDelayed(etaRunnable, 10000);
    }

    /**
     * Quits the thread and removes the pending run; etaText is cleared only when a handler exists.
     * The handler reference is kept, so a later startEtaUpdates quits this thread again.
     */
    public void stopEtaUpdates() {
        if (etaHandler != null) {
            etaThread.quit();
            etaHandler.removeCallbacks(etaRunnable);
            etaText = "";
        }
    }

    /**
     * The distance from the last known location to the dispatch's coordinates is turned into
     * seconds by etaCalculator. Integer.MIN_VALUE means no estimate and leaves etaText unchanged.
     */
    public void updateEtaText() {
        Location passengerLocation = new Location("");
        RideRequest currentDispatch = rideRepository.getDispatch();
        if (currentDispatch != null) {
            passengerLocation.setLatitude(currentDispatch.getLatitude());
            passengerLocation.setLongitude(currentDispatch.getLongitude());
            double distMeters = locationSource.getLastLocation()
                    .distanceTo(passengerLocation);
            int timeSeconds = etaCalculator.estimateSeconds(distMeters);
            if (timeSeconds != Integer.MIN_VALUE) {
                // Example: 4000 s gives hours 1 and minutes 400/60 = 6, shown as 01:06 plus the
                // minutes label. 300 s gives 5 plus the label, and 45 s gives <1. The non-breaking
                // space keeps the number and its label together.
                int hours = timeSeconds / 3600;
                int minutes = (timeSeconds % 3600) / 60;
                if (hours != 0) {
                    etaText = String.format("%02d:%02d\u00A0" + this.context.getString(R.string.driver_estimated_time_of_arrival_minutes), hours, minutes);
                    setEtaVisible(true);
                } else if (minutes != 0) {
                    etaText = String.format("%d\u00A0" + this.context.getString(R.string.driver_estimated_time_of_arrival_minutes), minutes);
                    setEtaVisible(true);
                } else {
                    etaText = "<1\u00A0" + this.context.getString(R.string.driver_estimated_time_of_arrival_minutes);
                    setEtaVisible(true);
                }
            }
        }
    }

    /**
     * Returns false and resets the bar when there is no dispatch. Otherwise it sets the passenger
     * line and scheduled pickup, then, by status, the button visibility, pickup address, ETA text
     * and destination area.
     */
    public boolean updateRide() {
        boolean updated = true;
        loadCurrentRide();
        if (currentRide == null) {
            updated = false;
            reset();
        } else {

            String name = "";
            String note;
            // The name falls back from the passenger's first name, to the assistant's business
            // name, to the unknown-name string.
            if (currentRide.getPassenger().getFirstName() != null && !currentRide.getPassenger().getFirstName().isEmpty()) {
                name += currentRide.getPassenger().getFirstName();
            } else if (currentRide.getAssistant().getBusinessName() != null && !currentRide.getAssistant().getBusinessName().isEmpty()) {
                name += currentRide.getAssistant().getBusinessName();
            } else {
                name += context.getString(R.string.driver_passenger_unknown_name);
            }
            note = currentRide.getNote();
            SpannableString spannableString;
            // A note that is the literal text "null" is treated as no note.
            if (note != null && note.length() > 0 && !note.equals("null")) {
                spannableString = new SpannableString(name + " - "+ note);
                // Example: a 4-character name with the note "late" gives "XXXX - late" (length
                // 11). Yellow bold covers 0..4 and red covers 5..11, which is "- late", leaving
                // the space at index 4 unstyled.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 0, name.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), name.length() + 1, spannableString.length(), 0);
            } else {
                spannableString = new SpannableString(name);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yellow)), 0, name.length(), 0);
            }
            mTextPassengerName.setText(spannableString, TextView.BufferType.SPANNABLE);

            // Navigation starts disabled on every update; only updateNavigationButtons, in the
            // PICKED_UP and COMPLETABLE states, can turn it back on.
            disableNavigation();
            mNavigationButton.setOnClickListener(new NavigationClickListener(this));

            if (currentRide.hasScheduledPickup()) {
                Date date = new Date(currentRide.getScheduledPickupAt());
                // The pattern hh:mm aa gives a 12-hour time with an AM/PM marker, for example
                // 09:30 AM (8 characters).
                String formatted = new SimpleDateFormat("hh:mm aa").format(date);
                SpannableString spannTxt = new SpannableString(context.getString(R.string.driver_earliest_deadline, formatted));
                // The spans treat the last formatted.length() characters as the time: red runs
                // from the start to one character before it, and orange covers the time. With a
                // 30-character string and an 8-character time, red is 0..21 and orange 22..30.
                spannTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, spannTxt.length() - formatted.length() - 1, 0);
                spannTxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), spannTxt.length() - formatted.length(), spannTxt.length(), 0);
                mScheduledPickup.setText(spannTxt);
                mScheduledPickup.setVisibility(View.VISIBLE);
            } else {
                mScheduledPickup.setVisibility(View.GONE);
            }

            boolean canGetDestinationViaSignalrString = driverProfile.getCurrentDispatch().getRequestDestination();
            // validText is computed before destinationText is overwritten from the ride, so it
            // reflects the text from before this update.
            boolean validText = destinationText != null && !destinationText.isEmpty();

            boolean hasDestinationInNewDispatch = currentRide.hasDestination();

            if (hasDestinationInNewDispatch) {
                destinationText = currentRide.getDestination();
            }

            // The destination area is used when the dispatch asks for a destination or the ride
            // already carries one.
            boolean canGetDestination = canGetDestinationViaSignalrString || hasDestinationInNewDispatch;

            // Statuses whose value is below CONFIRMED get the pre-confirmation buttons and no
            // destination area.
            if (currentRide.getStatus().getValue() < RideState.CONFIRMED.getValue()) {
                mTopContent.setVisibility(View.VISIBLE);
                updatePickupAddress();
                mRideInProgressContent.setVisibility(View.GONE);
                mRideCompleteButton.setVisibility(View.GONE);
                mPickedUpButton.setVisibility(View.GONE);
                mCancelDispatchButton.setVisibility(View.VISIBLE);
                mCallPassengerButton.setVisibility(View.VISIBLE);
                mNavigationButton.setVisibility(View.VISIBLE);
                mButtonsContainer.setVisibility(View.VISIBLE);
                hideDestination();
            } else {
                switch (currentRide.getStatus()) {
                    case CONFIRMED:
                        mTopContent.setVisibility(View.VISIBLE);
                        updatePickupAddress();
                        mRideInProgressContent.setVisibility(View.GONE);
                        mRideCompleteButton.setVisibility(View.GONE);
                        mPickedUpButton.setVisibility(View.GONE);
                        mCancelDispatchButton.setVisibility(View.VISIBLE);
                        mCallPassengerButton.setVisibility(View.VISIBLE);
                        mNavigationButton.setVisibility(View.VISIBLE);
                        mButtonsContainer.setVisibility(View.VISIBLE);
                        updateConfirmedState(canGetDestination,
                                hasDestinationInNewDispatch, validText);
                        break;
                    case NEARBY:
                        mTopContent.setVisibility(View.VISIBLE);
                        updatePickupAddress();
                        mRideInProgressContent.setVisibility(View.GONE);
                        mRideCompleteButton.setVisibility(View.GONE);
                        mPickedUpButton.setVisibility(View.VISIBLE);
                        mCancelDispatchButton.setVisibility(View.VISIBLE);
                        mCallPassengerButton.setVisibility(View.VISIBLE);
                        mNavigationButton.setVisibility(View.VISIBLE);
                        mButtonsContainer.setVisibility(View.VISIBLE);
                        updateConfirmedState(canGetDestination,
                                hasDestinationInNewDispatch, validText);
                        break;
                    // IMMEDIATE hides navigation and replaces the ETA with the no-arrival text.
                    case IMMEDIATE:
                        stopEtaUpdates();
                        mRideInProgressContent.setVisibility(View.GONE);
                        mTopContent.setVisibility(View.VISIBLE);
                        updatePickupAddress();
                        mRideCompleteButton.setVisibility(View.GONE);
                        mCancelDispatchButton.setVisibility(View.VISIBLE);
                        mCallPassengerButton.setVisibility(View.VISIBLE);
                        mPickedUpButton.setVisibility(View.VISIBLE);
                        mNavigationButton.setVisibility(View.GONE);
                        mButtonsContainer.setVisibility(View.VISIBLE);
                        etaText = context.getString(R.string.driver_estimated_time_of_arrival_no_arrival);
                        setEtaVisible(true);
                        updateImmediateState(canGetDestination,
                                hasDestinationInNewDispatch, validText);
                        break;
                    // After pickup the call and cancel buttons are hidden, and navigation depends
                    // on whether the ride has a destination.
                    case PICKED_UP:
                        stopEtaUpdates();
                        mRideInProgressContent.setVisibility(View.VISIBLE);
                        mCallPassengerButton.setVisibility(View.GONE);
                        mCancelDispatchButton.setVisibility(View.GONE);
                        mRideCompleteButton.setVisibility(View.GONE);
                        mPickedUpButton.setVisibility(View.GONE);
                        updateNavigationButtons();
                        etaText = context.getString(R.string.driver_estimated_time_of_arrival_no_arrival);
                        setEtaVisible(true);
                        updatePickedUpState(canGetDestination,
                                hasDestinationInNewDispatch, validText);
                        break;
                    case COMPLETABLE:
                        stopEtaUpdates();
                        mRideInProgressContent.setVisibility(View.GONE);
                        mCancelDispatchButton.setVisibility(View.GONE);
                        mCallPassengerButton.setVisibility(View.GONE);
                        mPickedUpButton.setVisibility(View.GONE);
                        updateNavigationButtons();
                        // When showTotal is true, the complete button stays hidden.
                        if (this.showTotal) {
                            mRideCompleteButton.setVisibility(View.GONE);
                        } else {
                            mRideCompleteButton.setVisibility(View.VISIBLE);
                        }
                        updatePickedUpState(canGetDestination, hasDestinationInNewDispatch, validText);
                        break;
                    // COMPLETE clears the whole bar, including the destination edit button.
                    case COMPLETE:
                        mTopContent.setVisibility(View.GONE);
                        stopEtaUpdates();
                        reset();
                        hideDestination();
                        mDestinationEditButton.setVisibility(View.GONE);

                        break;
                    // Any other status only hides the complete and picked-up buttons.
                    default:
                        mRideCompleteButton.setVisibility(View.GONE);
                        mPickedUpButton.setVisibility(View.GONE);
                        break;
                }
            }
        }
        return updated;
    }

    /**
     * Shows the ride's destination text unless the editor is open and text already exists. Without
     * a destination on the ride the area is hidden, so these states never offer the empty input.
     */
    private void updateConfirmedState(boolean getDestination,
                                      boolean hasDestinationInSignalR, boolean validTxt) {
        if (!getDestination) {
            hideDestination();
        } else if (hasDestinationInSignalR) {
            if(!editingDestination){
                showDestinationText(destinationText);
            }else if (!validTxt){
                showDestinationText(destinationText);
            }
        } else {
            hideDestination();
        }
    }

    /**
     * Same as updateConfirmedState, except that when a destination may be requested but the ride
     * has none, the empty input is shown unless the editor is open.
     */
    private void updateImmediateState(boolean getDestination,
                                      boolean hasDestinationInSignalR, boolean validTxt) {
        if (!getDestination) {
            hideDestination();
        } else if (hasDestinationInSignalR) {
            if(!editingDestination){
                showDestinationText(destinationText);
            }else if (!validTxt){
                showDestinationText(destinationText);
            }
        } else {
            if(!editingDestination) {
                showDestinationInput();
            }
        }
    }

    /**
     * Same as updateImmediateState, except that when no destination is allowed the top content is
     * hidden as well.
     */
    private void updatePickedUpState(boolean getDestination,
                                     boolean hasDestinationInSignalR, boolean validTxt) {
        if (!getDestination) {
            hideDestination();
            mTopContent.setVisibility(View.GONE);
        } else if (hasDestinationInSignalR) {
            if(!editingDestination){
                showDestinationText(destinationText);
            }else if (!validTxt){
                showDestinationText(destinationText);
            }
        } else {
            if(!editingDestination) {
                showDestinationInput();
            }
        }
    }

    /**
     * Recomputes only the destination area for the current status and leaves the buttons and ETA
     * unchanged. Statuses before CONFIRMED match no case and change nothing.
     */
    public void refresh() {
        loadCurrentRide();
        boolean validTxt = false;
        if (destinationText != null && !destinationText.isEmpty()) {
            validTxt = true;
        }
        boolean getDestination = false;
        boolean canGetDestinationViaSignalrString = driverProfile
                .getCurrentDispatch().getRequestDestination();
        boolean hasDestinationInNewDispatch = currentRide.hasDestination();

        if (canGetDestinationViaSignalrString || hasDestinationInNewDispatch) {
            getDestination = true;
        }

        if (hasDestinationInNewDispatch) {
            destinationText = currentRide.getDestination();
        }

        switch (currentRide.getStatus()) {
            case CONFIRMED:
                updateConfirmedState(getDestination,
                        hasDestinationInNewDispatch, validTxt);
                break;
            case NEARBY:
                updateConfirmedState(getDestination,
                        hasDestinationInNewDispatch, validTxt);
                break;
            case IMMEDIATE:
                updateImmediateState(getDestination,
                        hasDestinationInNewDispatch, validTxt);
                break;
            case PICKED_UP:
                updatePickedUpState(getDestination,
                        hasDestinationInNewDispatch, validTxt);
                break;
            case COMPLETABLE:
                updatePickedUpState(getDestination,
                        hasDestinationInNewDispatch, validTxt);
                break;
            case COMPLETE:
                hideDestination();
                break;
        }
    }

    private void loadCurrentRide() {
        currentRide = rideRepository.getDispatch();
    }

    /**
     * Read-only display: clears and hides the input, shows the text and the edit button, and hides
     * the editing buttons.
     */
    private void showDestinationText(String destination) {
        mDestinationEditText.setVisibility(View.GONE);
        mDestinationEditText.setText("");
        mDestinationArrow.setVisibility(View.VISIBLE);
        mDestinationContent.setVisibility(View.VISIBLE);
        mDestinationTextView.setText(destination);
        mDestinationTextView.setVisibility(View.VISIBLE);
        mDestinationEditButton.setVisibility(View.VISIBLE);
        mDestinationEditingButtons.setVisibility(View.GONE);
    }

    /**
     * Opens the editor prefilled with the given text and drops any pending choice, so submit stays
     * disabled until a new address is picked.
     */
    private void showDestinationEditor(String text) {
        mDestinationArrow.setVisibility(View.VISIBLE);
        mDestinationContent.setVisibility(View.VISIBLE);
        mDestinationTextView.setVisibility(View.GONE);
        mDestinationEditText.setVisibility(View.VISIBLE);
        mDestinationEditText.setText(text);
        pendingDestination = null;
        mDestinationEditingButtons.setVisibility(View.VISIBLE);
        updateEditingButtons();
        editingDestination = true;
    }

    /**
     * Empty-input mode. Unlike showDestinationEditor, it keeps the field's content and the pending
     * choice, and it does not set editingDestination.
     */
    private void showDestinationInput(){
        mDestinationArrow.setVisibility(View.VISIBLE);
        mDestinationContent.setVisibility(View.VISIBLE);
        mDestinationTextView.setVisibility(View.GONE);
        mDestinationEditText.setVisibility(View.VISIBLE);
        mDestinationEditingButtons.setVisibility(View.GONE);
    }

    /**
     * Clears both the pending and submitted addresses, but keeps destinationText and leaves the
     * edit field's text as it is.
     */
    private void hideDestination() {
        mDestinationArrow.setVisibility(View.GONE);
        mDestinationContent.setVisibility(View.GONE);
        mDestinationEditingButtons.setVisibility(View.GONE);
        mDestinationEditButton.setVisibility(View.GONE);
        submittedDestination = null;
        pendingDestination = null;
    }

    /**
     * Navigation is enabled only when the ride has a destination; otherwise both the navigation
     * button and its container are hidden.
     */
    private void updateNavigationButtons() {
        if (currentRide.hasDestination()) {
            mNavigationButton.setVisibility(View.VISIBLE);
            mButtonsContainer.setVisibility(View.VISIBLE);
            navigationEnabled = true;
        } else {
            mNavigationButton.setVisibility(View.GONE);
            mButtonsContainer.setVisibility(View.GONE);
            disableNavigation();
        }
    }

    private void disableNavigation() {
        navigationEnabled = false;
    }

    /**
     * Uses the ride's address unless it is null, empty or the literal "null" in any letter case;
     * otherwise it falls back to geocoding the current location.
     */
    private boolean updatePickupAddress() {
        String currentPickupAddress = currentRide.getAddress();
        if (currentPickupAddress != null && !currentPickupAddress.isEmpty() && !currentPickupAddress.equalsIgnoreCase("null")) {
            showPickupAddressText(currentPickupAddress, true);
        } else {
            geocodeCurrentLocation();
        }
        return false;
    }

    /**
     * No new lookup starts once geocodedAddress is set. Calls made before a result arrives each
     * start their own thread.
     */
    private void geocodeCurrentLocation() {
        String currentLocationString = getContext().getString(R.string.passenger_app_current_location);
        if(geocodedAddress == null) {
            geocodeRunnable = new GeocodeCurrentLocationRunnable(this, currentLocationString);
            geocodeThread = new Thread(geocodeRunnable);
            geocodeThread.start();
        }
    }

    /**
     * Can be called from a worker thread: it stores the address and posts the locality and first
     * address line to the UI thread. A null address is ignored and leaves geocodedAddress null, so
     * the next attempt geocodes again. Without a parent activity nothing is shown.
     */
    public void showGeocodedAddress(Address address){
        if (address != null) {
            geocodedAddress = address;
            String geocodedTitle = address.getLocality();
            String geocodedText = address.getAddressLine(0);
            if(activity != null){
                activity.runOnUiThread(new ShowAddressRunnable(this, geocodedTitle, geocodedText));
            }
        }
    }

    public void showPickupAddressText(String pickupAddressText, boolean titleVisible) {
        String[] pickupAddress = pickupAddressText.split(", ");
        if (pickupAddress.length >= 3) {
            this.pickupAddress = pickupAddress[0];
            setEtaVisible(titleVisible);
            mPickupAddressLine2TextView.setText(pickupAddress[1]);
            mPickupAddressLine1TextView.setVisibility(View.VISIBLE);
            mPickupAddressLine2TextView.setVisibility(View.VISIBLE);
        } else {
            this.pickupAddress = pickupAddressText;
            setEtaVisible(titleVisible);
            mPickupAddressLine1TextView.setVisibility(View.VISIBLE);
            mPickupAddressLine2TextView.setVisibility(View.GONE);
        }
    }

    /**
     * Posts to the UI thread through the parent activity and does nothing while none is set.
     */
    private void setEtaVisible(boolean titleVisible) {
        if (activity != null) {
            activity.runOnUiThread(new SetEtaVisibleRunnable(this, titleVisible));
        }
    }

    private void hideRideButtons() {
        mCallPassengerButton.setVisibility(View.GONE);
        mRideCompleteButton.setVisibility(View.GONE);
        mPickedUpButton.setVisibility(View.GONE);
    }

    /**
     * Hides every ride view, forgets the geocoded address and destination choices, and closes the
     * keyboard.
     */
    public void reset() {
        mRideInProgressContent.setVisibility(View.GONE);
        mTopContent.setVisibility(View.GONE);
        mCallPassengerButton.setVisibility(View.GONE);
        mNavigationButton.setVisibility(View.GONE);
        mButtonsContainer.setVisibility(View.GONE);
        mRideCompleteButton.setVisibility(View.GONE);
        mPickedUpButton.setVisibility(View.GONE);
        mCancelDispatchButton.setVisibility(View.GONE);

        geocodedAddress = null;

        hideDestination();
        hideKeyboard();
    }

    /**
     * Returns the real height once the top content has been laid out, and a 96 dp fallback before
     * that, for example 192 px at density 2.
     */
    public int getTopBarHeight() {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96, getResources().getDisplayMetrics());
        if (mTopContent != null && mTopContent.getHeight() > 0) {
            return mTopContent.getHeight();
        }
        return defaultHeight;
    }

    /**
     * Sums the heights of the visible parts. The buttons container counts only when it is visible
     * with the call or navigation button visible, and each visible ride-in-progress, complete or
     * picked-up view adds one bottom_content_height. Example: NEARBY shows call, container and
     * picked-up, giving the container height plus one bottom height.
     */
    public int getBottomBarHeight() {
        int buttonsContainerHeight = getResources().getDimensionPixelSize(R.dimen.bottom_bar_buttons_container_height);
        int bottomContentHeight = getResources().getDimensionPixelSize(R.dimen.bottom_bar_bottom_content_height);
        int height = 0;
        if ((mCallPassengerButton.getVisibility() == View.VISIBLE || mNavigationButton.getVisibility() == View.VISIBLE) && mButtonsContainer.getVisibility() == View.VISIBLE) {
            height = buttonsContainerHeight;
        }

        if (mRideInProgressContent.getVisibility() == View.VISIBLE) {
            height += bottomContentHeight;
        }

        if (mRideCompleteButton.getVisibility() == View.VISIBLE) {
            height += bottomContentHeight;
        }

        if (mPickedUpButton.getVisibility() == View.VISIBLE) {
            height += bottomContentHeight;
        }

        return height;
    }

    /**
     * Opens the editor with the current destination text as its starting content.
     */
    @OnClick(R.id.im_destination_edit)
    public void onEditDestinationButtonClick() {
        showDestinationEditor(destinationText);
    }
}
