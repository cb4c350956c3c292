/*
 * Client-side binder proxy for an account service. Each method packs its arguments into a request
 * parcel from obtainRequestParcel and sends it with transactForReply under a fixed transaction
 * code. It then reads one Parcelable back from the reply and recycles that reply before returning.
 * No state is kept between calls beyond what the superclass holds from the binder and descriptor.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.AccountChangeEventsRequest;
import com.google.android.gms.auth.AccountChangeEventsResponse;

public final class AccountServiceStub extends RemoteServiceProxy2 implements AccountService {

    public AccountServiceStub(IBinder binder, String binderDescriptor) {
        super(binder, binderDescriptor);
    }

    @Override
    public final Bundle getTokenForAccount(Account account, String str, Bundle bundle) throws
            RemoteException {
        // Parcel data is sequential, so the remote side must read account, string and bundle in
        // exactly this order; reordering these writes breaks the call.
        Parcel a = obtainRequestParcel();
        ParcelUtils.writeParcelable(a, account);
        a.writeString(str);
        ParcelUtils.writeParcelable(a, bundle);
        // Transaction code 5 selects this operation; the other methods use 3, 2, 7 and 8, and each
        // code has to match the remote interface.
        Parcel b = transactForReply(5, a);
        Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(b, Bundle.CREATOR);
        // The result is read out before recycle, since a recycled parcel must not be read again.
        b.recycle();
        return bundle2;
    }

    @Override
    public final AccountChangeEventsResponse getAccountChangeEvents(AccountChangeEventsRequest
                                                                            accountChangeEventsRequest) throws RemoteException {
        Parcel a = obtainRequestParcel();
        ParcelUtils.writeParcelable(a, accountChangeEventsRequest);
        Parcel b = transactForReply(3, a);
        AccountChangeEventsResponse accountChangeEventsResponse = (AccountChangeEventsResponse) ParcelUtils.readParcelable(b,
                AccountChangeEventsResponse.CREATOR);
        b.recycle();
        return accountChangeEventsResponse;
    }

    @Override
    public final Bundle clearAuthToken(String str, Bundle bundle) throws RemoteException {
        Parcel a = obtainRequestParcel();
        a.writeString(str);
        ParcelUtils.writeParcelable(a, bundle);
        Parcel b = transactForReply(2, a);
        Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(b, Bundle.CREATOR);
        b.recycle();
        return bundle2;
    }

    @Override
    public final Bundle getAccountDetails(Account account) throws RemoteException {
        Parcel a = obtainRequestParcel();
        ParcelUtils.writeParcelable(a, account);
        Parcel b = transactForReply(7, a);
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(b, Bundle.CREATOR);
        b.recycle();
        return bundle;
    }

    @Override
    public final Bundle getPackageBundle(String str) throws RemoteException {
        Parcel a = obtainRequestParcel();
        a.writeString(str);
        Parcel b = transactForReply(8, a);
        Bundle bundle = (Bundle) ParcelUtils.readParcelable(b, Bundle.CREATOR);
        b.recycle();
        return bundle;
    }
}
