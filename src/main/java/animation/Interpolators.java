/*
 * Holds one linear interpolator that animations share rather than each making their own.
 */
package animation;

import android.view.animation.LinearInterpolator;

/**
 * Shared interpolator instances.
 */
public final class Interpolators {
    public static final LinearInterpolator LINEAR = new LinearInterpolator();

    private Interpolators() {}
}
