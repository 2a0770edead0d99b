/*
 * Connects MainActivity's view fields to views in its inflated layout. bind looks up each view by
 * resource id, casts it to the field's declared type and assigns it, and wires a click listener
 * onto the guard view. unbind nulls the same fields. ButterKnife.bind(this) in
 * MainActivity.onCreate runs bind, so the fields are set before setupViews uses them.
 */
package com.evdatia.driver.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import unnamed.BindingActivityClickListener;

/**
 * T is bounded by MainActivity so the binder can assign its fields directly; sharing its package
 * is what gives access to the package-private ones.
 */
public class MainActivity$$ViewBinder<T extends com.evdatia.driver.activities.MainActivity> implements ViewBinder<T> {
  @Override 
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the description string when the id is absent, so a missing view
    // fails at bind time rather than leaving a null field. castView then casts the view to the
    // field's type.
    view = (View) finder.findRequiredView(source, 2131689664, "field 'mNoInternetHint'");
    target.mNoInternetHint = finder.castView(view, 2131689664, "field 'mNoInternetHint'");
    view = (View) finder.findRequiredView(source, 2131689657, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, 2131689657, "field 'mDrawerLayout'");
    view = (View) finder.findRequiredView(source, 2131689668, "field 'mDrawerLinearLayout'");
    target.mDrawerLinearLayout = finder.castView(view, 2131689668, "field 'mDrawerLinearLayout'");
    view = (View) finder.findRequiredView(source, 2131689667, "field 'mSideDrawerHandle'");
    target.mSideDrawerHandle = finder.castView(view, 2131689667, "field 'mSideDrawerHandle'");
    view = (View) finder.findRequiredView(source, 2131689669, "field 'mDriverFirstname'");
    target.mDriverFirstname = finder.castView(view, 2131689669, "field 'mDriverFirstname'");
    view = (View) finder.findRequiredView(source, 2131689670, "field 'mDriverPhonenumber'");
    target.mDriverPhonenumber = finder.castView(view, 2131689670, "field 'mDriverPhonenumber'");
    view = (View) finder.findRequiredView(source, 2131689671, "field 'mDriverMail'");
    target.mDriverMail = finder.castView(view, 2131689671, "field 'mDriverMail'");
    view = (View) finder.findRequiredView(source, 2131689672, "field 'mDriverPromoCode'");
    target.mDriverPromoCode = finder.castView(view, 2131689672, "field 'mDriverPromoCode'");
    view = (View) finder.findRequiredView(source, 2131689660, "field 'mOnDutyButton'");
    target.mOnDutyButton = finder.castView(view, 2131689660, "field 'mOnDutyButton'");
    view = (View) finder.findRequiredView(source, 2131689662, "field 'mCloseOutOfServiceImageView'");
    target.mCloseOutOfServiceImageView = finder.castView(view, 2131689662, "field 'mCloseOutOfServiceImageView'");
    view = (View) finder.findRequiredView(source, 2131689659, "field 'mAvailabilityCoachMark'");
    target.mAvailabilityCoachMark = finder.castView(view, 2131689659, "field 'mAvailabilityCoachMark'");
    view = (View) finder.findRequiredView(source, 2131689673, "field 'mDrawerDivider'");
    target.mDrawerDivider = finder.castView(view, 2131689673, "field 'mDrawerDivider'");
    view = (View) finder.findRequiredView(source, 2131689666, "field 'mConfirmationNotificationBar'");
    target.mConfirmationNotificationBar = finder.castView(view, 2131689666, "field 'mConfirmationNotificationBar'");
    view = (View) finder.findRequiredView(source, 2131689665, "field 'mDriverToolBar'");
    target.mDriverToolBar = finder.castView(view, 2131689665, "field 'mDriverToolBar'");
    view = (View) finder.findRequiredView(source, 2131689661, "field 'mOutOfServiceAreaRelativeLayout'");
    target.mOutOfServiceAreaRelativeLayout = finder.castView(view, 2131689661, "field 'mOutOfServiceAreaRelativeLayout'");
    // The drawer menu fields are declared as plain View, so the found view is assigned without
    // castView.
    view = (View) finder.findRequiredView(source, 2131689674, "field 'mMenuTaxiProfile'");
    target.mMenuTaxiProfile = view;
    view = (View) finder.findRequiredView(source, 2131689675, "field 'mMenuRideHistory'");
    target.mMenuRideHistory = view;
    view = (View) finder.findRequiredView(source, 2131689676, "field 'mMenuLastPassenger'");
    target.mMenuLastPassenger = view;
    view = (View) finder.findRequiredView(source, 2131689677, "field 'mMenuCustomerBase'");
    target.mMenuCustomerBase = view;
    view = (View) finder.findRequiredView(source, 2131689678, "field 'mMenuHowToUse'");
    target.mMenuHowToUse = view;
    view = (View) finder.findRequiredView(source, 2131689679, "field 'mMenuHelp'");
    target.mMenuHelp = view;
    view = (View) finder.findRequiredView(source, 2131689680, "field 'mMenuSettings'");
    target.mMenuSettings = view;
    view = (View) finder.findRequiredView(source, 2131689681, "field 'mMenuAbout'");
    target.mMenuAbout = view;
    // The guard view is not stored in a field; it only gets a click listener, built from this
    // binder and the target, and the description names onOnDutyButtonGuardClicked as the handler.
    view = (View) finder.findRequiredView(source, 2131689663, "method 'onOnDutyButtonGuardClicked'");
    view.setOnClickListener(new BindingActivityClickListener(this, target));
  }

  /**
   * Nulls every field that bind assigned, but leaves the guard view's listener in place. After
   * this, MainActivity methods that use these fields would fail, except updateAvailabilityText,
   * which checks its two views for null.
   */
  @Override public void unbind(T target) {
    target.mNoInternetHint = null;
    target.mDrawerLayout = null;
    target.mDrawerLinearLayout = null;
    target.mSideDrawerHandle = null;
    target.mDriverFirstname = null;
    target.mDriverPhonenumber = null;
    target.mDriverMail = null;
    target.mDriverPromoCode = null;
    target.mOnDutyButton = null;
    target.mCloseOutOfServiceImageView = null;
    target.mAvailabilityCoachMark = null;
    target.mDrawerDivider = null;
    target.mConfirmationNotificationBar = null;
    target.mDriverToolBar = null;
    target.mOutOfServiceAreaRelativeLayout = null;
    target.mMenuTaxiProfile = null;
    target.mMenuRideHistory = null;
    target.mMenuLastPassenger = null;
    target.mMenuCustomerBase = null;
    target.mMenuHowToUse = null;
    target.mMenuHelp = null;
    target.mMenuSettings = null;
    target.mMenuAbout = null;
  }
}
