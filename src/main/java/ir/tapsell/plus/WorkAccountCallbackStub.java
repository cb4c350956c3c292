/*
 * A binder stub for the IWorkAccountCallback descriptor that decodes incoming transactions and
 * hands them to abstract callbacks. Code 1 reads an Account and calls setAccount, and code 2 reads
 * a boolean and calls setEnabled.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class WorkAccountCallbackStub extends BinderStub implements AccountAwareService {
    public WorkAccountCallbackStub() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override // ir.tapsell.plus.BinderStub
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i == 1) {
            Account account = (Account) ParcelHelper.readTyped(parcel, Account.CREATOR);
            ParcelHelper.checkFullyRead(parcel);
            setAccount(account);
            return true;
        } else if (i != 2) {
            return false;
        } else {
            boolean f = ParcelHelper.readBoolean(parcel);
            ParcelHelper.checkFullyRead(parcel);
            setEnabled(f);
            return true;
        }
    }
}
