// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (B1.r_2): the SDK's
// service holder; B is its one instance and g its error reporter (i logs a caught failure).
package B1;

import android.util.Log;

public final class r_2 {
    public static final r_2 B = new r_2();

    public final Reporter g = new Reporter();

    private r_2() {
    }

    public static final class Reporter {
        public void i(String where, Throwable error) {
            Log.e("Ads", where, error);
        }
    }
}
