// Stand-in for the map SDK's internal content.ContentDescriptors (schema; contents not in the sources).
package com.google.android.m4b.maps.content;

public final class ContentDescriptors { public static final com.google.android.m4b.maps.an.b contentType = new com.google.android.m4b.maps.an.b(); }
