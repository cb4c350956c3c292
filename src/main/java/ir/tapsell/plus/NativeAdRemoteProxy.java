/*
 * A native ad object for a remote interface that only forwards calls and keeps no state of its
 * own. Incoming event, signal and general bundles and impression recording go to callback.
 * Headline, body, images, icon, call to action, advertiser, adapter info, video controller and
 * media content are read from metadataProvider. The ad unit id is held locally, and the body image
 * is built from callback instead of metadataProvider. Each method declares RemoteException, as the
 * overridden interface does.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzeb;

import java.util.List;

public final class NativeAdRemoteProxy extends NativeAdProxyBase
{
    /**
     * Receives every bundle and the impression, and backs the body image.
     */
    public final ServiceComponents callback;
    /**
     * Source of nearly all displayed ad content.
     */
    public final NativeAdMetadata metadataProvider;
    /**
     * May be null; getAdUnitId returns it as is.
     */
    @Nullable
    public final String adUnitId;

    public NativeAdRemoteProxy(@Nullable String adUnitId, ServiceComponents callback,
                        NativeAdMetadata metadataProvider)
    {
        this.adUnitId = adUnitId;
        this.callback = callback;
        this.metadataProvider = metadataProvider;
    }

    @Override
    public final void onEventBundle(Bundle bundle) throws RemoteException
    {
        callback.processEventBundle(bundle);
    }

    @Override
    public final boolean handleBundle(Bundle bundle) throws RemoteException
    {
        // The boolean comes unchanged from callback.processBundle.
        return callback.processBundle(bundle);
    }

    @Override
    public final void onSignalBundle(Bundle bundle) throws RemoteException
    {
        callback.processSignalBundle(bundle);
    }

    @Override
    public final Bundle getAdBundle() throws RemoteException
    {
        return metadataProvider.getAdBundle();
    }

    @Override
    public final zzeb getAdapterInfo() throws RemoteException
    {
        return metadataProvider.getAdapterInfo();
    }

    @Override
    public final VideoControllerHandle getVideoController() throws RemoteException
    {
        return metadataProvider.getVideoController();
    }

    @Override
    public final MediaContentHandle getMediaContent() throws RemoteException
    {
        return metadataProvider.getMediaContent();
    }

    @Override
    public final ContextWrapper2 getIconImage() throws RemoteException
    {
        return metadataProvider.getIconImage();
    }

    @Override
    public final ContextWrapper2 getBodyImage() throws RemoteException
    {
        // Builds a new ResultCallbackWrapper around callback on each call, so two calls return
        // different objects.
        return new ResultCallbackWrapper<>(callback);
    }

    @Override
    public final String getHeadline() throws RemoteException
    {
        return metadataProvider.getHeadline();
    }

    @Override
    public final String getBody() throws RemoteException
    {
        return metadataProvider.getBody();
    }

    @Override
    public final String getCallToAction() throws RemoteException
    {
        return metadataProvider.getCallToAction();
    }

    @Override
    public final String getAdvertiser() throws RemoteException
    {
        return metadataProvider.getAdvertiser();
    }

    @Override
    public final String getAdUnitId() throws RemoteException
    {
        return adUnitId;
    }

    @Override
    public final List getImages() throws RemoteException
    {
        return metadataProvider.getImages();
    }

    @Override
    public final void recordImpression() throws RemoteException
    {
        // Impressions go to callback, not to metadataProvider.
        callback.recordImpression();
    }
}
