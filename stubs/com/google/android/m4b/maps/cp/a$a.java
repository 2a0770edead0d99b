// Stand-in for the map SDK's internal cp a$a: the output buffer is full.
package com.google.android.m4b.maps.cp;

public class a$a extends java.io.IOException { a$a(int pos, int limit) { super("out of space: position " + pos + ", limit " + limit); } }
