/*
 * A reward listener that ignores every earned-reward callback; both constructors produce the same
 * stateless instance.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class NoOpRewardListener implements OnUserEarnedRewardListener {
    public NoOpRewardListener() {}

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }

    public NoOpRewardListener(int i) {}
}
