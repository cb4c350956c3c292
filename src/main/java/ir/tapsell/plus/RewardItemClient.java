/*
 * Binder proxy for a remote reward item: each getter sends a fresh request parcel, transacts,
 * reads one value and recycles the reply.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RewardItemClient extends BinderClientBase implements RewardItemApi {
    public RewardItemClient(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    }

    @Override
    public final int getAmount() throws RemoteException {
        Parcel request = newRequestParcel();

        // Transaction code 2 returns the amount; getType uses code 1.
        Parcel reply = transactAndRead(2, request);
        int amount = reply.readInt();
        reply.recycle();

        return amount;
    }

    @Override
    public final String getType() throws RemoteException {
        Parcel request = newRequestParcel();

        Parcel reply = transactAndRead(1, request);
        String result = reply.readString();
        reply.recycle();

        return result;
    }
}
