/*
 * Holds two strings written as fields 2 and 3, with no field 1, each skipped when empty; b() uses
 * the same tests and tags. Both public fields must stay non-null, because the empty test calls
 * equals on them.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;

public final class StringPayload extends b<StringPayload> {
    public String first = "";
    public String second = "";

    @Override
    public final void a(a output) throws a$a {
        if (!first.equals("")) {
            output.a(2, first);
        }
        if (!second.equals("")) {
            output.a(3, second);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (!first.equals("")) {
            size += a.b(2, first);
        }
        if (!second.equals("")) {
            size += a.b(3, second);
        }
        return size;
    }
}
