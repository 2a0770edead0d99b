// Stand-in for the map SDK's internal co j$c$a: writes a message's extensions below a field number (the registry holds none).
package com.google.android.m4b.maps.co;

public class j$c$a { public void a(int end, f out) {} }
