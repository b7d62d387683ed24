// Stand-in for one of the Google Mobile Ads SDK's internal on-device stores (kept under its shrunk
// name Pt): a preferences file of ad data that clearStorageOnIdlessMode empties.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class Pt {
    private static Pt instance;

    public final SharedPreferences a;

    private Pt(Context context) {
        this.a = context.getSharedPreferences("gms_ads_Pt", Context.MODE_PRIVATE);
    }

    /** The one store of the app. */
    public static synchronized Pt g(Context context) {
        if (instance == null) {
            instance = new Pt(context.getApplicationContext());
        }
        return instance;
    }

    /** Empties the store. */
    public void r() throws IOException {
        if (!a.edit().clear().commit()) {
            throw new IOException("Could not clear Pt");
        }
    }
}
