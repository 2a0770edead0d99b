// Stand-in for the map SDK's internal config.SharedDescriptors (shared message schemas; contents not in the sources).
package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.an.b;

public final class SharedDescriptors { public static final b baseType = new b(), commonType = new b(), BytePayload = new b(); }
