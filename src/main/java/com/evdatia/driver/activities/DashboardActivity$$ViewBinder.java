/*
 * Binds DashboardActivity's views for Butter Knife. bind looks up each required view in the given
 * source, casts it to its field's type and assigns it straight into the activity's package-private
 * fields. unbind clears the same sixteen fields. Binding has to run after the layout is set,
 * because each lookup searches the source's current view tree.
 */
package com.evdatia.driver.activities;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

// Generated code from Butter Knife. Do not modify!
public class DashboardActivity$$ViewBinder<T extends com.evdatia.driver.activities.DashboardActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps: findRequiredView fetches the view for the numeric id,
   * and castView checks its type. The quoted description names the field in the error Butter Knife
   * raises when the view is absent or of the wrong type. Such an error stops binding at that
   * field, so later fields stay unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup before each cast into a typed field.
    View view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689606, "field 'mDriverNameTextView'"), 2131689606, "field 'mDriverNameTextView'");
    target.mDriverNameTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689607, "field 'mCityTextView'"), 2131689607, "field 'mCityTextView'");
    target.mCityTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689608, "field 'mActiveSince'"), 2131689608, "field 'mActiveSince'");
    target.mActiveSince = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689610, "field 'mRequestsTextView'"), 2131689610, "field 'mRequestsTextView'");
    target.mRequestsTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689611, "field 'mCompletedTextView'"), 2131689611, "field 'mCompletedTextView'");
    target.mCompletedTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689612, "field 'mMissedTextView'"), 2131689612, "field 'mMissedTextView'");
    target.mMissedTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689613, "field 'mCancelledTextView'"), 2131689613, "field 'mCancelledTextView'");
    target.mCancelledTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689614, "field 'mTimespanTextView'"), 2131689614, "field 'mTimespanTextView'");
    target.mTimespanTextView = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689615, "field 'mChart'"), 2131689615, "field 'mChart'");
    // mChart is the only field cast to BarChart; all the others are TextView.
    target.mChart = (BarChart)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689617, "field 'mBar1'"), 2131689617, "field 'mBar1'");
    target.mBar1 = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689618, "field 'mBar2'"), 2131689618, "field 'mBar2'");
    target.mBar2 = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689619, "field 'mBar3'"), 2131689619, "field 'mBar3'");
    target.mBar3 = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689620, "field 'mBar4'"), 2131689620, "field 'mBar4'");
    target.mBar4 = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689621, "field 'mBar5'"), 2131689621, "field 'mBar5'");
    target.mBar5 = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689622, "field 'mBar6'"), 2131689622, "field 'mBar6'");
    target.mBar6 = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, 2131689623, "field 'mBar7'"), 2131689623, "field 'mBar7'");
    target.mBar7 = (TextView)view;
  }

  /**
   * Nulling every bound field drops the activity's references to the layout's views; the fields
   * must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mDriverNameTextView = null;
    target.mCityTextView = null;
    target.mActiveSince = null;
    target.mRequestsTextView = null;
    target.mCompletedTextView = null;
    target.mMissedTextView = null;
    target.mCancelledTextView = null;
    target.mTimespanTextView = null;
    target.mChart = null;
    target.mBar1 = null;
    target.mBar2 = null;
    target.mBar3 = null;
    target.mBar4 = null;
    target.mBar5 = null;
    target.mBar6 = null;
    target.mBar7 = null;
  }
}
