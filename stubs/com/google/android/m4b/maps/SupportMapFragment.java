// Stand-in for the map SDK's SupportMapFragment: a plain view; the map is handed over on the main thread.
package com.google.android.m4b.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return new View(getActivity()); }
    public void getMapAsync(final OnMapReadyCallback cb) {
        new Handler(Looper.getMainLooper()).post(new Runnable() { public void run() { cb.onMapReady(map); } });
    }
}
