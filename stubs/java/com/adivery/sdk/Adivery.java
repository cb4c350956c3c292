// Stand-in for the Adivery ad SDK (com.adivery.sdk): serves no ads. Each prepare call reports
// through the global listeners' log callback that no ad was loaded, so the app's ad logic runs.
package com.adivery.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class Adivery {
    private static final List<AdiveryListener> listeners = new ArrayList<>();

    private Adivery() {}

    public static void configure(Application application, String appId) {}

    public static void addGlobalListener(AdiveryListener listener) {
        listeners.add(listener);
    }

    public static boolean isLoaded(String placementId) {
        return false;
    }

    public static void prepareInterstitialAd(Context context, String placementId) {
        noFill(placementId);
    }

    public static void prepareRewardedAd(Context context, String placementId) {
        noFill(placementId);
    }

    public static void showAd(String placementId) {}

    private static void noFill(String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (AdiveryListener listener : new ArrayList<>(listeners)) {
                listener.log(placementId, "no ad loaded");
            }
        });
    }
}
