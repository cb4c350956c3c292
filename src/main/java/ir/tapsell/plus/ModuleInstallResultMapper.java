/*
 * Continuation that builds its result from a shared AtomicReference and ignores the incoming
 * value. A stored ModuleInstallResponse becomes a successful result. An empty reference becomes a
 * failure carrying Status.h.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallResultMapper implements Continuation2 {
    public final AtomicReference responseRef;

    public ModuleInstallResultMapper(AtomicReference atomicReference) {
        this.responseRef = atomicReference;
    }

    @Override // ir.tapsell.plus.Continuation2
    public final AsyncResult then(Object obj) {
        ApiKey apiKey = ModuleInstallApi.API_KEY;
        if (this.responseRef.get() != null) {
            return AsyncResults.forValue((ModuleInstallResponse) this.responseRef.get());
        }
        return AsyncResults.forFailure(new ApiFailure(Status.h));
    }
}
