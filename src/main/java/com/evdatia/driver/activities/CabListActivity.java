package com.evdatia.driver.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.CabIconAdapter;
import unnamed.CabListItemClickListener;

/**
 * Pick list for the profile: "parameter1" 1 lists the cab types 1-4, any other value the colours
 * 1-7 drawn for the cab type in "parameter2". The picked Integer goes back as "parameter1".
 */
public class CabListActivity extends CarTypeListActivity {

    private ListView cabListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean types = getIntent().getIntExtra("parameter1", Integer.MIN_VALUE) == 1;
        ArrayList<Integer> items = new ArrayList<Integer>();
        for (int i = 1; i <= (types ? 4 : 7); i++) {
            items.add(i);
        }
        cabListView = new ListView(this);
        cabListView.setAdapter(new CabIconAdapter(this, items, types ? "cabType" : "cabColor", getIntent().getIntExtra("parameter2", 1)));
        cabListView.setOnItemClickListener(new CabListItemClickListener(this));
        addContentView(cabListView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static ListView getCabListView(CabListActivity activity) {
        return activity.cabListView;
    }
}
