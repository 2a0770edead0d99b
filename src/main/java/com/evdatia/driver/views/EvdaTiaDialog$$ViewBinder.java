/*
 * Fills the dialog's annotated view fields from the inflated content and wires the two button
 * click listeners. bind runs when the dialog calls ButterKnife.bind, and unbind releases the same
 * six fields.
 */
package com.evdatia.driver.views;

import android.view.View;

import butterknife.ButterKnife;

import com.evdatia.driver.R;

import unnamed.EvdaTiaDialogNegativeListener;
import unnamed.EvdaTiaDialogPositiveListener;

public class EvdaTiaDialog$$ViewBinder<T extends EvdaTiaDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so all six ids must exist in the dialog layout.
        view = finder.findRequiredView(source, R.id.button_positive, "field 'mButtonPositive' and method 'onPositiveButtonClicked'");
        target.mButtonPositive = finder.castView(view, R.id.button_positive, "field 'mButtonPositive'");
        // The listener is given both this binder and the dialog, so clicks reach the target dialog
        // instance that was bound.
        view.setOnClickListener(new EvdaTiaDialogPositiveListener(this, target));
        view = finder.findRequiredView(source, R.id.button_negative, "field 'mButtonNegative' and method 'onNegativeButtonClicked'");
        target.mButtonNegative = finder.castView(view, R.id.button_negative, "field 'mButtonNegative'");
        view.setOnClickListener(new EvdaTiaDialogNegativeListener(this, target));
        target.mTitleLinearLayout = finder.castView(finder.findRequiredView(source, R.id.dialog_title, "field 'mTitleLinearLayout'"), R.id.dialog_title, "field 'mTitleLinearLayout'");
        target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.dialog_title_text, "field 'mTitleTextView'"), R.id.dialog_title_text, "field 'mTitleTextView'");
        target.mMessageTextView = finder.castView(finder.findRequiredView(source, R.id.dialog_message, "field 'mMessageTextView'"), R.id.dialog_message, "field 'mMessageTextView'");
        target.mIconImageView = finder.castView(finder.findRequiredView(source, R.id.imageview_icon, "field 'mIconImageView'"), R.id.imageview_icon, "field 'mIconImageView'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the dialog's references to its views; none of the views is
        // used after this.
        target.mButtonPositive = null;
        target.mButtonNegative = null;
        target.mTitleLinearLayout = null;
        target.mTitleTextView = null;
        target.mMessageTextView = null;
        target.mIconImageView = null;
    }
}
