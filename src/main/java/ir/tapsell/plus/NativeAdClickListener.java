/*
 * Forwards a click on a native ad view to one of two static handlers, chosen by the action code
 * fixed at construction.
 */
package ir.tapsell.plus;

import android.view.View;

import com.adivery.sdk.AdiveryNativeAdViewBase;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;

public final class NativeAdClickListener implements View.OnClickListener{
    public final int action;
    public final AdiveryNativeAd ad;

    public NativeAdClickListener(AdiveryNativeAd nativeAd, int actionType) {
        this.action = actionType;
        this.ad = nativeAd;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AdiveryNativeAdViewBase.a(this.ad, view);
                break;
            // Every action code other than 0 takes this branch, not only 1.
            default:
                AdiveryNativeAdViewBase.b(this.ad, view);
        }

    }
}
