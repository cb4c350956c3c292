package ir.tapsell.plus;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationInterscrollerAd;

/**
 * Passes a mediation adapter's load result to the listener. Type 0 handles banner ads; any other
 * type handles interscroller ads.
 */
public final class AdLoadCallbackAdapter implements MediationAdLoadCallback {
    public final int type;
    public final AdListenerCallback adapter;
    public final MediationAdListener listener;

    public AdLoadCallbackAdapter(MediationAdListener mediationAdListener, AdListenerCallback adListenerCallback, int i) {
        this.type = i;
        this.listener = mediationAdListener;
        this.adapter = adListenerCallback;
    }

    @Override
    // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final void onFailure(AdError adError) {
        // Both branches report the same way. A RemoteException from the listener is logged and
        // swallowed, so the adapter's callback never throws.
        switch (this.type) {
            case 0:
                try {
                    this.listener.onAdFailedToLoad(adError.zza());
                    return;
                } catch (RemoteException e) {
                    zzm.zzh("", e);
                    return;
                }
            default:
                try {
                    this.listener.onAdFailedToLoad(adError.zza());
                    return;
                } catch (RemoteException e2) {
                    zzm.zzh("", e2);
                    return;
                }
        }
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final Object onSuccess(Object obj) {
        View view;
        MediationAdHandle handle;
        switch (this.type) {
            case 0:
                MediationBannerAd mediationBannerAd = (MediationBannerAd) obj;
                MediationAdListener listener = this.listener;
                // A null ad is reported as a failure, so the listener still hears an outcome. It
                // returns null because there is no ad to track.
                if (mediationBannerAd == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        listener.onAdFailedToLoadWithMessage("Adapter returned null.");
                        return null;
                    } catch (RemoteException e) {
                        zzm.zzh("", e);
                        return null;
                    }
                }
                try {
                    view = mediationBannerAd.getView();
                    listener.onBannerLoaded(new ResultCallbackWrapper<>(view));
                    // The handle is returned even when notifying the listener fails, so the
                    // adapter still gets its callback object.
                    return new MediationAdHandle(this.adapter, 16);
                } catch (RemoteException e2) {
                    zzm.zzh("", e2);
                    return new MediationAdHandle(this.adapter, 16);
                }
            default:
                // Any type other than 0 casts the result to an interscroller ad. A banner passed
                // here throws ClassCastException.
                MediationInterscrollerAd mediationInterscrollerAd = (MediationInterscrollerAd) obj;
                MediationAdListener listener2 = this.listener;
                if (mediationInterscrollerAd == null) {
                    zzm.zzj("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
                    try {
                        listener2.onAdFailedToLoadWithMessage("Adapter returned null.");
                        return null;
                    } catch (RemoteException e3) {
                        zzm.zzh("", e3);
                        return null;
                    }
                }
                try {
                    listener2.onInterscrollerLoaded(new InterscrollerAdWrapper(mediationInterscrollerAd));
                    handle = new MediationAdHandle(this.adapter, 16);
                } catch (RemoteException e4) {
                    zzm.zzh("", e4);
                    handle = new MediationAdHandle(this.adapter, 16);
                }
                return handle;
        }
    }

    @Override // com.google.android.gms.ads.mediation.MediationAdLoadCallback
    public final void onFailure(String str) {
        switch (this.type) {
            case 0:
                // A string failure is wrapped as an AdError with code 0 and domain "undefined",
                // then routed through the AdError overload.
                onFailure(new AdError(0, str, "undefined"));
                return;
            default:
                onFailure(new AdError(0, str, "undefined"));
                return;
        }
    }
}
