/*
 * Delivers reward data to a remote client: each accept wraps the holder's current request and
 * response info in a RewardAdapter and passes it to the client given as the value, letting
 * RemoteException reach the caller.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class ResponseSender implements ClientCallback {
    public final RewardInfoHolder clientHolder;

    public ResponseSender(RewardInfoHolder clientHolder) {
        this.clientHolder = clientHolder;
    }

    @Override
    public final void accept(Object value) throws RemoteException {
        RewardInfoHolder holder = clientHolder;
        ((RemoteClient) value).deliver(new RewardAdapter(holder.getRequestInfo(), holder.getResponseInfo()));
    }
}
