/*
 * Sets up a ViewPager2 fed by a ViewPagerStateAdapter, built with the host activity, the value 3
 * and this fragment's result launcher. A TabLayout is linked to it by a TabLayoutMediator
 * configured through a ReaderResultHandler. A PageChangeCallback with 4 is then registered,
 * ArticlePageArrowListener instances are set on the arrows (0 for left, 1 for right), and the
 * activity title is set. The pager and arrow fields are lateinit and assigned in onViewCreated, so
 * any access before that point throws.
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

/** Pager for full-solmelia reader. */
class SolmeliaPagerFragment : Fragment() {

    private lateinit var indicator: TabLayout
    lateinit var pager: ViewPager2
    private var adapter: ViewPagerStateAdapter? = null

    lateinit var leftButton: ImageView
    lateinit var rightButton: ImageView

    /**
     * Eight string ids, public so they can be read from outside this fragment.
     */
    @JvmField
    val pageTitleIds = intArrayOf(
        R.string.prayer_normal,
        R.string.prayer_joyful,
        R.string.prayer_luminous,
        R.string.prayer_sorrowful,
        R.string.prayer_glorious,
        R.string.litany_holy_name_of_jesus,
        R.string.prayer_request,
        R.string.prayer_reminder
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_article_pager, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pager = view.findViewById<ViewPager2>(R.id.pager)!!
        indicator = view.findViewById<TabLayout>(R.id.indicator)!!

        leftButton = view.findViewById<ImageView>(R.id.btnLeft)!!
        rightButton = view.findViewById<ImageView>(R.id.btnRight)!!

        // A fragment without an attached activity skips let, so adapter stays null and the pager
        // is left without one.
        adapter = activity?.let { ViewPagerStateAdapter(it, 3, resultLauncher) }
        pager.adapter = adapter
        val configurationStrategy = ReaderResultHandler(this@SolmeliaPagerFragment)
        val layoutMediator = TabLayoutMediator(indicator, pager, configurationStrategy)
        // Attaching reads the pager's adapter to build the tabs and throws if there is none, so
        // this call follows the adapter assignment.
        layoutMediator.attach()
        pager.registerOnPageChangeCallback(PageChangeCallback(this@SolmeliaPagerFragment, 4))
        leftButton.setOnClickListener(ArticlePageArrowListener(this, 0))
        rightButton.setOnClickListener(ArticlePageArrowListener(this, 1))
        requireActivity().title = resources.getString(R.string.feature_solmelia_title)
    }

    /**
     * Registered at construction time, ahead of onCreate, as registerForActivityResult requires.
     * The result goes to ReaderResultHandler.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { ReaderResultHandler(this).onActivityResult(it) }
}
