// Stand-in for the Google Mobile Ads SDK's ad error (adsdk.errors.AdFailure): its message.
package adsdk.errors;

public class AdFailure {
    public final Object message;

    public AdFailure(Object message) {
        this.message = message;
    }
}
