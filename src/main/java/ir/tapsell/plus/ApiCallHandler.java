/*
 * Wraps one remote service call so its outcome ends up in a ResultCallback5. runOnClient runs the
 * wrapped ServiceCallbackBase against the client's b field. Failures reach the callback directly,
 * or, for a failed Status, after conversion through the StatusExceptionMapper. setResult records
 * the callback in the registry's pendingResults map under the given flag, then hands an
 * IndexedRunnable built from the registry and callback to the task's runWhenComplete. The required
 * features and the auto-resolve flag are read straight from the wrapped method.
 */
package ir.tapsell.plus;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ApiCallHandler extends ApiCallBase {
    public final StatusExceptionMapper converter;
    public final ServiceCallbackBase method;
    public final ResultCallback5 taskSource;

    public ApiCallHandler(int i, ServiceCallbackBase serviceCallbackBase, ResultCallback5 resultCallback5, StatusExceptionMapper mapper) {
        super(i, 0);
        this.taskSource = resultCallback5;
        this.method = serviceCallbackBase;
        this.converter = mapper;
        // A call kind of 2 may not be paired with an auto-resolving method. The constructor
        // rejects that pairing with IllegalArgumentException, so such a handler is never returned
        // to a caller.
        if (i == 2 && serviceCallbackBase.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override // ir.tapsell.plus.ApiCallBase
    public final boolean isAutoResolving(com.google.android.gms.common.api.internal.u client) {
        return this.method.autoResolve;
    }

    @Override // ir.tapsell.plus.ApiCallBase
    @Nullable
    public final Feature[] getRequiredFeatures(com.google.android.gms.common.api.internal.u client) {
        return this.method.features;
    }

    @Override // ir.tapsell.plus.ApiCallBase
    public final void setResult(@NonNull CallRegistry registry, boolean z) {
        Boolean bool = Boolean.valueOf(z);
        Map map = registry.pendingResults;
        ResultCallback5 resultCallback5 = this.taskSource;
        // The map entry is made before the completion runnable is queued, so the runnable can
        // already find it if the task is complete.
        map.put(resultCallback5, bool);
        resultCallback5.task.runWhenComplete(new IndexedRunnable(18, registry, resultCallback5));
    }

    @Override // ir.tapsell.plus.ApiCallBase
    public final void onFailedStatus(@NonNull Status status) {
        this.taskSource.setException(this.converter.toException(status));
    }

    @Override // ir.tapsell.plus.ApiCallBase
    public final void onFailedException(@NonNull Exception exc) {
        this.taskSource.setException(exc);
    }

    @Override // ir.tapsell.plus.ApiCallBase
    public final void runOnClient(com.google.android.gms.common.api.internal.u client) throws DeadObjectException {
        ResultCallback5 resultCallback5 = this.taskSource;
        try {
            this.method.execute(client.b, resultCallback5);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e2) {
            // Other remote failures are turned into a Status and go through the mapper. Runtime
            // exceptions skip the mapper and reach the callback unchanged.
            onFailedStatus(StatusUtils.fromRemoteException(e2));
        } catch (RuntimeException e3) {
            resultCallback5.setException(e3);
        }
    }
}
