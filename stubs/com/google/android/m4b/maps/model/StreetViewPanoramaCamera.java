// Stand-in for the map SDK's StreetViewPanoramaCamera (zoom, tilt, bearing) as parcelled by the listener binders.
package com.google.android.m4b.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StreetViewPanoramaCamera implements Parcelable {
    public final float zoom, tilt, bearing;
    /**
     * Keeps values as given; the SDK rejects tilt outside -90..90, raises zoom below 0 to 0 and
     * wraps bearing into 0..360.
     */
    public StreetViewPanoramaCamera(float zoom, float tilt, float bearing) { this.zoom = zoom; this.tilt = tilt; this.bearing = bearing; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int f) { p.writeFloat(zoom); p.writeFloat(tilt); p.writeFloat(bearing); }
    public static final Parcelable.Creator<StreetViewPanoramaCamera> CREATOR = new Parcelable.Creator<StreetViewPanoramaCamera>() {
        public StreetViewPanoramaCamera createFromParcel(Parcel p) { return new StreetViewPanoramaCamera(p.readFloat(), p.readFloat(), p.readFloat()); }
        public StreetViewPanoramaCamera[] newArray(int n) { return new StreetViewPanoramaCamera[n]; }
    };
}
