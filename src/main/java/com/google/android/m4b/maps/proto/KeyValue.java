/*
 * Holds a pair of strings written as fields 1 and 2, each left out when empty, with b() summing
 * the same fields under the same tests. emptyArray() supplies the shared zero-length array that
 * SyncRequest uses as the default for keyValues.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;
import com.google.android.m4b.maps.cp.f;

public final class KeyValue extends b<KeyValue> {
    private static volatile KeyValue[] cachedEmpty;
    private String key = "";
    private String value = "";

    public KeyValue() {
        m = null;
        n = -1;
    }

    /**
     * Uses the same lazily created, shared zero-length array pattern as Block and Range, locked on
     * the same f.a object.
     */
    public static KeyValue[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (f.a) {
                if (cachedEmpty == null) {
                    cachedEmpty = new KeyValue[0];
                }
            }
        }
        return cachedEmpty;
    }

    @Override
    public final void a(a output) throws a$a {
        if (!key.equals("")) {
            output.a(1, key);
        }
        if (!value.equals("")) {
            output.a(2, value);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (!key.equals("")) {
            size += a.b(1, key);
        }
        if (!value.equals("")) {
            size += a.b(2, value);
        }
        return size;
    }
}
