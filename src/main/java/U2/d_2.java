package U2;

/**
 * A cut (bevelled) corner.
 */
public final class d_2 extends d1.a_2 {
}
