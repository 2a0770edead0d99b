/*
 * Shows the app version and a web page in a WebView, with an indeterminate progress indicator in
 * the title bar and an up button that closes the screen. The page address comes from the
 * bundle_url extra, with a fixed legal page as the fallback.
 */
package com.evdatia.driver.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseActivity;

import unnamed.AboutWebViewClient;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_web_view);
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setProgressBarIndeterminateVisibility(true);
        String applicationVersion;
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            applicationVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the package lookup fails, this fallback text goes into the same version
            // template.
            applicationVersion = "Version: 1.0";
        }
        TextView versionView = (TextView) findViewById(R.id.text_app_version);
        versionView.setText(getString(R.string.app_version_template, applicationVersion));
        WebView webView = (WebView) findViewById(R.id.webview_application);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK uses a cached copy even when it is stale, so after one visit the
        // page can load without a network.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCachePath(getCacheDir().getAbsolutePath());
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new AboutWebViewClient(this));
        String url = getIntent().getStringExtra("bundle_url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("http://www.rideapp.example/legal-apps/");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle navigation icon click
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up closes this activity instead of navigating to a parent screen.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
