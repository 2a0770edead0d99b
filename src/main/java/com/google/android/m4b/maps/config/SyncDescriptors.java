/*
 * Builds two descriptors of the same shape from Descriptors' long types and recordType,
 * SharedDescriptors.BytePayload and a SyncPartDescriptors part type, with slot 3 carrying Long 0
 * instead of a descriptor. They differ in which long and part types they use, and they swap slots
 * 4 and 5 between the part type and recordType.
 */
package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.an.b;

public final class SyncDescriptors {
    public static final b primaryFields = new b();
    public static final b secondaryFields = new b();

    static {
        primaryFields.a(1051, 1, Descriptors.primaryLongType)
                     .a(542, 3, Long.valueOf(0L))
                     .a(539, 2, SharedDescriptors.BytePayload)
                     .a(539, 4, SyncPartDescriptors.primaryPartType)
                     .a(1051, 5, Descriptors.recordType);
        secondaryFields.a(1051, 1, Descriptors.secondaryLongType)
                       .a(542, 3, Long.valueOf(0L))
                       .a(539, 2, SharedDescriptors.BytePayload)
                       .a(539, 5, SyncPartDescriptors.secondaryPartType)
                       .a(1051, 4, Descriptors.recordType);
    }
}
