/*
 * A map fragment that wraps the map's view in a TouchableWrapper and returns the wrapper as its
 * content view. The host activity must be MainActivity, which supplies the ride controller the
 * wrapper refreshes. getView returns the inner map view instead of the wrapper.
 */
package com.evdatia.driver.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.m4b.maps.SupportMapFragment;
import com.evdatia.driver.activities.MainActivity;

public class ZCMapFragment extends SupportMapFragment {

    public View mapView;

    public TouchableWrapper touchableWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mapView = super.onCreateView(inflater, container, savedInstanceState);
        // The cast fails with ClassCastException if the fragment is hosted by any other activity.
        MainActivity activity = ((MainActivity) getActivity());

        touchableWrapper = new TouchableWrapper(getActivity(), activity.getRideController());
        touchableWrapper.addView(mapView);

        return touchableWrapper;
    }

    @Override
    public View getView() {
        return mapView;
    }
}
