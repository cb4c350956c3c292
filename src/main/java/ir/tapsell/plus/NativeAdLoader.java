/*
 * Adapter loader for native ads. requestAd forwards the request to the ClientImpl held by the
 * holder. createAd chooses a mapper from what that client produced and checks it against the
 * requested template ids. It then builds a NativeAdComponent wired to the holder's handler and to
 * the client's events.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzbr;

import java.util.concurrent.Executor;

public final class NativeAdLoader implements AdapterLoader {
    public final Context context;
    public final NativeAdComponentFactory factory;
    public final Executor executor;

    public NativeAdLoader(Context context, NativeAdComponentFactory factory, Executor executor) {
        this.context = context;
        this.factory = factory;
        this.executor = executor;
    }

    /**
     * Template ids are stored as strings, so the int is converted: 6 matches only if nativeTypes
     * contains "6".
     */
    public static final boolean hasTemplateId(AdRequestInfo request, int templateId) {
        ServiceHandle serviceHandle = request.data.handle;
        return serviceHandle.nativeTypes.contains(Integer.toString(templateId));
    }

    /**
     * The listener's server data and parameters are serialized for the client; native options and
     * requested template ids come from the request handle.
     */
    @Override
    public final void requestAd(AdRequestInfo request, AdResponseConfig listener, ContextHolder2 holder)
            throws AdLoadException {
        ((ClientImpl) holder.target).requestNativeAd(
                this.context,
                request.data.handle.adRequest,
                listener.serverData.toString(),
                zzbr.zzm(listener.parameters),
                (AdHandler) holder.handler,
                request.data.handle.nativeOptions,
                request.data.handle.nativeTypes);
    }

    @Override
    public final Object createAd(AdRequestInfo request, AdResponseConfig listener, ContextHolder2 holder)
            throws AdLoadException, AdError2 {
        Session session = ((ClientImpl) holder.target).getSession();
        Result4 result4 = ((ClientImpl) holder.target).getResult();
        NativeMapper nativeMapper = ((ClientImpl) holder.target).getNativeMapper();
        NativeMapperWrapper mapper;
        // Branch order sets priority: unified mapper with 6, session with 6, session with 2,
        // result with 6, result with 1. For example, a session with only "2" requested gets the
        // basic session mapper, and if nothing matches, loading fails.
        if (nativeMapper != null && (NativeAdLoader.hasTemplateId(request, 6))) {
            mapper = NativeMapperWrapper.ofUnified(nativeMapper);
        } else if (session != null && (NativeAdLoader.hasTemplateId(request, 6))) {
            mapper = NativeMapperWrapper.ofSessionFull(session);
        } else if (session != null && (NativeAdLoader.hasTemplateId(request, 2))) {
            mapper = NativeMapperWrapper.ofSessionBasic(session);
        } else if (result4 != null && (NativeAdLoader.hasTemplateId(request, 6))) {
            mapper = NativeMapperWrapper.ofResultFull(result4);
        } else if (result4 != null && (NativeAdLoader.hasTemplateId(request, 1))) {
            mapper = NativeMapperWrapper.ofResultBasic(result4);
        } else {
            throw new AdError2(1, "No native ad mappers", 0);
        }
        // The chosen mapper's own template id must also be among the requested types, otherwise
        // loading fails with a second error.
        if (!request.data.handle.nativeTypes.contains(Integer.toString(mapper.getTemplateId()))) {
            throw new AdError2(1, "No corresponding native ad listener", 0);
        } else {
            ApplicationModule adModule = new ApplicationModule(request, listener, holder.key);
            ConfigSource configSource = new ConfigSource(mapper);
            SessionSource sessionSource = new SessionSource(result4, session, nativeMapper);
            NativeAdComponent nativeAd = this.factory.create(adModule, configSource, sessionSource);
            ((AdHandlerWrapper) holder.handler).attach(nativeAd.getAdapterListener());
            EventSource eventSource = nativeAd.getEventSource();
            Object target = holder.target;
            // Client events are delivered on this loader's executor.
            eventSource.addListener(new ClientEventListener((ClientImpl) target), this.executor);
            return nativeAd.getNativeAd();
        }
    }
}
