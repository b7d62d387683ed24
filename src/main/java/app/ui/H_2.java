package app.ui;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * The fragment manager as the back dispatcher sees it: operations wait in pending until y runs
 * them, each back stack entry is the step that undoes one of them, and its own back callback h is
 * enabled while the back stack holds anything. O pops the top entry; with nothing to pop, a back
 * press goes on to the host activity g.
 */
public class H_2 {
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public final ArrayDeque<Runnable> backStack = new ArrayDeque<>();
    public ComponentActivity g;
    public final OnBackPressedCallback h = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            O();
        }
    };

    /** Runs the pending operations; returns whether there were any. */
    public boolean y(boolean allowStateLoss) {
        boolean ran = !pending.isEmpty();
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
        h.setEnabled(!backStack.isEmpty());
        return ran;
    }

    /** Pops the top back stack entry; returns whether there was one. */
    public boolean O() {
        y(true);
        Runnable top = backStack.pollLast();
        if (top != null) {
            top.run();
        }
        h.setEnabled(!backStack.isEmpty());
        return top != null;
    }
}
