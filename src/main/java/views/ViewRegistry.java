package views;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Entries kept per view; keys are held weakly, so an entry goes away with its view.
 */
public final class ViewRegistry {
    public static final WeakHashMap<View, Object> entries = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
