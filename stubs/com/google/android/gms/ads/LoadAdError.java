// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError: the error a
// failed ad load reports.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
