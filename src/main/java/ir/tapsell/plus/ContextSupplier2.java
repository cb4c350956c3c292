/*
 * Creates a new ContextualWorker on every get call, built from the context of the first provider
 * and the shared callback executor.
 */
package ir.tapsell.plus;

import android.content.Context;

public final class ContextSupplier2 implements ValueSupplier2 {
    public final Provider contextSource;

    public ContextSupplier2(Provider provider, Provider provider2) {
        this.contextSource = provider;
    }

    @Override
    public final ContextualWorker get() {
        // The provider must be a ContextSource, otherwise this cast throws ClassCastException.
        Context context = ((ContextSource) this.contextSource).getContext();
        TaskExecutor executor = CallbackExecutor.shared;
        InjectionChecks.checkNotNull(executor);
        return new ContextualWorker(context, executor);
    }
}
