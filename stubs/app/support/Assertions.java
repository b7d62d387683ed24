// Stand-in for the realtime database client's hardAssert: fails when a condition does not hold.
package app.support;

public final class Assertions {
    private Assertions() {
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
