/*
 * UI-thread runnable that shows the no-vehicles state on the activity held by its owning callback.
 */
package unnamed;

import com.evdatia.driver.activities.RegistrationActivity;

class VehicleListRefreshRunnable
  implements Runnable
{
  VehicleListRefreshRunnable(VehicleListCallback callback)
  {
    this.owner = callback;
  }

  public void run()
  {
    RegistrationActivity.showNoVehicles(this.owner.activity);
  }

  final VehicleListCallback owner;
}
