/*
 * Builds a new ClientContext on each get from the util and clock that the two stored providers
 * supply, plus the shared CallbackExecutor executor.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.zzbn;

public final class ClientContextProvider implements ValueSupplier2 {
    public final Provider5 utilProvider;
    public final Provider5 clientProvider;

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        zzbn util = (zzbn) this.utilProvider.get();
        AdClock clock = (AdClock) this.clientProvider.get();
        AdExecutorService executorService = CallbackExecutor.EXECUTOR;
        // Fails fast if the shared executor is null, before it goes into the context.
        Preconditions2.checkNotNull(executorService);
        return new ClientContext(util, clock, executorService);
    }

    public ClientContextProvider(Provider5 utilProvider, Provider5 clientProvider, Provider5 executorProvider) {
        this.utilProvider = utilProvider;
        this.clientProvider = clientProvider;
    }
}
