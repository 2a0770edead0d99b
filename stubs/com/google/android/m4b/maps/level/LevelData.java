// Stand-in for the map SDK's internal level.LevelData: a level's key and its cell.
package com.google.android.m4b.maps.level;

import com.google.android.m4b.maps.model.FeatureId.CellKey;

public class LevelData {
    private final CellKey level, cell;
    public LevelData(CellKey level, CellKey cell) { this.level = level; this.cell = cell; }
    public CellKey getLevelKey() { return level; }
    public CellKey getCellKey() { return cell; }
}
