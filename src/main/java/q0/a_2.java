package q0;

/**
 * Message helpers: j and l join the parts of a message; t names a work state numbered from 1
 * (1 ENQUEUED ... 6 CANCELLED).
 */
public final class a_2 {
    private static final String[] STATES = {"ENQUEUED", "RUNNING", "SUCCEEDED", "FAILED", "BLOCKED", "CANCELLED"};

    private a_2() {
    }

    public static String j(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String l(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static String t(int state) {
        return state >= 1 && state <= STATES.length ? STATES[state - 1] : "null";
    }
}
