/*
 * Holds at most one Attribute per AttributeKey, keyed by each attribute's own key, so put replaces
 * any earlier entry for that key. Scope tests choose which entries are applied to an AttributeSink
 * or copied into a new map. Ordering walks the keys in the order AttributeKey.values() returns.
 */
package com.google.android.m4b.maps.bj;

import com.google.android.m4b.maps.an.AttributeSink;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AttributeMap implements Comparable<AttributeMap> {
  private final Map<AttributeKey, Attribute> entries;

  public AttributeMap() {
    this.entries = new HashMap();
  }

  /**
   * Copies the entries into a new HashMap, so later puts on either map leave the other unchanged,
   * while the Attribute objects themselves are shared.
   */
  public AttributeMap(AttributeMap copy) {
    this.entries = new HashMap(copy.entries);
  }

  public Attribute getEntry(AttributeKey key) {
    return (Attribute) entries.get(key);
  }

  public static Attribute lookup(AttributeMap map, AttributeKey key) {
    if (map == null) {
      return null;
    }
    return map.getEntry(key);
  }

  public Set<AttributeKey> keys() {
    return this.entries.keySet();
  }

  public void put(Attribute e) {
    this.entries.put(e.getKey(), e);
  }

  /**
   * A null or empty map hashes to 31 (0 plus 31).
   */
  public int hashCode() {
    int hashCode;
    if ((this.entries == null) || (this.entries.isEmpty())) {
      hashCode = 0;
    } else {
      hashCode = this.entries.hashCode();
    }
    int i = 31 + hashCode;
    return i;
  }

  // A null argument counts as equal to an empty map.
  public boolean equals(Object obj) {
    boolean bool;
    if (this == obj) {
      bool = true;
    } else if (obj == null) {
      bool = this.entries.isEmpty();
    } else if (getClass() != obj.getClass()) {
      bool = false;
    } else {
      AttributeMap other = (AttributeMap)obj;
      bool = this.entries.equals(other.entries);
    }
    return bool;
  }

  public String toString() {
    if (this.entries.isEmpty()) {
      return "";
    }
    return String.valueOf(this.entries);
  }

  /**
   * The first key where the maps differ decides. A key missing here but present in o sorts this
   * map first. When this map has an entry, that entry's compareTo decides against o's entry, which
   * may be null.
   */
  public int compareTo(AttributeMap o) {
    for (AttributeKey key : AttributeKey.values()) {
      Attribute e1 = getEntry(key);
      Attribute e2 = o.getEntry(key);
      if (e1 == null) {
        if (e2 != null) {
          return -1;
        }
      } else {
        int d = e1.compareTo(e2);
        if (d != 0) {
          return d;
        }
      }
    }
    return 0;
  }

  public final void applyMatching(Scope scope, AttributeSink sink) {
    for (Attribute e : this.entries.values()) {
      if (e.matches(scope)) {
        e.apply(sink);
      }
    }
  }

  public final boolean isEmpty() {
    return this.entries.isEmpty();
  }

  /**
   * Builds a separate map of the matching entries, so this map is left unchanged.
   */
  public final AttributeMap filter(Scope scope) {
    AttributeMap filtered = new AttributeMap();
    Iterator it = this.entries.values().iterator();
    while (it.hasNext())
    {
      Attribute e = (Attribute)it.next();
      if (e.matches(scope)) {
        filtered.put(e);
      }
    }
    return filtered;
  }
}
