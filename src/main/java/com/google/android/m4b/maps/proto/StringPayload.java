package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;

/**
 * Fields 2 and 3 are emitted only when non-empty. b() tests exactly the same conditions, so the
 * size it reports matches what a() writes.
 */
public final class StringPayload extends b<StringPayload> {
    @Override
    public final void a(a output) throws a$a {
        if (!((String) null).equals("")) {
            output.a(2, (String) null);
        }
        if (!((String) null).equals("")) {
            output.a(3, (String) null);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (!((String) null).equals("")) {
            size += a.b(2, (String) null);
        }
        if (!((String) null).equals("")) {
            size += a.b(3, (String) null);
        }
        return size;
    }
}
