/*
 * Factory that builds a new CallbackBinding on each get, from the listener given by the first
 * provider and the shared CallbackExecutor.EXECUTOR. The executor is checked for null on every
 * call.
 */
package ir.tapsell.plus;

public final class DependencyFactory2 implements ValueSupplier2 {
    public final Provider5 provider;

    public DependencyFactory2(Provider5 provider2, Provider5 provider3) {
        this.provider = provider2;
    }

    @Override
    public final Object get() {
        CallbackListener callbackListener = (CallbackListener) this.provider.get();
        ListeningExecutorService listeningExecutorService = CallbackExecutor.EXECUTOR;
        Checks.checkNotNull(listeningExecutorService);
        return new CallbackBinding(callbackListener, listeningExecutorService);
    }
}
