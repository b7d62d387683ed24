// Stand-in for the Google Mobile Ads SDK's client-side registry (adsdk.client.ClientRegistry): the
// one instance whose flags answer each SDK flag's value. No server sends flags here, so the flag
// store C1.r_2 answers every flag with its default.
package adsdk.client;

import com.google.android.gms.internal.ads.H7;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final Flags flags = new Flags();

    private ClientRegistry() {
    }

    public static final class Flags {
        public Object get(H7 flag) {
            return C1.r_2.d.c.a(flag);
        }
    }
}
