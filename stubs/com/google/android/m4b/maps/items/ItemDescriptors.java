// Stand-in for the map SDK's internal items.ItemDescriptors (schema; contents not in the sources).
package com.google.android.m4b.maps.items;

public final class ItemDescriptors { public static final com.google.android.m4b.maps.an.b itemType = new com.google.android.m4b.maps.an.b(); }
