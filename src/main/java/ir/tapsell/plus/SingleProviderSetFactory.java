/*
 * Provides the signal listener set: get takes a listener from its provider and has SignalModule
 * build the set with the shared CallbackExecutor instance, checking both the executor and the
 * result.
 */
package ir.tapsell.plus;

import java.util.Set;

public final class SingleProviderSetFactory implements ValueSupplier2 {
    public final Provider5 provider;

    public  SingleProviderSetFactory(SignalModule module, Provider5 provider, Provider5 unusedProvider) {
        this.provider = provider;
    }

    @Override  
    public final Object get() {
        SignalListener request = (SignalListener) this.provider.get();
        TaskExecutor executor = CallbackExecutor.instance;
        Checks.checkNotNull(executor);
        Set singleton = SignalModule.provideListeners(request, executor);
        Checks.checkNotNull(singleton);
        return singleton;
    }
}
