/*
 * Click handler that hides the given coach mark view whenever a view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.views.CoachMarkView;

public class CoachMarkClickListener2 implements View.OnClickListener {    

    final CoachMarkView view;
    
    public CoachMarkClickListener2(CoachMarkView view) {
        this.view = view;
    }    
    
    @Override
    public void onClick(View v) {
        view.hide();
    }
 
}
