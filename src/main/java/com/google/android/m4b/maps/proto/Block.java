/*
 * Describes one block: a long id, a label and an array of Range messages, written as fields 1, 2
 * and 3 when they differ from their defaults. The id goes out through output.b rather than the
 * output.a call that Batch and Range use for their longs, and b() counts it with a fixed size
 * instead of one that depends on the value.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;
import com.google.android.m4b.maps.cp.f;

public final class Block extends b<Block> {
    private static volatile Block[] cachedEmpty;
    public long blockId = 0L;
    private String label = "";
    public Range[] ranges = Range.emptyArray();

    public Block() {
        m = null;
        n = -1;
    }

    /**
     * Creates one zero-length array on first use and returns that same array to every caller,
     * using double-checked locking on f.a. The volatile field makes the finished array visible to
     * other threads, and sharing it is harmless because a zero-length array has no elements to
     * change.
     */
    public static Block[] emptyArray() {
        if (cachedEmpty == null) {
            synchronized (f.a) {
                if (cachedEmpty == null) {
                    cachedEmpty = new Block[0];
                }
            }
        }
        return cachedEmpty;
    }

    @Override
    public final void a(a output) throws a$a {
        if (blockId != 0L) {
            output.b(1, blockId);
        }
        if (!label.equals("")) {
            output.a(2, label);
        }
        // Null entries in ranges are skipped; each non-null Range becomes its own field 3 entry.
        if (ranges != null && ranges.length > 0) {
            for (int i = 0; i < ranges.length; i++) {
                Range element = ranges[i];
                if (element != null) {
                    output.a(3, element);
                }
            }
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (blockId != 0L) {
            long value = blockId;
            // key plus eight bytes of fixed-width value
            size += a.b(1) + 8;
        }
        if (!label.equals("")) {
            size += a.b(2, label);
        }
        if (ranges != null && ranges.length > 0) {
            for (int i = 0; i < ranges.length; i++) {
                Range element = ranges[i];
                if (element != null) {
                    size += a.b(3, element);
                }
            }
        }
        return size;
    }
}
