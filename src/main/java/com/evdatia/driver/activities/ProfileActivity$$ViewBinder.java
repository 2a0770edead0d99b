/*
 * Connects a ProfileActivity to its layout in two steps. bind looks up each view in source, stores
 * the three checkboxes in the target's public fields and gives the three rows click listeners that
 * hold both this binder and the target. unbind drops the checkbox references. bind must run once
 * the layout is in place, because every lookup is required.
 */
package com.evdatia.driver.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.evdatia.driver.R;

import unnamed.ProfileCheckbox1Listener;
import unnamed.ProfileCheckbox2Listener;
import unnamed.ProfileCheckbox3Listener;

/**
 * Binds ProfileActivity's three checkboxes and wires their rows to selectCheckbox1/2/3.
 */
public class ProfileActivity$$ViewBinder<T extends ProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. castView then casts the view to the field's CheckBox type.
    view = finder.findRequiredView(source, R.id.profile_credit_card, "field 'mCreditCardCheckBox'");
    target.mCreditCardCheckBox = finder.castView(view, R.id.profile_credit_card, "field 'mCreditCardCheckBox'");
    view = finder.findRequiredView(source, R.id.profile_wheelchair, "field 'mWheelchairAccessibleCheckBox'");
    target.mWheelchairAccessibleCheckBox = finder.castView(view, R.id.profile_wheelchair, "field 'mWheelchairAccessibleCheckBox'");
    view = finder.findRequiredView(source, R.id.profile_always_use_car, "field 'mAlwaysUseThisCarCheckBox'");
    target.mAlwaysUseThisCarCheckBox = finder.castView(view, R.id.profile_always_use_car, "field 'mAlwaysUseThisCarCheckBox'");
    // The rows and the checkboxes are separate views: the row gets the click listener, while the
    // target reads the checkbox inside it.
    view = finder.findRequiredView(source, R.id.profile_credit_card_row, "method 'selectCheckbox1'");
    view.setOnClickListener(new ProfileCheckbox1Listener(this, target));
    view = finder.findRequiredView(source, R.id.profile_wheelchair_row, "method 'selectCheckbox2'");
    view.setOnClickListener(new ProfileCheckbox2Listener(this, target));
    view = finder.findRequiredView(source, R.id.profile_always_use_car_row, "method 'selectCheckbox3'");
    view.setOnClickListener(new ProfileCheckbox3Listener(this, target));
  }

  /**
   * Only the fields are cleared; the row listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mCreditCardCheckBox = null;
    target.mWheelchairAccessibleCheckBox = null;
    target.mAlwaysUseThisCarCheckBox = null;
  }
}
