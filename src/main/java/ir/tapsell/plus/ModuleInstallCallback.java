/*
 * Handles a module install result. It stores any response in the shared reference and completes
 * the task source from the status. It then unregisters the listener unless the install succeeded
 * and the response is either absent or has b false.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

import java.util.concurrent.atomic.AtomicReference;

public final class ModuleInstallCallback extends ModuleInstallCallbackBase {

    public final ModuleInstallClient client;
    public final AtomicReference responseRef;
    public final TaskSource taskSource;
    public final ModuleInstallListener listener;

    public ModuleInstallCallback(ModuleInstallClient client, AtomicReference responseRef, TaskSource taskSource, ModuleInstallListener listener) {
        super(0);
        this.client = client;
        this.responseRef = responseRef;
        this.taskSource = taskSource;
        this.listener = listener;
    }

    @Override
    public final void onModuleInstallResult(Status status, ModuleInstallResponse moduleInstallResponse) {
        if (moduleInstallResponse != null) {
            // A null response leaves any earlier value in the reference untouched.
            this.responseRef.set(moduleInstallResponse);
        }
        TaskUtils.trySetResultOrException(status, null, this.taskSource);
        // The listener stays registered only on success with no response or with b false. A failed
        // status, or b true, leads to unregistering.
        if (status.isSuccess() && (moduleInstallResponse == null || !moduleInstallResponse.b)) {
            return;
        }
        String simpleName = ModuleInstallListener.class.getSimpleName();
        com.google.android.gms.common.api.internal.f.a listenerKey =
                com.google.android.gms.common.api.internal.g.c(this.listener, simpleName);
        this.client.unregisterListener(listenerKey, 27306);
    }
}
