/*
 * Builds one full-screen ad from a signal component's load builder and exposes it through the
 * AdHandle calls, which pass load and show straight to that ad. The constructor finishes building
 * the ad and hooking its load listener before any call can use the ad field. The start time is
 * kept as given.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzs;

public final class AdLoaderWrapper implements AdHandle {
    public final long startTimeMillis;
    public final FullScreenAd ad;

    public AdLoaderWrapper(long startTimeMillis, Context context, AdLoadListener listener, SignalComponent signalComponent, String adUnitId) {
        this.startTimeMillis = startTimeMillis;
        AdComponentBuilder builder = (AdComponentBuilder) signalComponent.getLoadSender();
        builder.setContext(context);
        // A fresh ad-spec object is set on the builder before the ad unit ID and the build.
        builder.adSpec = new zzs();
        builder.setAdUnitId(adUnitId);
        this.ad = ((AdComponent) builder.build()).createAd();
        // The load listener receives both this wrapper and the caller's listener.
        this.ad.setLoadListener(new PlaybackEventListener(this, listener));
    }

    @Override
    public final void loadAd(zzm zzm) {
        this.ad.loadAd(zzm);
    }

    @Override
    public final void show() {
        this.ad.show();
    }

    @Override
    public final void destroy() {
        // Destroy attaches a wrapper holding null to the ad instead of clearing the field here.
        this.ad.attachWrapper(new v33<>(null));
    }
}
