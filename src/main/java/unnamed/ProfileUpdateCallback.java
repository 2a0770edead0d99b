/*
 * Callback for the profile save request that keeps the edited values until the reply arrives. On
 * success it copies them into the driver profile, persists it, refreshes the driver, hides the
 * progress dialog, reports the update to analytics and closes the screen. On error it still copies
 * and persists the same values locally, then hides the progress dialog and shows an alert, leaving
 * the screen open.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.SharedPreferences;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.ProfileActivity;

import java.util.Map;

public class ProfileUpdateCallback
  implements RequestCallback
{

  public ProfileUpdateCallback(ProfileActivity activity, DriverInfo2 driverProfile, String firstName, String lastName, int carType, int carColor, boolean wheelchairAccessible, String carName, boolean acceptsCreditCards, SharedPreferences preferences, boolean alwaysUseThisCar)
  {
    this.activity = activity;
    this.driverProfile = driverProfile;
    this.firstName = firstName;
    this.lastName = lastName;
    this.carType = carType;
    this.carColor = carColor;
    this.wheelchairAccessible = wheelchairAccessible;
    this.carName = carName;
    this.acceptsCreditCards = acceptsCreditCards;
    this.preferences = preferences;
    this.alwaysUseThisCar = alwaysUseThisCar;
  }

  @Override
  public void onSuccess(Object data, int responseCode, Map headers)
  {
    // As the fields stand, firstName is stored as the cab number, lastName as the cab company and
    // carName as the license plate. Seats is set to 5 in both outcomes.
    this.driverProfile.setCabNumber(firstName);
    this.driverProfile.setCabCompany(lastName);
    this.driverProfile.setCabType(carType);
    this.driverProfile.setCabColor(carColor);
    this.driverProfile.setWheelchairAccessible(wheelchairAccessible);
    this.driverProfile.setLicensePlate(carName);
    this.driverProfile.setSeats(5);
    this.driverProfile.setCreditCardSupported(acceptsCreditCards);
    this.driverProfile.saveToPreferences(this.preferences);
    ProfileActivity.getDriverManager(activity).refreshDriver();
    DialogPresenter.dismissDialog(ProfileActivity.getProgressDialog(activity));
    // Analytics gets the updated profile plus the always-use choice, which is not stored on the
    // profile.
    ProfileActivity.getAnalyticsTracker(activity).trackProfileUpdate(this.driverProfile, alwaysUseThisCar);
    // The screen closes only on success.
    this.activity.finish();
  }

  @Override
  public void onError(VolleyError request, Destination errorMessage, Map headers)
  {
    this.driverProfile.setCabNumber(this.firstName);
    this.driverProfile.setCabCompany(this.lastName);
    this.driverProfile.setCabType(this.carType);
    this.driverProfile.setCabColor(this.carColor);
    this.driverProfile.setWheelchairAccessible(this.wheelchairAccessible);
    this.driverProfile.setLicensePlate(this.carName);
    this.driverProfile.setSeats(5);
    this.driverProfile.setCreditCardSupported(this.acceptsCreditCards);
    this.driverProfile.saveToPreferences(this.preferences);
    DialogPresenter.dismissDialog(ProfileActivity.getProgressDialog(this.activity));
    // Title and message come from resource ids written as raw numbers, and no listener is passed
    // for the OK button.
    DialogPresenter.showAlert(this.activity, this.activity.getString(2131230963), this.activity.getString(2131230946), this.activity.getString(R.string.action_ok), null);
  }

  final ProfileActivity activity;
  final DriverInfo2 driverProfile;
  final String firstName;
  final String lastName;
  final int carType;
  final int carColor;
  final boolean wheelchairAccessible;
  final String carName;
  final boolean acceptsCreditCards;
  final SharedPreferences preferences;
  final boolean alwaysUseThisCar;
}
