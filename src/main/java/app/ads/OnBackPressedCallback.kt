package app.ads

import app.back.BackPressDispatcher

/**
 * The one back callback of the app's screens: target is the screen, kind picks what back does
 * there (the when(kind) of BackPressDispatcher.onBackPressed).
 */
class OnBackPressedCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : androidx.activity.OnBackPressedCallback(true) {
    /** Observers that tie this callback to a lifecycle; they detach it when that lifecycle ends. */
    @JvmField val callbacks: MutableList<Any> = ArrayList()
    @JvmField var cancelAction: ((OnBackPressedCallback) -> Unit)? = null

    override fun handleOnBackPressed() {
        val dispatcher = BackPressDispatcher { }
        dispatcher.callbacks.add(this)
        dispatcher.onBackPressed()
    }
}
