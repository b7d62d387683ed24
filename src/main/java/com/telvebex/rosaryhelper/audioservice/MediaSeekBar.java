/*
 * Seek bar whose progress follows a media controller. The constructor installs a SeekListener
 * through the superclass, and the public setOnSeekBarChangeListener always throws, so that
 * SeekListener is the only change listener. setMediaController attaches a new
 * SeekBarControllerCallback to a controller, and disconnect removes it. SorrowAudioActivity calls
 * disconnect in its onStop.
 */
package com.telvebex.rosaryhelper.audioservice;

import app.playback.SeekBarControllerCallback;
import app.playback.SeekListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSeekBar extends AppCompatSeekBar {
    public SeekBarControllerCallback controllerCallback;
    public MediaControllerCompat mediaController;
    public ValueAnimator progressAnimator;
    public boolean seeking;

    public MediaSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Goes through super because this class's own setter always throws.
        super.setOnSeekBarChangeListener(new SeekListener(this, 0));
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        throw new UnsupportedOperationException("Cannot add listeners to a MediaSeekBar");
    }

    public final void disconnect() {
        // Unregisters the callback and clears both fields together, so a second call finds no
        // controller and does nothing.
        MediaControllerCompat mediaControllerCompat = this.mediaController;
        if (mediaControllerCompat != null) {
            SeekBarControllerCallback callback = this.controllerCallback;
            if (callback != null && mediaControllerCompat != null) {
                Intrinsics.checkNotNull(callback);
                mediaControllerCompat.unregisterCallback(callback);
            }
            this.controllerCallback = null;
            this.mediaController = null;
        }
    }

    /**
     * A non-null controller gets a fresh callback, after the old one leaves the old controller.
     * Null unregisters the callback from the current controller.
     */
    public final void setMediaController(MediaControllerCompat controller) {
        if (controller != null) {
            // disconnect must run before the new callback is stored, because it sets
            // controllerCallback and mediaController to null. In the other order, the new callback
            // would be lost and could never be unregistered.
            disconnect();
            SeekBarControllerCallback callback = new SeekBarControllerCallback(this);
            this.controllerCallback = callback;
            controller.registerCallback(callback);
        } else {
            MediaControllerCompat mediaControllerCompat = this.mediaController;
            if (mediaControllerCompat != null) {
                SeekBarControllerCallback callback2 = this.controllerCallback;
                if (callback2 != null) {
                    mediaControllerCompat.unregisterCallback(callback2);
                }
                this.controllerCallback = null;
            }
        }
        // Stored last, after any old callback has been taken off the previous controller.
        this.mediaController = controller;
    }
}
