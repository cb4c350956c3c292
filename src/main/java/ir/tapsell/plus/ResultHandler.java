/*
 * Handles a Status result by clearing the stored accounts for the client, re-running two client
 * steps on success when u() holds, passing the status to the callback, and optionally
 * disconnecting.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Status;

public final class ResultHandler implements ResultListener {
    public final com.google.android.gms.common.api.internal.q client;
    public final StatusCallback callback;
    public final boolean disconnectAfter;
    public final ApiClient2 onComplete;

    public ResultHandler(com.google.android.gms.common.api.internal.q client, StatusCallback statusCallback, boolean disconnectAfter, ApiClient2 apiClient) {
        this.client = client;
        this.callback = statusCallback;
        this.disconnectAfter = disconnectAfter;
        this.onComplete = apiClient;
    }

    @Override
    public final void onResult(Result2 result) {
        // The result is assumed to be a Status; any other Result2 throws ClassCastException.
        Status status = (Status) result;
        com.google.android.gms.common.api.internal.q client = this.client;
        // The clearing happens before the status check, so it also runs when the result is a
        // failure.
        AccountStore.getInstance(client.i).clear();
        if (status.isSuccess() && client.u()) {
            client.i();
            client.g();
        }
        // The callback always receives the status, and it does so before any disconnect.
        this.callback.onStatus(status);
        if (this.disconnectAfter) {
            this.onComplete.disconnect();
        }
    }
}
