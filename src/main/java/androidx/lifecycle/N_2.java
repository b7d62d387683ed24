package androidx.lifecycle;

/** Something that owns a view model store, given by d(). */
public interface N_2 {
    M_2 d();
}
