package ir.tapsell.plus;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Client-side binder proxy for UpdateUrlsCallback. Each method writes its argument into a fresh
 * request parcel and sends it with transactAndWait, using transaction code 1 for a typed list and
 * 2 for a string. writeTypedList needs Parcelable elements, and a null list is written as a null
 * marker.
 */
public final class RemoteListWriter extends BinderProxy implements UpdateUrlsCallback {
    @Override // ir.tapsell.plus.UpdateUrlsCallback
    public final void writeList(List list) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeTypedList(list);
        transactAndWait(1, newRequestParcel);
    }

    @Override // ir.tapsell.plus.UpdateUrlsCallback
    public final void writeText(String str) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        newRequestParcel.writeString(str);
        transactAndWait(2, newRequestParcel);
    }

    public RemoteListWriter(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
