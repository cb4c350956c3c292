// Stand-in for the Adivery ad SDK (com.adivery.sdk): serves no ads. An interstitial request reports
// through the global listeners' log callback that no ad was loaded. A rewarded request loads an
// empty ad; showing it shows nothing and reports it closed unrewarded (nothing was watched), so the
// app's ad logic runs.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Adivery {
    private static final List<AdiveryListener> listeners = new ArrayList<>();
    private static final Set<String> rewardedLoaded = new HashSet<>();

    private Adivery() {}

    public static void configure(Application application, String appId) {}

    public static void addGlobalListener(AdiveryListener listener) {
        listeners.add(listener);
    }

    public static boolean isLoaded(String placementId) {
        return rewardedLoaded.contains(placementId);
    }

    public static void prepareInterstitialAd(Context context, String placementId) {
        noFill(placementId);
    }

    public static void prepareRewardedAd(Context context, String placementId) {
        rewardedLoaded.add(placementId);
        post(listener -> listener.onRewardedAdLoaded(placementId));
    }

    public static void showAd(String placementId) {
        if (rewardedLoaded.remove(placementId)) post(listener -> listener.onRewardedAdClosed(placementId, false));
    }

    private static void noFill(String placementId) {
        post(listener -> listener.log(placementId, "no ad loaded"));
    }

    private interface Report {
        void to(AdiveryListener listener);
    }

    private static void post(Report report) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdiveryListener listener : new ArrayList<>(listeners)) report.to(listener);
        });
    }
}
