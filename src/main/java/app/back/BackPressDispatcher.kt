/*
 * Routes a back press to the most recently added enabled OnBackPressedCallback and runs a
 * screen-specific action chosen by that callback's integer kind, or runs fallbackAction when no
 * callback is enabled. On API 33 and above it builds a platform OnBackInvokedCallback when
 * constructed. It keeps that callback registered with dispatcher only while at least one callback
 * is enabled. addCallback and updateEnabledState recompute the enabled flag, and
 * updateRegistration registers or unregisters to match.
 */
package app.back

import android.app.AlertDialog
import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.MainDialogClickListener
import app.ads.OnBackPressedCallback
import com.telvebex.rosaryhelper.AddRequestActivity
import com.telvebex.rosaryhelper.AllMysteriesActivity
import com.telvebex.rosaryhelper.DailyVerseActivity
import com.telvebex.rosaryhelper.GloryAudioActivity
import com.telvebex.rosaryhelper.JoyAudioActivity
import com.telvebex.rosaryhelper.LuminousAudioActivity
import com.telvebex.rosaryhelper.MainActivity
import com.telvebex.rosaryhelper.MysteryTextActivity
import com.telvebex.rosaryhelper.PrayerCompletionActivity
import com.telvebex.rosaryhelper.PrayerReminderActivity
import com.telvebex.rosaryhelper.PurchaseActivity
import com.telvebex.rosaryhelper.R
import com.telvebex.rosaryhelper.SorrowAudioActivity
import app.util.AppUtils
import app.ui.H_2

class BackPressDispatcher(
    val fallbackAction: Runnable
) {
    /**
     * Stack of callbacks scanned by onBackPressed and updateEnabledState; the search from the tail
     * means the most recently added enabled entry wins over earlier ones.
     */
    val callbacks: ArrayDeque<OnBackPressedCallback> = ArrayDeque<OnBackPressedCallback>()
    /**
     * Cached result of the last scan; updateEnabledState compares against it so the platform
     * callback is registered or unregistered only when the answer flips.
     */
    var enabledState = false
    var backInvokedCallback: OnBackInvokedCallback? = null
    /**
     * Null until assigned elsewhere; assigning it registers nothing by itself, and registration
     * happens on the next change of enabledState.
     */
    var dispatcher: OnBackInvokedDispatcher? = null
    var registered = false

    var currentCallback: OnBackPressedCallback? = null

    init {
        // Below API 33 backInvokedCallback stays null, which makes updateRegistration do nothing.
        if (Build.VERSION.SDK_INT >= 33) {
            // API 34 and above gets a callback built from two BackEventLambda and two
            // BackInvokedLambda instances; API 33 gets one built from a single BackInvokedLambda
            // tagged 2.
            backInvokedCallback = if (Build.VERSION.SDK_INT >= 34) {
                Api34Impl.createOnBackInvokedCallback(
                    BackEventLambda(this, 0),
                    BackEventLambda(this, 1),
                    BackInvokedLambda(this, 0),
                    BackInvokedLambda(this, 1),
                )
            } else {
                Api33Impl.createOnBackInvokedCallback(
                    BackInvokedLambda(
                        this,
                        2
                    )
                )
            }
        }
    }

    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        val lifecycle: Lifecycle = owner.lifecycle
        // A destroyed owner is ignored outright, so the callback gets no lifecycle observer and no
        // cancelAction.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        val observer = LifecycleCallbackObserver(this, lifecycle, onBackPressedCallback)
        onBackPressedCallback.callbacks.add(observer)
        updateEnabledState()
        onBackPressedCallback.cancelAction = RemoveCallbackLambda(this, 0)
    }


    fun onBackPressed() {
        // lastOrNull walks from the tail: with [A enabled, B disabled, C enabled], C is chosen.
        // With none enabled the result is null, the branch below is skipped and only
        // fallbackAction runs.
        val callback: OnBackPressedCallback? =
            callbacks.lastOrNull { it.isEnabled }
        currentCallback = null
        if (callback != null) {
            // Each kind casts target to one specific class, so a kind paired with a target of
            // another type throws ClassCastException here.
            when(callback.kind){
                0 -> {
                    val ctx = callback.target as AddRequestActivity
                    ctx.finish()
                }
                1 -> {
                    val main = callback.target as AllMysteriesActivity
                    main.handleBackNavigation()
                }
                2-> {
                    // Kinds 2, 7 and 8 show an interstitial through AppUtils instead of finishing
                    // the screen directly.
                    val main = callback.target as DailyVerseActivity
                    AppUtils.showInterstitialAd(main)
                }
                3 -> {
                    val main = callback.target as GloryAudioActivity
                    main.handleBackNavigation()
                }
                4 -> {
                    val main = callback.target as JoyAudioActivity
                    main.handleBackNavigation()
                }

                5 -> {
                    val main = callback.target as LuminousAudioActivity
                    main.handleBackNavigation()
                }

                6 ->{
                    val main = callback.target as MainActivity
                    // MainActivity unwinds in steps: an open drawer is closed first, then any tab
                    // other than mysteries is switched back to mysteries, and only on the
                    // mysteries tab is exit offered.
                    val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
                    if (drawer.isDrawerOpen(GravityCompat.START)) {
                        drawer.closeDrawers()
                    } else if (main.bottomNavigation != null && main.bottomNavigation!!.selectedItemId != R.id.navigation_mysteries) {
                        main.bottomNavigation!!.selectedItemId = R.id.navigation_mysteries
                    } else {
                        // initialized is set before the dialog is shown. The first back press on
                        // the mysteries tab opens the exit dialog, and any later press finishes
                        // MainActivity directly; this method never resets the flag.
                        if (!main.initialized) {
                            main.initialized = true
                            val builder = AlertDialog.Builder(main)
                            // Set the title of the dialog
                            builder.setTitle("Do you want to exit app?")

                            // Set the icon for the dialog
                            builder.setIcon(R.mipmap.ic_launcher)
                            // Set the positive/yes/agree/true action button
                            builder.setPositiveButton("Exit App",MainDialogClickListener(main,0))

                            // Set the negative/not/disagree/false action button
                            builder.setNegativeButton("Continue",MainDialogClickListener(main,1))

                            val dialog = builder.create()

                            // Finally, display the dialog
                            dialog.show()
                        } else {
                            main.finish()
                        }
                    }
                }
                7-> {
                    val main = callback.target as MysteryTextActivity
                    AppUtils.showInterstitialAd(main)
                }
                8-> {
                    val main = callback.target as PrayerCompletionActivity
                    AppUtils.showInterstitialAd(main)
                }

                9->{
                    val ctx = callback.target as PrayerReminderActivity
                    ctx.finish()
                }
                10 -> {
                    val ctx = callback.target as PurchaseActivity
                    ctx.finish()
                }
                11 -> {
                    val ctx = callback.target as SorrowAudioActivity
                    ctx.navigateBack()
                }

                else ->{
                    // Any kind outside 0 to 11 lands here; after y(true), h.isEnabled decides
                    // between O() and g.onBackPressed().
                    val fragmentManager = callback.target as H_2
                    fragmentManager.y(true)
                    if (fragmentManager.h.isEnabled) {
                        fragmentManager.O()
                    } else {
                        fragmentManager.g.onBackPressed()
                    }
                }
            }
            return
        }
        fallbackAction.run()
    }

    /**
     * Checks to see if there are any enabled callbacks and if so,
     * enables the back dispatcher callback. If no enabled callbacks
     * are found, the back dispatcher callback is disabled.
     */
    fun updateEnabledState() {
        val previousState = enabledState
        enabledState = callbacks.any { it.isEnabled }
        // Registration changes only on a transition and only on API 33 and above; repeated calls
        // with the same result do nothing.
        if (enabledState != previousState && Build.VERSION.SDK_INT >= 33) {
            updateRegistration(enabledState)
        }
    }

    fun updateRegistration(isEnabled: Boolean) {
        // Copied into locals so the mutable properties can be smart-cast to non-null for the calls
        // below.
        val dispatcher = dispatcher
        val invokedCallback = backInvokedCallback
        if (dispatcher != null && invokedCallback != null) {
            if (isEnabled && !registered) {
                Api33Impl.registerOnBackInvokedCallback(
                    dispatcher,
                    OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback
                )
                registered = true
            } else if (!isEnabled && registered) {
                Api33Impl.unregisterOnBackInvokedCallback(dispatcher, invokedCallback)
                registered = false
            }
        }
    }
}
