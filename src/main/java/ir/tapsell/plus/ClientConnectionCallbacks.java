/*
 * Receives a client's connected, suspended and failed events and forwards each one to an attached
 * ClientConnectionHelper. setCallbacks must be called before the client connects, because every
 * handler first calls checkNotNull on the helper and fails with the attach message if it is
 * missing. Failures are passed on together with the Api and the autoResolve flag given at
 * construction.
 */
package ir.tapsell.plus;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

public final class ClientConnectionCallbacks implements ApiClient2.ConnectedCallbacks, ApiClient2.ConnectionFailedCallbacks {
    public final Api connectionKey;
    /**
     * Passed unchanged to handleConnectionFailure with every failure.
     */
    public final boolean autoResolve;
    /**
     * Null until setCallbacks is called; any event that arrives before then fails the null check.
     */
    public ClientConnectionHelper callbacks;

    public ClientConnectionCallbacks(Api api, boolean z) {
        this.connectionKey = api;
        this.autoResolve = z;
    }

    public final void setCallbacks(ClientConnectionHelper clientConnectionHelper) {
        this.callbacks = clientConnectionHelper;
    }

    @Override // ir.tapsell.plus.ApiClient2.ConnectedCallbacks
    public final void onConnected(@Nullable Bundle bundle) {
        AdPosition.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.callbacks.onConnected(bundle);
    }

    @Override // ir.tapsell.plus.ApiClient2.ConnectedCallbacks
    public final void onConnectionSuspended(int i) {
        AdPosition.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        this.callbacks.onConnectionSuspended(i);
    }

    @Override // ir.tapsell.plus.ApiClient2.ConnectionFailedCallbacks
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Api api = this.connectionKey;
        AdPosition.checkNotNull(this.callbacks, "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.");
        // The helper receives the failure together with this instance's Api and flag, so one
        // helper can tell apart failures from different APIs.
        this.callbacks.handleConnectionFailure(connectionResult, api, this.autoResolve);
    }
}
