// Stand-in for the map SDK's internal co.c: the parser backed by a default instance.
package com.google.android.m4b.maps.co;

public class c<T> implements s<T> {
    private final T d;
    public c(T d) { this.d = d; }
    @SuppressWarnings("unchecked") public T parseFrom(byte[] b) { return (T) ((p) d).parseFrom(b); }
}
