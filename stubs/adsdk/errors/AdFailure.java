// Stand-in for the Google Mobile Ads SDK's ad error (adsdk.errors.AdFailure): a code and a message.
package adsdk.errors;

public class AdFailure {
    public final int code;
    public final Object message;

    public AdFailure(int code, Object message) {
        this.code = code;
        this.message = message;
    }
}
