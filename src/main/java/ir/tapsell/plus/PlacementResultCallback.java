/*
 * Remote client callback that hands a reward, along with a placement name and type, to the
 * RewardService it is called with.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

public final class PlacementResultCallback implements ClientCallback {
    public final RewardInfo requestInfo;

    public PlacementResultCallback(RewardInfo rewardInfo, String str, String str2) {
        this.requestInfo = rewardInfo;
        this.placementName = str;
        this.placementType = str2;
    }

    @Override
    public final void call(Object obj) throws RemoteException {
        // The reward type and amount are read at call time rather than captured at construction;
        // an argument that is not a RewardService makes the cast throw.
        RewardInfo rewardInfo = this.requestInfo;
        ((RewardService) obj).deliverReward(new RewardAdapter(rewardInfo.getRewardType(), rewardInfo.getRewardAmount()), this.placementName, this.placementType);
    }

    public final String placementName;
    public final String placementType;
}
