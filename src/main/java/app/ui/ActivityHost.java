package app.ui;

import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.OnMultiWindowModeChangedProvider;
import androidx.core.app.OnPictureInPictureModeChangedProvider;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.content.OnConfigurationChangedProvider;
import androidx.core.content.OnTrimMemoryProvider;
import androidx.core.util.Consumer;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainer;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import android.content.res.Configuration;

public final class ActivityHost extends FragmentContainer implements OnConfigurationChangedProvider, OnTrimMemoryProvider, OnMultiWindowModeChangedProvider, OnPictureInPictureModeChangedProvider, ViewModelStoreOwner, OnBackPressedDispatcherOwner, ActivityResultRegistryOwner, SavedStateRegistryOwner, FragmentOnAttachListener, MenuHost {

    public final FragmentActivity activity;
    public final FragmentManager stateRegistry;
    public final FragmentActivity lifecycleOwner;
    public final FragmentActivity viewModelOwner;
    public final Handler handler;

    public ActivityHost(FragmentActivity activity) {
        this.activity = activity;
        // new Handler() binds to the looper of the constructing thread, so this host must be
        // created on a thread that has one.
        Handler handler = new Handler();
        this.stateRegistry = new FragmentManager() {};
        // Lifecycle and view model ownership both stay with the wrapped activity.
        this.lifecycleOwner = activity;
        this.viewModelOwner = activity;
        this.handler = handler;
    }

    @Override
    public final View onFindViewById(int i) {
        return this.activity.findViewById(i);
    }

    // the host has a view once the window's decor view exists
    @Override
    public final boolean onHasView() {
        Window window = this.activity.getWindow();
        // peekDecorView only checks; getDecorView would create the decor as a side effect.
        return window != null && window.peekDecorView() != null;
    }
    @Override public ViewModelStore getViewModelStore(){
        return this.activity.getViewModelStore();
    }
    @Override public Lifecycle getLifecycle(){return this.activity.getLifecycle();}
    @Override public SavedStateRegistry getSavedStateRegistry(){return this.activity.getSavedStateRegistry();}
    @Override public OnBackPressedDispatcher getOnBackPressedDispatcher(){return this.activity.getOnBackPressedDispatcher();}
    @Override public ActivityResultRegistry getActivityResultRegistry(){return this.activity.getActivityResultRegistry();}
    @Override public void onAttachFragment(FragmentManager fragmentManager, Fragment fragment){this.activity.onAttachFragment(fragment);}
    @Override public void addOnConfigurationChangedListener(Consumer<Configuration> listener){this.activity.addOnConfigurationChangedListener(listener);}
    @Override public void removeOnConfigurationChangedListener(Consumer<Configuration> listener){this.activity.removeOnConfigurationChangedListener(listener);}
    @Override public void addOnTrimMemoryListener(Consumer<Integer> listener){this.activity.addOnTrimMemoryListener(listener);}
    @Override public void removeOnTrimMemoryListener(Consumer<Integer> listener){this.activity.removeOnTrimMemoryListener(listener);}
    @Override public void addOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener){this.activity.addOnMultiWindowModeChangedListener(listener);}
    @Override public void removeOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> listener){this.activity.removeOnMultiWindowModeChangedListener(listener);}
    @Override public void addOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener){this.activity.addOnPictureInPictureModeChangedListener(listener);}
    @Override public void removeOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener){this.activity.removeOnPictureInPictureModeChangedListener(listener);}
    @Override public void addMenuProvider(MenuProvider provider){this.activity.addMenuProvider(provider);}
    @Override public void addMenuProvider(MenuProvider provider, LifecycleOwner owner){this.activity.addMenuProvider(provider, owner);}
    @Override public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state){this.activity.addMenuProvider(provider, owner, state);}
    @Override public void removeMenuProvider(MenuProvider provider){this.activity.removeMenuProvider(provider);}
    /**
     * Invalidation is ignored here.
     */
    @Override public void invalidateMenu(){}
}
