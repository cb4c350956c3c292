/*
 * Builds ad views from a fixed set of dependencies that are injected once in the constructor and
 * kept in public final fields. Each createAdView call combines those shared dependencies with the
 * per-call size and request/response parameters and hands everything to AdViewFactory.create. The
 * builder keeps no per-call state, so one instance can serve repeated calls.
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdLoaderBuilder {
    public final Context context;
    public final AdSettings bridge;

    public final AdConfig clientSettings;
    public final VersionInfoParcel versionInfo;
    public final com.google.android.gms.ads.internal.zza internalAds;
    public final Bridge apiStore;
    public final ContentGenerator contentGenerator;
    public final Settings3 adRequestStore;

    public final ListenerC eventSink;

    /**
     * The factory argument is not stored; creation goes through the static AdViewFactory.create
     * instead.
     */
    public AdLoaderBuilder(AdViewFactory factory, Context context, AdSettings bridge, AdConfig clientSettings,
            VersionInfoParcel versionInfo, com.google.android.gms.ads.internal.zza internalAds, Bridge apiStore,
            ContentGenerator contentGenerator, Settings3 adRequestStore, ListenerC eventSink) {
        this.context = context;
        this.bridge = bridge;
        this.clientSettings = clientSettings;
        this.versionInfo = versionInfo;
        this.internalAds = internalAds;
        this.apiStore = apiStore;
        this.contentGenerator = contentGenerator;
        this.adRequestStore = adRequestStore;
        this.eventSink = eventSink;
    }

    public final AdView createAdView(zzs adSize, RequestParams requestParams, ResponseParams responseParams)
            throws AdViewCreationException {
        // Converts the platform size object into the spec the factory expects, and reads its zza
        // field as the name passed alongside it.
        AdSizeSpec sizeSpec = AdSizeSpec.from(adSize);
        String sizeName = adSize.zza;
        // A fresh OwnerCallback is made on every call, bound to this builder with the code 25.
        OwnerCallback callback = new OwnerCallback(this, 25);
        Settings3 store = this.adRequestStore;
        ListenerC sink = this.eventSink;
        // Passes the two boolean flags as false and null in the slot after versionInfo; every
        // other argument comes from this builder's fields or the call's parameters.
        return AdViewFactory.create(context, sizeSpec, sizeName, false, false, bridge, clientSettings, versionInfo,
                null, callback, internalAds, apiStore, requestParams, responseParams, store, sink);
    }
}
