// Stand-in for a Google Mobile Ads SDK class kept under its shrunk name (v1.e_2): the ad request
// built from a request builder (i3.h_2 of kind 10); it is an AdRequest carrying the builder's extras.
package v1;

import com.google.android.gms.ads.AdRequest;

public final class e_2 extends AdRequest {
    public e_2(i3.h_2 builder) {
        super(new AdRequest.Builder());
        extras.putAll(builder.extras);
    }
}
