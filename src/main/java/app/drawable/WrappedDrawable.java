/*
 * Wraps a MaterialShapeDrawable held in a WrappedDrawableState and forwards alpha, color filter,
 * tint, shape and bounds to it, drawing it only while the view state calls for a ripple.
 * onStateChange passes the state set to the inner drawable and recomputes the draw flag, reporting
 * a change when either one moved. mutate replaces the state with a copy built around a new inner
 * drawable.
 */
package app.drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class WrappedDrawable extends Drawable implements Shapeable, TintAwareDrawable {

    public WrappedDrawableState state;

    public WrappedDrawable(WrappedDrawableState wrappedState) {
        this.state = wrappedState;
    }

    @Override
    public void draw(Canvas canvas) {
        if(state.shouldDraw) {
            state.drawable.draw(canvas);
        }
    }

    @Override
    public Drawable.ConstantState getConstantState() {
        return state;
    }

    @Override
    public int getOpacity() {
        // Always translucent.
        return -3;
    }

    @Override
    public boolean isStateful() {
        // Always reports stateful, so onStateChange receives every state set and can switch
        // drawing on and off.
        return true;
    }

    @Override
    public Drawable mutate() {
        // The copy gets a new inner drawable from the old one's constant state; calling mutate
        // again copies again.
        state = new WrappedDrawableState(state);
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        state.drawable.setBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean state2 = super.onStateChange(stateSet);
        boolean state3 = state.drawable.setState(stateSet);
        if (state3) {
            state2 = true;
        }
        // Returning true when the draw flag flips makes the framework redraw, so the ripple
        // appears or disappears.
        boolean shouldDraw = com.google.android.material.ripple.RippleUtils.shouldDrawRippleCompat(stateSet);
        if (state.shouldDraw != shouldDraw) {
            state.shouldDraw = shouldDraw;
            state2 = true;
        }
        return state2;
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        state.drawable.setShapeAppearanceModel(shapeAppearanceModel);
    }

    @Override
    public ShapeAppearanceModel getShapeAppearanceModel() {
        return state.drawable.getShapeAppearanceModel();
    }

    @Override
    public void setTint(int tint) {
        state.drawable.setTint(tint);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        state.drawable.setTintList(tintList);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        state.drawable.setTintMode(tintMode);
    }
}
