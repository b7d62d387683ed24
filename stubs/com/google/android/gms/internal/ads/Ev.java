// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Ev): the absent
// optional value (kv); u is its one instance.
package com.google.android.gms.internal.ads;

public final class Ev extends kv {
    public static final Ev u = new Ev();

    private Ev() {
    }
}
