// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (wD): a provider:
// d() gives its value.
package com.google.android.gms.internal.ads;

public interface wD {
    Object d();
}
