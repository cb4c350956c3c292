/*
 * Dependency-injection factory that builds a ReportSender from nine providers. get resolves every
 * provider on each call and passes the results to newInstance in a fixed order. create and
 * newInstance let callers build the factory, or the sender itself, directly.
 */
package ir.tapsell.plus;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The qualifier metadata names the wall-time and monotonic clock qualifiers that tell the two
 * Clock inputs apart.
 */
@dz3
@qk0
@QualifierMetadata({"com.google.android.datatransport.runtime.time.WallTime", "com.google.android.datatransport.runtime.time.Monotonic"})
public final class SchedulerFactory5 implements Factory<ReportSender> {
    // Supplies the WorkScheduler, passed fourth to ReportSender.
    public final Provider alarmProvider;
    public final Provider clientHealthProvider;
    public final Provider contextProvider;
    public final Provider eventStoreProvider;
    public final Provider executorProvider;
    // This and uptimeClockProvider both supply Clock values, passed seventh and eighth to
    // ReportSender, so swapping the two providers swaps the clocks.
    public final Provider monotonicClockProvider;
    // Supplies the SynchronizationGuard, passed sixth to ReportSender.
    public final Provider schemaProvider;
    public final Provider uptimeClockProvider;
    // Supplies the BackendRegistry, passed second to ReportSender.
    public final Provider wallClockProvider;

    // Parameter order matches newInstance and the ReportSender constructor; providers are only
    // stored here, not resolved.
    public SchedulerFactory5(Provider<Context> contextProvider, Provider<BackendRegistry> wallClockProvider, Provider<EventStore> eventStoreProvider, Provider<WorkScheduler> alarmProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> schemaProvider, Provider<Clock> monotonicClockProvider, Provider<Clock> uptimeClockProvider, Provider<ClientHealthMetricsStore> clientHealthProvider) {
        this.contextProvider = contextProvider;
        this.wallClockProvider = wallClockProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.alarmProvider = alarmProvider;
        this.executorProvider = executorProvider;
        this.schemaProvider = schemaProvider;
        this.monotonicClockProvider = monotonicClockProvider;
        this.uptimeClockProvider = uptimeClockProvider;
        this.clientHealthProvider = clientHealthProvider;
    }

    // Static entry point that takes the same arguments, in the same order, as the constructor.
    public static SchedulerFactory5 create(Provider<Context> contextProvider, Provider<BackendRegistry> wallClockProvider, Provider<EventStore> eventStoreProvider, Provider<WorkScheduler> alarmProvider, Provider<Executor> executorProvider, Provider<SynchronizationGuard> schemaProvider, Provider<Clock> monotonicClockProvider, Provider<Clock> uptimeClockProvider, Provider<ClientHealthMetricsStore> clientHealthProvider) {
        return new SchedulerFactory5(contextProvider, wallClockProvider, eventStoreProvider, alarmProvider, executorProvider, schemaProvider, monotonicClockProvider, uptimeClockProvider, clientHealthProvider);
    }

    // Builds the sender from values that are already resolved, with no provider involved.
    public static ReportSender newInstance(Context context, BackendRegistry backendRegistry, EventStore eventStore, WorkScheduler workScheduler, Executor executor, SynchronizationGuard guard, Clock firstClock, Clock secondClock, ClientHealthMetricsStore healthStore) {
        return new ReportSender(context, backendRegistry, eventStore, workScheduler, executor, guard, firstClock, secondClock, healthStore);
    }

    @Override
    public final ReportSender get() {
        // Each call resolves every provider once, left to right in argument order, and builds a
        // new ReportSender.
        return newInstance((Context) this.contextProvider.get(), (BackendRegistry) this.wallClockProvider.get(), (EventStore) this.eventStoreProvider.get(), (WorkScheduler) this.alarmProvider.get(), (Executor) this.executorProvider.get(), (SynchronizationGuard) this.schemaProvider.get(), (Clock) this.monotonicClockProvider.get(), (Clock) this.uptimeClockProvider.get(), (ClientHealthMetricsStore) this.clientHealthProvider.get());
    }
}
