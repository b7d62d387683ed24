package app.recycler

import com.telvebex.rosaryhelper.DailyVerseActivity
import com.telvebex.rosaryhelper.swipestack.SwipeStack

/**
 * The daily-verse stack's listener (kind 15, target a DailyVerseActivity): when the last card is
 * swiped away, the stack gets the next five verses.
 */
class VerseStackListener(@JvmField val target: Any, @JvmField val kind: Int) : SwipeStack.SwipeStackListener {

    override fun onStackEmpty() {
        val activity = target as DailyVerseActivity
        activity.swipeStack.setAdapter(VerseListAdapter(activity.loadNextVerses(), activity))
    }
}
