// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest (no network: a
// request only carries what the builder was given).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle extras;

    protected AdRequest(Builder builder) {
        this.extras = builder.extras;
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
