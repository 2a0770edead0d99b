package unnamed;

import android.view.View;
import android.view.animation.Animation;

final class ShowOnStartListener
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
        // Visibility is set at the start, not the end, so the animation can be seen.
        target.setVisibility(View.VISIBLE);
    }

    ShowOnStartListener(View view)
    {
        super();
        target = view;
    }

    final View target;
}
