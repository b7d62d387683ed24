// Stand-in for the realtime database client's Validation: which keys and values may be written.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class Validation {
    /** Characters a key may not hold. */
    public static final Pattern PATTERN = Pattern.compile("[\\[\\]\\.#$/]");

    private Validation() {
    }

    /** Throws unless value is null, a string, number, boolean, or a map or list of those. */
    public static void checkWritable(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(entry.getKey());
                if (!key.equals(".priority") && !key.equals(".value") && !key.equals(".sv")
                        && PATTERN.matcher(key).find()) {
                    throw new DatabaseException("Invalid key: " + key);
                }
                checkWritable(entry.getValue());
            }
            return;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                checkWritable(item);
            }
            return;
        }
        throw new DatabaseException("Failed to parse node with class " + value.getClass());
    }
}
