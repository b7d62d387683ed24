package app.firebase;

import android.widget.BaseAdapter;

import androidx.lifecycle.LifecycleObserver;

import app.events.ChangeListener;

/**
 * BaseAdapter that also implements ChangeListener and LifecycleObserver; it declares nothing itself.
 */
public abstract class ObservingBaseAdapter extends BaseAdapter implements ChangeListener, LifecycleObserver { }
