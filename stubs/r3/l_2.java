// Stand-in for the realtime database client's Utilities, under the shrunk name the app's code uses:
// hard assertions (b = hardAssert with a message).
package r3;

public final class l_2 {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();

    private l_2() {
    }

    public static void check(boolean condition) {
        b("", condition);
    }

    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
