/*
 * Binds the welcome dialog's title and message text views into its fields and sends clicks on the
 * tutorial button to onTutorialButtonClicked.
 */
package com.evdatia.driver.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evdatia.driver.R;

public class EvdaTiaWelcomeDialog$$ViewBinder<T extends EvdaTiaWelcomeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.dialog_title, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.dialog_message, "field 'mMessageTextView'");
    target.mMessageTextView = finder.castView(view, R.id.dialog_message, "field 'mMessageTextView'");
    // The button is required but not kept in a field; ButterKnife's debouncing listener drops
    // rapid repeat clicks, so the tutorial is not opened twice.
    view = finder.findRequiredView(source, R.id.dialog_tutorial_button, "method 'onTutorialButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onTutorialButtonClicked();
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listener stays set on the button.
   */
  @Override public void unbind(T target) {
    target.mTitleTextView = null;
    target.mMessageTextView = null;
  }
}
