/*
 * Base for constraint trackers driven by platform broadcasts. A subclass supplies the intent
 * filter and the handling of each received intent. This class owns one receiver object and
 * registers it on the application context in startTracking, then unregisters it in stopTracking.
 * The parent calls these on the first added listener and the last removed one.
 */
package app.constraints;

import app.audio.NoisyAudioReceiver;

import app.logging.Logger;

import app.tasks.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    public static final String TAG = Logger.createTag("BrdcstRcvrCnstrntTrckr");
    public final NoisyAudioReceiver receiver;

    public BroadcastReceiverConstraintTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // The receiver is built once and kept, so the instance passed to unregisterReceiver is the
        // same one that was registered, which the platform requires.
        this.receiver = new NoisyAudioReceiver(this, 3);
    }

    public abstract IntentFilter getIntentFilter();

    public abstract void onBroadcastReceived(Intent intent);

    @Override // app.constraints.ConstraintTracker
    public final void startTracking() {
        Logger logger = Logger.get();
        String message = getClass().getSimpleName().concat(": registering receiver");
        logger.debug(TAG, message, new Throwable[0]);
        this.appContext.registerReceiver(this.receiver, getIntentFilter());
    }

    @Override // app.constraints.ConstraintTracker
    public final void stopTracking() {
        Logger logger = Logger.get();
        String message = getClass().getSimpleName().concat(": unregistering receiver");
        logger.debug(TAG, message, new Throwable[0]);
        this.appContext.unregisterReceiver(this.receiver);
    }
}
