package androidx.lifecycle;

/** A view model store: the owner's ViewModelStore, which keeps its view models by key. */
public final class M_2 {
    public final ViewModelStore store;

    public M_2(ViewModelStore store) {
        this.store = store;
    }
}
