/*
 * Dagger factory that creates a TransportRuntime from five providers: a wall clock, a monotonic
 * clock, an event store, an uploader and an upload guard. get() pulls a value from each provider
 * on every call and passes them in that order to newInstance. The static create and newInstance
 * methods let callers build the factory or the runtime directly. The singleton scope is only
 * recorded as metadata; this factory keeps no instance, so each get() builds a new
 * TransportRuntime.
 */
package ir.tapsell.plus;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.google.android.datatransport.runtime.time.WallTime",
        "com.google.android.datatransport.runtime.time.Monotonic"})
@DaggerGenerated
public final class TransportRuntimeFactory implements InstanceFactory<TransportRuntime> {
  public final InstanceProvider wallClock;

  public final InstanceProvider monotonicClock;

  public final InstanceProvider eventStoreProvider;

  public final InstanceProvider uploaderProvider;

  public final InstanceProvider guardProvider;

  // Argument order matters: both clock providers have the type TimeClock, so swapping them
  // compiles but exchanges wall time and monotonic time.
  public TransportRuntimeFactory(InstanceProvider<TimeClock> wallClock,
                                 InstanceProvider<TimeClock> monotonicClock, InstanceProvider<EventStore> eventStoreProvider,
                                 InstanceProvider<Uploader> uploaderProvider, InstanceProvider<UploadGuard> guardProvider) {
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
    this.eventStoreProvider = eventStoreProvider;
    this.uploaderProvider = uploaderProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public TransportRuntime get() {
    // Each provider is declared raw, so the casts here are where a provider of the wrong type
    // fails with ClassCastException.
    return newInstance((TimeClock) wallClock.get(), (TimeClock) monotonicClock.get(), (EventStore) eventStoreProvider.get(), (Uploader) uploaderProvider.get(), (UploadGuard) guardProvider.get());
  }

  public static TransportRuntimeFactory create(InstanceProvider<TimeClock> wallClock,
                                               InstanceProvider<TimeClock> monotonicClock, InstanceProvider<EventStore> eventStoreProvider,
                                               InstanceProvider<Uploader> uploaderProvider, InstanceProvider<UploadGuard> guardProvider) {
    return new TransportRuntimeFactory(wallClock, monotonicClock, eventStoreProvider, uploaderProvider, guardProvider);
  }

  // Passes its arguments straight to the TransportRuntime constructor in the same order, with no
  // checks.
  public static TransportRuntime newInstance(TimeClock wallClock, TimeClock monotonicClock,
      EventStore eventStoreProvider, Uploader uploaderProvider, UploadGuard guardProvider) {
    return new TransportRuntime(wallClock, monotonicClock, eventStoreProvider, uploaderProvider, guardProvider);
  }
}
