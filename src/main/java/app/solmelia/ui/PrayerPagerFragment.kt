/*
 * Sets up a ViewPager2 backed by a ViewPagerStateAdapter, built with the host activity, the value
 * 2 and this fragment's result launcher. A TabLayout is joined to the pager by a TabLayoutMediator
 * that uses a MenuResultHandler for tab configuration. A PageChangeCallback with 2 is registered
 * next, followed by MenuPageArrowListener instances for the arrows (0 for left, 1 for right), and
 * the activity title is set last. The lateinit pager and arrows are filled only in onViewCreated,
 * so reading them before that throws.
 */
package app.solmelia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.pager.PageChangeCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvebex.rosaryhelper.R

/** Outer pager for prayers/litanies. */
class PrayerPagerFragment : Fragment() {

    private lateinit var indicator: TabLayout
    lateinit var pager: ViewPager2
    private var adapter: ViewPagerStateAdapter? = null

    lateinit var leftButton: ImageView
    lateinit var rightButton: ImageView

    @JvmField
    val pageTitleIds = intArrayOf(R.string.prayer_normal, R.string.prayer_joyful, R.string.prayer_luminous, R.string.prayer_sorrowful, R.string.prayer_glorious, R.string.litany_holy_name_of_jesus, R.string.prayer_request, R.string.prayer_reminder)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_article_pager, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById<ViewPager2>(R.id.pager)!!
        indicator = view.findViewById<TabLayout>(R.id.indicator)!!

        leftButton = view.findViewById<ImageView>(R.id.btnLeft)!!
        rightButton = view.findViewById<ImageView>(R.id.btnRight)!!

        // If the fragment is not attached to an activity, let is skipped, adapter stays null and
        // the pager receives none.
        adapter = activity?.let { ViewPagerStateAdapter(it, 2, resultLauncher) }
        pager.adapter = adapter
        val configurationStrategy = MenuResultHandler(this@PrayerPagerFragment)
        val layoutMediator = TabLayoutMediator(indicator, pager, configurationStrategy)
        // The mediator creates tabs from the pager's adapter, so it is attached only after the
        // adapter is set; attaching with no adapter throws.
        layoutMediator.attach()
        pager.registerOnPageChangeCallback(PageChangeCallback(this@PrayerPagerFragment, 2))
        leftButton.setOnClickListener(MenuPageArrowListener(this, 0))
        rightButton.setOnClickListener(MenuPageArrowListener(this, 1))
        requireActivity().title = resources.getString(R.string.prayers_and_litanies)
    }

    /**
     * This is initialized when the fragment is built, before it reaches CREATED, as
     * registerForActivityResult requires. Results go to MenuResultHandler.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { MenuResultHandler(this).onActivityResult(it) }
}
