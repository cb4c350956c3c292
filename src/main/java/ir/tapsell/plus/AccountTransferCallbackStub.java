/*
 * Overrides each callback it declares so that the call throws UnsupportedOperationException. A
 * working callback must come from a subclass that overrides the non-final methods.
 * onStatusWithResult, onStatusWithData and onStatusResult are final here, so on this type and its
 * subclasses they always throw.
 */
package ir.tapsell.plus;

import android.os.RemoteException;

import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.zzo;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.api.Status;

public class AccountTransferCallbackStub extends AccountTransferCallbacksStub {
    public AccountTransferCallbackStub() {}

    @Override
    public void onStatus(Status status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithResult(Status status, zzw result) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onBytes(byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onDeviceMetaData(DeviceMetaData deviceMetaData) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusWithData(Status status, zzo data) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onStatusResult(Status status) throws RemoteException {
        // Declares RemoteException, but the body throws only UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onEvent() {
        throw new UnsupportedOperationException();
    }

    /**
     * The int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    public AccountTransferCallbackStub(int i) {}
}
