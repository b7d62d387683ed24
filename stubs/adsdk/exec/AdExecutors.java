// Stand-in for the Google Mobile Ads SDK's executors (adsdk.exec.AdExecutors): background is the
// SDK's shared background pool.
package adsdk.exec;

import com.google.android.gms.internal.ads.Xd;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = Xd.a;

    private AdExecutors() {
    }
}
