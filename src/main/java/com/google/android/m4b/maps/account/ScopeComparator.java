/*
 * Orders scopes by comparing what each one's a() returns, giving GoogleSignInAccount's JSON a
 * fixed scope order.
 */
package com.google.android.m4b.maps.account;

import com.google.android.m4b.maps.j.h;

import java.util.Comparator;

final class ScopeComparator implements Comparator<h> {
    ScopeComparator() {
    }

    @Override
    public final int compare(h first, h second) {
        return first.a().compareTo(second.a());
    }
}
