/*
 * Declares the binder-facing contract for one native ad. It covers text fields, image, media and
 * video accessors, a rating and an extras bundle, and calls that report clicks and events or check
 * a bundle for custom parameters.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzeb;

import java.util.List;

public interface AdRemoteService extends IInterface {
    /**
     * Every method may throw RemoteException, so callers must expect any call to fail if the
     * remote side is gone.
     */
    void destroy() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    String getBody() throws RemoteException;

    ContextWrapper2 getBodyView() throws RemoteException;

    String getCallToAction() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getHeadline() throws RemoteException;

    ContextWrapper2 getHeadlineView() throws RemoteException;

    AdImage getIcon() throws RemoteException;

    List getImages() throws RemoteException;

    AdMedia getMediaContent() throws RemoteException;

    String getPrice() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getStore() throws RemoteException;

    zzeb getVideoController() throws RemoteException;

    boolean hasCustomParams(Bundle bundle) throws RemoteException;

    void sendClick(Bundle bundle) throws RemoteException;

    void sendEvent(Bundle bundle) throws RemoteException;
}
