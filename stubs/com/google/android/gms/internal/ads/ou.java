// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (ou): a matcher of
// one character, the separator a splitter (Or.h) cuts at.
package com.google.android.gms.internal.ads;

public final class ou {
    public final char a;

    public ou(char c) {
        this.a = c;
    }

    public boolean b(char c) {
        return c == a;
    }
}
