// Stand-in for the realtime database client's Validation: which keys and values may be written.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

import java.util.Map;
import java.util.regex.Pattern;

public final class Validation {
    /** Characters a key may not hold. */
    public static final Pattern PATTERN = Pattern.compile("[\\[\\]\\.#$/]");

    private Validation() {
    }

    /** Throws when a key in the map value, at any depth, holds a character keys may not hold. */
    public static void checkWritable(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (PATTERN.matcher(key).find()) {
                    throw new DatabaseException("Invalid key: " + key);
                }
                checkWritable(entry.getValue());
            }
        }
    }
}
