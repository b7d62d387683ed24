package app.ads;

import app.continuation.Completion;
import app.functional.Marker;
import app.functions.TwoArgFunction;
import app.scope.Scope;
import app.support.RuntimeHelpers;
import app.suspend.SuspendBlock;

import com.google.android.gms.ads.MobileAds;
import com.telvebex.rosaryhelper.SolmeliaApplication;

/**
 * Suspend block that starts the mobile ads SDK for the application. The scope argument plays no
 * part in the work.
 */
public final class MobileAdsInitializer extends SuspendBlock implements TwoArgFunction {

    public final SolmeliaApplication application;

    public MobileAdsInitializer(SolmeliaApplication application, Completion completion) {
        super(completion);
        this.application = application;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the given completion and runs it at once.
        return ((MobileAdsInitializer) create((Scope) obj, (Completion) obj2)).invokeSuspend(Marker.UNIT);
    }

    @Override
    public final Completion create(Object obj, Completion completion) {
        return new MobileAdsInitializer(application, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resumed value is rethrown before any initialization.
        RuntimeHelpers.throwOnFailure(obj);
        AdsInitListener initListener = new AdsInitListener();
        MobileAds.a(application, initListener);
        return Marker.UNIT;
    }
}
