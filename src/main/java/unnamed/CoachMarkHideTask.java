/*
 * Runnable whose run method hides the given coach mark, so the hiding can be posted or scheduled.
 */
package unnamed;

import com.evdatia.driver.views.CoachMarkView;

public class CoachMarkHideTask implements Runnable {

    final CoachMarkView view;
    
    public CoachMarkHideTask(CoachMarkView view) {
        this.view = view;
    }
    
    @Override
    public void run() {
        this.view.hide();
    }    
}
