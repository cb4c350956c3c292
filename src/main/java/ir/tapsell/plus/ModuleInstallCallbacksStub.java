/*
 * Binder stub that decodes incoming transactions for the module-install callbacks interface and
 * forwards them to the abstract ModuleInstallCallbacks methods. The transaction code decides which
 * typed values are read from the parcel: codes 1 to 3 carry a Status and then a response object,
 * and code 4 carries only a Status. Each branch reads its values in order, checks that the parcel
 * is fully consumed and then calls the matching callback. Unknown codes return false without
 * reading the parcel.
 */
package ir.tapsell.plus;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public abstract class ModuleInstallCallbacksStub extends BinderStub implements ModuleInstallCallbacks {
    public ModuleInstallCallbacksStub() {
        // Passes the remote interface's descriptor to BinderStub.
        super("com.google.android.gms.common.moduleinstall.internal.IModuleInstallCallbacks");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 leads to onAvailabilityReceived, 2 to onInstallResponseReceived, 3 to
        // onInstallIntentReceived and 4 to onStatusReceived.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        return false;
                    }
                    // Parcel reads are sequential, so the read order must match the order the
                    // sender wrote the values: Status first.
                    Status status = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                    // Runs before the callback, so a malformed parcel fails before any handler
                    // sees partial data.
                    ParcelHelper.checkFullyRead(parcel);
                    onStatusReceived(status);
                } else {
                    Status status2 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                    ModuleInstallIntentResponse moduleInstallIntentResponse = (ModuleInstallIntentResponse) ParcelHelper.readTyped(parcel, ModuleInstallIntentResponse.CREATOR);
                    ParcelHelper.checkFullyRead(parcel);
                    onInstallIntentReceived(status2, moduleInstallIntentResponse);
                }
            } else {
                Status status3 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
                ModuleInstallResponse moduleInstallResponse = (ModuleInstallResponse) ParcelHelper.readTyped(parcel, ModuleInstallResponse.CREATOR);
                ParcelHelper.checkFullyRead(parcel);
                onInstallResponseReceived(status3, moduleInstallResponse);
            }
        } else {
            Status status4 = (Status) ParcelHelper.readTyped(parcel, Status.CREATOR);
            ModuleAvailabilityResponse moduleAvailabilityResponse = (ModuleAvailabilityResponse) ParcelHelper.readTyped(parcel, ModuleAvailabilityResponse.CREATOR);
            ParcelHelper.checkFullyRead(parcel);
            onAvailabilityReceived(status4, moduleAvailabilityResponse);
        }
        // True marks the code as handled by one of the four branches.
        return true;
    }
}
