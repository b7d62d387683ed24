// Stand-in for the Google Mobile Ads SDK's background app open load (adsdk.loader.AppOpenLoadTask):
// run on an executor, it starts the app's app open ad load through the loader t6.
package adsdk.loader;

import adsdk.appopen.AppOpenLoadCallback;
import adsdk.core.AdRequestData;

import android.content.Context;

import com.google.android.gms.internal.ads.t6;

public final class AppOpenLoadTask implements Runnable {
    public static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public final Context context;
    public final AdRequestData request;
    public final AppOpenLoadCallback callback;

    public AppOpenLoadTask(Context context, AdRequestData request, AppOpenLoadCallback callback) {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new t6(context, AD_UNIT_ID, request.payload, 3, callback).a();
    }
}
