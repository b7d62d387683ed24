/*
 * Builds the main screen and, unless the app is marked ad-free, starts the ads. It makes a
 * transparent toolbar inside a collapsing toolbar, hooks a drawer toggle to that toolbar, and
 * wires a bottom navigation bar whose listener decides what is shown; showFragment swaps content
 * into the base frame. Drawer picks are forwarded to the bottom bar, so both menus end in the same
 * listener. When ads are on, a startup ad flow is launched, the shared ad counters on AppUtils are
 * reset, an interstitial is requested, and the application's app-open ad manager is told to load.
 */
package com.telvebex.rosaryhelper

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView
import app.ads.OnBackPressedCallback
import app.ads.ButtonClickListener
import app.dispatch.MultiTypeHandler
import app.util.AppUtils
import app.playback.PlaybackPrefs
import app.navigation.BottomNavListener
import app.backpress.BackPressedListener
import app.interstitial.InterstitialLoadCallback
import app.interstitial.startupAdFlow
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var navigationView: NavigationView
    private var logoView: ImageView? = null

    /**
     * Public and nullable; every use goes through ?. so a layout without this view skips the
     * wiring instead of crashing.
     */
    @JvmField var bottomNavigation: BottomNavigationView? = null
    @JvmField var initialized = false
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var toolbar: Toolbar
    private var isGoingToRestart = AtomicBoolean(false)
    private var floatingButton: ExtendedFloatingActionButton? = null

    private var toggle: ActionBarDrawerToggle? = null

    @JvmField val backPressedListener = BackPressedListener(this, 17)
    @JvmField val multiTypeHandler = MultiTypeHandler(this, 15)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        // Must come before the drawer toggle below, which is handed this toolbar and draws its
        // drawer icon on it.
        setSupportActionBar(toolbar)

        collapsingToolbar = findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)!!

        floatingButton = findViewById(R.id.floating_button)
        collapsingToolbar.setExpandedTitleTextAppearance(android.R.style.TextAppearance_Medium)


        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar, so the
        // transparent statusBarColor takes effect over the translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        toggle = ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)
        drawerLayout.addDrawerListener(toggle!!)
        // Makes the drawer icon match the drawer's current open or closed state.
        toggle!!.syncState()

        navigationView = findViewById<NavigationView>(R.id.nav_view)!!
        navigationView.setNavigationItemSelectedListener(this)
        // Marks the first drawer entry as checked when the screen opens.
        navigationView.menu.getItem(0).isChecked = true

        logoView = findViewById(R.id.app_logo)
        bottomNavigation = findViewById(R.id.bottom_navigation_view)

        bottomNavigation?.setOnItemSelectedListener(BottomNavListener(this, 5))
        // The listener is set before this line so that selecting the solmelia item can call it at
        // startup.
        bottomNavigation?.selectedItemId = R.id.actionSolmeliaScreen

        floatingButton?.setOnClickListener(ButtonClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, OnBackPressedCallback(this, 6))

        if (!PlaybackPrefs.isAdFree(this)) {

            // Dispatched, so it runs after onCreate; the activity's scope cancels it if the
            // activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                startupAdFlow(this@MainActivity)
            }
            // The shared ad counters on AppUtils are reset on each creation of this activity while
            // ads are on.
            AppUtils.adShowCount = 0
            AppUtils.adCountEnabled = false

            val adRequest = AdRequest.Builder().build()
            Log.i("====", "initAndLoadInterstialAd")

            // Loading is asynchronous: this returns at once and the outcome reaches
            // InterstitialLoadCallback later.
            InterstitialAd.load(
                    this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    adRequest,
                    InterstitialLoadCallback())
            // The cast holds only while the manifest's application class is SolmeliaApplication;
            // otherwise it throws ClassCastException.
            val mApp = this.application as SolmeliaApplication
            if (!PlaybackPrefs.isAdFree(this)) {
                mApp.appOpenAdManager.loadAd(this)
            }

        }
    }

    /**
     * replace drops whatever fragment is in baseFrameLayout and puts this one there; commit only
     * schedules the change and throws IllegalStateException if called after the activity's state
     * is saved.
     */
    fun showFragment(fragment: Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()

        ft.replace(R.id.baseFrameLayout, fragment)
        ft.commit()
    }

    /** Drawer items share the bottom items' ids: selecting one selects its tab, then closes the drawer. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        bottomNavigation?.selectedItemId = item.itemId
        findViewById<DrawerLayout>(R.id.drawer_layout)!!.closeDrawer(GravityCompat.START)
        return true
    }

    companion object {
        @JvmField var defaultState = 0
    }

}
