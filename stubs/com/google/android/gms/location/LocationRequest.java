// Stand-in for Play services' LocationRequest under the calls the code makes: a() create, a(int) priority, a(long) interval, b(long) fastest interval.
package com.google.android.gms.location;

public class LocationRequest {
    public int priority = 102;
    public long interval = 3600000, fastest = -1;

    public static LocationRequest a() { return new LocationRequest(); }

    public LocationRequest a(int priority) { this.priority = priority; return this; }

    public LocationRequest a(long ms) { interval = ms; return this; }

    public LocationRequest b(long ms) { fastest = ms; return this; }
}
