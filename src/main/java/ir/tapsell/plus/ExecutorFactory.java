/*
 * Builds a new ActiveViewTracker on every get call from the current values of four providers: an
 * executor, data access, store access and config access, passed to the constructor in that order.
 * If a provider returns a value of another type, the cast fails with ClassCastException.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements ValueSupplier2 {
    public final Provider5 executorProvider;
    public final Provider5 dataProvider;
    public final Provider5 storeProvider;
    public final Provider5 configProvider;

    public ExecutorFactory(Provider5 dagger2Provider, Provider5 dataProvider, Provider5 provider3, Provider5 dagger2Provider4) {
        this.executorProvider = dagger2Provider;
        this.dataProvider = dataProvider;
        this.storeProvider = provider3;
        this.configProvider = dagger2Provider4;
    }

    @Override
    public final Object get() {
        Executor executor = (Executor) executorProvider.get();
        DataAccess dataAccess = (DataAccess) dataProvider.get();
        StoreAccess storeAccess = (StoreAccess) storeProvider.get();
        ConfigAccess configAccess = (ConfigAccess) configProvider.get();
        return new ActiveViewTracker(executor, dataAccess, storeAccess, configAccess);
    }
}
