/*
 * Parcelable creator that rebuilds AbsSpinnerCompat$SavedState from a parcel and allocates arrays
 * of it, so the spinner's saved state can be unparcelled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.internal.widget.AbsSpinnerCompat$SavedState;

public final class SavedStateCreator implements Parcelable.Creator
{
    public AbsSpinnerCompat$SavedState createFromParcel(final Parcel parcel) {
        return new AbsSpinnerCompat$SavedState(parcel);
    }
    
    public AbsSpinnerCompat$SavedState[] newArray(final int n) {
        return new AbsSpinnerCompat$SavedState[n];
    }
}
