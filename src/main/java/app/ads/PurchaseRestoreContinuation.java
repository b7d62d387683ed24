/*
 * Coroutine continuation that resumes the acknowledgePurchase suspend call of PurchaseActivity. On
 * resume it keeps the delivered result and sets the top bit of label while keeping its lower bits.
 * It then calls acknowledgePurchase again with null and itself.
 */
package app.ads;

import com.telvebex.rosaryhelper.PurchaseActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PurchaseRestoreContinuation extends ContinuationImpl {

    public final PurchaseActivity activity;
    public PurchaseActivity purchaseActivity;
    public Object result;
    public int label;

    public PurchaseRestoreContinuation(PurchaseActivity activity, Continuation<Object> completion) {
        super(completion);
        this.activity=activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return activity.acknowledgePurchase(null, this);
    }
}
