// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Lv): the present
// optional value (kv).
package com.google.android.gms.internal.ads;

public final class Lv extends kv {
    public final Object b;

    public Lv(Object value) {
        this.b = value;
    }
}
