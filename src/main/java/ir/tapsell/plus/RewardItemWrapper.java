/*
 * Exposes a remote reward item through the RewardItem interface. Each getter forwards to the
 * delegate and falls back to a default value instead of throwing.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemWrapper implements RewardItem {
    public final RemoteRewardItem delegate;

    public RewardItemWrapper(RemoteRewardItem remoteRewardItem) {
        this.delegate = remoteRewardItem;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public final int getAmount() {
        RemoteRewardItem rewardItem = this.delegate;
        // A null delegate or a RemoteException gives 0; the exception is logged and not rethrown.
        if (rewardItem != null) {
            try {
                return rewardItem.getAmount();
            } catch (RemoteException e) {
                zzm.zzk("Could not forward getAmount to RewardItem", e);
            }
        }
        return 0;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    @Nullable
    public final String getType() {
        RemoteRewardItem rewardItem = this.delegate;
        // Uses the same fallback as getAmount, but the default is null, which is why the method is
        // marked @Nullable.
        if (rewardItem != null) {
            try {
                return rewardItem.getType();
            } catch (RemoteException e) {
                zzm.zzk("Could not forward getType to RewardItem", e);
            }
        }
        return null;
    }
}
