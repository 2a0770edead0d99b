/*
 * Keeps navigation inside the about screen's WebView and drives the activity's title-bar progress
 * spinner. The spinner turns on when a link is followed and off when a page finishes or fails, and
 * any load error replaces the page with a short plain message.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdatia.driver.activities.AboutActivity;

public class AboutWebViewClient extends WebViewClient
{

    public AboutWebViewClient(AboutActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        activity.setProgressBarIndeterminateVisibility(true);
        webview.loadUrl(s);
        return false;
    }

    @Override
    public void onReceivedError(WebView webview, int i, String s, String s1)
    {
        activity.setProgressBarIndeterminateVisibility(false);
        // Both branches load the same message; for error code -8 the pending load is stopped
        // first.
        if(i == -8)
        {
            webview.stopLoading();
            webview.loadData("Service not reachable", "text/html", "utf-8");
        } else
        {
            webview.loadData("Service not reachable", "text/html", "utf-8");
        }
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
        activity.setProgressBarIndeterminateVisibility(false);
    }

    final AboutActivity activity;
}
