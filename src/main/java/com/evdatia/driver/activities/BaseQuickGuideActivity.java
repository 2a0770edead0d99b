/*
 * A paged quick guide built on a ViewPager; the page count comes from initTrackers. pageIndicators
 * is the pager's page-change listener and is given this activity as its own listener. showPage
 * then stores the current page and updates the back and forward arrows and the main button's
 * label. The extra_quick_guide_app_launch flag picks the mode. When it is true, there is no up
 * button and the label switches between next and ok. Otherwise the label is always got it, and up
 * finishes the activity.
 */
package com.evdatia.driver.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.evdatia.driver.R;
import com.evdatia.driver.activities.base.BaseFragmentActivity;
import com.evdatia.driver.views.PageIndicators;

import unnamed.AnalyticsTracker;
import unnamed.QuickGuideDoneClickListener;
import unnamed.QuickGuideNextClickListener;
import unnamed.QuickGuidePrevClickListener;
import unnamed.QuickGuidePagerAdapter;

public class BaseQuickGuideActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private PageIndicators pageIndicators;
    private Button nextButton;
    private View backButton;
    private View forwardButton;
    private QuickGuidePagerAdapter pagerAdapter;
    /**
     * Set by updateNavButtons and exposed through isLastPage.
     */
    private boolean onLastPage;
    /**
     * Zero-based index of the page currently shown.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_guide_base);
        bindViews();
        if (getActionBar() != null && isNotAppLaunch()) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        pagerAdapter = new QuickGuidePagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The pager's listener slot holds pageIndicators, so this activity is not registered with
        // the pager directly; it is passed to pageIndicators through setListener below.
        viewPager.setOnPageChangeListener(pageIndicators);
        pageIndicators.setViewPager(viewPager);
        pageIndicators.setListener(this);
        nextButton.setOnClickListener(new QuickGuideDoneClickListener(this));
        backButton.setOnClickListener(new QuickGuidePrevClickListener(this));
        forwardButton.setOnClickListener(new QuickGuideNextClickListener(this));
        // Sets up the arrows and the label for the first page, because ViewPager does not call
        // onPageSelected for the initial page.
        showPage(0);
    }

    private void bindViews() {
        pageIndicators = (PageIndicators) findViewById(R.id.indicators);
        nextButton = (Button) findViewById(R.id.button_next);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        backButton = findViewById(R.id.button_go_back);
        forwardButton = findViewById(R.id.button_forward);
    }

    @Override
    protected void onDestroy() {
        // Clears the listener link so the indicators stop holding this activity once it is
        // destroyed.
        pageIndicators.setListener(null);
        pageIndicators = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle navigation icon click
        switch (item.getItemId()) {
            case android.R.id.home:
                // In app-launch mode the up press falls through to the superclass instead of
                // closing the guide.
                if (isNotAppLaunch()) {
                    finish();
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void showPage(int position) {
        currentPage = position;
        updateNavButtons(position);
        if (isNotAppLaunch()) {
            setDoneLabel();
        } else {
            setNextLabel(position);
        }
    }

    /**
     * Returns false if the app launch extra is set to true.
     * Otherwise returns true
     */
    private boolean isNotAppLaunch() {
        String action = getIntent().getAction();
        Bundle extras = getIntent().getExtras();
        if (extras == null || !extras.containsKey("extra_quick_guide_app_launch")) {
            return true;
        }
        return !extras.getBoolean("extra_quick_guide_app_launch", false);
    }

    /**
     * With four pages, position 0 hides back, and position 3 hides forward and sets onLastPage.
     * With the base class's empty array the last index is -1, so no position matches and forward
     * stays visible.
     */
    private void updateNavButtons(int position) {
        if (position == 0) {
            backButton.setVisibility(View.INVISIBLE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        if (position == initTrackers().length - 1) {
            forwardButton.setVisibility(View.INVISIBLE);
            onLastPage = true;
        } else {
            forwardButton.setVisibility(View.VISIBLE);
            onLastPage = false;
        }
    }

    private void setDoneLabel() {
        nextButton.setText(getString(R.string.got_it));
    }

    /**
     * Used only in app-launch mode: the last page gets the ok label and earlier pages get the next
     * label.
     */
    private void setNextLabel(int position) {
        if (position == initTrackers().length - 1) {
            nextButton.setText(getString(R.string.ok_action));
        } else {
            nextButton.setText(getString(R.string.zk_btn_next));
        }
    }


    /**
     * Its length drives the last-page checks and the progress percentage. The base implementation
     * returns an empty array.
     */
    public int[] initTrackers() {
        return new int[]{};
    }

    /**
     * Static accessors that expose private state of a given instance to code outside the class.
     */
    public static AnalyticsTracker getSessionManager(BaseQuickGuideActivity a) { return a.analytics; }
    public static AnalyticsTracker getSessionManagerField(BaseQuickGuideActivity a) { return a.analytics; }
    // Tour progress in percent: page 3 of 4 gives 75.
    public static int getCurrentPage(BaseQuickGuideActivity a) { return (a.currentPage + 1) * 100 / a.initTrackers().length; }
    public static boolean isLastPage(BaseQuickGuideActivity a) { return a.onLastPage; }
    public static boolean checkNotAppLaunch(BaseQuickGuideActivity a) { return a.isNotAppLaunch(); }
    public static ViewPager getViewPager(BaseQuickGuideActivity a) { return a.viewPager; }
}
