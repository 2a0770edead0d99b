/*
 * Fills one shared FieldTable once, when the class is loaded, through a chain of add calls. Each
 * call passes two ints and an optional third value.
 */
package com.google.android.m4b.maps.options;

import com.google.android.m4b.maps.config.SyncDescriptors;
import com.google.android.m4b.maps.nested.NestedDescriptors;
import com.google.android.m4b.maps.schema.FieldTable;

public final class FieldOptions {
  public static final FieldTable OPTIONS = new FieldTable();

  static {
    // Entries are added in the listed order, which is not sorted by the second argument. Two
    // entries refer to descriptor tables held in other classes.
    OPTIONS.add(548, 1, null).add(548, 2, null).add(548, 3, null).add(548, 27, null).add(536, 4, null)
        .add(548, 5, null).add(548, 10, null).add(533, 6, -1L).add(548, 9, null).add(548, 12, null)
        .add(542, 13, null).add(547, 8, null).add(548, 11, null).add(539, 14, SyncDescriptors.primaryFields)
        .add(548, 15, null).add(548, 16, null).add(548, 17, null).add(548, 18, null).add(548, 19, null)
        .add(548, 20, null).add(548, 21, null).add(1060, 22, null).add(1060, 23, null).add(533, 24, null)
        .add(536, 25, null).add(531, 26, null).add(539, 28, NestedDescriptors.FIELDS);
  }
}
