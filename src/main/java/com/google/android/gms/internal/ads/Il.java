/*
 * Produces one object per d() call according to the kind number fixed at construction. Each call
 * reads the source provider once through its d(), casts that value to the type the chosen kind
 * expects, and returns it wrapped in a new object or passed through a helper. Many kinds pair the
 * input with the shared Wd value Xd.a, and a few with Xd.f. Nothing is cached, so repeated calls
 * build new objects.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class Il implements xD {
    /**
     * Kind selector fixed at construction; picks the branch taken in d().
     */
    public final int a;
    /**
     * Source provider; the value its d() returns is the input of every branch.
     */
    public final wD b;

    public Il(wD provider, int kind) {
        this.a = kind;
        this.b = provider;
    }

    /**
     * Reads a Context from the source and returns its ApplicationInfo after passing it to vt.F;
     * kind 6 uses this.
     */
    public ApplicationInfo a() {
        ApplicationInfo applicationInfo = ((Context) this.b.d()).getApplicationInfo();
        vt.F(applicationInfo);
        return applicationInfo;
    }

    /**
     * Wraps the source value, cast to Qd, in a new gp with Xd.a and the number 1; kind 12 uses
     * this.
     */
    public gp b() {
        Wd executor = Xd.a;
        vt.F(executor);
        Qd input = (Qd) this.b.d();
        return new gp(executor, 1, input);
    }

    @Override
    public final Object d() {
        wD source = this.b;
        // Kinds 0 to 26 have their own cases; any other value, negative ones included, falls to
        // the default, which expects a Cl input.
        switch (this.a) {
            // Returns the Set that ij.h builds from the Jl input and Xd.a.
            case 0: {
                Jl input = (Jl) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                Set set = ij.h(input, executor);
                vt.F(set);
                return set;
            }
            // Kinds 1, 2 and 3 run identical steps: a Zl input paired with Xd.a in a fresh gj.
            case 1: {
                Zl input = (Zl) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                return new gj(input, executor);
            }
            case 2: {
                Zl input = (Zl) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                return new gj(input, executor);
            }
            case 3: {
                Zl input = (Zl) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                return new gj(input, executor);
            }
            // Kinds 4 and 5 pair their pm input with Xd.f instead and do not pass it to vt.F
            // first.
            case 4: {
                pm input = (pm) source.d();
                Wd fallbackExecutor = Xd.f;
                return new gj(input, fallbackExecutor);
            }
            case 5: {
                pm input = (pm) source.d();
                Wd fallbackExecutor = Xd.f;
                return new gj(input, fallbackExecutor);
            }
            case 6:
                return a();
            case 7: {
                Context context = (Context) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                return new ym(context, executor, 0);
            }
            // Kinds 8 and 9 are identical, pairing a bn input with Xd.a.
            case 8: {
                bn input = (bn) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                return new gj(input, executor);
            }
            case 9: {
                bn input = (bn) source.d();
                Wd executor = Xd.a;
                vt.F(executor);
                return new gj(input, executor);
            }
            case 10: {
                ol input = (ol) source.d();
                return new Jo(input);
            }
            case 11: {
                Cl input = (Cl) source.d();
                return new To(input);
            }
            case 12:
                return b();
            case 13: {
                d2.a_2 input = (d2.a_2) source.d();
                return new Uq(input);
            }
            // The W3 setting, read as a Boolean, decides the result: when true, an Np built on the
            // supplied service at the X3 interval is wrapped in Lv; when false the shared Ev.u is
            // returned. A null setting fails on unboxing.
            case 14: {
                Wd executor = Xd.a;
                vt.F(executor);
                Dp dispatch = new Dp(executor, 0);
                ScheduledExecutorService service = (ScheduledExecutorService) source.d();
                H7 flag = M7.W3;
                C1.r_2 settings = C1.r_2.d;
                kv result;
                if ((Boolean) settings.c.a(flag)) {
                    H7 intervalFlag = M7.X3;
                    // The setting is read as an Integer and widened to long before it reaches Np.
                    long interval = (long) ((Integer) settings.c.a(intervalFlag)).intValue();
                    Np scheduled = new Np(dispatch, interval, service);
                    int count = kv.n;
                    result = new Lv(scheduled);
                } else {
                    int count = kv.n;
                    result = Ev.u;
                }
                vt.F(result);
                return result;
            }
            // Same steps as the enabled branch of kind 14, but with no condition, Dp kind 1, the
            // interval from Fb, and the Np returned unwrapped.
            case 15: {
                Wd executor = Xd.a;
                vt.F(executor);
                Dp dispatch = new Dp(executor, 1);
                ScheduledExecutorService service = (ScheduledExecutorService) source.d();
                H7 flag = M7.Fb;
                long interval = (long) ((Integer) C1.r_2.d.c.a(flag)).intValue();
                return new Np(dispatch, interval, service);
            }
            case 16: {
                Wd executor = Xd.a;
                vt.F(executor);
                gm input = (gm) source.d();
                return new gp(executor, 4, input);
            }
            case 17: {
                Uq input = (Uq) source.d();
                return new cp(input, 4);
            }
            case 18: {
                String input = (String) source.d();
                return new cp(input, 6);
            }
            case 19: {
                rr input = (rr) source.d();
                return new kq(input);
            }
            case 20: {
                rr input = (rr) source.d();
                return new Lq(input);
            }
            case 21: {
                W4 input = (W4) source.d();
                return new gr(input);
            }
            case 22: {
                qr input = (qr) source.d();
                Wd fallbackExecutor = Xd.f;
                return new gj(input, fallbackExecutor);
            }
            // Builds a one-thread scheduled pool from the supplied ThreadFactory and wraps it so
            // callers cannot cast it back and reconfigure the pool; each call creates a new pool.
            case 23: {
                ThreadFactory factory = (ThreadFactory) source.d();
                ScheduledExecutorService service = Executors.newScheduledThreadPool(1, factory);
                ScheduledExecutorService scheduledExecutorService = Executors.unconfigurableScheduledExecutorService(service);
                vt.F(scheduledExecutorService);
                return scheduledExecutorService;
            }
            // Kinds 24 and 25 are identical.
            case 24: {
                Yr input = (Yr) source.d();
                return new Xr(input);
            }
            case 25: {
                Yr input = (Yr) source.d();
                return new Xr(input);
            }
            case 26: {
                ts input = (ts) source.d();
                return new rs(input);
            }
            default: {
                Cl input = (Cl) source.d();
                return new Or(input, 1);
            }
        }
    }
}
