/*
 * Records a fatal crash for the open session and then, if data collection is enabled, chains
 * follow-up work on the settings task. The constructor captures the crash, its thread, the time in
 * milliseconds and the unrecoverable flag. call() persists the crash, creates a marker file,
 * writes and finishes the session, and returns a task. Without an open session it only logs an
 * error and returns a finished null task.
 */
package ir.tapsell.plus;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class FatalExceptionTask implements Callable {
    public final CrashController crashHandler;
    public final boolean isUnrecoverable;
    public final Throwable ex;
    public final StateSource settings;
    public final long timestamp;
    public final Thread thread;

    public FatalExceptionTask(CrashController crashController, long j, Throwable th, Thread thread, StateSource stateSource, boolean z) {
        this.crashHandler = crashController;
        this.timestamp = j;
        this.ex = th;
        this.thread = thread;
        this.settings = stateSource;
        this.isUnrecoverable = z;
    }

    @Override
    public final Object call() {
        long j = this.timestamp;
        // Milliseconds become whole seconds for persistFatal, so 5250 becomes 5. The marker file
        // name keeps the full millisecond value.
        long j2 = j / 1000;
        CrashController controller = this.crashHandler;
        String e = controller.currentSessionId();
        if (e != null) {
            controller.marker.create();
            controller.coordinator.persistFatal(this.ex, this.thread, e, j2);
            // A failed marker file only logs a warning, so the sessions are still written and
            // finished afterwards.
            try {
                if (!controller.files.fileFor(String.valueOf(j)).createNewFile()) {
                    throw new IOException("Create new file failed.");
                }
            } catch (IOException e2) {
                CrashLogger.DEFAULT.warn("Could not create app exception marker file.", e2);
            }
            controller.writeSessions(false, this.settings, false);
            EventId eventId = new EventId();
            Boolean bool = this.isUnrecoverable;
            controller.finishSession(eventId.value, bool);
            // With data collection off, the returned task is already finished with null. Otherwise
            // a TaskContinuation carrying the session id runs on the worker's executor once the
            // settings task succeeds.
            if (!controller.dataCollection.isEnabled()) {
                return TaskUtils.forResult(null);
            }
            return this.settings.getSettingsTask().onSuccessTask(controller.worker.executor, new TaskContinuation(1, this, e));
        }
        CrashLogger.DEFAULT.error("Tried to write a fatal exception while no session was open.", null);
        return TaskUtils.forResult(null);
    }
}
