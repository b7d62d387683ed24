/*
 * Shows daily Bible verses as a swipe stack. The verse resource ids are copied and shuffled once
 * per onCreate, then served five at a time by loadNextVerses, which wraps to the start of the
 * shuffled order after the last block. The stack's adapter and a VerseStackListener tagged 15 are
 * attached here, and the up button shows an interstitial through AppUtils.
 */
package com.telvebex.rosaryhelper

import android.os.Bundle
import app.ads.OnBackPressedCallback
import app.recycler.VerseListAdapter
import app.util.AppUtils
import com.telvebex.rosaryhelper.swipestack.SwipeStack
import androidx.appcompat.app.AppCompatActivity
import app.recycler.VerseStackListener

class DailyVerseActivity : AppCompatActivity() {
    var verseOffset = 0
    lateinit var swipeStack : SwipeStack
    /**
     * 75 string resource ids, so the shuffled list holds 15 blocks of five.
     */
    val verseIds = intArrayOf(
        2131820838, 2131820849, 2131820860, 2131820871, 2131820882, 2131820893, 2131820897,
        2131820898, 2131820899, 2131820839, 2131820840, 2131820841, 2131820842, 2131820843, 2131820844, 2131820845,
        2131820846, 2131820847, 2131820848, 2131820850, 2131820851, 2131820852, 2131820853, 2131820854, 2131820855,
        2131820856, 2131820857, 2131820858, 2131820859, 2131820861, 2131820862, 2131820863, 2131820864, 2131820865,
        2131820866, 2131820867, 2131820868, 2131820869, 2131820870, 2131820872, 2131820873, 2131820874, 2131820875,
        2131820876, 2131820877, 2131820878, 2131820879, 2131820880, 2131820881, 2131820883, 2131820884, 2131820885,
        2131820886, 2131820887, 2131820888, 2131820889, 2131820890, 2131820891, 2131820892, 2131820894, 2131820895,
        2131820896, 2131820930, 2131820931, 2131820932, 2131820933, 2131820934, 2131820935, 2131820936, 2131820937,
        2131820938, 2131820939, 2131820940, 2131820941, 2131820942
    )

    /**
     * Refilled and reshuffled in onCreate, so each creation of the screen sees a new order.
     */
    val shuffledVerseIds = ArrayList<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.verse_activity)
        val actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        val actionBar1 = supportActionBar!!
        actionBar1.setDisplayShowHomeEnabled(true)
        val actionBar2 = supportActionBar!!
        actionBar2.title = "Daily Bible Verses"
        for (id in verseIds){
            shuffledVerseIds.add(id)
        }
        shuffledVerseIds.shuffle()
        // loadNextVerses advances verseOffset by 5, so the next block starts at index 5.
        val initialVerses = loadNextVerses()

        swipeStack = findViewById<SwipeStack>(R.id.swipe)!!
        swipeStack.setAdapter(VerseListAdapter(initialVerses,this))
        swipeStack.setListener(VerseStackListener(this, 15))
        onBackPressedDispatcher.addCallback(this, OnBackPressedCallback(this, 2))

    }



    override fun onSupportNavigateUp(): Boolean {
        AppUtils.showInterstitialAd(this)
        return true
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

    fun loadNextVerses(): java.util.ArrayList<String> {
        val list = java.util.ArrayList<String>()
        // With 75 ids the offsets run 0, 5, ... 70. Block 70 reads indices 70 to 74, the offset
        // becomes 75, and the next call resets it to 0, so the index never exceeds 74.
        if(verseOffset > 70){
            verseOffset = 0
        }

        for (i in 0 ..4)
        {
            // Requires at least verseOffset + 5 ids. Shrinking verseIds below 75 without lowering
            // the reset threshold of 70 would throw IndexOutOfBoundsException.
            val resId = shuffledVerseIds[i + verseOffset]
            val verse = resources.getString(resId)
            list.add(verse)

        }

        verseOffset+= 5

        return list
    }

}
