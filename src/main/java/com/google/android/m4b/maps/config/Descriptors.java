/*
 * Builds a set of static descriptors of type b from com.google.android.m4b.maps.an, filling all of
 * them in one static block through chained calls to b.a(code, slot, extra). The first argument is
 * a numeric code and the second a slot number within the type. The third is null, a plain value,
 * or another descriptor, and passing a descriptor is how one type nests inside another. Besides
 * types declared here, entries nest descriptors from SharedDescriptors, ItemDescriptors,
 * ContentDescriptors, ExtraDescriptors and SettingsDescriptors; reading those static fields runs
 * those classes' static initializers first. Of these descriptors, only recordType, recordListType,
 * compositeType, primaryLongType and secondaryLongType are public.
 */
package com.google.android.m4b.maps.config;

import com.google.android.m4b.maps.content.ContentDescriptors;
import com.google.android.m4b.maps.items.ItemDescriptors;
import com.google.android.m4b.maps.settings.SettingsDescriptors;

public final class Descriptors {
    /**
     * Every descriptor is created by a field initializer, and these run before the static block,
     * so each object already exists, still empty, when any entry refers to it.
     */
    private static com.google.android.m4b.maps.an.b innerRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b compactRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b minimalRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b middleRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b singleFieldType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b outerRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b pairedFieldType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b wideRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b singleValueType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b soloValueType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b emptyType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b blankType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b loneValueType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b containerItemType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b containerType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b itemHolderType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b bareType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b baseHolderType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b standaloneType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b unconfiguredType = new com.google.android.m4b.maps.an.b();
    public static final com.google.android.m4b.maps.an.b recordType = new com.google.android.m4b.maps.an.b();
    public static final com.google.android.m4b.maps.an.b recordListType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b longPairType = new com.google.android.m4b.maps.an.b();
    public static final com.google.android.m4b.maps.an.b compositeType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b contentHolderType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b extendedRecordType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b groupType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b groupMemberType = new com.google.android.m4b.maps.an.b();
    private static com.google.android.m4b.maps.an.b groupDetailType = new com.google.android.m4b.maps.an.b();
    public static final com.google.android.m4b.maps.an.b primaryLongType = new com.google.android.m4b.maps.an.b();
    public static final com.google.android.m4b.maps.an.b secondaryLongType = new com.google.android.m4b.maps.an.b();

    static {
        // Nested types are filled from the inside out: innerRecordType is complete before
        // middleRecordType takes it in slot 2, and middleRecordType is complete before
        // outerRecordType takes it in slot 3.
        innerRecordType.a(542, 1, (Object) null).a(548, 2, (Object) null).a(548, 3, (Object) null);
        compactRecordType.a(533, 1, (Object) null).a(292, 2, (Object) null).a(531, 3, (Object) null);
        minimalRecordType.a(533, 1, (Object) null).a(531, 2, (Object) null);
        middleRecordType.a(292, 1, (Object) null).a(539, 2, innerRecordType).a(531, 3, (Object) null);
        singleFieldType.a(531, 1, (Object) null);
        outerRecordType.a(548, 1, (Object) null).a(548, 2, (Object) null).a(539, 3, middleRecordType)
         .a(531, 4, (Object) null);
        pairedFieldType.a(548, 1, (Object) null).a(531, 2, (Object) null);
        wideRecordType.a(292, 1, (Object) null).a(292, 2, (Object) null).a(292, 3, (Object) null)
         .a(548, 4, (Object) null).a(548, 5, (Object) null).a(548, 6, (Object) null);
        singleValueType.a(292, 1, (Object) null);
        soloValueType.a(292, 1, (Object) null);
        loneValueType.a(292, 1, (Object) null);
        containerItemType.a(292, 1, (Object) null).a(536, 2, (Object) null);
        // Slots need not be added in numeric order: containerType adds slots 1 to 5, then 7, 8 and
        // 10, and only then 6 and 9, the last of which nests containerItemType.
        containerType.a(536, 1, (Object) null).a(548, 2, (Object) null).a(548, 3, (Object) null)
         .a(548, 4, (Object) null).a(531, 5, (Object) null)
         .a(548, 7, (Object) null).a(533, 8, (Object) null).a(1060, 10, (Object) null)
         .a(548, 6, (Object) null).a(1051, 9, containerItemType);
        itemHolderType.a(533, 1, (Object) null).a(539, 2, ItemDescriptors.itemType);
        baseHolderType.a(283, 1, SharedDescriptors.baseType).a(547, 2, (Object) null);
        standaloneType.a(547, 1, (Object) null);
        // recordType has fifteen slots, with slot 11 added between 3 and 4. recordListType,
        // compositeType and extendedRecordType nest it, as do both descriptors in SyncDescriptors,
        // so a change to it reaches all of them.
        recordType.a(531, 1, (Object) null).a(531, 2, (Object) null).a(548, 3, (Object) null)
         .a(548, 11, (Object) null).a(548, 4, (Object) null).a(531, 5, (Object) null)
         .a(531, 6, (Object) null).a(531, 7, (Object) null).a(531, 8, (Object) null)
         .a(548, 9, (Object) null).a(548, 10, (Object) null).a(548, 12, (Object) null)
         .a(533, 13, (Object) null).a(531, 14, (Object) null).a(548, 15, (Object) null);
        recordListType.a(1051, 1, recordType);
        longPairType.a(542, 1, (Object) null).a(542, 2, (Object) null);
        // compositeType adds its slots in the order 3, 5, 1, 2, 4, 6, 8 and nests
        // SharedDescriptors.commonType, longPairType and recordType.
        compositeType.a(283, 3, SharedDescriptors.commonType).a(1051, 5, longPairType).a(541, 1, (Object) null)
         .a(1051, 2, recordType).a(542, 4, (Object) null).a(548, 6, (Object) null)
         .a(536, 8, (Object) null);
        contentHolderType.a(283, 1, ContentDescriptors.contentType);
        // extendedRecordType draws on three other classes: ExtraDescriptors.commonFields,
        // SettingsDescriptors.rootFields and SharedDescriptors.commonType. It uses the last of
        // these twice, in slots 10 and 11, under different codes.
        extendedRecordType.a(1051, 2, recordType).a(539, 3, ExtraDescriptors.commonFields)
         .a(539, 7, SettingsDescriptors.rootFields).a(531, 4, (Object) null)
         .a(531, 5, (Object) null).a(548, 6, (Object) null).a(548, 9, (Object) null)
         .a(542, 8, (Object) null).a(1051, 10, SharedDescriptors.commonType)
         .a(539, 11, SharedDescriptors.commonType).a(541, 1, (Object) null);
        // groupType is given groupMemberType and groupDetailType while both are still empty, and
        // the two statements that follow add their entries. Every other nested type declared in
        // this class is filled before it is used.
        groupType.a(531, 1, (Object) null).a(1051, 2, groupMemberType).a(531, 3, (Object) null)
         .a(531, 4, (Object) null).a(539, 5, groupDetailType);
        groupMemberType.a(531, 1, (Object) null);
        groupDetailType.a(542, 1, (Object) null).a(548, 2, (Object) null).a(539, 3, SharedDescriptors.commonType);
        // primaryLongType and secondaryLongType get identical single entries but stay separate
        // objects; SyncDescriptors nests one in each of its two descriptors.
        primaryLongType.a(542, 1, (Object) null);
        secondaryLongType.a(542, 1, (Object) null);
    }
}
