/*
 * Extends ConfigSource2 with getters for an ad's info, signal provider, reward info and
 * viewability tracker, plus four boolean flags.
 */
package ir.tapsell.plus;

public interface AdConfigProvider extends ConfigSource2 {
    AdInfo getAdInfo();

    SignalProvider4 getSignalProvider();

    VideoErrorMessage getRewardInfo();

    boolean isTestMode();

    boolean isAutoRefresh();

    boolean isPrivacyEnabled();

    boolean isVideoEnabled();

    ViewabilityTracker2 getViewabilityTracker();
}
