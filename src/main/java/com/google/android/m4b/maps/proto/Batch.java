/*
 * Holds a batch: a long id, an array of Block messages and a checksum, which a() writes as fields
 * 1, 2 and 3 in that order, each only when it differs from its default, before the base class
 * writes its own part. b() starts from the base size and, under the same tests, adds what each of
 * those writes costs, so any change to one method needs the matching change in the other.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;
import com.google.android.m4b.maps.cp.j;

import java.util.Arrays;

public final class Batch extends b<Batch> {
    public long batchId = 0L;
    public Block[] blocks = Block.emptyArray();
    public byte[] checksum = j.b;

    public Batch() {
        m = null;
        n = -1;
    }

    @Override
    public final void a(a output) throws a$a {
        if (batchId != 0L) {
            output.a(1, batchId);
        }
        // A null array, or a null element within it, is skipped, so it adds nothing to either the
        // output or the size.
        if (blocks != null && blocks.length > 0) {
            for (int i = 0; i < blocks.length; i++) {
                Block element = blocks[i];
                if (element != null) {
                    output.a(2, element);
                }
            }
        }
        // The checksum is compared with j.b by content, so any array equal to it element by
        // element is treated as the default and left out.
        if (!Arrays.equals(checksum, j.b)) {
            output.a(3, checksum);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (batchId != 0L) {
            size += a.c(1, batchId);
        }
        if (blocks != null && blocks.length > 0) {
            for (int i = 0; i < blocks.length; i++) {
                Block element = blocks[i];
                if (element != null) {
                    size += a.b(2, element);
                }
            }
        }
        if (!Arrays.equals(checksum, j.b)) {
            size += a.b(3, checksum);
        }
        return size;
    }
}
