/*
 * Declares activity lifecycle and event callbacks as an IInterface, so a Binder stub or proxy can
 * carry them; every method may throw RemoteException. All but one return nothing; onBackPressed
 * returns a boolean, and onInitialized hands over a ContextWrapper2.
 */
package ir.tapsell.plus;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface ActivityCallbacks extends IInterface {

    /**
     * savedInstanceState may be null.
     */
    void onCreate(@Nullable Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onRestart() throws RemoteException;

    void onDetach() throws RemoteException;

    boolean onBackPressed() throws RemoteException;

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] intentResult)
            throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    void onInitialized(ContextWrapper2 contextWrapper) throws RemoteException;

    void onUserLeaveHint() throws RemoteException;

    void onLowMemory() throws RemoteException;

}
