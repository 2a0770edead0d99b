// Stand-in for the map SDK's internal threading.TaskExecutors (opaque).
package com.google.android.m4b.maps.threading;

public class TaskExecutors {}
