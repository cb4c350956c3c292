/*
 * Binder base that registers itself as the local interface under the given descriptor and routes
 * incoming transactions to dispatchTransaction, which subclasses override.
 */
package ir.tapsell.plus;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface
{
    public InterfaceBinder(final String descriptor) {
        this.attachInterface(this, descriptor);
    }
    
    @Override
    public final IBinder asBinder() {
        return this;
    }
    
    public boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        throw null;
    }
    
    /**
     * Codes up to 0xFFFFFF, the end of the user range given by IBinder.LAST_CALL_TRANSACTION, must
     * carry the interface token, and enforceInterface rejects a mismatch. Higher codes go to
     * Binder's own handling first and reach dispatchTransaction only if Binder declines them.
     */
    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        if (n <= 16777215) {
            parcel.enforceInterface(this.getInterfaceDescriptor());
        }
        else if (super.onTransact(n, parcel, parcel2, n2)) {
            return true;
        }
        return this.dispatchTransaction(n, parcel, parcel2, n2);
    }
}
