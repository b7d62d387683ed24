package H;

/**
 * A font family read from a font resource: the files of its fonts.
 */
public final class g_2 {
    public final Object[] a;

    public g_2(Object[] entries) {
        this.a = entries;
    }
}
