// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (C1.K_2): the
// interstitial's remote side; K0 hands it the full-screen callback (wrapped in C1.s_2) that the
// shown ad reports to.
package C1;

import android.os.RemoteException;

public final class K_2 {
    public s_2 callback;

    public void K0(s_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
