package app.solmelia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

class MainPagerFragment : f0.s_2() {

    @JvmField
    var pagerAdapter: ViewPagerStateAdapter? = null

    lateinit var pager: ViewPager2

    lateinit var indicator: TabLayout

    lateinit var btnImgLeft: ImageView

    lateinit var btnImgRight: ImageView

    /**
     * Despite the name, these are string resource IDs, not drawables.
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

    @JvmField
    val permissionLauncher: f0.l_2 = H(SupportCallback(this), f.a_2(2)) as f0.l_2

    override fun w(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): View {
        return inflater.inflate(R.layout.main_pager_fragment, group, false)
    }

    override fun E(view: View) {
        pager = view.findViewById<View>(R.id.pager) as ViewPager2
        indicator = view.findViewById<View>(R.id.tab_layout) as TabLayout
        // btnImgLeft is bound to arrow_right and btnImgRight to arrow_left. Listener index 0 and 1
        // follow the field, not the view ID.
        btnImgLeft = view.findViewById<View>(R.id.arrow_right) as ImageView
        btnImgRight = view.findViewById<View>(R.id.arrow_left) as ImageView
        val activity = g()
        // With no activity, the pager is given a null adapter and shows no pages.
        pagerAdapter = if (activity != null) {
            ViewPagerStateAdapter(activity, 1, permissionLauncher)
        } else {
            null
        }
        pager.adapter = pagerAdapter
        X2.n_2(indicator, pager, SupportCallback(this)).a()
        pager.a(K0.c_2(this, 5))
        btnImgLeft.setOnClickListener(PagerArrowClickListener(this, 0))
        btnImgRight.setOnClickListener(PagerArrowClickListener(this, 1))
        I().title = l().getString(R.string.title_holy_solmelia)
    }

}
