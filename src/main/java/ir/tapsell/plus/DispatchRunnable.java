/*
 * A Runnable that does one of nine jobs, chosen by `kind` (0 to 7, plus the default), on a
 * `target` and a `payload` whose types depend on that kind. Kinds 1, 4 and 7 pass a Task's outcome
 * to a TaskCompletionNotifier. Kinds 1 and 4 do so under the notifier's lock. Kind 7 runs a
 * continuation and chains the notifier onto the task it returns. The default kind runs a Callable
 * into a SettableTask. The other kinds forward the payload to measurement objects held by the
 * target, and kind 6 queues a Runnable on the payload's pending list.
 */
package ir.tapsell.plus;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run. Target and payload are cast to types specific to each kind, so a
     * kind that does not match the pair's real types makes run throw ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Stores the same three fields as the constructor below, but takes payload as the first
     * argument.
     */
    public DispatchRunnable(Object payload, int kind, Object target, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Under the notifier's lock, reads its listener as a SuccessCallback and, if one is set,
     * passes it the payload task's r(). The callback runs while the lock is still held.
     */
    private final void deliverResult() {
        synchronized (((TaskCompletionNotifier) this.target).lock) {
            SuccessCallback successCallback = (SuccessCallback) ((TaskCompletionNotifier) this.target).listener;
            if (successCallback != null) {
                successCallback.onSuccess(((Task) this.payload).r());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // g0 runs before anything else. Then L looks up the metadata for property.a. The
                // test on property.c.w() only chooses between i (when w() is null) and G. If L
                // returns null, the case ends with nothing done.
                MeasurementHolder holder = (MeasurementHolder) this.target;
                holder.measurement.g0();
                zzae property = (zzae) this.payload;
                if (property.c.w() == null) {
                    com.google.android.gms.measurement.internal.m0 service = holder.measurement;
                    service.getClass();
                    String appId = property.a;
                    Preconditions2.checkNotNull(appId);
                    zzo metadata = service.L(appId);
                    if (metadata != null) {
                        service.i(property, metadata);
                        return;
                    }
                    return;
                }
                com.google.android.gms.measurement.internal.m0 service2 = holder.measurement;
                service2.getClass();
                String appId2 = property.a;
                Preconditions2.checkNotNull(appId2);
                zzo metadata2 = service2.L(appId2);
                if (metadata2 != null) {
                    service2.G(property, metadata2);
                    return;
                }
                return;
            case 1:
                // The lock stays held while the listener is read and onFailure runs. The task's
                // q() must be non-null, or checkNotNull fails before the listener is called.
                synchronized (((TaskCompletionNotifier) this.target).lock) {
                    FailureListener failureListener = (FailureListener) ((TaskCompletionNotifier) this.target).listener;
                    if (failureListener != null) {
                        Exception exception = ((Task) this.payload).q();
                        Preconditions2.checkNotNull(exception);
                        failureListener.onFailure(exception);
                        return;
                    }
                    return;
                }
            case 2:
                ((com.google.android.gms.measurement.internal.p) this.target).K((Boolean) this.payload, true);
                return;
            case 3:
                // The service's p field goes through i.d before the payload listener is registered
                // on it through I.
                com.google.android.gms.measurement.internal.p measurement = ((AppMeasurementDynamiteService) this.target).a.p;
                com.google.android.gms.measurement.internal.i.d(measurement);
                measurement.I((MeasurementEventListener) this.payload);
                return;
            case 4:
                deliverResult();
                return;
            case 5:
                MeasurementService.handleComponent(((com.google.android.gms.measurement.internal.f0) this.target).c, (ComponentName) this.payload);
                return;
            case 6:
                // g0 and zzl().g() run before the list is touched. The list p is created on first
                // use, the target Runnable is appended, and then j0 runs.
                com.google.android.gms.measurement.internal.m0 queueOwner = (com.google.android.gms.measurement.internal.m0) this.payload;
                queueOwner.g0();
                queueOwner.zzl().g();
                if (queueOwner.p == null) {
                    queueOwner.p = new ArrayList<>();
                }
                queueOwner.p.add((Runnable) this.target);
                queueOwner.j0();
                return;
            case 7:
                TaskCompletionNotifier taskCompletionNotifier = (TaskCompletionNotifier) this.target;
                Task task;
                try {
                    // In this kind the notifier's lock field holds the Continuation2. Its then
                    // receives the payload task's r().
                    task = ((Continuation2) taskCompletionNotifier.lock).then(((Task) this.payload).r());
                } catch (WrappedRuntimeException e) {
                    // A WrappedRuntimeException is unwrapped when its cause is an Exception, so
                    // the notifier gets the real failure. Otherwise the wrapper itself is
                    // reported.
                    if (e.getCause() instanceof Exception) {
                        taskCompletionNotifier.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        taskCompletionNotifier.onFailure(e);
                        return;
                    }
                } catch (CancellationException unused) {
                    taskCompletionNotifier.onCanceled();
                    return;
                } catch (Exception e2) {
                    taskCompletionNotifier.onFailure(e2);
                    return;
                }
                // A continuation that returns null is reported as a failure carrying a
                // NullPointerException rather than being chained.
                if (task == null) {
                    taskCompletionNotifier.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                } else {
                    // The notifier is passed to the returned task's l, i and c, all with the
                    // shared TaskExecutorHolder.executor.
                    TaskExecutor executor = TaskExecutorHolder.executor;
                    task.l(executor, taskCompletionNotifier);
                    task.i(executor, taskCompletionNotifier);
                    task.c(executor, taskCompletionNotifier);
                    return;
                }
            default:
                // Runs the target Callable and sets its value on the payload SettableTask. An
                // Exception is stored as is, and any other Throwable is wrapped in a
                // RuntimeException first, so nothing thrown by call escapes run.
                SettableTask result = (SettableTask) this.payload;
                try {
                    result.setResult(((Callable) this.target).call());
                    return;
                } catch (Exception e3) {
                    result.setException(e3);
                    return;
                } catch (Throwable th) {
                    result.setException(new RuntimeException(th));
                    return;
                }
        }
    }
}
