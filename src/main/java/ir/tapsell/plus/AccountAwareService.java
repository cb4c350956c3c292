/*
 * Binder interface for handing a remote service a nullable Account and an on/off switch; both
 * calls may throw RemoteException.
 */
package ir.tapsell.plus;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface AccountAwareService extends IInterface {
    void setAccount(@Nullable Account account) throws RemoteException;

    void setEnabled(boolean enabled) throws RemoteException;
}
