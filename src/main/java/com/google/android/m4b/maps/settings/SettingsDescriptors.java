/*
 * Builds the settings descriptors, ending in the public rootFields that Descriptors nests in
 * extendedRecordType. entryType is given partType, and partType is given detailType, each while
 * still empty and filled by the statement that follows. Every code-536 slot here carries a.a_2 as
 * its third argument, where Descriptors passes null.
 */
package com.google.android.m4b.maps.settings;

import com.google.android.m4b.maps.an.a;
import com.google.android.m4b.maps.an.b;
import com.google.android.m4b.maps.config.SharedDescriptors;

public final class SettingsDescriptors {
    private static b entryType = new b();
    private static b partType = new b();
    private static b detailType = new b();
    public static final b rootFields = new b();

    static {
        entryType.a(539, 1, SharedDescriptors.commonType).a(536, 5, a.a_2)
                        .a(536, 2, a.a_2)
                        .a(1051, 3, partType)
                        .a(536, 4, a.a_2);
        partType.a(531, 1, (Object) null).a(1051, 5, detailType).a(536, 6, a.a_2)
                                  .a(547, 7, (Object) null);
        detailType.a(548, 1, (Object) null).a(531, 2, (Object) null);
        rootFields.a(1045, 5, (Object) null).a(1051, 1, entryType).a(547, 4, (Object) null)
                  .a(547, 2, (Object) null).a(547, 3, (Object) null);
    }

}
