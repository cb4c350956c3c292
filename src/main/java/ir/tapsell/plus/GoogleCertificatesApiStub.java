/*
 * Binder stub base for GoogleCertificatesApi. asInterface returns null for a null binder, the
 * binder's own local implementation when queryLocalInterface finds one for the descriptor, and
 * otherwise a GoogleCertificatesApiProxy wrapping the binder.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GoogleCertificatesApiStub extends BinderStub implements GoogleCertificatesApi {
    public static GoogleCertificatesApi asInterface(IBinder iBinder) {
        IInterface localInterface;
        if (iBinder == null) {
            return null;
        }
        localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        return localInterface instanceof GoogleCertificatesApi ? (GoogleCertificatesApi) localInterface : new GoogleCertificatesApiProxy(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    protected GoogleCertificatesApiStub() {
        super(null);
    }
}
