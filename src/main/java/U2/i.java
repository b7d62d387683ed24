package U2;

/**
 * A rounded corner.
 */
public final class i extends d1.a_2 {
}
