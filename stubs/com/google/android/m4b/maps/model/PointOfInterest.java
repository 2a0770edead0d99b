// Stand-in for the map SDK's PointOfInterest (position, place id, name) as parcelled by the listener binders.
package com.google.android.m4b.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PointOfInterest implements Parcelable {
    public final LatLng latLng; public final String placeId, name;
    public PointOfInterest(LatLng latLng, String placeId, String name) { this.latLng = latLng; this.placeId = placeId; this.name = name; }
    public int describeContents() { return 0; }
    /**
     * Writes bare fields in order, whereas the SDK's class writes a safe parcel with a header for
     * each field.
     */
    public void writeToParcel(Parcel p, int f) { p.writeDouble(latLng.latitude); p.writeDouble(latLng.longitude); p.writeString(placeId); p.writeString(name); }
    public static final Parcelable.Creator<PointOfInterest> CREATOR = new Parcelable.Creator<PointOfInterest>() {
        public PointOfInterest createFromParcel(Parcel p) { return new PointOfInterest(new LatLng(p.readDouble(), p.readDouble()), p.readString(), p.readString()); }
        public PointOfInterest[] newArray(int n) { return new PointOfInterest[n]; }
    };
}
