/*
 * Defers building a function named "internal.remoteConfig" until call, which wraps a
 * RemoteConfigFunction over the stored h instance and app id in a NamedFunction. Each call returns
 * a new object.
 */
package ir.tapsell.plus;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final com.google.android.gms.measurement.internal.h measurement;
    public final String appId;

    public RemoteConfigCallable(com.google.android.gms.measurement.internal.h measurementHelper, String str) {
        this.measurement = measurementHelper;
        this.appId = str;
    }

    @Override
    public final Object call() {
        return new NamedFunction("internal.remoteConfig", new RemoteConfigFunction(this.measurement, this.appId));
    }
}
