/*
 * A full-screen dialog for entering a tip and a fare and choosing one of three payment types.
 * onCreate wires the inputs, three mutually exclusive toggles and the submit button.
 * FareSubmitListener calls validateInput(), which parses both texts into tipAmount and fareAmount,
 * and then submitFare(). submitFare() finishes a COMPLETABLE ride and sends any positive amounts
 * through the session's client. The back button does not close it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.evdatia.driver.R;
import com.evdatia.driver.ZabKabDriverApplication;
import com.evdatia.driver.views.DriverToolBar;

public class EvdaTiaFareDialog extends Dialog
{
  private DispatchController session;
  private EditText fareInput;
  private EditText tipInput;
  private Button submitButton;
  private Context context;
  private TextView messageView;
  /**
   * Holds 0, 1 or 2, set by whichever toggle is checked.
   */
  int paymentType;
  double tipAmount;
  ToggleButton toggleZero;
  ToggleButton toggleOne;
  ToggleButton toggleTwo;
  private DriverToolBar toolBar;

  private double fareAmount;
  private int fareTypeId;

  public EvdaTiaFareDialog(final Context context, final DriverToolBar toolBar)
  {
    super(context, R.style.FullscreenAppTheme);
    this.context = context;
    getWindow().getAttributes().windowAnimations = R.style.SlidingWindowAnimation;

    this.toolBar = toolBar;
    loadSession();
  }

  /**
   * Runs once, from the constructor; submitFare and finishCompletableRide both need session to be
   * set.
   */
  private void loadSession()
  {
    ZabKabDriverApplication application = ((ZabKabDriverApplication) context.getApplicationContext());
    session = application.getSettingsManager();
  }

  @Override public void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_fare);

    tipInput = (EditText) findViewById(R.id.tip_input);
    tipInput.requestFocus();
    tipInput.addTextChangedListener(new DecimalInputWatcher(tipInput, 2));
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    fareInput = (EditText) findViewById(R.id.fare_input);
    fareInput.setOnEditorActionListener(new FareEditorActionListener(this));
    fareInput.addTextChangedListener(new DecimalInputWatcher(fareInput, 2));

    submitButton = (Button) findViewById(R.id.btn_submit_fare);
    submitButton.setOnClickListener(new FareSubmitListener(this));

    messageView = (TextView) findViewById(R.id.fare_missing_message);

    if (CoachPrefs.isCoachTotalAvailable(context))
    {
      messageView.setVisibility(View.VISIBLE);
      CoachPrefs.tryUseCoachTotal(context);
    }
    else
    {
      messageView.setVisibility(View.GONE);
    }

    toggleOne = (ToggleButton) findViewById(R.id.btnToggleOne);
    toggleZero = (ToggleButton) findViewById(R.id.btnToggleZero);
    toggleTwo = (ToggleButton) findViewById(R.id.btnToggleTwo);

    toggleOne.setOnCheckedChangeListener(new ToggleOneCheckedListener(this));
    toggleZero.setOnCheckedChangeListener(new ToggleZeroCheckedListener(this));
    toggleTwo.setOnCheckedChangeListener(new ToggleTwoCheckedListener(this));

    DialogHelper.hideDialogBar(this);

    // The listeners are already attached, so this fires ToggleZeroCheckedListener, which unchecks
    // the other toggles. The next two lines repeat its clickable and paymentType settings.
    toggleZero.setChecked(true);
    toggleZero.setClickable(false);
    paymentType = 0;
  }

  @Override public void onBackPressed()
  {
    // disable back button
    return;
  }

  @Override public void show()
  {
    super.show();
    Tracker.getInstance().logText(getClass().getSimpleName());
  }

  /**
   * A fare without a tip is rejected, while a tip alone, or both empty, passes. Both amounts reset
   * to 0 first, so old values never carry over. For example, fare "12.5" with tip "" gives false.
   * Fare "" with tip "3" gives true, with tipAmount 3 and fareAmount 0. Unparsable text such as
   * "1.2.3" gives false.
   */
  final boolean validateInput()
  {
    boolean valid = true;
    boolean hasFare = !fareInput.getText().toString().isEmpty();
    boolean hasTip = !tipInput.getText().toString().isEmpty();

    if (hasFare && !hasTip)
    {
      valid = false;
    }

    fareAmount = 0d;
    tipAmount = 0d;

    if (hasFare)
    {
      try
      {
        fareAmount = Double.valueOf(fareInput.getText().toString());
      }
      catch (NumberFormatException e)
      {
        valid = false;
      }
    }

    if (hasTip)
    {
      try
      {
        tipAmount = Double.valueOf(tipInput.getText().toString());
      }
      catch (NumberFormatException e)
      {
        valid = false;
      }
    }

    return valid;
  }

  /**
   * Relies on validateInput() having just set tipAmount and fareAmount. Clearing the fields
   * afterwards leaves those values in place. When both amounts are 0 nothing is sent, though a
   * completable ride is still finished.
   */
  final void submitFare()
  {
    finishCompletableRide();
    tipInput.setText("");
    fareInput.setText("");
    tipInput.requestFocus();

    if (tipAmount > 0 || fareAmount > 0)
    {
      FareResponseCallback callback = new FareResponseCallback(this);
      session.getClient().submitFare(callback, tipAmount, fareAmount, paymentType, fareTypeId);
    }
  }

  /**
   * Acts only when the session has a dispatch in COMPLETABLE state. The toolbar is reset before
   * requestComplete().
   */
  private void finishCompletableRide()
  {
    RideRequest completableRide = session.getDispatch();
    if (completableRide == null || completableRide.getStatus() != RideState.COMPLETABLE)
    {
      return;
    }

    toolBar.reset();
    session.requestComplete();
  }

  /**
   * Stays 0 until set; submitFare is the only reader.
   */
  public void setFareTypeId(final int id) { fareTypeId = id; }
}
