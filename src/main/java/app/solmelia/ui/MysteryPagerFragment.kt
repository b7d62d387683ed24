/*
 * Sets up a ViewPager2 whose pages come from a ViewPagerStateAdapter, built with the host
 * activity, the value 0 and this fragment's result launcher. A TabLayout is tied to the pager
 * through TabLayoutMediator, with an ArticleResultHandler as the tab configuration. A
 * PageChangeCallback with 3 is then registered, along with PageArrowListener instances for the
 * arrows (0 for left, 1 for right), and the activity title is set. The pager and arrows are
 * lateinit and are assigned only in onViewCreated, so reading them earlier throws.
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

/** Pager used for mysteries. */
class MysteryPagerFragment : Fragment() {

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

        // With no attached activity, adapter stays null and the pager is given no adapter.
        adapter = activity?.let { ViewPagerStateAdapter(it, 0, resultLauncher) }
        pager.adapter = adapter
        val configurationStrategy = ArticleResultHandler(this@MysteryPagerFragment)
        val layoutMediator = TabLayoutMediator(indicator, pager, configurationStrategy)
        // attach() has to come after the pager gets its adapter, because the mediator builds tabs
        // from that adapter and throws if none is set.
        layoutMediator.attach()
        pager.registerOnPageChangeCallback(PageChangeCallback(this@MysteryPagerFragment, 3))
        leftButton.setOnClickListener(PageArrowListener(this, 0))
        rightButton.setOnClickListener(PageArrowListener(this, 1))
        requireActivity().title = resources.getString(R.string.feature_detail_title)
    }

    /**
     * This runs during construction, so the launcher is registered before onCreate, which the API
     * requires. The result goes to ArticleResultHandler.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ArticleResultHandler(this).onActivityResult(it) }
}
