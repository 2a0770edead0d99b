/*
 * Shows a web page in a WebView with JavaScript and the application cache enabled. The URL comes
 * from the "bundle_url" extra, or a fixed default when that extra is absent. The title-bar
 * progress spinner is turned on at creation and WebViewErrorClient is attached as the page client.
 * The home button closes the activity.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import unnamed.WebViewErrorClient;

public class WebViewActivity extends BaseActivity
{

    private WebView webView;

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(2130903081);
        if(getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setProgressBarIndeterminateVisibility(true);
        // Must follow setContentView, because the WebView is looked up in the inflated layout, and
        // must precede loadInitialUrl, which uses webView.
        initTrackers();
        loadInitialUrl();
    }

    private void initTrackers()
    {
        // Configure our WebView
        webView = (WebView) findViewById(R.id.webView1);
        // Next we crank up Application Cache,
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        // Any cached copy is used, even an expired one, and the network is used only on a cache
        // miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        // Turn on JavaScript
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewErrorClient(this));
    }

    private void loadInitialUrl()
    {
        String url = getIntent().getStringExtra("bundle_url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("http://www.driverportal.example");
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
		switch (item.getItemId()) {
    	case android.R.id.home:
            finish();
            return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
