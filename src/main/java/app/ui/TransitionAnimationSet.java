/*
 * Runs a single animation while keeping a view's transition in its parent open, ending that
 * transition only once the animation has finished or frames stop arriving. The constructor posts
 * the set to the parent; each drawn frame sets readyToFinish, and run either ends the transition
 * or clears the flag and posts again. When the wrapped animation reports its end, a one-shot
 * pre-draw listener calls run before the next draw.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class TransitionAnimationSet extends AnimationSet implements Runnable {

    public final ViewGroup parent;
    public final View view;

    public boolean animationFinished;
    public boolean transitionEnded;
    public boolean readyToFinish;

    public TransitionAnimationSet(Animation animation, ViewGroup parent, View view) {
        super(false);
        // Starting true makes the first run post again instead of ending; if no frame is drawn
        // before the second run, the flag is still false and the transition ends there.
        this.readyToFinish = true;
        this.parent = parent;
        this.view = view;
        addAnimation(animation);
        parent.post(this);
    }

    public boolean getTransformation(long currentTime, Transformation outTransformation) {
        this.readyToFinish = true;
        // After the animation ends, returning true keeps the last frame applied until run ends the
        // transition, after which false stops the animation.
        if (this.animationFinished) return !this.transitionEnded;
        if (!super.getTransformation(currentTime, outTransformation)) {
            this.animationFinished = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    public boolean getTransformation(long currentTime, Transformation outTransformation, float scale) {
        this.readyToFinish = true;
        if (this.animationFinished) return !this.transitionEnded;
        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            this.animationFinished = true;
            OneShotPreDrawListener.add(this.parent, this);
        }
        return true;
    }

    // keeps re-posting while frames are still requested, then ends the view transition
    public void run() {
        if (animationFinished || !readyToFinish) {
            parent.endViewTransition(view);
            transitionEnded = true;
        } else {
            readyToFinish = false;
            parent.post(this);
        }
    }
}
