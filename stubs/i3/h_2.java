// Stand-in for a Google Mobile Ads SDK internal class kept under its shrunk name (i3.h_2): a builder
// with a kind. Kind 10 builds an ad request (extras gathers what the request carries).
package i3;

import android.os.Bundle;

public final class h_2 {
    public final int kind;
    public final Bundle extras = new Bundle();

    public h_2(int kind) {
        this.kind = kind;
    }
}
