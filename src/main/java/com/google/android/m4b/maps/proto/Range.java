/*
 * Holds a start and an end long, written as fields 1 and 2 with the same writer and size calls
 * that Batch uses for its id. Zero means absent: a Range from 0 to 0 writes nothing of its own,
 * and b() then returns only the base size.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;
import com.google.android.m4b.maps.cp.f;

public final class Range extends b<Range> {
    private static volatile Range[] cachedEmpty;
    public long start = 0L;
    public long end = 0L;

    public Range() {
        m = null;
        n = -1;
    }

    /**
     * This shared zero-length array is the default for Block.ranges; it is created once, under
     * double-checked locking on f.a.
     */
    public static Range[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (f.a) {
                if (cachedEmpty == null) {
                    cachedEmpty = new Range[0];
                }
            }
        }
        return cachedEmpty;
    }

    @Override
    public final void a(a output) throws a$a {
        if (start != 0L) {
            output.a(1, start);
        }
        if (end != 0L) {
            output.a(2, end);
        }
        super.a(output);
    }

    @Override // com.google.android.m4b.maps.cp.b
    protected final int b() {
        int size = super.b();
        if (start != 0L) {
            size += a.c(1, start);
        }
        if (end != 0L) {
            size += a.c(2, end);
        }
        return size;
    }
}
