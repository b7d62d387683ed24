// Stand-in for the Google Mobile Ads SDK's interstitial ad under its shrunk name (H1.a_2): a(...)
// loads one (no network: the stand-in InterstitialAd.load answers with a stand-in ad, ma); b(activity)
// shows it.
package H1;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, v1.e_2 request, InterstitialAdLoadCallback callback) {
        InterstitialAd.load(context, adUnitId, request, callback);
    }

    public abstract void b(Activity activity);
}
