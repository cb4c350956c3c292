/*
 * Exposes a reward's type and amount through RewardItemBinder, copying them from a RewardItem at
 * construction. A null item yields an empty type and an amount of 1. The getters only return the
 * stored values and do not throw RemoteException themselves.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardAdapter extends RewardItemBinder {
    public final String type;
    public final int amount;

    public RewardAdapter(@Nullable RewardItem item) {
        this(item != null ? item.getType() : "", item != null ? item.getAmount() : 1);
    }

    public RewardAdapter(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final int getAmount() throws RemoteException {
        return this.amount;
    }

    @Override
    public final String getType() throws RemoteException {
        return this.type;
    }
}
