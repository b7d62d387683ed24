/*
 * Builds a ripple drawable whose content is a filled oval, inset by the given amount on every side
 * and tinted from a theme attribute.
 */
package app.drawable;

import androidx.appcompat.content.res.AppCompatResources;
import app.util.AppUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;

public abstract class RippleUtils {

    public static Drawable createRippleDrawable(Context context, int inset) {
        return buildRippleDrawable(context, inset);
    }

    private static Drawable buildRippleDrawable(Context context, int inset) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-1);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) gradientDrawable, inset, inset, inset, inset);
        // Transparent fallback, used when the theme attribute does not resolve.
        ColorStateList colorStateList = ColorStateList.valueOf(0);
        TypedValue resolveOrThrow = AppUtils.resolveThemeAttribute(context, 2130903304);
        ColorStateList colorStateList2 = null;
        // An attribute that points to a resource is loaded as a color state list, so per-state
        // colors apply; otherwise its raw data is taken as a single color.
        if (resolveOrThrow != null) {
            if (resolveOrThrow.resourceId != 0) {
                colorStateList2 = AppCompatResources.getColorStateList(context, resolveOrThrow.resourceId);
            } else {
                colorStateList2 = ColorStateList.valueOf(resolveOrThrow.data);
            }
        }
        if (colorStateList2 != null) {
            colorStateList = colorStateList2;
        }
        // With a null mask, the ripple is bounded by the inset oval content.
        return new RippleDrawable(colorStateList, null, insetDrawable);
    }
}
