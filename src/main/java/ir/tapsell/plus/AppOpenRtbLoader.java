/*
 * Loads app-open ads through a bidding adapter in two ways. loadAd calls the adapter held by the
 * ContextHolder2 directly with the bid response and server parameters. loadAdAsync builds a
 * renderer session through the RendererFactory, wires its event listener and display target, and
 * returns its primary handler. Both methods cast holder.adapter to RemoteAdapter, and each casts
 * holder.handler to a callback type, so the holder must carry objects of those types.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.zze;

public final class AppOpenRtbLoader implements RtbLoader {
    public final Context context;
    public final RendererFactory loader;

    public AppOpenRtbLoader(Context context, RendererFactory loader) {
        this.context = context;
        this.loader = loader;
    }

    @Override // ir.tapsell.plus.RtbLoader
    public final void loadAd(AdRequestWrapper request, ListenerA listener, ContextHolder2 holder) throws ClientException {
        // The listener's adapter option is applied before the load call so that it is already set
        // when the request starts.
        try {
            ((RemoteAdapter) holder.adapter).applyOption(listener.adapterOption);
            ((RemoteAdapter) holder.adapter).loadRtbAppOpenAd(listener.bidResponse, listener.serverParameters.toString(), request.info.config.adRequest, new ObjectWrapper(this.context), new AdListenerAdapter(holder), (AdListenerCallback) holder.handler);
        } catch (RemoteException e) {
            zze.zzb("Remote exception loading an app open RTB ad", e);
            // The remote failure is logged through zze.zzb and rethrown as a ClientException with
            // code 0, so callers handle a single checked failure type.
            throw new ClientException(e, 0);
        }
    }

    @Override // ir.tapsell.plus.RtbLoader
    public final Object loadAdAsync(AdRequestWrapper request, ListenerA listener, ContextHolder2 holder) throws ClientException, AdError2 {
        AdRequestInfo adRequestInfo = new AdRequestInfo(listener, (RemoteAdapter) holder.adapter, AdFormat.APP_OPEN_AD);
        ApplicationModule contract = new ApplicationModule(request, listener, holder.key);
        DatabaseHandle session = new DatabaseHandle(adRequestInfo, null);
        // The session is built from the request, the listener, the holder key and the listener's
        // render mode wrapped in an IntValueHolder.
        DataSourceBase rendererBase = this.loader.createSession(contract, session, new IntValueHolder(listener.renderMode));
        // The event listener can only be attached after the session exists, because it is taken
        // from that session.
        adRequestInfo.eventListener = rendererBase.getEventListener();
        ((AdDisplayCallback) holder.handler).setDisplayTarget(rendererBase.getDisplayTarget());
        return rendererBase.getPrimaryHandler();
    }
}
