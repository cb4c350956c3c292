/*
 * The binder stub for the ISignalGenerator interface. handleTransaction reads each call's
 * arguments from the incoming Parcel in a fixed order set by the transaction code, calls the
 * matching abstract method, then writes the reply. asInterface goes the other way: callers get the
 * local object when the binder belongs to this process, or a SignalGeneratorProxy otherwise. Each
 * case reads its arguments in exactly the order the sender wrote them and calls
 * ParcelHelper.finishRead after the last read, before running the method.
 */
package ir.tapsell.plus;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbzl;

import java.util.ArrayList;

public abstract class SignalGeneratorStub extends RemoteStubBase implements AdRequestService {
    public SignalGeneratorStub() {
        // This descriptor string must match the one used in asInterface and by remote callers, or
        // lookups and calls will not pair up.
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    /**
     * A null binder gives null instead of a proxy.
     */
    public static AdRequestService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the object attached under this descriptor when it lives in
        // the same process, so calls skip parceling.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");
        if (queryLocalInterface instanceof AdRequestService) {
            return (AdRequestService) queryLocalInterface;
        }
        return new SignalGeneratorProxy(iBinder);
    }

    /**
     * Dispatches on transaction code i, reading arguments from parcel and writing the reply to
     * parcel2; it returns true once a known code has been handled.
     */
    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        SignalCallback callback;
        switch (i) {
            case 1:
                ContextWrapper2 wrapper = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                zzbzl signalRequest = (zzbzl) ParcelHelper.readTyped(parcel, zzbzl.CREATOR);
                IBinder readStrongBinder = parcel.readStrongBinder();
                // A null callback binder is allowed and reaches initialize as a null callback.
                if (readStrongBinder == null) {
                    callback = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                    // The callback gets the same local-or-proxy choice as asInterface, using the
                    // ISignalCallback descriptor.
                    if (queryLocalInterface instanceof SignalCallback) {
                        callback = (SignalCallback) queryLocalInterface;
                    } else {
                        callback = new SignalCallbackProxy(readStrongBinder, "com.google.android.gms.ads.internal.signals.ISignalCallback");
                    }
                }
                ParcelHelper.finishRead(parcel);
                initialize(wrapper, signalRequest, callback);
                // The no-exception header is written only after the method returns, so an
                // exception thrown by it skips this reply.
                parcel2.writeNoException();
                return true;
            case 2:
                ContextWrapper2 wrapper2 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                destroyAd(wrapper2);
                parcel2.writeNoException();
                return true;
            case 3:
                // Codes 3 and 4 read and discard their binder arguments so the parcel is consumed,
                // then reply with a null binder without calling any method.
                ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                parcel2.writeNoException();
                parcel2.writeStrongBinder(null);
                return true;
            case 4:
                ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                parcel2.writeNoException();
                parcel2.writeStrongBinder(null);
                return true;
            case 5:
                // Codes 5, 6, 9 and 10 share one layout: a Uri list, a context wrapper, then an
                // UpdateUrlsCallback, each read in that order.
                ArrayList createTypedArrayList = parcel.createTypedArrayList(Uri.CREATOR);
                ContextWrapper2 wrapper3 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                UpdateUrlsCallback asInterface = UpdateUrlsCallbackStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                loadNativeAds(createTypedArrayList, wrapper3, asInterface);
                parcel2.writeNoException();
                return true;
            case 6:
                // Same layout as code 5, but it goes to loadBannerAds.
                ArrayList createTypedArrayList2 = parcel.createTypedArrayList(Uri.CREATOR);
                ContextWrapper2 wrapper4 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                UpdateUrlsCallback asInterface2 = UpdateUrlsCallbackStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                loadBannerAds(createTypedArrayList2, wrapper4, asInterface2);
                parcel2.writeNoException();
                return true;
            case 7:
                // Code 7 carries only the adapter options object.
                zzbue adapterOptions = (zzbue) ParcelHelper.readTyped(parcel, zzbue.CREATOR);
                ParcelHelper.finishRead(parcel);
                setAdapterOptions(adapterOptions);
                parcel2.writeNoException();
                return true;
            case 8:
                // Code 8 carries a single context wrapper and goes to showAd.
                ContextWrapper2 wrapper5 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                showAd(wrapper5);
                parcel2.writeNoException();
                return true;
            case 9:
                // Same layout as code 5, but it goes to loadInterstitialAds.
                ArrayList createTypedArrayList3 = parcel.createTypedArrayList(Uri.CREATOR);
                ContextWrapper2 wrapper6 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                UpdateUrlsCallback asInterface3 = UpdateUrlsCallbackStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                loadInterstitialAds(createTypedArrayList3, wrapper6, asInterface3);
                parcel2.writeNoException();
                return true;
            case 10:
                // Same layout as code 5, but it goes to loadRewardedAds.
                ArrayList createTypedArrayList4 = parcel.createTypedArrayList(Uri.CREATOR);
                ContextWrapper2 wrapper7 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                UpdateUrlsCallback asInterface4 = UpdateUrlsCallbackStub.asInterface(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                loadRewardedAds(createTypedArrayList4, wrapper7, asInterface4);
                parcel2.writeNoException();
                return true;
            case 11:
                // Code 11 reads two wrappers, then a string, then a third wrapper, and this order
                // has to match the sender's.
                ContextWrapper2 wrapper8 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ContextWrapper2 wrapper9 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                String readString = parcel.readString();
                ContextWrapper2 wrapper10 = ContextWrapper2.Stub.fromBinder(parcel.readStrongBinder());
                ParcelHelper.finishRead(parcel);
                ContextWrapper2 generateSignals = generateSignals(wrapper8, wrapper9, readString, wrapper10);
                parcel2.writeNoException();
                // The returned wrapper is written as an interface binder after the no-exception
                // header, which is the order the caller reads.
                ParcelHelper.writeInterface(parcel2, generateSignals);
                return true;
            default:
                // Unknown codes read nothing and write no reply.
                return false;
        }
    }
}
