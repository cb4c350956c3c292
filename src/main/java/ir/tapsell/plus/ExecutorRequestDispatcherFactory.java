/*
 * Builds ExecutorRequestDispatcher objects from five providers: an executor, a backend lookup,
 * work scheduling, an event store and a sync guard. get() asks every provider for a value on each
 * call and hands them to newInstance, so whether two dispatchers share parts depends on the
 * providers. create is a static wrapper over the constructor, and newInstance builds a dispatcher
 * from values already in hand.
 */
package ir.tapsell.plus;

import java.util.concurrent.Executor;

@ScopeMetadataMarker
@QualifierMetadataMarker
@GeneratedCodeMarker
public final class ExecutorRequestDispatcherFactory implements InstanceFactory<ExecutorRequestDispatcher> {

    /**
     * The providers are stored without type arguments, which is why get() casts each result back
     * to its type.
     */
    public final InstanceProvider workSchedulingProvider;

    public final InstanceProvider syncGuardProvider;
    public final InstanceProvider eventStoreProvider;
    public final InstanceProvider backendLookupProvider;
    public final InstanceProvider executorProvider;

    /**
     * Parameter order is executor, backend lookup, work scheduling, event store, sync guard;
     * create and newInstance keep that same order, so reordering one means reordering all three.
     */
    public ExecutorRequestDispatcherFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<BackendLookup> backendLookupProvider, InstanceProvider<WorkScheduling> workSchedulingProvider, InstanceProvider<EventStore> eventStoreProvider, InstanceProvider<SyncGuard> syncGuardProvider) {
        this.executorProvider = executorProvider;
        this.backendLookupProvider = backendLookupProvider;
        this.workSchedulingProvider = workSchedulingProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.syncGuardProvider = syncGuardProvider;
    }

    public static ExecutorRequestDispatcherFactory create(InstanceProvider<Executor> executorProvider, InstanceProvider<BackendLookup> backendLookupProvider, InstanceProvider<WorkScheduling> workSchedulingProvider, InstanceProvider<EventStore> eventStoreProvider, InstanceProvider<SyncGuard> syncGuardProvider) {
        return new ExecutorRequestDispatcherFactory(executorProvider, backendLookupProvider, workSchedulingProvider, eventStoreProvider, syncGuardProvider);
    }

    public static ExecutorRequestDispatcher newInstance(Executor executor, BackendLookup backendLookup, WorkScheduling workScheduling, EventStore eventStore, SyncGuard syncGuard) {
        return new ExecutorRequestDispatcher(executor, backendLookup, workScheduling, eventStore, syncGuard);
    }

    @Override
    public final ExecutorRequestDispatcher get() {
        return newInstance((Executor) this.executorProvider.get(), (BackendLookup) this.backendLookupProvider.get(), (WorkScheduling) this.workSchedulingProvider.get(), (EventStore) this.eventStoreProvider.get(), (SyncGuard) this.syncGuardProvider.get());
    }


}
