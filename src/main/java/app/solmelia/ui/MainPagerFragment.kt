/*
 * Hosts a ViewPager2 with a TabLayout kept in step by TabLayoutMediator, plus left and right arrow
 * buttons. The layout is inflated in onCreateView and wired in onViewCreated: the adapter gets the
 * activity and the result launcher made at construction, then the mediator, a page-change callback
 * and two arrow listeners are attached. SupportCallback is passed both as the activity-result
 * callback and as the mediator's tab configuration, each time with this fragment.
 */
package app.solmelia.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.pager.PageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvebex.rosaryhelper.R

class MainPagerFragment : Fragment() {

    @JvmField
    var pagerAdapter: ViewPagerStateAdapter? = null

    lateinit var pager: ViewPager2

    lateinit var indicator: TabLayout

    lateinit var btnImgLeft: ImageView

    lateinit var btnImgRight: ImageView

    /**
     * Holds string resource IDs rather than drawable IDs, eight entries.
     */
    @JvmField
    val tabIcons = intArrayOf(
        R.string.tab_prayer_text,
        R.string.tab_the_solmelia_prayers,
        R.string.tab_the_apostles_creed,
        R.string.tab_our_father,
        R.string.tab_glory_be,
        R.string.tab_hail_mary,
        R.string.btn_play_video,
        R.string.tab_link_text,
    )

    /**
     * registerForActivityResult has to be called before the fragment is created, so the launcher
     * is built in the field initializer rather than in onViewCreated.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SupportCallback(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.main_pager_fragment, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById<View>(R.id.pager) as ViewPager2
        indicator = view.findViewById<View>(R.id.tab_layout) as TabLayout
        // btnImgLeft is bound to arrow_left and btnImgRight to arrow_right. Listener index 0 and 1
        // follow the field, not the view ID.
        btnImgLeft = view.findViewById<View>(R.id.arrow_left) as ImageView
        btnImgRight = view.findViewById<View>(R.id.arrow_right) as ImageView
        val activity = this.activity
        // Null when the fragment has no activity, leaving the pager without an adapter.
        pagerAdapter = if (activity != null) {
            ViewPagerStateAdapter(activity, 1, permissionLauncher)
        } else {
            null
        }
        pager.adapter = pagerAdapter
        // attach() reads the pager's adapter to create the tabs, so it must come after
        // pager.adapter is set.
        TabLayoutMediator(indicator, pager, SupportCallback(this)).attach()
        // The callback gets this fragment, so it can reach pager, indicator and the arrow buttons.
        pager.registerOnPageChangeCallback(PageChangeCallback(this, 5))
        btnImgLeft.setOnClickListener(PagerArrowClickListener(this, 0))
        btnImgRight.setOnClickListener(PagerArrowClickListener(this, 1))
        // Set on every view creation, so returning to this page restores the title another screen
        // may have changed.
        requireActivity().title = resources.getString(R.string.title_holy_solmelia)
    }

}
