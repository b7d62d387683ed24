// Stand-in for one of the Google Mobile Ads SDK's internal on-device stores (kept under its shrunk
// name Ot): a preferences file of ad data that clearStorageOnIdlessMode empties.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class Ot {
    private static Ot instance;

    public final SharedPreferences a;

    private Ot(Context context) {
        this.a = context.getSharedPreferences("gms_ads_Ot", Context.MODE_PRIVATE);
    }

    /** The one store of the app. */
    public static synchronized Ot g(Context context) {
        if (instance == null) {
            instance = new Ot(context.getApplicationContext());
        }
        return instance;
    }

    /** Empties the store. */
    public void h() throws IOException {
        if (!a.edit().clear().commit()) {
            throw new IOException("Could not clear Ot");
        }
    }
}
