/*
 * Offers three ways to build a native ad view holder delegate for one view and its two asset view
 * maps: through a given remote creator factory, as a local fallback, or through
 * createNativeViewHolder. createNativeViewHolder reads a flag and either loads a creator by class
 * name or calls clientApi's own factory. The remote routes wrap the view and maps in ObjectWrapper
 * before passing them on.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfo;
import com.google.android.gms.ads.internal.util.client.zzp;
import com.google.android.gms.ads.internal.util.client.zzq;

import java.util.HashMap;

public final class NativeAdViewHolderDelegate extends AdLoaderBase {
    public final HashMap assetMediaViews;
    public final HashMap assetViews;
    public final zzba clientApi;
    public final View view;

    /**
     * Note the argument order: assetMap is stored as assetViews and mediaMap as assetMediaViews.
     */
    public NativeAdViewHolderDelegate(zzba clientApi, View view, HashMap assetMap, HashMap mediaMap) {
        this.view = view;
        this.assetViews = assetMap;
        this.assetMediaViews = mediaMap;
        this.clientApi = clientApi;
    }

    @Override
    public final Object createFallbackDelegate() {
        zzba.a(this.view.getContext(), "native_ad_view_holder_delegate");
        return new zzfo();
    }

    @Override
    public final Object createRemoteDelegate(zzcp creatorFactory) throws RemoteException {
        return creatorFactory.zzk(new ObjectWrapper<>(this.view), new ObjectWrapper<>(this.assetViews), new ObjectWrapper<>(this.assetMediaViews));
    }

    @Override
    public final Object createNativeViewHolder() {
        View view = this.view;
        // The flags are initialized with the view's context before the flag below is read.
        AdFlags.initialize(view.getContext());
        FlagDefinition flag = AdFlags.chimeraNativeAdViewHolderFlag;
        // When the flag is on, the creator class is loaded through zzq.zzb and asked for a
        // delegate; when it is off, the unwrapped view and maps go to clientApi.f.
        if (((Boolean) zzbe.zzc().a(flag)).booleanValue()) {
            try {
                ObjectWrapper view1 = new ObjectWrapper<>(view);
                ObjectWrapper views = new ObjectWrapper<>(this.assetViews);
                ObjectWrapper media = new ObjectWrapper<>(this.assetMediaViews);
                return NativeAdViewHolderDelegateStub.asInterface(((NativeAdViewHolderDelegateCreator) zzq.zzb(view.getContext(), "com.google.android.gms.ads.ChimeraNativeAdViewHolderDelegateCreatorImpl", binder -> NativeAdViewHolderDelegateCreatorStub.asInterface((IBinder) binder))).newNativeAdViewHolderDelegate(view1, views, media));
            } catch (zzp | RemoteException | NullPointerException e) {
                this.clientApi.g = AdErrorReporter.getInstance(view.getContext());
                this.clientApi.g.b(e, "ClientApiBroker.createNativeAdViewHolderDelegate");
                return null;
            }
        } else {
            return this.clientApi.f.c(view, this.assetViews, this.assetMediaViews);
        }
    }
}
