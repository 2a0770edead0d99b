/*
 * Keeps scrap views for AbsSpinnerCompat keyed by int, so a view stored for a position can be
 * taken back once.
 */
package unnamed;

import android.support.v7.internal.widget.AbsSpinnerCompat;
import android.util.SparseArray;
import android.view.View;

public class ViewRecycler
{

    public ViewRecycler(AbsSpinnerCompat compat)
    {
        spinner = compat;
        scrapViews = new SparseArray<View>();
    }

    public void storeView(int i, View view)
    {
        scrapViews.put(i, view);
    }

    public View getStoredView(int i)
    {
        // A hit removes the entry, so the same view is never returned twice; a miss returns null.
        View view = scrapViews.get(i);
        if(view != null)
            scrapViews.delete(i);
        return view;
    }

    public void clearViews()
    {
        SparseArray<View> sparsearray = scrapViews;
        int k = sparsearray.size();
        // Each remaining view is passed to AbsSpinnerCompat.a with true before the array is
        // emptied.
        for(int i = 0; i < k; i++)
        {
            View view = sparsearray.valueAt(i);
            if(view != null)
                AbsSpinnerCompat.a(spinner, view, true);
        }

        sparsearray.clear();
    }

    final AbsSpinnerCompat spinner;
    private final SparseArray<View> scrapViews;
}
