package Q;

import android.view.View;

/**
 * View helpers for API 21 and later; i gives a view's elevation.
 */
public final class G_2 {
    private G_2() {
    }

    public static float i(View view) {
        return view.getElevation();
    }
}
