/*
 * Builds the four view animations from XML resources and attaches a listener to each. Slide-up and
 * fade-in get listeners that make the view visible when the animation starts, so it is seen while
 * it moves in. Slide-down and fade-out get ViewVisibilityListener and ViewVisibilityListenerAlt
 * instead. Each call loads a new Animation, so several can run independently.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.evdatia.driver.R;

public class AnimationFactory
{

    /**
     * Holds no state; every factory method is static.
     */
    public AnimationFactory()
    {
    }

    public static Animation createShowAnimation(Context context, View viewToShow)
    {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        anim.setAnimationListener(new ShowOnStartListener(viewToShow));
        return anim;
    }

    public static Animation createHideAnimation(Context context, View viewToHide)
    {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        anim.setAnimationListener(new ViewVisibilityListener(viewToHide));
        return anim;
    }

    public static Animation createFadeInAnimation(Context context, View viewToShow)
    {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fadein);
        anim.setAnimationListener(new ShowOnStartListenerAlt(viewToShow));
        return anim;
    }

    public static Animation createFadeOutAnimation(Context context, View viewToHide)
    {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.fade_out);
        anim.setAnimationListener(new ViewVisibilityListenerAlt(viewToHide));
        return anim;
    }
}
