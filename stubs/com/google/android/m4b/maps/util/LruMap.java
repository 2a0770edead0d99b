// Stand-in for the map SDK's internal util.LruMap: the platform LruCache.
package com.google.android.m4b.maps.util;

public class LruMap<K, V> extends android.util.LruCache<K, V> { public LruMap(int capacity) { super(capacity); } }
