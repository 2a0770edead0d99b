/*
 * WebView client that drives the activity's indeterminate progress indicator. It turns the
 * indicator on when a link is followed and off when a page finishes or an error arrives. Any load
 * error replaces the page with the no-connection message rendered as HTML.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.WebViewActivity;

public class WebViewErrorClient extends WebViewClient
{

    public WebViewErrorClient(WebViewActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Loads the URL in this same view after turning the indicator on, and returns false.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        this.activity.setProgressBarIndeterminateVisibility(true);
        view.loadUrl(url);
        return false;
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        this.activity.setProgressBarIndeterminateVisibility(false);
        // Only this error code also stops the current load first; both branches then show the same
        // message.
        if(errorCode == 0xfffffff8)
        {
            view.stopLoading();
            view.loadData(this.activity.getString(R.string.no_internet_connection_error), "text/html", "utf-8");
        } else
        {
            view.loadData(this.activity.getString(R.string.no_internet_connection_error), "text/html", "utf-8");
        }
    }

    public void onPageFinished(WebView view, String url)
    {
        this.activity.setProgressBarIndeterminateVisibility(false);
    }

    final WebViewActivity activity;
}
