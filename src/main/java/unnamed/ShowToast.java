/*
 * Runnable used by showToast to display a long toast with the given text on the UI thread, with
 * the activity as its context.
 */
package unnamed;

import android.widget.Toast;

class ShowToast implements Runnable {

    final DispatchController2 controller;
    final String str;

    ShowToast(DispatchController2 dispatchController2, String str) {
        this.controller = dispatchController2;
        this.str = str;
    }

    @Override
    public void run() {
        Toast.makeText(controller.activity, str, Toast.LENGTH_LONG).show();
    }
}
