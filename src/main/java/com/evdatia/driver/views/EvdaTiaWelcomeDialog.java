/*
 * A welcome dialog with a settable title and message sends the user to the tutorial video screen
 * and then closes itself. The text fields are bound in onCreate, so setTitleText and
 * setMessageText work only after the dialog has been created, for example after show.
 */
package com.evdatia.driver.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.TutorialVideoActivity;

public class EvdaTiaWelcomeDialog extends Dialog {
    @Bind(R.id.dialog_title)
    TextView mTitleTextView;

    @Bind(R.id.dialog_message)
    TextView mMessageTextView;

    private Context context;

    /**
     * The context is kept so the button can start the tutorial activity.
     */
    public EvdaTiaWelcomeDialog(Context context) {
        super(context, R.style.EvdaTiaDialog);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.dialog_tutorial_button)
    public void onTutorialButtonClicked() {
        // The tutorial activity is started before dismiss, with the intent from
        // TutorialVideoActivity.createOpenMainIntent.
        context.startActivity(TutorialVideoActivity.createOpenMainIntent(context));
        dismiss();
    }

    // Back presses are ignored.
    @Override
    public void onBackPressed() {
        return;
    }

    public void setTitleText(String title) {
        mTitleTextView.setText(title);
    }

    public void setMessageText(String message) {
        mMessageTextView.setText(message);
    }
}
