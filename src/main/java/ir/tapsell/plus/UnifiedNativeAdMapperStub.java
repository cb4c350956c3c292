/*
 * Server side of a Binder interface for a unified native ad mapper. dispatchTransaction maps each
 * transaction code from 2 to 25 to one getter or tracking call implemented by a subclass, and
 * writes the result to the reply parcel. Every handled code writes a no-exception header before
 * any result, the layout a Binder caller reads back. asInterface is the client side: it returns
 * the in-process object when the binder is local and wraps a remote binder in
 * UnifiedNativeAdMapperProxy.
 */
package ir.tapsell.plus;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzeb;

import java.util.List;

public abstract class UnifiedNativeAdMapperStub extends BinderStub implements UnifiedNativeAdMapper {
    public UnifiedNativeAdMapperStub() {
        // asInterface queries with the same descriptor string; the two must match for a local
        // lookup to find this object.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }

    public static UnifiedNativeAdMapper asInterface(IBinder iBinder) {
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        // queryLocalInterface returns an object only when the binder lives in this process; a
        // remote binder gets a proxy that marshals each call into a transaction.
        return queryLocalInterface instanceof UnifiedNativeAdMapper ? (UnifiedNativeAdMapper) queryLocalInterface : new UnifiedNativeAdMapperProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        // Codes start at 2; any code outside 2 to 25 falls to the default branch.
        switch (code) {
            case 2:
                String headline = this.getHeadline();
                reply.writeNoException();
                // The headline may be null; Parcel.writeString writes null in a form readString
                // returns as null.
                reply.writeString(headline);
                return true;
            case 3:
                List images = this.getImages();
                reply.writeNoException();
                // writeList writes each element with its runtime type, so every image must be a
                // type Parcel can write.
                reply.writeList(images);
                return true;
            case 4:
                String body = this.getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            case 5:
                NativeImage icon = this.getIcon();
                reply.writeNoException();
                // Interface-typed results go through ParcelHelper.writeParcelable rather than a
                // direct Parcel call; the caller must read them back in the same form.
                ParcelHelper.writeParcelable(reply, icon);
                return true;
            case 6:
                String callToAction = this.getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            case 7:
                String advertiser = this.getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            case 8:
                // Written as a double, so the caller must read it with readDouble to keep the
                // reply in step.
                double starRating = this.getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            case 9:
                String store = this.getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;
            case 10:
                String price = this.getPrice();
                reply.writeNoException();
                reply.writeString(price);
                return true;
            case 11:
                zzeb videoController = this.getVideoController();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, videoController);
                return true;
            // Always replies with a null binder; no subclass method is called for this code.
            case 12: {
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                reply.writeStrongBinder(null);
                return true;
            }
            case 13:
                ContextWrapper2 adChoicesContent = this.getAdChoicesContent();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, adChoicesContent);
                return true;
            case 14:
                ContextWrapper2 mediaView = this.getMediaView();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, mediaView);
                return true;
            case 15:
                ContextWrapper2 mediaContent = this.getMediaContent();
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, mediaContent);
                return true;
            case 16:
                Bundle extras = this.getExtras();
                reply.writeNoException();
                ParcelHelper.writeBundle(reply, extras);
                return true;
            case 17: {
                // Booleans travel as ints: 1 for true, 0 for false.
                int overrideImpressionRecording = this.isOverrideImpressionRecording() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(overrideImpressionRecording);
                return true;
            }
            case 18: {
                int overrideClickHandling = this.isOverrideClickHandling() ? 1 : 0;
                reply.writeNoException();
                ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
                reply.writeInt(overrideClickHandling);
                return true;
            }
            case 19:
                // Void call: only the no-exception header is written.
                this.recordImpression();
                reply.writeNoException();
                return true;
            case 20:
                // Argument reads must follow the order the caller wrote them; here a single strong
                // binder is wrapped through ContextWrapper2.Stub.asInterface.
                ContextWrapper2 viewToTrack = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceInterface(parcel);
                this.trackView(viewToTrack);
                reply.writeNoException();
                return true;
            case 21:
                // Three binders are read in order: tracked view, clickable assets, non-clickable
                // assets.
                ContextWrapper2 trackedView = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
                ContextWrapper2 clickableAssetViews = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
                ContextWrapper2 nonClickableAssetViews = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceInterface(parcel);
                this.trackViews(trackedView, clickableAssetViews, nonClickableAssetViews);
                reply.writeNoException();
                return true;
            case 22:
                ContextWrapper2 viewToUntrack = ContextWrapper2.Stub.asInterface(parcel.readStrongBinder());
                ParcelHelper.enforceInterface(parcel);
                this.untrackView(viewToUntrack);
                reply.writeNoException();
                return true;
            case 23:
                // Float results are written with writeFloat, and the caller must read them with
                // readFloat.
                float aspectRatio = this.getMediaContentAspectRatio();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                return true;
            case 24:
                float duration = this.getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            case 25:
                float currentTime = this.getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            // Unknown codes write nothing and return false to mark the transaction as not handled.
            default:
                return false;
        }
    }
}
