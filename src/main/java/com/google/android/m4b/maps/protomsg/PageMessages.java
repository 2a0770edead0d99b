/*
 * Declares an empty final class with no fields or methods.
 */
package com.google.android.m4b.maps.protomsg;

public final class PageMessages {
}
