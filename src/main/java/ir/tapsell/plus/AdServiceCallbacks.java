/*
 * Declares a Binder-style remote interface for one ad, since it extends IInterface. It has setters
 * that register listeners for ad, app-event, video and paid events, and calls that report clicks,
 * impressions, opening, closing, loading and failure. It also has state queries and getters for
 * the ad's text, images, size, video controller, media and metadata. Every method declares
 * RemoteException, so each caller must handle a failed cross-process call.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.internal.client.zzdd;
import com.google.android.gms.ads.internal.client.zzdh;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.internal.client.zzdy;
import com.google.android.gms.ads.internal.client.zzeb;

import java.util.List;

public interface AdServiceCallbacks extends IInterface {
    void setAdListener(zzdd listener) throws RemoteException;

    void onAdClicked(Bundle bundle) throws RemoteException;

    void onAdClosed() throws RemoteException;

    boolean isReady() throws RemoteException;

    void onAdFailed() throws RemoteException;

    void setAppEventListener(@Nullable zzdh listener) throws RemoteException;

    void setVideoListener(zzdr listener) throws RemoteException;

    void onAdImpression(Bundle bundle) throws RemoteException;

    void onAdOpened(Bundle bundle) throws RemoteException;

    /**
     * Unlike isReady, this query takes a Bundle argument.
     */
    boolean isLoading(Bundle bundle) throws RemoteException;

    void setOnPaidEventListener(ICallbackService listener) throws RemoteException;

    void onAdLoaded() throws RemoteException;

    boolean hasAdContent() throws RemoteException;

    double getAspectRatio() throws RemoteException;

    Bundle getAdExtras() throws RemoteException;

    zzdy getAdSize() throws RemoteException;

    zzeb getVideoController() throws RemoteException;

    AdMetadata getAdMetadata() throws RemoteException;

    AdDetails getAdInfo() throws RemoteException;

    AdMediaContent getMediaContent() throws RemoteException;

    /**
     * Image and icon come back as ContextWrapper2 values, while the other text getters return
     * plain strings.
     */
    ContextWrapper2 getImageUrl() throws RemoteException;

    ContextWrapper2 getIconUrl() throws RemoteException;

    String getTitle() throws RemoteException;

    String getDescription() throws RemoteException;

    String getActionLabel() throws RemoteException;

    String getSponsorName() throws RemoteException;

    String getStoreName() throws RemoteException;

    String getPriceLabel() throws RemoteException;

    String getSourceName() throws RemoteException;

    /**
     * Raw List return types leave the element type open, so callers must cast each element
     * themselves.
     */
    List getImages() throws RemoteException;

    List getAssets() throws RemoteException;

    void recordImpression() throws RemoteException;
}
