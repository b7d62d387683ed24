/*
 * Adapts a HostActivity to the host interfaces, forwarding view lookup, view-model store,
 * lifecycle and state registry to that activity. The same activity fills the activity,
 * lifecycleOwner and viewModelOwner fields. The host also owns a Handler and a HostStateManager
 * created at construction.
 */
package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.activity.BackDispatcherOwner;
import app.compat.ConfigurationProvider;
import app.compat.MemoryProvider;
import app.core.PictureModeProvider;
import app.core.WindowModeProvider;
import app.host.HostActivity;
import app.result.ResultRegistryOwner;
import app.state.StateRegistry;
import app.state.StateRegistryOwner;
import app.view.MenuSupport;

public final class ActivityHost extends ActivityHostBase implements ConfigurationProvider, MemoryProvider, WindowModeProvider, PictureModeProvider, ViewModelStoreOwner, BackDispatcherOwner, ResultRegistryOwner, StateRegistryOwner, HostListener, MenuSupport {

    public final HostActivity activity;
    /**
     * A manager of its own, distinct from the registry that getStateRegistry returns from the
     * activity's state controller.
     */
    public final HostStateManager stateRegistry;
    public final HostActivity lifecycleOwner;
    public final HostActivity viewModelOwner;
    public final Handler handler;

    public ActivityHost(HostActivity activity) {
        this.activity = activity;
        // The no-argument Handler binds to the constructing thread's Looper, so the host must be
        // built on a thread that has one.
        Handler handler = new Handler();
        this.stateRegistry = new HostStateManager();
        this.lifecycleOwner = activity;
        this.viewModelOwner = activity;
        this.handler = handler;
    }

    @Override
    public final View findView(int i) {
        return this.activity.findViewById(i);
    }

    // the host has a view once the window's decor view exists
    @Override
    public final boolean hasView() {
        Window window = this.activity.getWindow();
        // peekDecorView returns null instead of creating the decor view, so this check never
        // forces one into existence.
        return window != null && window.peekDecorView() != null;
    }
    @Override public ViewModelStore getViewModelStore(){
        return this.activity.getViewModelStore();
    }
    @Override public Lifecycle getLifecycle(){return this.activity.getLifecycle();}
    @Override public StateRegistry getStateRegistry(){return (StateRegistry) this.activity.stateController.registry;}
    @Override public void invalidate(){}
}
