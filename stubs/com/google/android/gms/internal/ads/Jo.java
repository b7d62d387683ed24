// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Jo): a wrapper
// built around one component.
package com.google.android.gms.internal.ads;

public final class Jo {
    public final ol a;

    public Jo(ol a) {
        this.a = a;
    }
}
