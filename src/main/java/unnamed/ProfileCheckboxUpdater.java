/*
 * Copies the driver's credit-card and wheelchair flags into the profile screen's checkboxes. With
 * a single car the always-use box is checked. With several cars it is checked only while the
 * dispatch status is not active, so the dispatch and its status must be non-null on that path.
 */
package unnamed;

import com.evdatia.driver.activities.ProfileActivity;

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
    if (!this.holder.driverInfo.hasMultipleCars()) {
      this.holder.activity.mAlwaysUseThisCarCheckBox.setChecked(true);
    } else {
      // Only pre-check "always use this car" while no ride is in progress
      this.holder.activity.mAlwaysUseThisCarCheckBox.setChecked(!ProfileActivity.getDispatch(this.holder.activity).getStatus().isActive());
    }
  }

  final ProfileUpdateRunnable holder;
}
