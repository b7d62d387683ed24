/*
 * Starts the billing flow when a purchase button is tapped. Both modes behave the same:
 * launchBillingFlow is called, and if it throws, the exception is printed and a long toast asks
 * the user to check the connection or retry.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import com.telvebex.rosaryhelper.PurchaseActivity;

public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int mode;

    public PurchaseClickListener(PurchaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        PurchaseActivity host;
        int defaultValue;
        switch (this.mode) {
            case 0:
                host = this.activity;
                defaultValue = PurchaseActivity.DEFAULT_VALUE;
                // Catching Exception keeps a billing failure from crashing the click handler; the
                // literal 1 given to makeText is Toast.LENGTH_LONG.
                try {
                    host.launchBillingFlow();
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(host, "Error occured! Please check internet connection or try again later!", 1).show();
                    return;
                }
            default:
                host = this.activity;
                defaultValue = PurchaseActivity.DEFAULT_VALUE;
                try {
                    host.launchBillingFlow();
                    return;
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                    Toast.makeText(host, "Error occured! Please check internet connection or try again later!", 1).show();
                    return;
                }
        }
    }
}
