// Stand-in for the map SDK's internal co j$d: the operations a message dispatches.
package com.google.android.m4b.maps.co;

public enum j$d { PARSE_PARTIAL_FROM, NEW_INSTANCE, IS_INITIALIZED, MAKE_IMMUTABLE, NEW_BUILDER, MERGE_FROM, GET_DEFAULT_INSTANCE, GET_PARSER }
