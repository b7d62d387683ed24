/*
 * Keeps at most five adapter views as children, and the last child is the top card. setAdapter
 * fills the stack from position 0. Each swipe advances topPosition, adds the next adapter view as
 * child 0 beneath the rest, and lays every card out again by depth. onInterceptTouchEvent claims
 * mostly sideways moves past the touch slop. onTouchEvent then drags the top card and, on release,
 * swipes it off or springs it back; the two methods share downX, downY, dragging and
 * velocityTracker.
 */
package com.telvebex.rosaryhelper.swipestack

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Adapter
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.sign

/**
 * A stack of cards made by an adapter, the first item on top. The top card follows a horizontal
 * drag; let go far enough (or flung) it flies off to that side and the next card comes up. When the
 * last card has gone the listener hears onStackEmpty.
 */
class SwipeStack(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface SwipeStackListener {
        fun onStackEmpty()
    }

    private var adapter: Adapter? = null
    private var listener: SwipeStackListener? = null
    // Adapter position of the card on top.
    private var topPosition = 0

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private val cardOffset = CARD_OFFSET_DP * resources.displayMetrics.density
    private var downX = 0f
    private var downY = 0f
    private var dragging = false
    private var velocityTracker: VelocityTracker? = null

    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        topPosition = 0
        removeAllViews()
        // Children are added deepest first, so position 0 ends up last and on top; 3 items give
        // last 2, twelve give 4.
        val last = minOf(adapter.count, STACK_SIZE) - 1
        for (position in last downTo 0) {
            addView(adapter.getView(position, null, this))
        }
        arrangeCards()
    }

    fun setListener(listener: SwipeStackListener) {
        this.listener = listener
    }

    // The top card is the last child; each card below sits a little lower and smaller.
    private fun topCard(): View? = if (childCount > 0) getChildAt(childCount - 1) else null

    private fun arrangeCards() {
        for (i in 0 until childCount) {
            // Depth 0 is the top card; in a full stack the bottom card, depth 4, sits four offsets
            // lower at scale 0.84.
            val depth = childCount - 1 - i
            val card = getChildAt(i)
            card.translationX = 0f
            card.rotation = 0f
            card.translationY = depth * cardOffset
            card.scaleX = 1f - depth * SCALE_STEP
            card.scaleY = 1f - depth * SCALE_STEP
        }
    }

    private fun swipeTopCard(direction: Float) {
        val card = topCard() ?: return
        val adapter = adapter ?: return
        // The card leaves the stack at once and flies off in the overlay.
        overlay.add(card)
        // It flies 1.5 times the larger of the stack's and the card's width, which is 1620 px to
        // that side when the stack is 1080 wide.
        card.animate()
            .translationX(direction * width.coerceAtLeast(card.width) * 1.5f)
            .rotation(direction * MAX_ROTATION)
            .setDuration(FLY_OFF_MS)
            .withEndAction { overlay.remove(card) }
        topPosition++
        val next = topPosition + STACK_SIZE - 1
        if (next < adapter.count) {
            addView(adapter.getView(next, null, this), 0)
        }
        arrangeCards()
        // With 7 items this fires on the seventh swipe, when no child is left; VerseStackListener
        // answers by calling setAdapter, which starts the stack over.
        if (topPosition >= adapter.count) {
            listener?.onStackEmpty()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startTracking(ev)
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Vertical moves and taps stay with the cards; once this returns true, later
                // events of the gesture come to onTouchEvent.
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val card = topCard() ?: return false
        velocityTracker?.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startTracking(ev)
                // startTracking replaced the tracker that saw this event above, so the down event
                // is added to the new one.
                velocityTracker?.addMovement(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (abs(dx) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    card.translationX = dx
                    card.translationY = ev.y - downY
                    // Dragging half the width gives 10 degrees; the width check keeps rotation
                    // finite before layout.
                    card.rotation = if (width > 0) MAX_ROTATION * dx / width else 0f
                }
            }
            MotionEvent.ACTION_UP -> {
                val dx = ev.x - downX
                val tracker = velocityTracker
                tracker?.computeCurrentVelocity(1000)
                val velocityX = tracker?.xVelocity ?: 0f
                // With a 1080 px stack, a release past 324 px swipes; a shorter one swipes only if
                // it is flung past the minimum velocity in the drag's direction.
                val farEnough = abs(dx) > width * SWIPE_THRESHOLD
                val flung = abs(velocityX) > minFlingVelocity && abs(dx) > touchSlop &&
                    sign(velocityX) == sign(dx)
                stopTracking()
                if (farEnough || flung) {
                    // Both cases need a nonzero dx, so sign(dx) is 1 or -1.
                    swipeTopCard(sign(dx))
                } else {
                    card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(FLY_OFF_MS)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                stopTracking()
                card.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(FLY_OFF_MS)
            }
        }
        return true
    }

    private fun startTracking(ev: MotionEvent) {
        downX = ev.x
        downY = ev.y
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = VelocityTracker.obtain()
    }

    private fun stopTracking() {
        dragging = false
        velocityTracker?.recycle()
        velocityTracker = null
    }

    companion object {
        private const val STACK_SIZE = 5
        private const val CARD_OFFSET_DP = 10f
        private const val SCALE_STEP = 0.04f
        private const val SWIPE_THRESHOLD = 0.3f
        private const val MAX_ROTATION = 20f
        private const val FLY_OFF_MS = 200L
    }
}
