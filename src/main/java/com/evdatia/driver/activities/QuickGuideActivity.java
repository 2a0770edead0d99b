package com.evdatia.driver.activities;

import android.content.Context;
import android.content.Intent;

import com.evdatia.driver.R;

/**
 * The quick guide: four pages. newIntent opens it at app launch (done leads to MainActivity),
 * createIntent from How to use (done just closes it).
 */
public class QuickGuideActivity extends BaseQuickGuideActivity {

    public static Intent newIntent(Context context) {
        return createIntent(context).putExtra("extra_quick_guide_app_launch", true);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, QuickGuideActivity.class);
    }

    @Override
    public int[] initTrackers() {
        return new int[]{R.layout.quick_guide_page_1, R.layout.quick_guide_page_2, R.layout.quick_guide_page_3, R.layout.quick_guide_page_4};
    }
}
