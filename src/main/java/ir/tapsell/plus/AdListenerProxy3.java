/*
 * Sends mediation adapter listener callbacks to a remote object over a binder. Each method gets a
 * parcel from newRequestParcel, writes its arguments in a fixed order and passes it to
 * transactAndWait with a transaction code of its own. The remote side must therefore read the
 * arguments in the same order and map the same codes to the same callbacks. Callbacks without
 * arguments send only what newRequestParcel puts in the parcel.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbwv;

public final class AdListenerProxy3 extends BinderProxyBase implements MediationListener {
    public AdListenerProxy3(IBinder iBinder) {
        // The interface descriptor given to the base must match the descriptor the remote listener
        // is built for.
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationAdapterListener");
    }

    @Override
    public final void onAdClicked(zzbwv item) throws RemoteException {
        throw null;
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        // The code is all that tells the argument-less callbacks apart, so changing it sends the
        // call to a different remote handler.
        transactAndWait(13, newRequestParcel());
    }

    @Override
    public final void onAdCompleted() throws RemoteException {
        transactAndWait(2, newRequestParcel());
    }

    @Override
    public final void onAdDismissed() throws RemoteException {
        transactAndWait(8, newRequestParcel());
    }

    @Override
    public final void onAdError(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // Parcel.writeString accepts null, so a null message is sent as a null string rather than
        // failing here.
        newRequestParcel.writeString(str);
        transactAndWait(21, newRequestParcel);
    }

    @Override
    public final void onAdFailed(int i) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeInt(i);
        transactAndWait(3, newRequestParcel);
    }

    @Override
    public final void onAdImpression(zze info) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // onAdRequestFailed writes the same argument type in the same way; the two differ only in
        // their transaction code.
        ParcelHelper.writeParcelable(newRequestParcel, info);
        transactAndWait(23, newRequestParcel);
    }

    @Override
    public final void onAdLoaded(RemoteInfo remoteInfo) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // RemoteInfo is written as a binder-type argument through ParcelHelper.writeBinder, not as
        // plain data.
        ParcelHelper.writeBinder(newRequestParcel, remoteInfo);
        transactAndWait(16, newRequestParcel);
    }

    @Override
    public final void onAdMetadata(String str, String str2) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The two strings go out in parameter order, and swapping these lines would swap them for
        // the receiver.
        newRequestParcel.writeString(str);
        newRequestParcel.writeString(str2);
        transactAndWait(9, newRequestParcel);
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        transactAndWait(15, newRequestParcel());
    }

    @Override
    public final void onAdPaused() throws RemoteException {
        transactAndWait(6, newRequestParcel());
    }

    @Override
    public final void onAdPrepared() throws RemoteException {
        transactAndWait(18, newRequestParcel());
    }

    @Override
    public final void onAdReady() throws RemoteException {
        transactAndWait(11, newRequestParcel());
    }

    @Override
    public final void onAdRequestFailed(zze info) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        ParcelHelper.writeParcelable(newRequestParcel, info);
        transactAndWait(24, newRequestParcel);
    }

    @Override
    public final void onAdResumed() throws RemoteException {
        transactAndWait(5, newRequestParcel());
    }

    @Override
    public final void onAdReset() throws RemoteException {
        transactAndWait(20, newRequestParcel());
    }

    @Override
    public final void onAdRewarded(RemoteAd remoteAd, String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The binder argument is written before the string, matching the parameter order the
        // receiver reads.
        ParcelHelper.writeBinder(newRequestParcel, remoteAd);
        newRequestParcel.writeString(str);
        transactAndWait(10, newRequestParcel);
    }

    @Override
    public final void onAdShowFailed(int i, String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // The int comes first and then the string; the receiver must read them in that order.
        newRequestParcel.writeInt(i);
        newRequestParcel.writeString(str);
        transactAndWait(22, newRequestParcel);
    }

    @Override
    public final void onAdShown() throws RemoteException {
        transactAndWait(4, newRequestParcel());
    }

    @Override
    public final void onAdStarted() throws RemoteException {
        transactAndWait(1, newRequestParcel());
    }

    @Override
    public final void onErrorCode(int i) throws RemoteException {
        throw null;
    }
}
