/*
 * Runnable that fetches user properties from a connected remote measurement service, publishes
 * them through a shared AtomicReference and wakes a thread waiting on that reference. With no
 * connection, or on a remote exception, it logs the failure and stores an empty list instead.
 */
package ir.tapsell.plus;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesFetcher implements Runnable {
    public final AtomicReference result;
    public final String appId;
    public final String originName;
    public final String propertyName;
    public final zzo appInfo;
    public final boolean includeInternal;
    public final MeasurementService service;

    public UserPropertiesFetcher(MeasurementService measurementService, AtomicReference atomicReference, String str, String str2, String str3, zzo zzoVar, boolean z) {
        this.result = atomicReference;
        this.appId = str;
        this.originName = str2;
        this.propertyName = str3;
        this.appInfo = zzoVar;
        this.includeInternal = z;
        this.service = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Holding the reference's monitor is needed for the notify below; without it notify throws
        // IllegalMonitorStateException.
        synchronized (this.result) {
            try {
                MeasurementService measurementService = this.service;
                RemoteMeasurementService remoteService = measurementService.remoteService;
                if (remoteService != null) {
                    // An empty or null appId selects the call that takes app info; otherwise the
                    // app id is sent and the app info is not.
                    if (TextUtils.isEmpty(this.appId)) {
                        this.result.set(remoteService.getUserProperties(this.originName, this.propertyName, this.includeInternal, this.appInfo));
                    } else {
                        this.result.set(remoteService.getUserPropertiesForApp(this.appId, this.originName, this.propertyName, this.includeInternal));
                    }
                    // Runs only after a successful remote call.
                    this.service.afterServiceCall();
                    return;
                }
                measurementService.getLog().error.log("(legacy) Failed to get user properties; not connected to service", LogArgument.of(this.appId), this.originName, this.propertyName);
                // When not connected, the reference gets an empty list, not null.
                this.result.set(Collections.emptyList());
            } catch (RemoteException e) {
                this.service.getLog().error.log("(legacy) Failed to get user properties; remote exception", LogArgument.of(this.appId), this.originName, e);
                this.result.set(Collections.emptyList());
                return;
            } finally {
                // Runs on every exit, including the early returns and any other exception.
                this.result.notify();
            }
        }
    }
}
