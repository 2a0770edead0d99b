// Stand-in for the map SDK's internal j.h: an OAuth scope held as its string.
package com.google.android.m4b.maps.j;

import android.os.Parcel;
import android.os.Parcelable;

public class h implements Parcelable {
    private final String s;
    public h(String s) { this.s = s; }
    public String a() { return s; }
    public boolean equals(Object o) { return o instanceof h && s.equals(((h) o).s); }
    public int hashCode() { return s.hashCode(); }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel p, int f) { p.writeString(s); }
    public static final Parcelable.Creator<h> CREATOR = new Parcelable.Creator<h>() {
        public h createFromParcel(Parcel p) { return new h(p.readString()); }
        public h[] newArray(int n) { return new h[n]; }
    };
}
