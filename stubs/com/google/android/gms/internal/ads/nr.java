// Stand-in for the realtime database's Query, under the shrunk name the app's code uses: a place
// in the tree (n) of one repo (m), with the params (o_3: order, limit) its results are read with.
package com.google.android.gms.internal.ads;

import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class nr {
    public final Repo m;
    public final Path n;
    public final t3.f_2 o_3;

    public nr(Repo m, Path n, t3.f_2 o_3) {
        this.m = m;
        this.n = n;
        this.o_3 = o_3;
    }

    /** addEventRegistration: starts a listener; it hears the current result at once, then every change. */
    public void d(EventRegistration registration) {
        m.addEventRegistration(registration);
    }

    /** removeEventRegistration. */
    public void C(EventRegistration registration) {
        m.removeEventRegistration(registration);
    }
}
