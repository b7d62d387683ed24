package app.ads;

import com.telvebex.rosaryhelper.PurchaseActivity;

/**
 * Holds state for resuming queryProductDetails on this activity.
 */
public final class PurchaseSyncContinuation extends g4.b_2 {

    public final PurchaseActivity activity;
    public PurchaseActivity purchaseActivity;
    public Object result;
    public int label;

    public PurchaseSyncContinuation(PurchaseActivity activity, g4.b_2 completion) {
        super(completion);
        this.activity=activity;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label before queryProductDetails is re-entered.
        this.label |= Integer.MIN_VALUE;
        return PurchaseActivity.queryProductDetails(activity, this);
    }
}
