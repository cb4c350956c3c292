/*
 * Binder stub for the ICertData interface. asInterface returns the local implementation when
 * queryLocalInterface finds one, and otherwise wraps the binder in a CertDataProxy.
 * dispatchTransaction answers incoming calls using the subclass's getWrappedCert and getCertCode.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStubBase implements CertDataInterface {
    public static CertDataInterface asInterface(IBinder binder) {
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (queryLocalInterface instanceof CertDataInterface) {
            return (CertDataInterface) queryLocalInterface;
        }
        return new CertDataProxy(binder, "com.google.android.gms.common.internal.ICertData");
    }

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 replies with the wrapped cert written as an interface, and code 2 replies with
        // the int cert code. Any other code returns false, which reports the transaction as not
        // handled.
        if (code == 1) {
            WrappedObject wrappedCert = getWrappedCert();
            reply.writeNoException();
            BinderParcels.writeInterface(reply, wrappedCert);
        } else if (code != 2) {
            return false;
        } else {
            int certCode = getCertCode();
            reply.writeNoException();
            reply.writeInt(certCode);
        }
        return true;
    }
}
