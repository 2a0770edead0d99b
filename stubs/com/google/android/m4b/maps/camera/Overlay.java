// Stand-in for the map SDK's internal camera.Overlay: something drawn over the map, of a type.
package com.google.android.m4b.maps.camera;

public abstract class Overlay {
    public enum Type { NIGHT_DIMMER }
    protected final Type type;
    protected Overlay(Type type) { this.type = type; }
}
