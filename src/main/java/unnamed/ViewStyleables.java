package unnamed;

import com.evdatia.driver.R;

/** Attribute sets of the custom views: CoachMarkView {text, autoHideDelay, arrowLocation}, ShimmerView {color}. */
public final class ViewStyleables {
    public static final int[] CoachMarkView = R.styleable.CoachMarkView;
    public static final int[] ShimmerView = R.styleable.ShimmerView;
}
