/*
 * Resolves the splash dialog's views from a source through a ButterKnife Finder and assigns them
 * to the dialog's package-visible fields, then clears those same fields on unbind. The dialog
 * calls ButterKnife.bind after setContentView in onCreate, so the ids can be found there; before
 * that the fields stay null, which updateSplashState checks through mSplashStatusPanel.
 */
package com.evdatia.driver.views;

import android.view.View;

import butterknife.ButterKnife;

import com.evdatia.driver.R;

/**
 * Binds the eight splash_layout views into EvdaTiaSplashDialog fields. The splash_no_service_rl
 * view backs the battery panel field.
 */
public class EvdaTiaSplashDialog$$ViewBinder<T extends EvdaTiaSplashDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a view by id as required, so an absent id stops binding with an
   * error that names the quoted field. It then casts the view to the field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.splash_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.splash_no_internet_rl, "field 'mSplashNoInternetRelativeLayout'");
    target.mSplashNoInternetRelativeLayout = finder.castView(view, R.id.splash_no_internet_rl, "field 'mSplashNoInternetRelativeLayout'");
    view = finder.findRequiredView(source, R.id.splash_no_gps_rl, "field 'mSplashNoGpsRelativeLayout'");
    target.mSplashNoGpsRelativeLayout = finder.castView(view, R.id.splash_no_gps_rl, "field 'mSplashNoGpsRelativeLayout'");
    // The layout id and the field name differ: the view carrying splash_no_service_rl is the one
    // updateSplashState shows or hides from its batteryPortable flag.
    view = finder.findRequiredView(source, R.id.splash_no_service_rl, "field 'mSplashNoBatteryRelativeLayout'");
    target.mSplashNoBatteryRelativeLayout = finder.castView(view, R.id.splash_no_service_rl, "field 'mSplashNoBatteryRelativeLayout'");
    view = finder.findRequiredView(source, R.id.splash_searching_location_rl, "field 'mSplashSearchingLocationRelativeLayout'");
    target.mSplashSearchingLocationRelativeLayout = finder.castView(view, R.id.splash_searching_location_rl, "field 'mSplashSearchingLocationRelativeLayout'");
    view = finder.findRequiredView(source, R.id.splash_searching_location_takes_longer_rl, "field 'mSplashSearchingLocationTakesLongerRelativeLayout'");
    target.mSplashSearchingLocationTakesLongerRelativeLayout = finder.castView(view, R.id.splash_searching_location_takes_longer_rl, "field 'mSplashSearchingLocationTakesLongerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.splash_status_panel, "field 'mSplashStatusPanel'");
    target.mSplashStatusPanel = finder.castView(view, R.id.splash_status_panel, "field 'mSplashStatusPanel'");
    view = finder.findRequiredView(source, R.id.splash_profile_rl, "field 'mSplashProfileRelativeLayout'");
    target.mSplashProfileRelativeLayout = finder.castView(view, R.id.splash_profile_rl, "field 'mSplashProfileRelativeLayout'");
  }

  /**
   * Nulling the fields drops the dialog's references to the views; afterwards updateSplashState
   * returns early because mSplashStatusPanel is null.
   */
  @Override public void unbind(T target) {
    target.mProgress = null;
    target.mSplashNoInternetRelativeLayout = null;
    target.mSplashNoGpsRelativeLayout = null;
    target.mSplashNoBatteryRelativeLayout = null;
    target.mSplashSearchingLocationRelativeLayout = null;
    target.mSplashSearchingLocationTakesLongerRelativeLayout = null;
    target.mSplashStatusPanel = null;
    target.mSplashProfileRelativeLayout = null;
  }
}
