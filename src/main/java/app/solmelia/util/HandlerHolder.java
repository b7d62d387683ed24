package app.solmelia.util;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import animation.Interpolators;

/**
 * Holds no state; the static block runs once, when the class is first initialized.
 */
public abstract class HandlerHolder {

  /**
   * A compile-time constant, so reading it is inlined and does not run the static block.
   */
  public static final int NONE = 0;

  static {
    // Reading the interpolator loads its holder class before the handler is created.
    LinearInterpolator linear = Interpolators.LINEAR;
    new Handler(Looper.getMainLooper(), new callbacks.MessageCallback(null, 0));
  }

}
