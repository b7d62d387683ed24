// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (Or): a wrapper of
// a component with a kind; h(matcher) gives a splitter whose m(text) cuts the text at each
// character the matcher matches (empty parts kept).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Or {
    public final Cl a;
    public final int b;

    public Or(Cl a, int b) {
        this.a = a;
        this.b = b;
    }

    public static Splitter h(ou matcher) {
        return new Splitter(matcher);
    }

    public static final class Splitter {
        public final ou a;

        Splitter(ou matcher) {
            this.a = matcher;
        }

        public List<String> m(CharSequence text) {
            List<String> parts = new ArrayList<>();
            int start = 0;
            for (int k = 0; k < text.length(); k++) {
                if (a.b(text.charAt(k))) {
                    parts.add(text.subSequence(start, k).toString());
                    start = k + 1;
                }
            }
            parts.add(text.subSequence(start, text.length()).toString());
            return parts;
        }
    }
}
