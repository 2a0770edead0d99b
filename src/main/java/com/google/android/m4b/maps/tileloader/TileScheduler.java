package com.google.android.m4b.maps.tileloader;

import android.util.Pair;

import com.google.android.m4b.maps.tilesource.TileFiller;
import com.google.android.m4b.maps.tilesource.TileSource;
import com.google.android.m4b.maps.bj.TileKey;
import com.google.android.m4b.maps.bj.TileParams;
import com.google.android.m4b.maps.loading.LoadState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands out tile requests for a TileSource in phases: the ready tiles, a walk over
 * the pending tiles, then the queued tiles.
 */
public final class TileScheduler {
    /**
     * Limit passed to the filler and depth bound of the walker.
     */
    int maxPerTile;

    /**
     * Current source set.
     */
    TileSource source;

    /**
     * Parameters passed to the source.
     */
    TileParams options;

    /**
     * Requested tiles for this source set.
     */
    final LinkedHashSet<TileKey> pendingTiles = new LinkedHashSet<TileKey>();

    /**
     * Actual list of tiles to be loaded, in order of priority.
     */
    private final LinkedHashSet<TileKey> readyTiles = new LinkedHashSet<TileKey>();

    /**
     * Immediate and low priority tiles to be loaded.
     */
    private final LinkedList<Pair<TileKey, Boolean>> queue =
            new LinkedList<Pair<TileKey, Boolean>>();

    /**
     * Whether the parents of the pending tiles are filled first.
     */
    private boolean hierarchical;

    /**
     * Request limit per scheduler.
     */
    private int limit;

    /**
     * Counter value at the last start; requests below it are stale.
     */
    private long epoch;

    /**
     * Counter to generate new request IDs.
     */
    private long counter = 0;

    /**
     * Used to create unique tile requests.
     */
    long nextCounter() {
        // Pre-increment, so the first value is 1 and every value handed out is larger than any
        // before it.
        return ++counter;
    }

    /**
     * Whether to finish after the ready tiles instead of walking and draining the queue.
     */
    private boolean finalRound;

    /**
     * Phases run RESET, REQUESTING, WALKING, DRAINING, FINISHED. FINISHED is also the initial
     * state, so no request is current before the first start.
     */
    private static final byte RESET = 0;
    private static final byte REQUESTING = 1;
    private static final byte WALKING = 2;
    private static final byte DRAINING = 3;
    private static final byte FINISHED = 4;

    /**
     * Current state.
     */
    private byte state = FINISHED;

    /**
     * Initial request created by start().
     */
    private TileRequest lastRequest;

    /**
     * Iterates the source.
     */
    private final TileWalker walker;

    /**
     * In-flight requests, by tile.
     */
    private Map<TileKey, TileRequest> requestsByTile = new HashMap<TileKey, TileRequest>();

    /**
     * Tiles we deferred.
     */
    private Set<TileKey> deferredTiles = new HashSet<TileKey>();

    /**
     * Iterator over the ready tiles.
     */
    private Iterator<TileKey> pendingIterator;

    public TileScheduler(int maxPerTile, int limit, boolean hierarchical, boolean concurrentMode) {
        this.maxPerTile = maxPerTile;
        this.walker = new TileWalker(this, concurrentMode);
        this.hierarchical = hierarchical;
        this.limit = limit;
    }

    /**
     * Starts a new collection set. Plumb it in and reset the state.
     */
    public synchronized void start(TileSource source,
                                   TileParams options,
                                   List<TileKey> tiles,
                                   Set<TileKey> immediateTiles,
                                   Set<TileKey> lowPriorityTiles,
                                   boolean finalRound) {

        // RESET makes the next computeNext call with the initial request run populate().
        this.state = RESET;
        // Example: with the counter at 10, the epoch becomes 11 and the initial request gets 12.
        // Any request numbered 10 or less is now stale.
        this.epoch = nextCounter();
        this.source = source;
        this.options = options;

        this.lastRequest = new TileRequest(LoadState.INITIAL, nextCounter(), Boolean.TRUE);

        this.pendingTiles.clear();
        this.pendingTiles.addAll(tiles);
        this.queue.clear();

        // Either set may be null. Immediate tiles are queued ahead of low priority ones, and
        // populate may later insert filled parents ahead of both.
        if (immediateTiles != null) {
            for (TileKey tile : immediateTiles) {
                this.queue.add(Pair.<TileKey, Boolean>create(tile, true));
            }
        }

        if (lowPriorityTiles != null) {
            for (TileKey tile : lowPriorityTiles) {
                this.queue.add(Pair.<TileKey, Boolean>create(tile, false));
            }
        }

        this.finalRound = finalRound;
    }

    /**
     * Stops the query, unless this is the final round.
     */
    public synchronized void stop() {
        // In the final round the scheduler runs to completion and ignores stop.
        if (!this.finalRound) {
            this.state = FINISHED;
        }
    }

    /**
     * Populate the ready tile list.
     */
    private synchronized void populate() {
        // Per-start bookkeeping. Deferred tiles left from a previous start would otherwise count
        // toward the limit.
        this.requestsByTile.clear();
        this.readyTiles.clear();
        this.deferredTiles.clear();

        // Without hierarchical mode the ready list stays empty, and the REQUESTING phase hands out
        // nothing.
        if (this.hierarchical) {
            // Collect the parents of the pending tiles.
            LinkedHashSet<TileKey> rootTileSet = new LinkedHashSet<TileKey>();
            for (TileKey tile : this.pendingTiles) {
                rootTileSet.add(tile.getParent());
            }

            // Fill the ready tiles from the parents of the query set.
            TileFiller.fill(this.source,
                            this.maxPerTile,
                            rootTileSet,
                            this.options,
                            8,
                            this.readyTiles);

            if (finalRound) {
                this.readyTiles.addAll(this.source.tilesAt(2, this.options));
            } else {
                // Queue the filled tiles as low priority, in their original order.
                List<TileKey> parentTiles = new ArrayList<TileKey>(this.readyTiles);
                // Each tile is inserted at index 0, so reversing first keeps the fill order. [A,
                // B, C] reversed is [C, B, A], and inserting C, then B, then A leaves A, B, C at
                // the front of the queue.
                Collections.reverse(parentTiles);
                for (TileKey tile : parentTiles) {
                    this.queue.add(0, Pair.<TileKey, Boolean>create(tile, false));
                }

                // Keep only the ready tiles on the level of the first one.
                Iterator<TileKey> iterator = this.readyTiles.iterator();
                // The first tile in iteration order sets the level; -1 means no tile has been seen
                // yet.
                int level = -1;
                while (iterator.hasNext()) {
                    TileKey tile = iterator.next();
                    if (level == -1) {
                        level = tile.getLevel();
                    } else if (level != tile.getLevel()) {
                        iterator.remove();
                    }
                }
            }
        }

        this.pendingIterator = this.readyTiles.iterator();
    }

    /**
     * Gets the last request.
     */
    public synchronized TileRequest getLastRequest() {
        return this.lastRequest;
    }

    /**
     * Returns the next request that should be filled.
     */
    public synchronized TileRequest nextRequest(TileRequest currentRequest, boolean immediate) {
        TileRequest existing;

        // Skip tiles already requested, unless an immediate request is there and the new one is not.
        do {
            // Each pass issues a new counter, so the request finally returned is the newest and
            // keeps its chain alive in the REQUESTING and WALKING phases.
            currentRequest = computeNext(currentRequest, immediate);

            if (currentRequest == null) {
                return currentRequest;
            }

            // The caller's immediate flag applies only to the request it passed in. Later passes
            // must not move more tiles to the deferred set.
            immediate = false;
            existing = this.requestsByTile.get(currentRequest.tile);
        } while (existing != null && (!existing.immediate || currentRequest.immediate));

        // The map keeps the last accepted request per tile. Non-immediate requests count toward
        // the fan-out limit through deferredTiles, which counts each tile once.
        this.requestsByTile.put(currentRequest.tile, currentRequest);
        if (!currentRequest.immediate) {
            this.deferredTiles.add(currentRequest.tile);
        }

        return currentRequest;
    }

    /**
     * Computes the next request from the given one, based on the current state.
     */
    private synchronized TileRequest computeNext(TileRequest currentRequest, boolean immediate) {
        TileRequest nextRequest = null;

        // Stale requests get nothing.
        if (isCurrent(currentRequest)) {
            // Local copy, so the draining phase can override it below.
            long counter = currentRequest.counter;

            if (this.state == RESET) {
                // Only the initial request leaves the reset state.
                if (counter == this.lastRequest.counter) {
                    // Populate the tile list.
                    this.state = REQUESTING;

                    populate();

                    immediate = false;
                } else {
                    // Old job. Bail.
                    return null;
                }
            }

            // An immediate request passed back by the caller moves its tile out of the pending
            // set. Its tile goes into the deferred set, where it counts toward the fan-out limit.
            if (immediate && currentRequest != this.lastRequest) {
                // Move the tile from the pending to the deferred tiles.
                this.pendingTiles.remove(currentRequest.tile);
                this.deferredTiles.add(currentRequest.tile);
            }

            if (this.state == REQUESTING) {
                // Only the newest request continues this phase.
                if (counter != this.counter) {
                    return null;
                }

                // Keep it going as long as queue depth limits allow.
                if ((this.deferredTiles.size() + this.pendingTiles.size()) < this.limit &&
                        this.pendingIterator.hasNext()) {
                    // Ready tiles go out only while pending plus deferred tiles stay under the
                    // limit. With limit 10, 6 pending and 3 deferred, one is issued; with 4
                    // deferred, the phase ends.
                    return new TileRequest(this.pendingIterator.next(), nextCounter(), Boolean.TRUE);
                }

                if (this.finalRound) {
                    // If finalRound, we are done now and can exit.
                    this.state = FINISHED;
                    return null;
                }

                // Start walking the pending tiles.
                this.state = WALKING;

                // The walker snapshots the pending tiles at this point.
                this.walker.reset();
            }

            // This check runs in every phase after REQUESTING. Once deferred tiles reach the
            // limit, the run finishes and this call returns null.
            boolean belowFanLimit = this.deferredTiles.size() < this.limit;
            if (!belowFanLimit) {
                // If we're past a limit in the fan-out, stop and exit.
                this.state = FINISHED;
            } else {
                if (this.state == WALKING) {
                    if (this.pendingTiles.isEmpty()) {
                        // No pending tiles left; drain the queue.
                        counter = this.counter;
                        // The local counter was just set to the newest value. So whichever current
                        // request empties the walk also passes the draining check below in the
                        // same call.
                        this.state = DRAINING;
                    } else {
                        if (currentRequest.counter == this.counter && belowFanLimit) {
                            nextRequest = this.walker.advance(immediate);
                        }
                        // While walking, a request that is not the newest gets null; only the
                        // newest advances the walker.
                        return nextRequest;
                    }
                }

                if (this.state == DRAINING) {
                    // Only the newest request continues this phase.
                    if (counter != this.counter) {
                        return null;
                    }

                    if (!this.queue.isEmpty() && belowFanLimit) {
                        // This handles all out of line requests from the queue.
                        Pair<TileKey, Boolean> key = this.queue.remove(0);
                        // Queue entries carry their own immediate flag: true for immediate tiles,
                        // false for low priority tiles and filled parents.
                        nextRequest = new TileRequest(key.first, nextCounter(), key.second);
                    } else {
                        // We should be at the end now.
                        this.state = FINISHED;
                    }
                }
            }
        }
        return nextRequest;
    }

    /**
     * True if the queue is finished.
     */
    public synchronized boolean isFinished() {
        return this.state == FINISHED;
    }

    /**
     * True if the request is still current.
     */
    public synchronized boolean isCurrent(TileRequest request) {
        // A null request is never current, and FINISHED makes every request stale.
        return (request != null && request.counter >= this.epoch) && !isFinished();
    }
}
