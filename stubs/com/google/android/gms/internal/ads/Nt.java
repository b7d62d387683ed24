// Stand-in for one of the Google Mobile Ads SDK's internal on-device stores (kept under its shrunk
// name Nt): a preferences file of ad data that clearStorageOnIdlessMode empties.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class Nt {
    private static Nt instance;

    public final SharedPreferences a;
    public boolean b;

    private Nt(Context context) {
        this.a = context.getSharedPreferences("gms_ads_Nt", Context.MODE_PRIVATE);
    }

    /** The one store of the app. */
    public static synchronized Nt f(Context context) {
        if (instance == null) {
            instance = new Nt(context.getApplicationContext());
        }
        return instance;
    }

    /** Empties the store. */
    public void g() throws IOException {
        if (!a.edit().clear().commit()) {
            throw new IOException("Could not clear Nt");
        }
    }

    /** Records whether the store was emptied. */
    public void d(boolean cleared) {
        this.b = cleared;
    }
}
