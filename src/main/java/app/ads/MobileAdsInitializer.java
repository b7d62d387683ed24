/*
 * Coroutine body that passes the application and a new AdsInitListener to MobileAds.a. invoke
 * builds a fresh instance bound to the given continuation through create and then runs
 * invokeSuspend on it, so each launch gets its own instance.
 */
package app.ads;

import app.support.RuntimeHelpers;

import com.google.android.gms.ads.MobileAds;
import com.telvebex.rosaryhelper.SolmeliaApplication;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SolmeliaApplication application;

    public MobileAdsInitializer(SolmeliaApplication application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not kept; the new instance needs only the continuation.
        return ((MobileAdsInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new MobileAdsInitializer(application, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeHelpers.throwOnFailure(obj);
        AdsInitListener initListener = new AdsInitListener();
        MobileAds.a(application, initListener);
        // Returns Unit straight away, so the coroutine completes without suspending.
        return Unit.INSTANCE;
    }
}
