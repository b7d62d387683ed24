/*
 * Waits for one page's fragment to create its view, then hands that view to
 * ViewPagerStateAdapter.attachToLayout together with the page's FrameLayout.
 */
package app.solmelia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * ViewPagerStateAdapter's fragment lifecycle callback (kind 2): once the page's fragment has
 * created its view, it stops listening and puts that view into the page's container.
 */
public final class ViewCreatedCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final ViewPagerStateAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;
    public final int kind;
    public final boolean recursive;

    public ViewCreatedCallback(ViewPagerStateAdapter adapter, Fragment fragment, FrameLayout container, int kind,
            boolean recursive) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
        this.kind = kind;
        this.recursive = recursive;
    }

    @Override
    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
            @NonNull View v, @Nullable Bundle savedInstanceState) {
        // The manager reports view creation for each fragment it holds, so any other fragment is
        // ignored and the callback stays registered.
        if (f == fragment) {
            // Unregistering before attaching means the callback acts only once, even if the
            // fragment's view is created again later.
            fm.unregisterFragmentLifecycleCallbacks(this);
            ViewPagerStateAdapter.attachToLayout(v, container);
        }
    }
}
