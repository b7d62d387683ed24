// Stand-in for the realtime database client's ValidationPath: checks a value about to be written
// at a path (key names, and not deeper than 32 levels).
package com.google.firebase.database.core;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.utilities.Validation;

import java.util.Map;

public final class ValidationPath {
    private static final int MAX_DEPTH = 32;
    private final Path path;

    public ValidationPath(Path path) {
        this.path = path;
    }

    public void validate(Object value) {
        check(value, path.size(), path.toString());
    }

    private static void check(Object value, int depth, String where) {
        // Only the depth is checked here. The real ValidationPath also rejects a path longer than
        // 768 bytes in UTF-8.
        if (depth > MAX_DEPTH) {
            throw new DatabaseException("Path specified exceeds the maximum depth that can be written (" + MAX_DEPTH
                    + ") at " + where);
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (Validation.PATTERN.matcher(key).find()) {
                    throw new DatabaseException("Invalid key: " + key + " at " + where
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                check(entry.getValue(), depth + 1, where + "/" + key);
            }
        }
    }
}
