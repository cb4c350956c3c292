/*
 * Provides an ExecutorHolder that wraps the shared background pool from ThreadPools, after
 * checking the pool is not null.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements ProviderOf {
    public ExecutorProvider(Provider3 provider3) {
    }

    @Override // ir.tapsell.plus.ProviderOf
    public final Object provide() {
        Executor executor = ThreadPools.background;
        Checks.checkNotNull(executor);
        return new ExecutorHolder(executor);
    }

    public ExecutorProvider() {
    }
}
