/*
 * Builds a new SignalCollector each time get() is called. Its inputs are a fresh SignalOptions(0),
 * the shared background executor, and a Context, a ScheduledExecutorService, a concurrency count
 * and two booleans, each read from its own provider. The static create does only the construction,
 * so callers that already have these values can skip the providers. Every provider is cast to a
 * specific type when read, so a provider of another type fails with ClassCastException on the
 * first get().
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory4 implements ValueSupplier2 {
    public final Provider5 contextProvider;
    public final Provider5 enabledProvider;
    public final Provider5 concurrencyProvider;
    public final Provider5 flagProvider;
    public final Provider5 serviceProvider;

    public ServiceFactory4(Provider5 provider, Provider5 contextProvider, Provider5 serviceProvider, Provider5 provider4, Provider5 concurrencyProvider, Provider5 enabledProvider, Provider5 flagProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.concurrencyProvider = concurrencyProvider;
        this.enabledProvider = enabledProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object get() {
        SignalOptions options = new SignalOptions(0);
        Context context = ((ContextSource) this.contextProvider).getContext();
        ScheduledExecutorService service = (ScheduledExecutorService) this.serviceProvider.get();
        BackgroundExecutor executor = AdExecutors.background;
        Checks.checkNotNull(executor);
        // The three values are read in order on every call, so they reflect the providers' current
        // values and are never cached.
        int concurrency = ((ConcurrencyProvider) this.concurrencyProvider).get();
        boolean enabled = ((EnabledFlagProvider) this.enabledProvider).get();
        boolean flag = ((FlagSupplier) this.flagProvider).get();
        return create(options, context, service, executor, concurrency, enabled, flag);
    }

    public static SignalCollector create(SignalOptions options, Context context, ScheduledExecutorService scheduledExecutorService, Executor executor, int concurrency, boolean enabled, boolean flag) {
        return new SignalCollector(options, context, scheduledExecutorService, executor, concurrency, enabled, flag);
    }
}
