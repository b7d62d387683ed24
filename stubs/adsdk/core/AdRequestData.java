// Stand-in for the Google Mobile Ads SDK's ad request (adsdk.core.AdRequestData): built from a
// RequestBuilder; payload is what a loader sends for it (here only the builder's extras, no network).
package adsdk.core;

import adsdk.request.RequestBuilder;

import android.os.Bundle;

public final class AdRequestData {
    public final Bundle payload;

    public AdRequestData(RequestBuilder builder) {
        this.payload = new Bundle(builder.extras);
    }
}
