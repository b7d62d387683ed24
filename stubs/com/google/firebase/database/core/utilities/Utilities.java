// Stand-in for the realtime database client's Utilities: hard assertions.
package com.google.firebase.database.core.utilities;

public final class Utilities {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private Utilities() {
    }

    public static void check(boolean condition) {
        check("", condition);
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
