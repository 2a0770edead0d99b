/*
 * Posted when the bus reports unauthorized access. It saves the SIGNUP_OR_SIGNIN status, finishes
 * the activity and opens RegistrationActivity, so the saved status is already in place when
 * registration starts.
 */
package unnamed;

import android.content.Intent;

import com.evdatia.driver.activities.RegistrationActivity;

class SignupRedirect implements Runnable {

    final DispatchController2 controller;

    SignupRedirect(DispatchController2 controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        DriverStatusStore.saveStatus(controller.activity, DriverStatus.SIGNUP_OR_SIGNIN);
        controller.activity.finish();
        Intent intent = new Intent(controller.activity, RegistrationActivity.class);
        controller.activity.startActivity(intent);
    }

}
