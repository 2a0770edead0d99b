/*
 * Makes the coach mark view visible as soon as its animation starts; ending or repeating the
 * animation changes nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.evdatia.driver.views.CoachMarkView;

public class CoachMarkAnimationListener implements Animation.AnimationListener {    

    final CoachMarkView view;

    public CoachMarkAnimationListener(CoachMarkView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
