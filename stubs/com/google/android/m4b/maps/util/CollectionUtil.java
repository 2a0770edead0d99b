// Stand-in for the map SDK's internal util.CollectionUtil.
package com.google.android.m4b.maps.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectionUtil { @SafeVarargs public static <T> List<T> of(T... a) { return new ArrayList<>(Arrays.asList(a)); } }
