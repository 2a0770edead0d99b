// Stand-in for the map SDK's internal primitives.LongComparison.
package com.google.android.m4b.maps.primitives;

class LongComparison { static int compare(long a, long b) { return Long.compare(a, b); } }
