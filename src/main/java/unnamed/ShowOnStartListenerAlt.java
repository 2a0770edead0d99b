package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ShowOnStartListenerAlt
    implements Animation.AnimationListener
{

    public void onAnimationEnd(Animation animation)
    {
    }

    public void onAnimationRepeat(Animation animation)
    {
    }

    public void onAnimationStart(Animation animation)
    {
        // Same rule as ShowOnStartListener: the view becomes visible at the start. End and
        // repeat change nothing.
        target.setVisibility(View.VISIBLE);
    }

    ShowOnStartListenerAlt(View view)
    {
        super();
        target = view;
    }

    final View target;
}
