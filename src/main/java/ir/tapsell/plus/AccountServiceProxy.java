/*
 * Client-side binding of the AccountService interface onto a remote binder. The constructor hands
 * the IBinder and an interface descriptor string to RemoteServiceProxy3, and this class keeps no
 * fields of its own. Every interface method is declared to throw RemoteException, the Android
 * exception for a failed call across a binder.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public final class AccountServiceProxy extends RemoteServiceProxy3 implements AccountService {
    @Override // ir.tapsell.plus.AccountService
    public final void setEnabled(boolean z) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void startActivity(Intent intent) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isAvailable() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void startActivityForResult(Intent intent, int i) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isReady() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void setDisplayed(boolean z) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void setVisible(boolean z) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void setCallback(ContextWrapper2 contextWrapper2) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void setClosed(boolean z) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isCancelled() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final int getVersion() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final int getCount() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final Bundle getExtras() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final AccountService getParent() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final AccountService getChild() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final ContextWrapper2 getCallback() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final ContextWrapper2 getBackupCallback() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final ContextWrapper2 getPrimaryCallback() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final String getName() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final void setBackupCallback(ContextWrapper2 contextWrapper2) throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isMuted() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isLoaded() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isPaused() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isFinished() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isExpired() throws RemoteException {
        throw null;
    }

    @Override // ir.tapsell.plus.AccountService
    public final boolean isDismissed() throws RemoteException {
        throw null;
    }

    /**
     * Takes the binder to talk to and the descriptor string, and passes both unchanged to
     * RemoteServiceProxy3; any binder state this proxy relies on lives in that superclass.
     */
    public AccountServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
