/*
 * Callable over a FirebaseAnalytics instance whose result depends on the kind fixed at
 * construction: kind 0 returns E() on the instance's a field, and any other kind returns K() on
 * it.
 */
package ir.tapsell.plus;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final int kind;
    public final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics analytics, int callKind) {
        this.kind = callKind;
        this.analytics = analytics;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.analytics.a.E();
            default:
                return this.analytics.a.K();
        }
    }
}
