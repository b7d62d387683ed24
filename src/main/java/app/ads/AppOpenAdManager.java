package app.ads;

import adsdk.client.ClientRegistry;
import adsdk.core.AdRequestData;
import adsdk.exec.AdExecutors;
import adsdk.loader.AppOpenLoadTask;
import adsdk.request.RequestBuilder;
import adsdk.util.ThreadChecks;

import android.content.Context;

import com.google.android.gms.internal.ads.H7;
import com.google.android.gms.internal.ads.M7;
import com.google.android.gms.internal.ads.k6;
import com.google.android.gms.internal.ads.l8;
import com.google.android.gms.internal.ads.t6;

import java.util.Date;

/**
 * Loads app open ads and tracks whether one is loading or showing.
 */
public final class AppOpenAdManager {

    public k6 ad;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTime;

    public final void loadAd(Context context) {
        // Do not load an ad while one is loading or while the loaded one is less than four hours old.
        if (isLoading || ad != null && (new Date().getTime()) - loadTime < 14400000L) {
            return;
        }
        // Set before the request, so a second call made before the callback arrives returns early.
        // Both outcomes in AdLoadCallback clear it.
        isLoading = true;

        RequestBuilder requestBuilder = new RequestBuilder(10);
        AdRequestData adRequest = new AdRequestData(requestBuilder);

        AdLoadCallback callback = new AdLoadCallback(AppOpenAdManager.this);
        // Runs before any load call, so a call from the wrong thread fails here.
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        M7.a(context);
        // Load on a background executor when the SDK flags allow it.
        if ((Boolean) l8.d.s()) {
            H7 flag = M7.Aa;
            if ((Boolean) ClientRegistry.instance.flags.get(flag)) {
                AdExecutors.background.execute(new AppOpenLoadTask(context, adRequest, callback));
                return;
            }
        }
        // Otherwise the load is started here, from the calling thread.
        new t6(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest.payload, 3, callback).a();
    }
}
