/*
 * Binder interface with two callbacks, one carrying a Status and one a list of results, each able
 * to throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.List;

public interface ResultCallback extends IInterface {
    void onStatus(Status status) throws RemoteException;

    void onResults(List results) throws RemoteException;
}
