/*
 * Builds a new AdRenderer from five injected providers on every get call. Three providers are cast
 * to specific source types and asked for the context, version info and listener. The other two are
 * asked for their values through get and cast to WebView2 and Logger2.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class RendererFactory2 implements ValueSupplier2 {
    public final InstanceProvider contextSupplier;
    public final InstanceProvider versionSupplier;
    public final InstanceProvider sizeSupplier;
    public final InstanceProvider sessionSupplier;
    public final InstanceProvider loaderSupplier;

    public RendererFactory2(InstanceProvider provider, InstanceProvider provider2, InstanceProvider provider3, InstanceProvider provider4, InstanceProvider provider5) {
        this.contextSupplier = provider;
        this.versionSupplier = provider2;
        this.sizeSupplier = provider3;
        this.sessionSupplier = provider4;
        this.loaderSupplier = provider5;
    }

    @Override // ir.tapsell.plus.ValueSupplier2
    public final Object get() {
        // The casts bind each argument to a fixed provider slot, so swapping providers in the
        // constructor compiles but fails with ClassCastException when get runs.
        Context context = ((ContextSource) this.contextSupplier).getContext();
        VersionInfoParcel versionInfoParcel = ((VersionInfoSource) this.versionSupplier).getVersionInfo();
        ListenerA listenerA = ((ContextHolder) this.sizeSupplier).getListener();
        WebView2 webView2 = (WebView2) this.sessionSupplier.get();
        Logger2 logger2 = (Logger2) this.loaderSupplier.get();
        return new AdRenderer(context, versionInfoParcel, listenerA, webView2, logger2);
    }
}
