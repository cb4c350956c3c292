// Stand-in for the Adivery ad SDK (com.adivery.sdk): a native ad view that shows no ad; loadAd
// reports onError to its listener.
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdiveryNativeAdView extends FrameLayout {
    private AdiveryAdListener listener;

    public AdiveryNativeAdView(Context context) {
        super(context);
    }

    public AdiveryNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(AdiveryAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (listener != null) listener.onError("no ad loaded");
        });
    }
}
