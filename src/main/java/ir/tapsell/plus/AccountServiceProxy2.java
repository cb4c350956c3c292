/*
 * Client-side proxy that turns account requests into one-way binder transactions on the IBinder
 * given to the constructor. Each method takes a fresh request parcel from the base class, writes
 * the callback binder first and its other arguments after it, and sends the parcel with a
 * transaction code of its own. Nothing is read back here, so any result has to reach the caller
 * through the callback object.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.internal.auth.zzbw;

public final class AccountServiceProxy2 extends RemoteServiceProxy2 {
    /**
     * The binder and the string are handed unchanged to the base class, which builds every request
     * parcel.
     */
    public AccountServiceProxy2(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    /**
     * Sent as transaction 4, with the callback first and then the request; the remote side must
     * read them in this same order.
     */
    public final void getAccountChangeEvents(AccountChangeEventsCallback callback, AccountChangeEventsRequest accountChangeEventsRequest) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, callback);
        ParcelWriter.writeParcelable(obtainRequestParcel, accountChangeEventsRequest);
        transactOneWay(4, obtainRequestParcel);
    }

    public final void getAccountState(AccountResultCallback callback, Account account) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, callback);
        ParcelWriter.writeParcelable(obtainRequestParcel, account);
        transactOneWay(6, obtainRequestParcel);
    }

    public final void getAccountToken(AccountResultCallback callback, String str) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, callback);
        // Parcel.writeString accepts null, so a null string is sent as a null entry rather than
        // failing here.
        obtainRequestParcel.writeString(str);
        transactOneWay(3, obtainRequestParcel);
    }

    /**
     * Sent as transaction 1 with four values in fixed order: callback, account, string, bundle.
     */
    public final void setAccountOptions(AccountOptionsCallback callback, Account account, String str, Bundle bundle) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, callback);
        ParcelWriter.writeParcelable(obtainRequestParcel, account);
        obtainRequestParcel.writeString(str);
        ParcelWriter.writeParcelable(obtainRequestParcel, bundle);
        transactOneWay(1, obtainRequestParcel);
    }

    public final void subscribeEvents(com.google.android.gms.common.api.internal.e listener, zzbw zzbw) throws RemoteException {
        Parcel obtainRequestParcel = obtainRequestParcel();
        ParcelWriter.writeBinder(obtainRequestParcel, listener);
        ParcelWriter.writeParcelable(obtainRequestParcel, zzbw);
        transactOneWay(2, obtainRequestParcel);
    }
}
