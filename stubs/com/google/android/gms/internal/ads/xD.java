// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (xD): a factory: a
// provider that builds its value from other providers.
package com.google.android.gms.internal.ads;

public interface xD extends wD {
}
