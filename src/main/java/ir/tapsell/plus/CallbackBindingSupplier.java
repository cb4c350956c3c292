/*
 * Builds a new CallbackBinding on each get call. It pairs the CallbackSource from the stored
 * provider with the shared CallbackExecutor.EXECUTOR, which must be non-null at that moment.
 */
package ir.tapsell.plus;

public final class CallbackBindingSupplier implements ValueSupplier2 {
    public final Provider5 provider;

    public CallbackBindingSupplier(Provider5 provider5, Provider5 callbackExecutorProvider) {
        this.provider = provider5;
    }

    @Override
    public final Object get() {
        CallbackSource callbackSource = (CallbackSource) this.provider.get();
        CallbackExecutorService executorService = CallbackExecutor.EXECUTOR;
        Checks.checkNotNull(executorService);
        return new CallbackBinding(callbackSource, executorService);
    }
}
