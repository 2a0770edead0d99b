package com.google.android.m4b.maps.tileloader;

import com.google.android.m4b.maps.bj.TileKey;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * Walks the pending tiles of the scheduler level by level.
 */
final class TileWalker {
    private TileScheduler owner;
    private int depth;
    private TileKey current;
    private LinkedHashSet<TileKey> frontier;
    private LinkedHashSet<TileKey> nextFrontier;
    private Iterator<TileKey> iterator;
    private boolean primary;

    /**
     * Creates the tile walker for the scheduler.
     */
    public TileWalker(TileScheduler owner, boolean primary) {
        this.owner = owner;
        this.depth = 0;
        this.frontier = new LinkedHashSet<TileKey>();
        this.nextFrontier = new LinkedHashSet<TileKey>();
        this.primary = primary;
    }

    /**
     * Resets the walker to the first tile.
     */
    public void reset() {
        this.depth = 0;
        this.frontier.clear();
        this.nextFrontier.clear();
        this.current = null;

        // Copy taken at reset. Later removals from the scheduler's pending set do not reach this
        // walk.
        this.frontier.addAll(this.owner.pendingTiles);
        this.iterator = this.frontier.iterator();
    }

    /**
     * Returns the next request in the walk.
     */
    public TileRequest advance(boolean immediate) {
        TileRequest request;

        // Handle continuation (if any), but only below the depth bound.
        if (this.current != null && this.depth < this.owner.maxPerTile) {
            // The continuation of the tile handed out on the previous call is requested now. An
            // immediate call adds none for it.
            if (!immediate) {
                TileKey key = this.owner.source.next(this.current, this.owner.options);
                if (key != null) {
                    this.nextFrontier.add(key);
                }
            }

            // Breadth-first: the next level starts only after the current frontier is used up.
            // Depth stops growing at maxPerTile, after which the walk ends with the current
            // frontier.
            if (!this.iterator.hasNext() && !this.nextFrontier.isEmpty()) {
                this.depth++;

                // Flip the frontier and next frontier buffers.
                LinkedHashSet<TileKey> swap = this.frontier;
                this.frontier = this.nextFrontier;
                this.nextFrontier = swap;

                // The old frontier becomes the empty next buffer; its iterator is no longer in
                // use.
                this.nextFrontier.clear();
                this.iterator = this.frontier.iterator();
            }
        }

        if (!this.iterator.hasNext()) {
            // An exhausted walk yields null.
            request = null;
        } else {
            // Find the current iteration point and return that.
            this.current = this.iterator.next();
            // Only a non-primary walker marks requests immediate, and never at depth 0, so
            // requests for the pending tiles themselves are never immediate.
            request = new TileRequest(this.current, this.owner.nextCounter(), !this.primary && this.depth != 0);
        }
        return request;
    }
}
