/*
 * API task that asks the service stub to disable auto sign-in, reporting through a SaveCallback
 * bound to this task; on failure, the Status itself becomes the result.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusTask extends StatusTaskBase
{
    @Override
    public final void handleService(final CallbackStub callbackStub) throws RemoteException {
        callbackStub.disableAutoSignIn(new SaveCallback(this));
    }

    @Override
    public final ApiResult createFailedResult(final Status status) {
        return status;
    }

    public StatusTask(final ApiClient apiClient) {
        super(apiClient);
    }
}
