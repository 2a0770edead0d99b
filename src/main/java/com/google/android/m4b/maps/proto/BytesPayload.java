/*
 * Wraps one byte array, written as field 1 only when its contents differ from j.b; b() adds its
 * size under the same content comparison.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;
import com.google.android.m4b.maps.cp.j;

import java.util.Arrays;

public final class BytesPayload extends b<BytesPayload> {
    public byte[] value = j.b;

    @Override
    public final void a(a output) throws a$a {
        if (!Arrays.equals(value, j.b)) {
            output.a(1, value);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (!Arrays.equals(value, j.b)) {
            size += a.b(1, value);
        }
        return size;
    }
}
