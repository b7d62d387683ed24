package androidx.lifecycle;

/** Something with a lifecycle: e() gives its registry. */
public interface s_2 {
    u_2 e();
}
