/*
 * A styled dialog whose title, message, buttons and icon are shown or hidden depending on whether
 * their text or resource is set. Setters store values and call refreshViews, which only touches
 * views after onCreate has bound them, so values set before the dialog is created are applied when
 * it first builds its content. Button clicks and the back key are forwarded to the DialogCallback
 * given to the constructor.
 */
package com.evdatia.driver.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatia.driver.R;

import unnamed.DialogCallback;
import unnamed.DialogHelper;
import unnamed.Tracker;

public class EvdaTiaDialog extends Dialog {

    @Bind(R.id.button_positive)
    Button mButtonPositive;
    @Bind(R.id.button_negative)
    Button mButtonNegative;
    @Bind(R.id.dialog_title)
    LinearLayout mTitleLinearLayout;
    @Bind(R.id.dialog_title_text)
    TextView mTitleTextView;
    @Bind(R.id.dialog_message)
    TextView mMessageTextView;
    @Bind(R.id.imageview_icon)
    ImageView mIconImageView;

    private String titleText = "";
    private String messageText = "";
    private String positiveText = "";
    private String negativeText = "";
    /**
     * Values of zero or less mean no icon; the default of -1 keeps the icon view hidden.
     */
    private int iconResId = -1;

    /**
     * Read only by refreshViews, so setting it has no visible effect until the next refresh.
     */
    private boolean titleEnabled;

    private DialogCallback listener;

    public EvdaTiaDialog(Context context, DialogCallback listener) {
        super(context, R.style.evdatia_dialog);
        this.listener = listener;
        // Window animations are set in the constructor so they already apply to the first show.
        getWindow().getAttributes().windowAnimations = R.style.Base_Animation_EvdaTiaDialogAnimation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evdatia_dilaog);

        // Binding must come before refreshViews, since the refresh is skipped while the bound
        // fields are still null.
        ButterKnife.bind(this);

        refreshViews();
    }

    private void refreshViews() {
        // Null before onCreate binds the views; setters called earlier just store their values.
        if (mTitleLinearLayout != null) {
            // Empty strings count as absent for display, matching the dismiss test below.
            if (titleEnabled && (titleText.length() > 0)) {
                mTitleTextView.setText(titleText);
                mTitleLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mTitleLinearLayout.setVisibility(View.GONE);
            }

            // The message and buttons are shown when they have text and hidden otherwise.
            if ((messageText != null) && (messageText.length() > 0)) {
                mMessageTextView.setText(messageText);
                mMessageTextView.setVisibility(View.VISIBLE);
            } else {
                mMessageTextView.setVisibility(View.GONE);
            }

            if (positiveText.length() > 0) {
                mButtonPositive.setText(positiveText);
                mButtonPositive.setVisibility(View.VISIBLE);
            } else {
                mButtonPositive.setVisibility(View.GONE);
            }

            if (negativeText.length() > 0) {
                mButtonNegative.setText(negativeText);
                mButtonNegative.setVisibility(View.VISIBLE);
            } else {
                mButtonNegative.setVisibility(View.GONE);
            }

            // Only hides the icon; a positive id sets the image but leaves its visibility as the
            // layout has it.
            if (iconResId > 0) {
                mIconImageView.setImageResource(iconResId);
            } else {
                mIconImageView.setVisibility(View.GONE);
            }

            // Closes the dialog when there is nothing to show, e.g. every text is empty and
            // iconResId is -1. The title text counts here even when the title is disabled.
            if (titleText.length() < 1 && (messageText == null || messageText.length() < 1) && positiveText.length() < 1 && negativeText.length() < 1 && iconResId <= 0) {
                dismiss();
            }

            DialogHelper.hideDialogBar(this);
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show logs the current message text to the tracker.
        Tracker.getInstance().logMessage((CharSequence) messageText);
    }

    @OnClick(R.id.button_positive)
    public void onPositiveButtonClicked() {
        if (listener != null) {
            listener.onPositiveClick(this);
        }
    }

    @OnClick(R.id.button_negative)
    public void onNegativeButtonClicked() {
        if (listener != null) {
            listener.onNegativeClick(this);
        }
    }

    public void setTitleText(String titleText) {
        if (titleText != null) {
            this.titleText = titleText;
        } else {
            this.titleText = "";
        }
        refreshViews();
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
        refreshViews();
    }

    public void setPositiveButtonText(String text) {
        this.positiveText = (text != null) ? text : "";
        refreshViews();
    }

    public void setNegativeButtonText(String text) {
        this.negativeText = (text != null) ? text : "";
        refreshViews();
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onBackPressed(this);
        }
    }

    /**
     * No refresh is done here, so this must be called before onCreate or before another setter to
     * take effect.
     */
    public void setTitleEnabled(boolean titleEnabled) {
        this.titleEnabled = titleEnabled;
    }
}
