// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (kv): an optional
// value: present (Lv) or absent (Ev.u).
package com.google.android.gms.internal.ads;

public abstract class kv {
    public static int n;
}
