/*
 * Holds a sync request and serializes it: a() writes each field that differs from its default in
 * ascending tag order (1, 2, 3, 6, 8, 13, 14, 15, 17, 18, 20, 21), then lets the base class write.
 * b() starts from the base size and adds, under the same tests, what each write costs. Strings are
 * tested against the empty string, byte arrays by content against j.b and longs against 0, while
 * arrays are skipped when null or empty. Field 15 is written as a separate key and value, so it
 * has to be kept in step by hand between the two methods.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;
import com.google.android.m4b.maps.cp.j;

import java.util.Arrays;

public final class SyncRequest extends b<SyncRequest> {
    public long lastUpdated = 0L;
    public long sequence = 0L;
    private long secondaryValue = 0L;
    private String label = "";
    private int primaryCode = 0;
    private int secondaryCode = 0;
    private boolean flag = false;
    private KeyValue[] keyValues = KeyValue.emptyArray();
    private StringPayload stringPayload = null;
    public byte[] payload = j.b;
    private byte[] extraBytes = j.b;
    private byte[] trailerBytes = j.b;
    private EmptyPayload emptyPayload = null;
    private String note = "";
    /**
     * The default is 180000 rather than 0, and a() and b() both test against that same literal, so
     * changing the default means changing all three places.
     */
    public long timeoutMillis = 180000L;
    private BytesPayload bytesPayload = null;
    public byte[] token = j.b;
    private int auxiliaryCode = 0;
    private int[] intValues = j.a;

    public SyncRequest() {
        m = null;
        n = -1;
    }

    @Override
    public final void a(a output) throws a$a {
        if (lastUpdated != 0L) {
            output.a(1, lastUpdated);
        }
        if (!label.equals("")) {
            output.a(2, label);
        }
        // Null KeyValue entries are skipped; each non-null one is written as its own field 3
        // entry.
        if (keyValues != null && keyValues.length > 0) {
            for (int i = 0; i < keyValues.length; i++) {
                KeyValue element = keyValues[i];
                if (element != null) {
                    output.a(3, element);
                }
            }
        }
        if (!Arrays.equals(payload, j.b)) {
            output.a(6, payload);
        }
        if (!Arrays.equals(extraBytes, j.b)) {
            output.a(8, extraBytes);
        }
        if (!Arrays.equals(trailerBytes, j.b)) {
            output.a(13, trailerBytes);
        }
        if (!note.equals("")) {
            output.a(14, note);
        }
        // Unlike the other fields, 0 is not the skip value here: timeoutMillis = 0 is written,
        // while 180000 is left out. The key is written with output.c(15, 0) and the value as
        // a.c(timeout).
        if (timeoutMillis != 180000L) {
            long timeout = timeoutMillis;
            output.c(15, 0);
            output.a(a.c(timeout));
        }
        if (sequence != 0L) {
            output.a(17, sequence);
        }
        if (!Arrays.equals(token, j.b)) {
            output.a(18, token);
        }
        // Each int becomes its own field 20 entry with its own key, so three values produce three
        // keys.
        if (intValues != null && intValues.length > 0) {
            for (int value : intValues) {
                output.a(20, value);
            }
        }
        if (secondaryValue != 0L) {
            output.a(21, secondaryValue);
        }
        super.a(output);
    }

    @Override
    protected final int b() {
        int size = super.b();
        if (lastUpdated != 0L) {
            size += a.c(1, lastUpdated);
        }
        if (!label.equals("")) {
            size += a.b(2, label);
        }
        if (keyValues != null && keyValues.length > 0) {
            for (KeyValue element : keyValues) {
                if (element != null) {
                    size += a.b(3, element);
                }
            }
        }
        if (!Arrays.equals(payload, j.b)) {
            size += a.b(6, payload);
        }
        if (!Arrays.equals(extraBytes, j.b)) {
            size += a.b(8, extraBytes);
        }
        if (!Arrays.equals(trailerBytes, j.b)) {
            size += a.b(13, trailerBytes);
        }
        if (!note.equals("")) {
            size += a.b(14, note);
        }
        // Counts the same two pieces that a() writes for field 15: a.b(15) for the key, plus a.b
        // applied to a.c(timeout) for the value.
        if (timeoutMillis != 180000L) {
            long timeout = timeoutMillis;
            int tagSize = a.b(15);
            size += a.b(a.c(timeout)) + tagSize;
        }
        if (sequence != 0L) {
            size += a.c(17, sequence);
        }
        if (!Arrays.equals(token, j.b)) {
            size += a.b(18, token);
        }
        // For example, three elements add 3 × 2 = 6 for their keys, plus a.a of each value, which
        // matches the per-element writes in a().
        if (intValues != null && intValues.length > 0) {
            int valuesSize = 0;
            for (int value : intValues) {
                valuesSize += a.a(value);
            }
            // every element carries a two-byte key for field 20
            size = size + valuesSize + (intValues.length * 2);
        }
        if (secondaryValue != 0L) {
            size += a.c(21, secondaryValue);
        }
        return size;
    }
}
