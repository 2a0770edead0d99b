/*
 * A non-cancelable splash dialog over MainActivity shows panels for missing GPS, missing internet,
 * battery and an ongoing location search, driven by repeated calls to updateSplashState with the
 * current flags. show stamps a start time that the location-search thresholds are measured from.
 * dismiss resets it to zero, which makes updateSplashState do nothing. start creates a
 * SplashCheckRunnable for this dialog and a Handler, then posts the runnable one second later. The
 * static access methods let code outside the class read the activity and call the private
 * proceedToMain and scheduleProceed.
 */
package com.evdatia.driver.views;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.MainActivity;

import unnamed.DialogHelper;
import unnamed.DialogPresenter;
import unnamed.DriverDialogController;
import unnamed.SplashCheckRunnable;
import unnamed.Tracker;

public class EvdaTiaSplashDialog extends Dialog {
    @Bind(R.id.splash_progress)
    ProgressBar mProgress;

    @Bind(R.id.splash_no_internet_rl)
    RelativeLayout mSplashNoInternetRelativeLayout;

    @Bind(R.id.splash_no_gps_rl)
    RelativeLayout mSplashNoGpsRelativeLayout;

    @Bind(R.id.splash_no_service_rl)
    RelativeLayout mSplashNoBatteryRelativeLayout;

    @Bind(R.id.splash_searching_location_rl)
    RelativeLayout mSplashSearchingLocationRelativeLayout;

    @Bind(R.id.splash_searching_location_takes_longer_rl)
    RelativeLayout mSplashSearchingLocationTakesLongerRelativeLayout;

    @Bind(R.id.splash_status_panel)
    RelativeLayout mSplashStatusPanel;

    @Bind(R.id.splash_profile_rl)
    RelativeLayout mSplashProfileRelativeLayout;

    protected Runnable proceedRunnable;
    protected Handler handler;

    private MainActivity activity;
    private boolean locationTimeoutShown;
    /**
     * Zero means not showing; show sets it from the wall clock.
     */
    private long startTimeMillis;

    // Static accessors to private members.
    public static MainActivity accessActivity(EvdaTiaSplashDialog dialog) {
        return dialog.activity;
    }

    public static void accessProceedToMain(EvdaTiaSplashDialog dialog) {
        dialog.proceedToMain();
    }

    public static void accessScheduleProceed(EvdaTiaSplashDialog dialog) {
        dialog.scheduleProceed();
    }

    /**
     * setCancelable(false) keeps outside touches and the default cancel path from closing the
     * dialog; the back key still reaches the onBackPressed override below.
     */
    public EvdaTiaSplashDialog(MainActivity activity) {
        super(activity, R.style.EvdaTiaDialog);
        this.activity = activity;
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        DialogHelper.hideDialogBar(this);
        // Binding runs after setContentView so the splash_layout ids exist; until then every view
        // field is null.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        dismiss();

        // Clears the window animation set in the constructor once dismissed; the activity is then
        // finished unless it already is, so back closes the activity too.
        getWindow().getAttributes().windowAnimations = 0;
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    @Override
    public void show() {
        // Resetting both values on every show measures the 30 s and 70 s thresholds from the
        // latest show and lets the notice dialog appear again once per show.
        startTimeMillis = System.currentTimeMillis();
        locationTimeoutShown = false;
        super.show();
        Tracker.getInstance().logText(this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        startTimeMillis = 0;
        super.dismiss();
    }

    public void updateSplashState(boolean mobileNetworkUp, boolean wiFiNetworkUp, boolean gpsUp, boolean batteryPortable, boolean locationFound) {
        if (mSplashStatusPanel == null) {
            return;
        }

        // The profile row and progress bar are shown first, then hidden by the GPS or internet
        // branches below; the internet block runs last, so it overrides what the GPS block set.
        if (startTimeMillis != 0) {
            mSplashProfileRelativeLayout.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.VISIBLE);

            if (!gpsUp) {
                mSplashProfileRelativeLayout.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mSplashNoGpsRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mSplashNoGpsRelativeLayout.setVisibility(View.GONE);
                long currentSystemTimeMillis = System.currentTimeMillis();
                long rememberTimeMillis = 30000 + startTimeMillis;
                long updateTimeMillis = 70000 + startTimeMillis;
                // With show at time t and no location yet, the searching panel shows up to and
                // including t+30000. After t+30000 and before t+70000, the "takes longer" panel
                // replaces it. After t+70000 that panel stays and the notice dialog opens once. At
                // exactly t+70000 neither time test is true, so the searching panel shows for that
                // call.
                if (locationFound == false) {
                    if (currentSystemTimeMillis > rememberTimeMillis && currentSystemTimeMillis < updateTimeMillis) {
                        mSplashSearchingLocationRelativeLayout.setVisibility(View.GONE);
                        mSplashSearchingLocationTakesLongerRelativeLayout.setVisibility(View.VISIBLE);
                    } else if (currentSystemTimeMillis > updateTimeMillis) {
                        mSplashSearchingLocationRelativeLayout.setVisibility(View.GONE);
                        mSplashSearchingLocationTakesLongerRelativeLayout.setVisibility(View.VISIBLE);

                        if (!locationTimeoutShown) {
                            locationTimeoutShown = true;
                            new DriverDialogController(activity).showNoticeDialog();
                        }

                    } else {
                        mSplashSearchingLocationTakesLongerRelativeLayout.setVisibility(View.GONE);
                        mSplashSearchingLocationRelativeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    mSplashSearchingLocationRelativeLayout.setVisibility(View.GONE);
                    mSplashSearchingLocationTakesLongerRelativeLayout.setVisibility(View.GONE);
                }
            }

            // No internet is reported when both networks are down, or when only Wi‑Fi is up while
            // the activity reports its service available; either case hides the profile, progress
            // and search panels.
            if (isInternetUnavailable(mobileNetworkUp, wiFiNetworkUp)
                    || shouldShowNoInternetWithGps(mobileNetworkUp, wiFiNetworkUp, activity.isServiceAvailable())) {
                mSplashProfileRelativeLayout.setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mSplashSearchingLocationRelativeLayout.setVisibility(View.GONE);
                mSplashSearchingLocationTakesLongerRelativeLayout.setVisibility(View.GONE);
                mSplashNoInternetRelativeLayout.setVisibility(View.VISIBLE);

            } else {
                mSplashNoInternetRelativeLayout.setVisibility(View.GONE);
            }

            // The battery panel is set independently, so it can show alongside the no-GPS or
            // no-internet panel.
            if (!batteryPortable) {
                mSplashNoBatteryRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                mSplashNoBatteryRelativeLayout.setVisibility(View.GONE);
            }
        }
    }

    private boolean shouldShowNoInternetWithGps(boolean mobileNetworkUp, boolean wiFiNetworkUp, boolean serviceAvailable) {
        return !mobileNetworkUp && wiFiNetworkUp && activity.isServiceAvailable();
    }

    private boolean isInternetUnavailable(boolean mobileNetworkUp, boolean wiFiNetworkUp) {
        return !wiFiNetworkUp && !mobileNetworkUp;
    }

    public void start() {
        if (proceedRunnable == null) {
            proceedRunnable = new SplashCheckRunnable(this);
        }
        if (handler == null) {
            handler = new Handler();
        }
        scheduleProceed();
    }

    private void proceedToMain() {
        DialogPresenter.dismissDialog(this);
        activity.startTracking();
    }

    /**
     * Relies on start having created the handler and runnable; each call posts one run one second
     * later.
     */
    private void scheduleProceed() {
        handler.postDelayed(proceedRunnable, 1000L);
    }
}
