// Stand-in for the map SDK's internal config.SyncPartDescriptors (schemas; contents not in the sources).
package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.an.b;

public final class SyncPartDescriptors { public static final b primaryPartType = new b(), secondaryPartType = new b(); }
