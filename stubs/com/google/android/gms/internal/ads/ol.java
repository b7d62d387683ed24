// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (ol): a component
// the ad factory Il takes from its provider and hands on (nothing here reads into it).
package com.google.android.gms.internal.ads;

public final class ol {
}
