/*
 * Hosts the driver's main map screen. It builds its collaborators from the application object,
 * binds the layout's views, and forwards lifecycle, intent and activity-result events to
 * DispatchController2, which calls back into the public methods here to change what is shown.
 * Those callbacks switch between an idle state and a trip state. The idle state shows the on-duty
 * toggle with a bottom map gap; the trip state shows the toolbar with top and bottom bar padding.
 * Map drawings (the route polyline, one ride marker, out-of-service rectangles) are kept in fields
 * so they can be removed later. Dialogs go through DriverDialogController, and the side drawer
 * shows the driver's details and menu entries.
 */
package com.evdatia.driver.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.m4b.maps.CameraUpdate;
import com.google.android.m4b.maps.CameraUpdateFactory;
import com.google.android.m4b.maps.GoogleMap;
import com.google.android.m4b.maps.SupportMapFragment;
import com.google.android.m4b.maps.model.BitmapDescriptorFactory;
import com.google.android.m4b.maps.model.LatLng;
import com.google.android.m4b.maps.model.LatLngBounds;
import com.google.android.m4b.maps.model.Marker;
import com.google.android.m4b.maps.model.MarkerOptions;
import com.google.android.m4b.maps.model.Polygon;
import com.google.android.m4b.maps.model.PolygonOptions;
import com.google.android.m4b.maps.model.Polyline;
import com.google.android.m4b.maps.model.PolylineOptions;
import com.urbanairship.google.PlayServicesUtils;
import com.evdatia.common.views.buttons.AvailabilityToggleButton;
import com.evdatia.common.views.notificationbar.ConfirmationNotificationBar;
import com.evdatia.driver.R;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.activities.base.BaseFragmentActivity;
import com.evdatia.driver.views.CoachMarkView;
import com.evdatia.driver.views.DriverToolBar;
import com.evdatia.driver.views.EvdaTiaSplashDialog;

import java.util.ArrayList;

import org.json.JSONObject;

import unnamed.AboutMenuClickListener;
import unnamed.AnalyticsTracker2;
import unnamed.AnimateMarkerRunnable;
import unnamed.CoachMarkClickListener;
import unnamed.CustomerBaseMenuClickListener;
import unnamed.CoachPrefs;
import unnamed.DashboardMenuClickListener;
import unnamed.DialogHelper;
import unnamed.DialogPresenter;
import unnamed.DispatchController2;
import unnamed.DriverDialogController;
import unnamed.DriverInfo2;
import unnamed.DriverStatusStore;
import unnamed.ErrorResponse;
import unnamed.FlagSet;
import unnamed.HelpMenuClickListener;
import unnamed.HowToUseMenuClickListener;
import unnamed.LocationRelay;
import unnamed.MainDrawerToggle;
import unnamed.MapReadyListener;
import unnamed.NoOpClickListener;
import unnamed.NotificationActionListener;
import unnamed.OfflineToggleClickListener;
import unnamed.OpenDrawerClickListener;
import unnamed.PendingMessageStore;
import unnamed.PushRegistrar;
import unnamed.ResetMenuClickListener;
import unnamed.RoutePair;
import unnamed.SettingsMenuClickListener;
import unnamed.StatusClickListener;
import unnamed.CoverageRegion;
import unnamed.RideRequest;
import unnamed.ToggleListener;
import unnamed.EvdaTiaFareDialog;

public class MainActivity extends BaseFragmentActivity implements ToggleListener {
	/**
	 * Intent extra keys. DRIVER_ABS carries an int tag that differs for each factory method below,
	 * PARAMETER1 carries the new-driver flag, and the others carry alert text or a serialized JSON
	 * payload.
	 */
	private static final String DRIVER_ABS = "driver_abs";
	private static final String PARAMETER1 = "parameter1";
	private static final String PARAMETER_TITLE = "parameter_title";
	private static final String PARAMETER_MESSAGE = "parameter_message";
	private static final String PARAMETER_JSON = "parameter_json";

	
    private ActionBarDrawerToggle drawerToggle;
	private DispatchController2 controller;
	private DriverDialogController presenter;
    
    /**
     * Stays null until a map is available, because the map is requested asynchronously in
     * setupMap; most drawing methods check it for null before use.
     */
    private GoogleMap map = null;
	/**
	 * The single ride marker; placeMarker only adds one while this is null.
	 */
	private Marker locationMarker;
	/**
	 * The current route line, removed and nulled by clearRoute; hasRoute reports whether one is
	 * drawn.
	 */
	private Polyline routePolyline;
	/**
	 * Every rectangle drawn by addOutOfServiceArea is kept here so they can all be removed
	 * together.
	 */
	private ArrayList<Polygon> outOfServicePolygons = new ArrayList<Polygon>();

	/**
	 * Static, so it is shared by every instance and readable without a reference to the activity:
	 * it is true after onCreate and each onResume, and false after onPause and onDestroy.
	 */
	public static boolean isResumed = false;
	/**
	 * These fields are assigned by ButterKnife.bind in onCreate and are null before that call.
	 */
	@Bind(R.id.guard_confirm_message_view)	public ConfirmationNotificationBar mConfirmationNotificationBar;
	@Bind(R.id.drawer_layout)				public DrawerLayout mDrawerLayout;
	@Bind(R.id.left_drawer)					public ScrollView mDrawerLinearLayout;
	@Bind(R.id.driver_firstname)			TextView mDriverFirstname;
	@Bind(R.id.driver_phonenumber)			TextView mDriverPhonenumber;
	@Bind(R.id.driver_mail)					TextView mDriverMail;
	@Bind(R.id.driver_promo_code)			TextView mDriverPromoCode;
	@Bind(R.id.draver_divider)				TextView mDrawerDivider;
	@Bind(R.id.status_image_view)			AvailabilityToggleButton mOnDutyButton;
	@Bind(R.id.driver_toolbar)				DriverToolBar mDriverToolBar;
	@Bind(R.id.handle_imageView)			ImageView mSideDrawerHandle;
	@Bind(R.id.map_status_coach_mark)		public CoachMarkView mAvailabilityCoachMark; 
	@Bind(R.id.map_status_coach_image_view)	ImageView mCloseOutOfServiceImageView; 
	@Bind(R.id.offline_map_overlay)			RelativeLayout mOutOfServiceAreaRelativeLayout;
	@Bind(R.id.no_internet_warning)			TextView mNoInternetHint;
	
	@Bind(R.id.lnd_menu_taxi_profile)		View mMenuTaxiProfile; 
	@Bind(R.id.lnd_menu_ride_history)		View mMenuRideHistory; 
	@Bind(R.id.lnd_menu_last_passenger)		View mMenuLastPassenger; 
	@Bind(R.id.lnd_menu_customer_base)		View mMenuCustomerBase; 
	@Bind(R.id.lnd_menu_how_to_use)			View mMenuHowToUse; 
	@Bind(R.id.lnd_menu_help)				View mMenuHelp; 
	@Bind(R.id.lnd_menu_settings)			View mMenuSettings; 
	@Bind(R.id.lnd_menu_about_evdatia)		View mMenuAbout; 
	private EvdaTiaSplashDialog splashDialog;
	private EvdaTiaFareDialog helpDialog;
	private long lastUpdateTime = 0;

	private LocationRelay locationTracker;
	
	/**
	 * Carries the new-driver flag as a boolean under PARAMETER1; unlike the three factories below,
	 * it sets no FLAG_ACTIVITY_NEW_TASK.
	 */
	public static Intent createIntent(Context context, boolean isNewDriver) {
	    Intent intent = new Intent(context, MainActivity.class);
	    intent.putExtra(DRIVER_ABS, 12);
	    intent.putExtra(PARAMETER1, isNewDriver);
		return intent;

	}
	public static Intent createAlertIntent(Context context, String title, String message) {
	    Intent intent = new Intent(context, MainActivity.class);
	    // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an
	    // activity, as Android requires in that case.
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    intent.putExtra(DRIVER_ABS, 96);
	    intent.putExtra(PARAMETER_TITLE, title);
	    intent.putExtra(PARAMETER_MESSAGE, message);
		return intent;
	}
	public static Intent createJsonIntent(Context context, JSONObject payload) {
	    Intent intent = new Intent(context, MainActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    intent.putExtra(DRIVER_ABS, 97);
	    // An Intent extra cannot hold a JSONObject, so the payload travels as its string form and
	    // the receiver has to parse it back.
	    intent.putExtra(PARAMETER_JSON, payload.toString());
		return intent;
	}
	public static Intent createDefaultIntent(Context context) {
	    Intent intent = new Intent(context, MainActivity.class);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    intent.putExtra(DRIVER_ABS, 458);
	    return intent;
		
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the controller must exist before setupViews and updateAvailabilityText
		// use it, bind must precede setupViews because the view fields are null until then, and
		// controller.onCreate runs only after views and listeners are in place.
		initDependencies();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
		setupViews();
		controller.onCreate(savedInstanceState);
		isResumed = true;
		presenter.showProgress();
		showSplashIfNeeded();
    	updateAvailabilityText();
    }
	
	private void initDependencies() {
		// analytics, fragmentNavigator and dialogController are not declared in this class, so
		// they are inherited fields; the first two and locationTracker come from the application
		// object, while dialogController wraps the presenter created just below.
		analytics = ((ZabKabDriverApplication)getApplication()).getSessionManager();
		fragmentNavigator = ((ZabKabDriverApplication)getApplication()).getTripManager();
		locationTracker = ((ZabKabDriverApplication)getApplication()).getConnectionManager();
		presenter = new DriverDialogController(this);
		dialogController = new PendingMessageStore(this, presenter);
    	// The controller receives every collaborator built above, so it has to be created last.
    	controller = new DispatchController2(this, presenter, fragmentNavigator, dialogController, locationTracker);
	}
 
// Lifecycle Methods 
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Sync the toggle state after onRestoreInstanceState has occurred.
		drawerToggle.syncState();
	}
	@Override
    protected void onResume() {
		isResumed = true;
    	controller.onResume();
        setupWindow();
        super.onResume();
    }
    private void setupWindow() {
    	// These window flags let the activity appear over the lock screen and dismiss a non-secure
    	// keyguard, so it is usable when brought forward while the device is locked.
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    	getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getActionBar().setTitle("");
	}

	@SuppressWarnings("deprecation")
	@Override
    protected void onStart() {
		controller.updateWindowFlags();
    	// This registration is paired with unregisterBus in onStop, so it only lasts while the
    	// activity is started.
    	controller.registerBus();
		// The on-duty toggle is clickable only when the Play Store is available.
		// handleAnyPlayServicesError may show the library's resolution UI when Play services has a
		// problem.
		if (PlayServicesUtils.isGooglePlayStoreAvailable()) {
			PlayServicesUtils.handleAnyPlayServicesError(this);
			mOnDutyButton.setClickable(true);
		} else {
			mOnDutyButton.setClickable(false);
		}
		// Push registration is also tied to the started state and is undone in onStop.
		PushRegistrar.register(this);
    	super.onStart();
    }
    
	@Override
	protected void onStop() {
		PushRegistrar.unregister(this);
		super.onStop();
    	controller.unregisterBus();
	}

	@Override
    protected void onPause() {
		isResumed = false;
    	controller.onPause();
        super.onPause();
    }

	@Override
    protected void onDestroy() {
		isResumed = false;
		// On teardown the controller is stopped, and every dialog this activity may hold is
		// dismissed before the window goes away.
		controller.onStop();
		presenter.dismissLoading();
		presenter.hideProgress();
		DialogPresenter.dismissDialog(splashDialog);
        super.onDestroy();
    }

	@Override
	public void onBackPressed() {
		// Back first hides the progress and offline dialogs. It then closes the drawer if it is
		// open, and only with the drawer closed hands the press to the controller;
		// super.onBackPressed is never called here.
		presenter.hideProgress();
		presenter.dismissOfflineDialog();
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
        	mDrawerLayout.closeDrawer(Gravity.LEFT);
        } else {
        	controller.handleBackPress();
        }
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// dialogController sees the new intent before setIntent replaces the stored one.
		dialogController.handleIntent(intent);
		// After setIntent, getIntent returns this new intent instead of the launch intent, both
		// for the EXIT check and for anything processIntentExtras reads through it.
		setIntent(intent);
		// An EXIT extra set to true finishes the activity without processing other extras; a
		// missing extra defaults to false.
		if(getIntent().getBooleanExtra("EXIT",false)){
			 finish();
		} else {
			controller.processIntentExtras();
		}
	}
 
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_home, menu);
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		// Home toggles the drawer, the centre item recentres the map on the driver, and the help
		// item opens the help dialog; any other item goes to the superclass, whose result is
		// returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			if (mDrawerLayout != null) {
				if (mDrawerLayout.isDrawerOpen(mDrawerLinearLayout)) {
					mDrawerLayout.closeDrawer(mDrawerLinearLayout);
				} else {
					mDrawerLayout.openDrawer(mDrawerLinearLayout);
				}
			}
			break;
		case R.id.menu_center_view:
			controller.onMyLocationButtonClick();
			controller.moveCameraToLocation();
			break;
		case R.id.menu_help:
			showHelpDialog();
			break;
		default:
			handled = super.onOptionsItemSelected(item);
			break;
		}
		return handled;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		MenuItem item = menu.findItem(R.id.menu_help);
		// The help item is visible only while the static DialogHelper.suppressed flag is true;
		// this runs whenever the menu is prepared, so a change shows up the next time the menu is
		// shown or invalidated.
		if (item != null)    	item.setVisible(DialogHelper.suppressed);
		return true;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The hardware Menu key toggles the drawer and is consumed; every other key, and Menu when
		// no drawer is bound, goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_MENU && mDrawerLayout != null) {
			if (mDrawerLayout.isDrawerOpen(mDrawerLinearLayout)) {
				mDrawerLayout.closeDrawer(mDrawerLinearLayout);
			} else {
				mDrawerLayout.openDrawer(mDrawerLinearLayout);
			}
			handled = true;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Reveals the three drawer entries that setupDrawer hides for unregistered drivers, makes the
	 * divider visible, and refreshes the coach mark with firstRun true. When showStatus is false,
	 * the presenter is also asked to show the welcome dialog.
	 */
	public void showMenuItems(boolean showStatus) {
		mMenuTaxiProfile.setVisibility(View.VISIBLE);
		mMenuCustomerBase.setVisibility(View.VISIBLE);
		mMenuRideHistory.setVisibility(View.VISIBLE);
		mDrawerDivider.setVisibility(View.VISIBLE);
		updateAvailabilityText();
		updateCoachMark(true);
		if (!showStatus) {
			presenter.showWelcome(fragmentNavigator);
		}
	}
	
	@SuppressLint("NewApi")
	private void setupViews() {
        setupMap();
        setupDrawer();
        setupOutOfServiceClicks();
        setupToolBar();
        
        
        // The activity is the toggle listener, so taps on the on-duty button arrive in
        // onToggleClicked.
        mAvailabilityCoachMark.setOnClickListener(new CoachMarkClickListener(this));
        mOnDutyButton.setToggleListener(this);
	}
	private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		// The map is requested only while none is held, and MapReadyListener is given this
		// activity for when the map is ready.
		if (map == null) {
			mapFragment.getMapAsync(new MapReadyListener(this));
		}
	}
	private void setupToolBar() {
		mDriverToolBar.setParentActivity(this);
		updateAvailabilityText();
	}
	/**
	 * The guard view over the status button is wired to this method, and the empty body means taps
	 * on it do nothing here.
	 */
	@OnClick(R.id.status_button_guard)
	public void onOnDutyButtonGuardClicked() {
		// Dummy for listener
	}

	private void setupOutOfServiceClicks() {
		// Giving the overlay a click listener makes it clickable, so its taps do not fall through
		// to the views beneath it.
		mOutOfServiceAreaRelativeLayout.setOnClickListener(new NoOpClickListener(this));
		mCloseOutOfServiceImageView.setOnClickListener(new StatusClickListener(this));
	} 
 
	private void setupDrawer() {
        mSideDrawerHandle.setOnClickListener(new OpenDrawerClickListener(this));
        
        // MainDrawerToggle ties the action bar's home button to the drawer and is also the
        // DrawerLayout listener; syncState in onPostCreate aligns its icon with the restored
        // drawer state.
        drawerToggle = new MainDrawerToggle(this, this, mDrawerLayout, 
        		R.drawable.ic_navigation_drawer, R.string.accessibility_drawer_open, R.string.accessibility_drawer_open);
        
        mDrawerLayout.setDrawerListener(drawerToggle);
        
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

		// Unregistered drivers do not see profile, customer base or ride history until
		// showMenuItems reveals them; the listeners below are attached either way.
		if (DriverStatusStore.isNotRegistered(this)) {
	        mMenuTaxiProfile.setVisibility(View.GONE);
	        mMenuCustomerBase.setVisibility(View.GONE);
	        mMenuRideHistory.setVisibility(View.GONE);
		}
        mMenuTaxiProfile.setOnClickListener(new OfflineToggleClickListener(this));
        mMenuRideHistory.setOnClickListener(new DashboardMenuClickListener(this));
        mMenuCustomerBase.setOnClickListener(new CustomerBaseMenuClickListener(this));
        mMenuHelp.setOnClickListener(new HelpMenuClickListener(this));
        mMenuSettings.setOnClickListener(new SettingsMenuClickListener(this));
        mMenuAbout.setOnClickListener(new AboutMenuClickListener(this));
        mMenuLastPassenger.setOnClickListener(new ResetMenuClickListener(this));
        mMenuHowToUse.setOnClickListener(new HowToUseMenuClickListener(this));
    }

	/**
	 * A null driver leaves the header unchanged; otherwise each field is shown only when it is
	 * non-null and non-empty, and hidden if not.
	 */
	public void showDriverInfo(DriverInfo2 driver) {
		if (driver != null) {
			// The divider is hidden only when no name is shown and neither phone nor mail overrides that
			boolean hideDivider;
			if (driver.getFirstName() != null && !driver.getFirstName().isEmpty()) {
				mDriverFirstname.setVisibility(View.VISIBLE);
				mDriverFirstname.setText(driver.getFirstName());
				hideDivider = false;
			} else {
				mDriverFirstname.setVisibility(View.GONE);
				hideDivider = true;
			}
			if (driver.getPhone() != null && !driver.getPhone().isEmpty()) {
				mDriverPhonenumber.setVisibility(View.VISIBLE);
				try {
					// The number is parsed with the driver's country code as the default region
					// and shown in national format; if parsing fails, the raw string is shown
					// instead, so the row is never blank when a number exists.
					PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
					PhoneNumber number = phoneUtil.parse(driver.getPhone(), driver.getCountryCode());
					mDriverPhonenumber.setText(phoneUtil.format(number, PhoneNumberFormat.NATIONAL));
				} catch (NumberParseException e) {
					mDriverPhonenumber.setText(driver.getPhone());
					e.printStackTrace();
				}
				hideDivider = false;
			} else {
				mDriverPhonenumber.setVisibility(View.GONE);
			}
			if (driver.getUserEmail() != null && !driver.getUserEmail().isEmpty()) {
				mDriverMail.setVisibility(View.VISIBLE);
				mDriverMail.setText(driver.getUserEmail());
				hideDivider = false;
			} else {
				mDriverMail.setVisibility(View.GONE);
			}
			// The promo code is placed into a formatted string resource; it does not affect the
			// divider.
			if (driver.getPromoCode() != null && !driver.getPromoCode().isEmpty()) {
				mDriverPromoCode.setVisibility(View.VISIBLE);
				mDriverPromoCode.setText(getString(R.string.text_promo_code, driver.getPromoCode()));
			} else {
				mDriverPromoCode.setVisibility(View.GONE);
			}
			// This method only ever hides the divider; showMenuItems is what makes it visible
			// again.
			if (hideDivider) {
				mDrawerDivider.setVisibility(View.GONE);
			}
		}
	}

// Notification / Intent Handling

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every activity result is handed to the controller as received.
		controller.onActivityResult(requestCode, resultCode, data);
    }

// Confirmation Notification Bar

	public void showConfirmationNotification(int mode, String actionString, String bodyString, String secondaryBody, boolean isMeterUp) {
		// Ignored while the bar is already showing or its guard is active, so a second
		// confirmation cannot replace one that is still on screen.
		if ((!mConfirmationNotificationBar.isBarShown()) && (!mConfirmationNotificationBar.isGuardActive())) {
			// There are four texts: isMeterUp picks the payment label over the arrived label, and
			// a non-null secondaryBody switches to the detailed template, which puts the secondary
			// body before the main one, each preceded by a "<br/>" break.
			if (secondaryBody == null) {
				if (isMeterUp) {
					mConfirmationNotificationBar.setConfirmationNotificationBar(0, getString(R.string.tcv_notification_text,
							getString(R.string.action_status_payment), "<br/>"+bodyString, getString(R.string.action_status_confirm), actionString));
				} else {
					mConfirmationNotificationBar.setConfirmationNotificationBar(0, getString(R.string.tcv_notification_text,
							getString(R.string.action_status_arrived), "<br/>"+bodyString, getString(R.string.action_status_confirm), actionString));
				}
			} else {
				if (isMeterUp) {
					String log = getString(R.string.tcv_notification_text_detailed,
							getString(R.string.action_status_payment), "<br/>"+secondaryBody, "<br/>"+bodyString, getString(R.string.action_status_confirm), actionString);
					mConfirmationNotificationBar.setConfirmationNotificationBar(0, log);
				} else {
					String log = getString(R.string.tcv_notification_text_detailed,
							getString(R.string.action_status_arrived), "<br/>"+secondaryBody, "<br/>"+bodyString, getString(R.string.action_status_confirm), actionString);
					mConfirmationNotificationBar.setConfirmationNotificationBar(0, log);
				}
			}
			mConfirmationNotificationBar.setOnConfirmationClickedListener(new NotificationActionListener(this));
			// With the bar set up, the on-duty button is hidden and map padding cleared, the coach
			// mark and the offline and loading dialogs are dismissed, and only then does the
			// controller get the new mode.
			clearBottomPadding();
			mAvailabilityCoachMark.hide();
			mConfirmationNotificationBar.show();
			presenter.dismissOfflineDialog();
			presenter.dismissLoadingIndicator();
			controller.setMode(mode);
		}
	}

	/**
	 * A ride offer in the confirmation bar, as showConfirmationNotification shows it, with the offer's
	 * own text: its address (unknown for a pushed offer), ETA and distance, then the passenger's note
	 * and the server's request message when there are any. The bar and the server's confirm take the
	 * held offer's id.
	 */
	public void showRideRequest(String address, String eta, String distance, String message, String note) {
		if ((!mConfirmationNotificationBar.isBarShown()) && (!mConfirmationNotificationBar.isGuardActive())) {
			int id = ((ZabKabDriverApplication) getApplication()).getSettingsManager().getDispatch().getId();
			String text = getString(R.string.ride_request_text, address != null ? address : getString(R.string.txt_unknown), eta, distance);
			if (note != null && !note.isEmpty() && !note.equals("null")) text += "<br/>" + note;
			if (message != null) text += "<br/>" + message;
			mConfirmationNotificationBar.setConfirmationNotificationBar(id, text);
			mConfirmationNotificationBar.setOnConfirmationClickedListener(new NotificationActionListener(this));
			clearBottomPadding();
			mAvailabilityCoachMark.hide();
			mConfirmationNotificationBar.show();
			presenter.dismissOfflineDialog();
			presenter.dismissLoadingIndicator();
			controller.setMode(id);
		}
	}
	// State Change Handlers

	public void showTrip(RideRequest ride) {
		// Padding is cleared before applyTopBarPadding shows the toolbar and pads the map by its
		// bar heights, and the marker goes at the ride's own coordinates.
		clearBottomPadding();
		applyTopBarPadding();
		placeMarker(ride, new LatLng(ride.getLatitude(), ride.getLongitude()));
		presenter.dismissLoadingIndicator();
		presenter.dismissOfflineDialog();
		mAvailabilityCoachMark.hide();
	}

	public void showTripWithToolbar(RideRequest ride) {
		// Unlike showTrip, this refreshes the toolbar's ride display and dismisses no dialogs.
		placeMarker(ride, new LatLng(ride.getLatitude(), ride.getLongitude()));
		clearBottomPadding();
		mDriverToolBar.updateRide();
		applyTopBarPadding();
		mAvailabilityCoachMark.hide();
	}

	public void showTripOnMap(RideRequest ride) {
		if (map != null) {
			placeMarker(ride, new LatLng(ride.getLatitude(), ride.getLongitude()));
		}
		clearBottomPadding();
		mDriverToolBar.updateRide();
		applyTopBarPadding();
		mAvailabilityCoachMark.hide();
	}

	public void clearRouteAndShowToolbar() {
		// Leaves the trip toolbar in place while it starts the marker animation, removes the route
		// line and resets the analytics tracker.
		animateMarker();
		clearRoute();
		clearBottomPadding();
		mDriverToolBar.updateRide();
		applyTopBarPadding();
		AnalyticsTracker2.reset();
	}

	/**
	 * Returns to idle: the toolbar is hidden, the on-duty button and bottom gap come back, the
	 * route field is cleared, and map.clear() removes every marker, line and polygon from the map.
	 */
	public void resetMapState() {
		mDriverToolBar.hide();
		animateMarker();
		restoreBottomPadding();
		updateAvailabilityText();
		clearRoute();
		presenter.dismissLoading();
		if (map != null) {
			map.clear();
		}
	}

	/**
	 * Only when isMeterUpFlag is true is the fare dialog involved. It is created once and reused,
	 * and if it is already showing, its fare type is left unchanged.
	 */
	public void showDialog(int fareTypeId, boolean isMeterUpFlag) {
		presenter.dismissLoading();
		applyTopBarPadding();
		mDriverToolBar.updateRide();
		if (isMeterUpFlag) {
			if (helpDialog == null)	helpDialog = new EvdaTiaFareDialog(this, mDriverToolBar);
			if (!helpDialog.isShowing()) {
				helpDialog.setFareTypeId(fareTypeId);
				DialogPresenter.showDialogSafely(this, helpDialog);
			}
		}
	}

	public void returnToIdle() {
		resetMapState();
	restoreBottomPadding();
		mDriverToolBar.updateRide();
	}

	/**
	 * The screen is reset and the confirmation bar hidden before the timeout message appears.
	 */
	public void showErrorDialog() {
		resetMapState();
		AnalyticsTracker2.reset();
		mConfirmationNotificationBar.hide();
		presenter.showConfirmDialog(getString(R.string.title_message), getString(R.string.dialog_assigned_timeout_message), getString(android.R.string.ok), null, false);
	}
	public void resetToStart() {
		resetMapState();
	}
	// State Change Helpers
	public void dismissNotificationAndReset() {
		mConfirmationNotificationBar.hide();
		resetMapState();
	}

	
	public void showAlert() {
		resetMapState();
		presenter.showConfirmDialog(getString(R.string.title_message), getString(R.string.dialog_not_assigned_message), getString(android.R.string.ok), null, false);
	}
	
// Padding Management

	private void applyTopBarPadding() {
		// Trip padding hides the on-duty button and shows the toolbar. GoogleMap.setPadding then
		// keeps the map's controls and camera centre clear of the top and bottom bars by their
		// heights.
		mOnDutyButton.setVisibility(View.GONE);
		mDriverToolBar.show();
		int statusBarHeight = mDriverToolBar.getTopBarHeight();
		int navBarHeight = mDriverToolBar.getBottomBarHeight();
		if (map != null) map.setPadding(0, statusBarHeight, 0, navBarHeight);
	}
	/**
	 * Idle padding shows the on-duty button and leaves a bottom gap of bottom_button_padding
	 * pixels. All three padding methods set the button's visibility together with the map padding
	 * and skip the map part while no map exists.
	 */
	private void restoreBottomPadding() {
		mOnDutyButton.setVisibility(View.VISIBLE);
		int padding = getResources().getDimensionPixelSize(R.dimen.bottom_button_padding);
		if (map != null) map.setPadding(0, 0, 0, padding);

	}
	private void clearBottomPadding() {
		mOnDutyButton.setVisibility(View.GONE);
		if (map != null) map.setPadding(0, 0, 0, 0);
	}

// User activated actions / observers

	public void onStatusUpdated(String currentDriverStatus, String driverStatus, String availabilityString, String reason) {
		// Only the button is refreshed; the four status strings are not used here.
		mOnDutyButton.refreshState();
	}

	@Override
	public void onToggleClicked(View view) {
		if (DriverStatusStore.isSignupOrSignin(this)) {
			mOnDutyButton.setOffDuty();
			startActivity(new Intent(this, RegistrationActivity.class));
		} else if (DriverStatusStore.isOneTimePassword(this)) {
			mOnDutyButton.setOffDuty();
			startActivity(new Intent(this, OneTimePasswordActivity.class));
		} else if (!controller.isGpsEnabled()) {
			presenter.showPromptDialog();
			return;
		} else {
			controller.checkDispatchStatus();
		}		
	}

	public void onDutyStatusChanged() {
		presenter.dismissLoading();
		mOnDutyButton.setOnDuty();
		updateAvailabilityText();
		restoreBottomPadding();
		if (DriverStatusStore.isRegistered(this)) updateCoachMark(true);
	}
	
	/**
	 * Unlike onDutyStatusChanged, this sets the toggle off duty; the coach mark is refreshed only
	 * for registered drivers.
	 */
	public void onOnDutyConfirmed() {
		presenter.dismissLoading();
		restoreBottomPadding();
		mOnDutyButton.setOffDuty();
		updateAvailabilityText();
		if (DriverStatusStore.isRegistered(this)) updateCoachMark(true);
	}
	public void onAvailableState() {
		presenter.dismissLoading();
		restoreBottomPadding();
	}
	public void onDutyTimeout() {
		resetMapState();
		presenter.dismissLoading();
		mOnDutyButton.setOffDuty();
		restoreBottomPadding();
		updateAvailabilityText();
	}

	/**
	 * Each of these wrappers passes a dialog type code, and whether a call action is shown, to
	 * showDriverDialog.
	 */
	public void showNoCabDialog(DriverInfo2 driver) {
		showDriverDialog(driver, getString(R.string.title_no_cab), getString(R.string.message_no_cab), 13, false);
	}
	public void showPaymentDialog(DriverInfo2 driver) {
		showDriverDialog(driver, fragmentNavigator.getStringById(R.string.title_payment), fragmentNavigator.getStringById(R.string.message_payment), 
				14, true);
	}
	public void showFareDialog(DriverInfo2 driver) {
		showDriverDialog(driver, getString(R.string.title_waiting_list), getString(R.string.message_waiting_list), 
				14, true);
	}
	public void showSupportDialog(DriverInfo2 driver) {
		showDriverDialog(driver, getString(R.string.text_driver_help), getString(R.string.text_driver_help_message), 
				12, false);
	}
	/**
	 * Every driver dialog first resets the map to idle and forces the toggle off duty, then hides
	 * the coach mark and shows the ride dialog with support and payment-mode labels.
	 */
	public void showDriverDialog(DriverInfo2 driver, String title, String message, int type, boolean isCallVisible) {
		resetMapState();
		mOnDutyButton.setOffDuty();
		updateAvailabilityText();
		presenter.dismissLoading();
		if (mAvailabilityCoachMark != null) mAvailabilityCoachMark.hide();
		presenter.showRideDialog(driver, title, message, getString(R.string.action_support), 
				getString(R.string.text_payment_modes), type, isCallVisible);
	}

	/**
	 * Replaces any drawn route with opt and zooms to bounds with a 100 dp margin. The marker goes
	 * to the destination unless either coordinate is exactly 0, which falls back to the request's
	 * own position (toLatitude 0 with toLongitude 13.4 falls back). map is used without a null
	 * check here.
	 */
	public void drawRoute(RideRequest request, PolylineOptions opt, LatLngBounds bounds,
			double toLatitude, double toLongitude, double latitude, double longitude) {
		clearRoute();
		routePolyline = map.addPolyline(opt);
		if (toLatitude != 0 && toLongitude != 0) {
			placeMarker(request, new LatLng(toLatitude, toLongitude));
		} else {
			placeMarker(request, new LatLng(request.getLatitude(), request.getLongitude()));
		}
		int padding = dpToPx(100);
		map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
		// The toolbar geocodes latitude and longitude, not the destination.
		mDriverToolBar.geocodeLocation(latitude, longitude);
	}
	private void clearRoute() {
		if (routePolyline != null) {
			routePolyline.remove();
			routePolyline = null;
		}
	}
	/**
	 * The icon depends on whether the ride's assistant has a business name, and a null ride
	 * gets the ongoing icon. A marker is only added while locationMarker is null, so the first
	 * call fixes its position and icon.
	 */
	private void placeMarker(RideRequest ride, LatLng latLng) {
		if (map != null) {
			if (ride != null && ride.getAssistant().getBusinessName() != null) {
				if (locationMarker == null) locationMarker = 
						map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.fare_marker)));
			} else {
				if (locationMarker == null) locationMarker =
						map.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_ongoing_a_marker)));
			}
		}
	}

	private void animateMarker() {
		if (map != null) {
			// The Handler binds to the calling thread's Looper, so this has to run on a thread
			// that has one, as the activity's callbacks do.
			final Handler handler = new Handler();
			final long startTime = SystemClock.uptimeMillis();
			final LinearInterpolator interpolator = new LinearInterpolator();
	 
			handler.post(new AnimateMarkerRunnable(this, startTime, interpolator, handler));
		}
	}
	public void resetOnDutyState() {
		presenter.showAutoOfflineDialog();
		mOnDutyButton.setOffDuty();
		updateAvailabilityText();

	}
	
	/**
	 * For registered drivers, the coach mark matching the toggle state is shown when its
	 * preference allows it and it is not already visible; an off-duty driver in signup or sign-in
	 * always gets it. With firstRun true, the matching CoachPrefs.tryUse method is called after
	 * showing.
	 */
	public void updateCoachMark(boolean firstRun) {
		if (DriverStatusStore.isRegistered(this)) {
			if (mOnDutyButton.isOnDuty()) {
				if (CoachPrefs.isCoachAvailable(this) && (mAvailabilityCoachMark.getVisibility() != View.VISIBLE)) {
					mAvailabilityCoachMark.show();
					if (firstRun) CoachPrefs.tryUseCoachAvailable(this);
				}
			} else {
				if (CoachPrefs.isCoachUnavailable(this) && (mAvailabilityCoachMark.getVisibility() != View.VISIBLE)) {
					mAvailabilityCoachMark.show();
					if (firstRun) CoachPrefs.tryUseCoachUnavailable(this);
				}
			}
		} else if (DriverStatusStore.isSignupOrSignin(this) && (!mOnDutyButton.isOnDuty())) {
			mAvailabilityCoachMark.show();
			if (firstRun) CoachPrefs.tryUseCoachRegister(this);
		}
	}
	
	void updateAvailabilityText() {
		// Returns without effect if either view is null. With an active dispatch, the assist text
		// is set and the method returns early, skipping the hide below. Otherwise the mark is
		// hidden whenever the on-duty button is not visible, for example after applyTopBarPadding
		// has hidden it.
		if (mAvailabilityCoachMark != null && mOnDutyButton != null) { 
			if (DriverStatusStore.isRegistered(this)) {
				if (controller.hasActiveDispatch()) {
					mAvailabilityCoachMark.setText(getString(R.string.map_status_coach_mark_message_assist));
					return;					
				}
				if (mOnDutyButton.isOnDuty()) {
					mAvailabilityCoachMark.setText(getString(R.string.map_status_coach_mark_message_2));
				} else {
					mAvailabilityCoachMark.setText(getString(R.string.map_status_coach_mark_message_4));
				}
			} else if (DriverStatusStore.isSignupOrSignin(this)) {
				mAvailabilityCoachMark.setText(getString(R.string.map_status_coach_mark_message_3));
			}
			if (mOnDutyButton.getVisibility() != View.VISIBLE) {
				mAvailabilityCoachMark.hide();
			}
		}
	}
	
	public void showLocationNames(RoutePair pair) {
		String from = fragmentNavigator.getStringByName(pair.getOrigin());
		String to = fragmentNavigator.getStringByName(pair.getDestination());
		// A missing origin or destination name falls back to placeholder text before both are
		// passed to the presenter.
		if (from == null) from = getString(R.string.text_awaiting_location);
		if (to == null) to = getString(R.string.text_awaiting_destination);
		presenter.showInfoDialog(from, to);
	}

	public void addOutOfServiceArea(ErrorResponse staleError, Location location) {
		// Needs a map, an error and its coverage info. The corners run min/min, min/max, max/max,
		// max/min in latitude/longitude, tracing the region's rectangle in order. The overlay is
		// then shown, and the controller zooms to bounds built from the region and the given
		// location.
		if ((map != null) && (staleError != null) && (staleError.getInfo() != null)) {
			CoverageRegion info = staleError.getInfo();
			PolygonOptions rectOptions = new PolygonOptions().add(
					new LatLng(info.getMinLatitude(), info.getMinLongitude()),
					new LatLng(info.getMinLatitude(), info.getMaxLongitude()),
					new LatLng(info.getMaxLatitude(), info.getMaxLongitude()),
					new LatLng(info.getMaxLatitude(), info.getMinLongitude()))
			.fillColor(getResources().getColor(R.color.rect_stale_fill))
			.strokeColor(getResources().getColor(R.color.rect_stale_stroke))
			.strokeWidth(dpToPx(2));
			Polygon rectangle = map.addPolygon(rectOptions);
			outOfServicePolygons.add(rectangle);
			mOutOfServiceAreaRelativeLayout.setVisibility(View.VISIBLE);
			LatLngBounds bounds = info.buildBounds(location);
       		controller.zoomToBounds(bounds);
		}
	}
	private void clearOutOfServiceArea() {
		for (Polygon polygon : outOfServicePolygons) {
			polygon.remove();
		}
		outOfServicePolygons.clear();
		controller.onMyLocationButtonClick();
		mOutOfServiceAreaRelativeLayout.setVisibility(View.GONE);
	}

	private void showSplashIfNeeded() {
		Intent intent = getIntent();
		// The splash shows unless the launch intent carries an int extra PARAMETER1 equal to 56; a
		// missing extra reads as the default -1, so it shows.
		if (intent == null || intent.getIntExtra(PARAMETER1, -1) != 56) {
        	splashDialog = new EvdaTiaSplashDialog(this);
        	DialogPresenter.showDialogSafely(this, splashDialog);
        	splashDialog.start();
		}
	}

	public static GoogleMap getMap(MainActivity a) { return a.map; }
	public static void setMap(MainActivity a, GoogleMap map) { a.map = map; }
	public static Marker getMarker(MainActivity a) { return a.locationMarker; }
	public static void setMarker(MainActivity a, Marker marker) { a.locationMarker = marker; }
	public static void openLastPassengerScreen(MainActivity a) { a.openLastPassenger(); }
	public static void resetOutOfServiceArea(MainActivity a) { a.clearOutOfServiceArea(); }

	public DriverDialogController getNavigator() {
		return presenter;
	}

	/** The dialogs and progress overlays drawn over the map: the navigator under its other name. */
	public DriverDialogController getOverlayController() {
		return presenter;
	}
	
	public TextView getNoInternetHint() {
		return mNoInternetHint;
	}

	private void showHelpDialog() {
		DialogHelper helper = new DialogHelper(this);
		helper.dismiss();
	}
	/**
	 * Adding 0.5 before truncation rounds dp times density to the nearest pixel: at density 2.625,
	 * 2 dp gives 5.25 + 0.5 = 5.75, which becomes 5.
	 */
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		int px = (int) (dp * (displayMetrics.density) + 0.5f);
		return px;
	}
	public void animateCamera(CameraUpdate center) {
		// Does nothing for a null update or while no map exists.
		if ((center != null) && (map != null)) map.animateCamera(center);
	}
	public void dismissSplash() {
	  	DialogPresenter.dismissDialog(splashDialog);
	}
	public boolean hasRoute() {
		return (routePolyline != null);
	}
	private void openLastPassenger() {
		Intent intent = new Intent(this, LastPersonActivity.class);
		this.startActivity(intent);		
	}
	public void onDutyTurnedOff() {
		mOnDutyButton.setOffDuty();
		updateAvailabilityText();
		presenter.openProfile(true);
	}
	/**
	 * These four methods pass straight through to the controller.
	 */
	public boolean isServiceAvailable() {
		return controller.isDispatchActive();
	}
	public FlagSet getDriverState() {
		return controller.buildStatusReport();
	}
	public void startTracking() {
		controller.fetchDispatchData();
	}
	public DispatchController2 getRideController() {
		return controller;
	}
	public void refreshToolBar() {
		mDriverToolBar.refresh();		
	}
}
