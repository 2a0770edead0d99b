/*
 * Keeps a toast on screen longer than a single toast lasts by calling show on every tick and once
 * more at the end; for example, a 10000 ms timer with 1000 ms ticks shows it again about ten
 * times.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.evdatia.driver.activities.HackLicenceActivity;

public class ToastCountdownTimer extends CountDownTimer
{

    public ToastCountdownTimer(HackLicenceActivity hacklicenceactivity, long l, long l1, Toast toast1)
    {
        super(l, l1);
        activity = hacklicenceactivity;
        toast = toast1;
    }

    @Override
    public void onTick(long l)
    {
        toast.show();
    }

    @Override
    public void onFinish()
    {
        toast.show();
    }

    final HackLicenceActivity activity;
    final Toast toast;
}
