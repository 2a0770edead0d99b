// Stand-in for the map SDK's StreetViewPanoramaOrientation (tilt, bearing) as parcelled by the listener binders.
package com.google.android.m4b.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StreetViewPanoramaOrientation implements Parcelable {
    public final float tilt, bearing;
    /**
     * Keeps values as given; the SDK rejects tilt outside -90..90 and wraps bearing into 0..360.
     */
    public StreetViewPanoramaOrientation(float tilt, float bearing) { this.tilt = tilt; this.bearing = bearing; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int f) { p.writeFloat(tilt); p.writeFloat(bearing); }
    public static final Parcelable.Creator<StreetViewPanoramaOrientation> CREATOR = new Parcelable.Creator<StreetViewPanoramaOrientation>() {
        public StreetViewPanoramaOrientation createFromParcel(Parcel p) { return new StreetViewPanoramaOrientation(p.readFloat(), p.readFloat()); }
        public StreetViewPanoramaOrientation[] newArray(int n) { return new StreetViewPanoramaOrientation[n]; }
    };
}
