// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (C1.s_2): the
// SDK-side wrapper of the app's full-screen callback; it passes on what the shown ad reports.
package C1;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class s_2 {
    public final FullScreenContentCallback a;

    public s_2(FullScreenContentCallback callback) {
        this.a = callback;
    }

    public void shown() {
        a.onAdShowedFullScreenContent();
        a.onAdImpression();
    }

    public void dismissed() {
        a.onAdDismissedFullScreenContent();
    }

    public void failedToShow(AdError error) {
        a.onAdFailedToShowFullScreenContent(error);
    }
}
