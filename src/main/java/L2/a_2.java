package L2;

/**
 * Tints a surface by its elevation (the elevation overlay of dark themes); a tells whether the
 * overlay is on.
 */
public final class a_2 {
    public final boolean a;

    public a_2(boolean enabled) {
        this.a = enabled;
    }
}
