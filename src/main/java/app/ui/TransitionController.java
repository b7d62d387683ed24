package app.ui;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The pending view transitions of one container. A container has at most one controller, kept on
 * it as a tag and made by the factory the first time it is asked for.
 */
public final class TransitionController {
    public final ViewGroup container;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    public TransitionController(ViewGroup container) {
        this.container = container;
    }

    public static TransitionController forContainer(ViewGroup container, Factory factory) {
        Object tag = container.getTag(androidx.fragment.R.id.special_effects_controller_view_tag);
        if (tag instanceof TransitionController) {
            return (TransitionController) tag;
        }
        TransitionController controller = factory.create(container);
        container.setTag(androidx.fragment.R.id.special_effects_controller_view_tag, controller);
        return controller;
    }

    /** Runs every pending transition to its end at once, in the order they were added. */
    public void completeAll() {
        ArrayList<Runnable> running = new ArrayList<>(pending);
        pending.clear();
        for (Runnable transition : running) {
            transition.run();
        }
    }

    public interface Factory {
        TransitionController create(ViewGroup container);
    }
}
