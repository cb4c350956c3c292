/*
 * Loads an ad by opening the stored URI in a Custom Tab. load builds a Custom Tabs intent for the
 * URI and wraps it in an overlay. It then creates an ad component through the renderer's factory
 * and hands the overlay info to that component through a result sink. Finally it notifies the
 * renderer's render listener and returns the component's ad bindings as a future. The argument
 * passed to load is ignored.
 */
package ir.tapsell.plus;

import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.common.util.concurrent.ListenableFuture;

public final class CustomTabsRenderer implements ContentLoader {
    public final CustomTabsAdRenderer renderer;
    public final Uri uri;
    public final RequestContext client;
    public final ListenerA versionInfo;

    public CustomTabsRenderer(CustomTabsAdRenderer renderer, Uri uri, RequestContext client, ListenerA listenerA) {
        this.renderer = renderer;
        this.uri = uri;
        this.client = client;
        this.versionInfo = listenerA;
    }

    @Override
    public final ListenableFuture load(Object obj) {
        CustomTabsAdRenderer renderer = this.renderer;
        Uri uri = this.uri;
        RequestContext client = this.client;
        ListenerA listenerA = this.versionInfo;
        try {
            CustomTabsIntent build = new CustomTabsIntent.Builder().build();
            build.intent.setData(uri);
            zzc zzc2 = new zzc(build.intent, null);
            // The sink goes into the component graph empty and is filled only after the component
            // exists, because the overlay info needs the component's display tracker.
            ResultSink sink = new ResultSink();
            BaseComponentFactory componentManager = renderer.componentFactory.create(new ApplicationModule(client, listenerA, null), new DatabaseHandle(new OverlayCallback(sink), null));
            sink.set(new AdOverlayInfoParcel(zzc2, null, componentManager.getDisplayTracker(), null, new VersionInfoParcel(0, 0, false), null, null));
            // The render listener fires before the bindings future is returned, so it runs even if
            // that future later fails.
            renderer.renderListener.onRendered();
            return FutureUtils.toFuture(componentManager.getAdBindings());
        } catch (Throwable th) {
            zzm.zzh("Error in CustomTabsAdRenderer", th);
            throw th;
        }
    }
}
