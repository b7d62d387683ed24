// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (t6): the app open
// ad loader. a() starts the load; the stand-in SDK answers it without network (AppOpenAd.load gives
// a stand-in ad to the callback on the main thread).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class t6 {
    public final Context a;
    public final String b;
    public final AdRequest c;
    public final int d;
    public final AppOpenAd.AppOpenAdLoadCallback e;

    public t6(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.a = context;
        this.b = adUnitId;
        this.c = request;
        this.d = orientation;
        this.e = callback;
    }

    public void a() {
        AppOpenAd.load(a, b, c, e);
    }
}
