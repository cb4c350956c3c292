/*
 * Signal provider with id 36. It resolves immediately to a new OptionalSignal when a
 * SignalDependency was given, and to null otherwise.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class OptionalSignalProvider implements SignalsProvider {
    public final boolean hasProvider;

    public OptionalSignalProvider(SignalDependency dependency) {
        // Only whether a dependency was given is kept.
        hasProvider = dependency != null;
    }

    @Override
    public final int getSignalId() {
        return 36;
    }

    @Override
    public final ListenableFuture getSignals() {
        return hasProvider
                ? FutureUtils.immediateFuture(new OptionalSignal(0))
                : FutureUtils.immediateFuture(null);
    }



}
