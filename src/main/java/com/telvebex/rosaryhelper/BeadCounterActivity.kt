/*
 * Shows a ten-step bead counter: a ViewPager of text pages linked to a StepperIndicator, with
 * previous, next and count buttons wired to PageNavigationListener instances tagged 0, 1 and 2.
 * The font size is read from preferences into a companion field that every PageFragment reads when
 * it builds its view. The current page is kept in a companion field that each onCreate resets to
 * 0.
 */
package com.telvebex.rosaryhelper

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.ads.PageChangeListener
import app.ads.PageNavigationListener
import app.prefs.PreferenceStore
import com.telvebex.rosaryhelper.utils.StepperIndicator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class BeadCounterActivity : AppCompatActivity() {
    var pager: ViewPager? = null
    lateinit var previousButton: ImageView
    lateinit var nextButton: ImageView
    lateinit var countButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bead_counter_dialog)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // currentPage lives in the companion object and outlives any one activity, so it is reset
        // here for each new counter.
        currentPage =0
        pager = findViewById(R.id.pager)
        previousButton = findViewById<ImageView>(R.id.prevButton)!!
        nextButton = findViewById<ImageView>(R.id.nextButton)!!
        countButton = findViewById<Button>(R.id.counterButton)!!
        val sp = PreferenceStore.getPreferences(this)
        // Must be set before the pager adapter creates fragments, because PageFragment reads
        // fontSize when inflating; 20 is used when no size is stored.
        fontSize = sp.getInt("fontSize", 20)
        val pagerAdapter = BeadLabelProvider(supportFragmentManager)
        pager?.setAdapter(pagerAdapter)
        val indicator = findViewById<StepperIndicator>(R.id.indicator)!!
        val viewPager: ViewPager = pager as ViewPager
        val PAGER_COUNT = 10
        when {
            viewPager.adapter != null -> {
                // The indicator is given a fixed count of 10 steps, independent of what the
                // adapter reports.
                indicator.setViewPager(viewPager, PAGER_COUNT)
            }
            else -> {
                throw IllegalStateException("ViewPager does not have adapter instance.")
            }
        }
        pager?.addOnPageChangeListener(PageChangeListener(this))
        previousButton.setOnClickListener(PageNavigationListener(this,0))
        nextButton.setOnClickListener(PageNavigationListener(this,1))
        countButton.setOnClickListener(PageNavigationListener(this,2))
        val actionBar = supportActionBar
        actionBar?.setTitle("Solmelia Bead Count : 1")
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    class PageFragment : Fragment() {
        var pageType = 0
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            val view: View = inflater.inflate(R.layout.fragment_page, container, false)
            val txt = view.findViewById<TextView>(R.id.txt)!!
            // Text is drawn one sp larger than the stored size, for example 21sp for the default
            // 20.
            txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (fontSize + 1).toFloat())
            // Page types 1, 10 and 11 each get their own text composition, and every other type
            // shows a single string; pageType stays 0 unless the creator of the fragment sets it.
            if (pageType == 1) {
                txt.text = getString(2131820618) + "\n\n" + " \t " + getString(2131820619)
            } else if (pageType == 10) {
                txt.text = getString(2131820619) + "\n\n" + " \t\t " + getString(2131820620)
            } else if (pageType == 11) {
                txt.text = getString(2131820621)
            } else {
                txt.text = getString(2131820619)

            }
            return view
        }
    }

    companion object {
        /**
         * Shared by all PageFragment instances; holds 0 until an activity's onCreate reads the
         * preference.
         */
        var fontSize = 0
        var currentPage: Int = 0
    }
}
