/*
 * Constant state for WrappedDrawable, holding its inner drawable and draw flag; copying builds a
 * new inner drawable instead of sharing the source's.
 */
package app.drawable;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.graphics.drawable.Drawable;

public final class WrappedDrawableState extends Drawable.ConstantState {

    public MaterialShapeDrawable drawable;
    public boolean shouldDraw;

    public WrappedDrawableState(WrappedDrawableState wrappedState) {
        // Throws ClassCastException if the constant state produces anything other than a
        // MaterialShapeDrawable.
        Drawable newDrawable = wrappedState.drawable.getConstantState().newDrawable();
        drawable = (MaterialShapeDrawable) newDrawable;
        shouldDraw = wrappedState.shouldDraw;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        return new WrappedDrawable(new WrappedDrawableState(this));
    }

    public WrappedDrawableState() {}
}
