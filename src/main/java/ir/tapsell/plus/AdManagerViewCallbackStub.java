/*
 * Builds an AdManagerAdView when a view-load callback arrives, copies the request's ad listener
 * and app-event listener onto it, then posts the view and request to a DispatchTask. The context
 * comes from unwrapping the wrapper. A RemoteException while reading either listener is logged and
 * that listener is skipped, so the view is still dispatched without it.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.formats.OnAdManagerAdViewLoadedListener;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.client.zzg;
import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.util.client.zzm;

public final class AdManagerViewCallbackStub extends AdManagerViewCallbackBase {
    public final OnAdManagerAdViewLoadedListener listener;

    public AdManagerViewCallbackStub(OnAdManagerAdViewLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdViewLoaded(zzby request, ContextWrapper2 wrapper) {
        // A null request or wrapper ends the call before any view is built or task posted.
        if (request == null || wrapper == null) return;

        Context context = (Context) ObjectWrapper.unwrap(wrapper);

        AdManagerAdView adView = new AdManagerAdView(context);

        try {
            // The listener is set only when zzi returns a zzg; any other type leaves the view's ad
            // listener untouched.
            if (request.zzi() instanceof zzg) {
                zzg zzg = (zzg) request.zzi();
                adView.setAdListener(zzg != null ? zzg.zzb() : null);
            }
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }
        try {
            if (request.zzj() instanceof AppEventHolder) {
                AppEventHolder holder = (AppEventHolder) request.zzj();
                adView.setAppEventListener(holder != null ? holder.appEventListener : null);
            }
        } catch (RemoteException e) {
            zzm.zzh("", e);
        }

        // The task runs later rather than inline; DispatchTask gets mode 12, this stub, the new
        // view and the request.
        zzf.zza.post(new DispatchTask(this, 12, adView, request));
    }
}
