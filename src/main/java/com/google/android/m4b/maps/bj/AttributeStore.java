/*
 * Keeps one AttributeMap guarded by the instance lock and answers, key by key, whether a given
 * map's attributes are covered by what has been stored. add writes only when the attribute
 * differs, and snapshot hands out a copy.
 */
package com.google.android.m4b.maps.bj;

import unnamed.ObjectUtil;

public class AttributeStore {
  private final AttributeMap store = new AttributeMap();

  public boolean includes(AttributeMap attributes) {
    // A null map is treated as empty; it has no keys, so it is always included.
    if (attributes == null) {
      attributes = new AttributeMap();
    }
    for (AttributeKey key : attributes.keys()) {
      if (!covers(attributes, key)) {
        return false;
      }
    }
    return true;
  }

  public AttributeMap snapshot() {
    synchronized (this) {
      return new AttributeMap(store);
    }
  }

  public boolean covers(AttributeMap m, AttributeKey key) {
    Attribute a = AttributeMap.lookup(m, key);
    Attribute b;
    synchronized (this) {
      b = AttributeMap.lookup(store, key);
    }
    // With nothing stored for the key, the result is true when m also has none, else
    // a.includes(null). Otherwise the stored attribute must include m's attribute.
    return b == null ? (a == null) || (a.includes(b)) : b.includes(a);
  }

  // Stores the attribute only when it differs from the one held for its key.
  public boolean add(Attribute a) {
    if (a != null) {
      synchronized (this) {
        Attribute b = store.getEntry(a.getKey());
        if (!ObjectUtil.equal(b, a)) {
          store.put(a);
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Widens the map's int hash, so an empty store gives 31.
   */
  public long fingerprint() {
    synchronized (this) {
      return store.hashCode();
    }
  }
}
