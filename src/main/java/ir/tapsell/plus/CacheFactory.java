/*
 * Builds a new AdScheduler on each get call from a Snapshot and a ScheduledExecutorService taken
 * from two providers, plus a delay read from the SCHEDULER_DELAY flag.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;

import java.util.concurrent.ScheduledExecutorService;

public final class CacheFactory implements ValueSupplier2 {

  public final Provider5 nrProvider;

  public final Provider5 executorProvider;

    public CacheFactory(
            Provider5 parchmentLoader,
            Provider5  cacheRoot
    ) {
    this.nrProvider = parchmentLoader;
    this.executorProvider = cacheRoot;
  }
  @Override
  public final Object get() {
    Snapshot snapshot = (Snapshot) nrProvider.get();
    ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
    // The flag is read as an Integer and widened to long; it is read again on every call, so a
    // changed flag affects later schedulers.
    return  new AdScheduler(snapshot,(long)
        ((Integer) zzbe.zzc().a(AdFlags.SCHEDULER_DELAY)).intValue(),
        executor);
  }
}
