/*
 * When the watched view attaches to a window, refreshes the fragment record and completes every
 * pending transition on the container holding the fragment's view, using the controller factory
 * from the owner's manager; detaching does nothing.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final FragmentRecord fragment;
    public final ViewFactory owner;

    public AttachStateListener(ViewFactory owner, FragmentRecord fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        FragmentRecord materialFragment = fragment;
        materialFragment.update();
        TransitionController.forContainer((ViewGroup) materialFragment.fragment.getView().getParent(),
                owner.manager.controllerFactory()).completeAll();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
