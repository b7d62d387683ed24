package app.cache;

import android.util.LruCache;

import app.parse.SnapshotParser;

/**
 * Models already converted from snapshots, by key, with the parser that converts them.
 */
public final class SnapshotCache {
    public final LruCache<String, Object> entries = new LruCache<>(100);
    public final SnapshotParser parser;

    public SnapshotCache(SnapshotParser parser) {
        this.parser = parser;
    }
}
