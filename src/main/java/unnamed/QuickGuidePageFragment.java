/*
 * Shows one quick guide page, whose layout resource is given by setPageResource before the
 * fragment is added.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class QuickGuidePageFragment extends Fragment
{

    public QuickGuidePageFragment()
    {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // The page's text is read again as HTML so that markup in the layout string shows as
        // styling; pages without that view are left alone.
        TextView textview = (TextView)view.findViewById(0x7f0f0142);
        if(textview != null)
            textview.setText(Html.fromHtml(textview.getText().toString()), android.widget.TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        // Saving the id lets a recreated fragment, built with the empty constructor, inflate the
        // same layout.
        bundle.putInt("mPageResource", pageResource);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if(bundle != null && bundle.containsKey("mPageResource"))
            pageResource = bundle.getInt("mPageResource");
        return layoutinflater.inflate(pageResource, viewgroup, false);
    }

    public void setPageResource(int i)
    {
        pageResource = i;
    }

    private int pageResource;
}
