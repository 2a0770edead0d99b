// Stand-in for the map SDK's internal bj.TileKey: a tile's level and x/y; the parent covers it one level up.
package com.google.android.m4b.maps.bj;

public class TileKey {
    private final int level, x, y;
    public TileKey(int level, int x, int y) { this.level = level; this.x = x; this.y = y; }
    public int getLevel() { return level; }
    public TileKey getParent() { return level == 0 ? null : new TileKey(level - 1, x >> 1, y >> 1); }
    public boolean equals(Object o) { return o instanceof TileKey && ((TileKey) o).level == level && ((TileKey) o).x == x && ((TileKey) o).y == y; }
    public int hashCode() { return (level * 31 + x) * 31 + y; }
}
