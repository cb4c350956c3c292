/*
 * Binder proxy for the native ad view holder delegate interface named in the constructor. Each
 * call writes any ObjectWrapper argument into a new request parcel and sends it through
 * transactAndWait: zzc uses code 1, zzd uses code 2 with no arguments, and zzb uses code 3.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewHolderDelegateProxy extends BinderProxy implements NativeAdViewHolderDelegate {
    public NativeAdViewHolderDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override
    public final void zzb(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeInterface(parcelNewRequestParcel, objectWrapper);
        transactAndWait(3, parcelNewRequestParcel);
    }

    @Override
    public final void zzc(ObjectWrapper objectWrapper) throws RemoteException {
        Parcel parcelNewRequestParcel = newRequestParcel();
        ParcelHelper.writeInterface(parcelNewRequestParcel, objectWrapper);
        transactAndWait(1, parcelNewRequestParcel);
    }

    @Override
    public final void zzd() throws RemoteException {
        transactAndWait(2, newRequestParcel());
    }
}
