package d1;

/**
 * How a corner of a shape is drawn; the kinds are U2.i (rounded) and U2.d_2 (cut). size is the
 * corner's size.
 */
public class a_2 {
    public float size;
}
