// Stand-in for the Google Mobile Ads SDK's ad request builder (adsdk.request.RequestBuilder, built
// with kind 10 for an ad request): it gathers the request's extras.
package adsdk.request;

import android.os.Bundle;

public final class RequestBuilder {
    public final int kind;
    public final Bundle extras = new Bundle();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
