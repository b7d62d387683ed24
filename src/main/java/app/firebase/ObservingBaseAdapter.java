package app.firebase;

import android.widget.BaseAdapter;

import androidx.lifecycle.r_2;

import app.events.ChangeListener;

/**
 * BaseAdapter that also implements ChangeListener and r_2; it declares nothing itself.
 */
public abstract class ObservingBaseAdapter extends BaseAdapter implements ChangeListener, r_2 { }
