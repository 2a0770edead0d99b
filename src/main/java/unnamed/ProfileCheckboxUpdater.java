package unnamed;

import com.evdatia.driver.activities.ProfileActivity;

/**
 * Copies the saved profile flags into the profile screen's checkboxes. It keeps no state beyond
 * the enclosing runnable.
 */
class ProfileCheckboxUpdater
  implements Runnable
{
  ProfileCheckboxUpdater(ProfileUpdateRunnable holder)
  {
    this.holder = holder;
  }

  public void run()
  {
    this.holder.activity.mCreditCardCheckBox.setChecked(this.holder.driverInfo.getCreditCardSupported());
    this.holder.activity.mWheelchairAccessibleCheckBox.setChecked(this.holder.driverInfo.getWheelchairAccessible());
    // Only pre-check "always use this car" while no ride is in progress
    RideRequest ride = ProfileActivity.getDispatch(this.holder.activity);
    this.holder.activity.mAlwaysUseThisCarCheckBox.setChecked(ride == null || !ride.getStatus().isActive());
  }

  final ProfileUpdateRunnable holder;
}
