// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdError: the message of what
// went wrong.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
