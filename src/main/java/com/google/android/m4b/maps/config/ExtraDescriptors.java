/*
 * Defines commonFields, a single slot nesting ItemDescriptors.itemType, which Descriptors nests in
 * extendedRecordType.
 */
package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.an.b;
import com.google.android.m4b.maps.items.ItemDescriptors;

public final class ExtraDescriptors {
    public static final b commonFields = new b();

    static {
        commonFields.a(1051, 1, ItemDescriptors.itemType);
    }
}
