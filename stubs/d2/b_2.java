// Stand-in for a Play services internal class kept under its shrunk name (d2.b_2): platform version
// checks; f() tells whether the device runs API 26 (Android O) or later.
package d2;

import android.os.Build;

public final class b_2 {
    private b_2() {
    }

    public static boolean f() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
