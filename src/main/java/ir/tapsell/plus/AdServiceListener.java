/*
 * Remote-callable interface (it extends IInterface) that hands over an ad listener and relays
 * pause, stop, resume and start calls; each method may throw RemoteException.
 */
package ir.tapsell.plus;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdServiceListener extends IInterface {

    void setAdListener(zze listener) throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onStart() throws RemoteException;
}
