/*
 * On each get(), pulls eight dependencies from their providers in a fixed order and passes them to
 * a new ServiceImpl. Every provider's result is cast to the type that ServiceImpl takes. A
 * provider of the wrong type therefore fails with a ClassCastException at get time, not at
 * construction.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory3 implements ValueSupplier2 {

  /**
   * Unlike the other providers, this one is read through getServiceHandle, so it must be a
   * ServiceHandleProvider.
   */
  public final Provider5 lifecycleProvider;
  public final Provider5 executorProvider;
  public final Provider5 configProvider;
  public final Provider5 contextProvider;
  public final Provider5 clockProvider;
  public final Provider5 loggerProvider;
  public final Provider5 idProvider;
  public final Provider5 statsProvider;

  public ServiceFactory3(
      Provider5 lifecycleProvider,
      Provider5 executorProvider,
      Provider5 configProvider,
      Provider5 contextProvider,
      Provider5 clockProvider,
      Provider5 loggerProvider,
      Provider5 idProvider,
      Provider5 statsProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.executorProvider = executorProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.loggerProvider = loggerProvider;
    this.idProvider = idProvider;
    this.statsProvider = statsProvider;
  }

    @Override
    public final Object get() {
        ServiceHandle serviceHandle = ((ServiceHandleProvider) this.lifecycleProvider).getServiceHandle();
        Executor executor = (Executor) this.executorProvider.get();
        AdLoaderBuilder config = (AdLoaderBuilder) this.configProvider.get();
        Context context = (Context) this.contextProvider.get();
        ClockHandle clock = (ClockHandle) this.clockProvider.get();
        Logger2 logger = (Logger2) this.loggerProvider.get();
        IdHandle id = (IdHandle) this.idProvider.get();
        ValueHolder stats = (ValueHolder) this.statsProvider.get();
        // Each call builds a new service with no caching, so each call also pulls fresh values
        // from all eight providers.
        return new ServiceImpl(serviceHandle, executor, config, context, clock, logger, id, stats);
    }
}
