// Stand-in for the map SDK's internal bj.Attribute: one styling attribute of a tile request.
package com.google.android.m4b.maps.bj;

import com.google.android.m4b.maps.an.AttributeSink;

public abstract class Attribute implements Comparable<Attribute> {
    public abstract AttributeKey getKey();
    public abstract boolean matches(Scope scope);
    public abstract void apply(AttributeSink sink);
    public abstract boolean includes(Attribute other);
}
