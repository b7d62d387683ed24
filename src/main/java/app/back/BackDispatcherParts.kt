/*
 * Feeds platform back gestures into the app's back dispatcher. A lifecycle observer adds a
 * callback on start and removes it through the callback's cancelAction, whose type
 * RemoveCallbackLambda fits; the gesture lambdas set or clear the dispatcher's currentCallback and
 * run its back press. The API 33 and 34 objects wrap these lambdas as platform callbacks. All of
 * them share the dispatcher's callbacks list and currentCallback.
 */
package app.back

import android.window.BackEvent
import android.window.OnBackAnimationCallback
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.OnBackPressedCallback

/**
 * Ties a callback to a lifecycle: it is in the dispatcher while the lifecycle is started, and is
 * detached for good when the lifecycle is destroyed.
 */
class LifecycleCallbackObserver(
    val dispatcher: BackPressDispatcher,
    val lifecycle: Lifecycle,
    val callback: OnBackPressedCallback
) : LifecycleEventObserver {
    init {
        // Registering in init means the observer receives the events that bring it up to the
        // lifecycle's current state, so a callback built on an already started lifecycle is added
        // at once.
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                dispatcher.callbacks.add(callback)
                dispatcher.updateEnabledState()
            }
            // Stop only detaches through cancelAction; the observer stays, so a later start adds
            // the callback again. A null cancelAction removes nothing.
            Lifecycle.Event.ON_STOP -> callback.cancelAction?.invoke(callback)
            Lifecycle.Event.ON_DESTROY -> {
                // Destroy drops the observer from both the lifecycle and the callback's list
                // before detaching, so no later event can add the callback back.
                lifecycle.removeObserver(this)
                callback.callbacks.remove(this)
                callback.cancelAction?.invoke(callback)
            }
            else -> {}
        }
    }
}

/** Takes a callback out of the dispatcher and recomputes whether any callback is enabled. */
class RemoveCallbackLambda(val dispatcher: BackPressDispatcher, val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        dispatcher.callbacks.remove(callback)
        // Clearing currentCallback when it is the removed one keeps a gesture in progress from
        // reaching a callback no longer listed.
        if (dispatcher.currentCallback === callback) {
            dispatcher.currentCallback = null
        }
        dispatcher.updateEnabledState()
    }
}

/** Predictive back events: kind 0 started (picks the callback in charge), 1 progressed. */
class BackEventLambda(val dispatcher: BackPressDispatcher, val kind: Int) : (BackEvent) -> Unit {
    override fun invoke(event: BackEvent) {
        if (kind == 0) {
            // lastOrNull picks the newest enabled callback in list order, or null when none is
            // enabled; progress events (kind 1) change nothing.
            dispatcher.currentCallback = dispatcher.callbacks.lastOrNull { it.isEnabled }
        }
    }
}

/** Back invoked (kinds 0 and 2) runs the dispatcher; kind 1 is a cancelled gesture. */
class BackInvokedLambda(val dispatcher: BackPressDispatcher, val kind: Int) : () -> Unit {
    override fun invoke() {
        // A cancelled gesture only forgets the chosen callback; any other kind runs the back
        // press.
        if (kind == 1) {
            dispatcher.currentCallback = null
        } else {
            dispatcher.onBackPressed()
        }
    }
}

@RequiresApi(33)
object Api33Impl {
    fun registerOnBackInvokedCallback(dispatcher: Any, priority: Int, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(priority, callback as OnBackInvokedCallback)
    }

    fun unregisterOnBackInvokedCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }

    /**
     * Only the invoke is forwarded, since this platform callback has no started, progress or
     * cancel events.
     */
    fun createOnBackInvokedCallback(onBackInvoked: () -> Unit): OnBackInvokedCallback {
        return OnBackInvokedCallback { onBackInvoked() }
    }
}

@RequiresApi(34)
object Api34Impl {
    fun createOnBackInvokedCallback(
        onBackStarted: (BackEvent) -> Unit,
        onBackProgressed: (BackEvent) -> Unit,
        onBackInvoked: () -> Unit,
        onBackCancelled: () -> Unit
    ): OnBackInvokedCallback {
        // An OnBackAnimationCallback is also an OnBackInvokedCallback, so one registration
        // delivers the whole gesture to the four lambdas.
        return object : OnBackAnimationCallback {
            override fun onBackStarted(backEvent: BackEvent) = onBackStarted(backEvent)
            override fun onBackProgressed(backEvent: BackEvent) = onBackProgressed(backEvent)
            override fun onBackInvoked() = onBackInvoked()
            override fun onBackCancelled() = onBackCancelled()
        }
    }
}
