/*
 * Client-side binder proxy for the remote app-open ad interface named in the constructor. Each
 * method packs its arguments into a fresh request parcel and sends it under a fixed transaction
 * code: 4 loads an ad, 5 fetches response info, 6 sets immersive mode and 7 sets the ad listener.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.client.zzdr;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzdy;

public final class AppOpenAdProxy extends BinderProxy implements AppOpenAdInterface {
    public AppOpenAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAd");
    }

    @Override // ir.tapsell.plus.AppOpenAdInterface
    public final zzby getAdMetadata() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AppOpenAdInterface
    public final zzdy getResponseInfo() throws RemoteException {
        // Transaction 5 is the only call here whose reply is read. Its single strong binder is
        // wrapped as a response-info interface, and the reply parcel is recycled only after that
        // read.
        Parcel reply = transactAndRead(5, newRequestParcel());
        zzdy responseInfo = zzdx.zzb(reply.readStrongBinder());
        reply.recycle();
        return responseInfo;
    }

    @Override // ir.tapsell.plus.AppOpenAdInterface
    public final void loadAd(ContextWrapper2 contextWrapper2, AdServiceListener adServiceListener) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeInterface(parcel, contextWrapper2);
        ParcelHelper.writeInterface(parcel, adServiceListener);
        // Both interfaces are written in this order, and the remote side reads them in the same
        // order. No reply value is read for this call.
        transactAndWait(4, parcel);
    }

    @Override // ir.tapsell.plus.AppOpenAdInterface
    public final void setAdListener(zzdr zzdr) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeInterface(parcel, zzdr);
        transactAndWait(7, parcel);
    }

    @Override // ir.tapsell.plus.AppOpenAdInterface
    public final void setImmersiveMode(boolean z) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The boolean travels as an int: 1 for true, 0 for false.
        parcel.writeInt(z ? 1 : 0);
        transactAndWait(6, parcel);
    }
}
