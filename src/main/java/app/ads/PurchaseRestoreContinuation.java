package app.ads;

import com.telvebex.rosaryhelper.PurchaseActivity;

/**
 * Holds state for resuming acknowledgePurchase on this activity.
 */
public final class PurchaseRestoreContinuation extends g4.b_2 {

    public final PurchaseActivity activity;
    public PurchaseActivity purchaseActivity;
    public Object result;
    public int label;

    public PurchaseRestoreContinuation(PurchaseActivity activity, g4.b_2 completion) {
        super(completion);
        this.activity=activity;
    }

    @Override
    public final Object h(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label before acknowledgePurchase is re-entered.
        this.label |= Integer.MIN_VALUE;
        return PurchaseActivity.acknowledgePurchase(activity, null, this);
    }
}
