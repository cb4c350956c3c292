/*
 * Final class declared as an implementation of com.facebook.ads.RewardedVideoAdListener.
 */
package ir.tapsell.plus;

import com.facebook.ads.RewardedVideoAdListener;

public final class RewardedAdListener implements RewardedVideoAdListener {
}
