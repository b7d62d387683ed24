package w;

/**
 * Constants numbered from 1, as they are stored: b gives a constant's ordinal.
 */
public final class e_2 {
    private e_2() {
    }

    public static int b(int value) {
        return value - 1;
    }
}
