// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (t6): the app open
// ad loader. a() starts the load; the stand-in SDK answers it without network: a stand-in ad (k6)
// goes to the callback on the main thread.
package com.google.android.gms.internal.ads;

import adsdk.appopen.AppOpenLoadCallback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class t6 {
    public final Context a;
    public final String b;
    public final Bundle c;
    public final int d;
    public final AppOpenLoadCallback e;

    public t6(Context context, String adUnitId, Bundle request, int orientation, AppOpenLoadCallback callback) {
        this.a = context;
        this.b = adUnitId;
        this.c = request;
        this.d = orientation;
        this.e = callback;
    }

    public void a() {
        final k6 ad = new k6(b);
        new Handler(Looper.getMainLooper()).post(() -> e.onAdLoaded(ad));
    }
}
