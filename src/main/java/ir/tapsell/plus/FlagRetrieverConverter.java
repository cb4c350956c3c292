/*
 * Turns an IBinder into a flag retriever supplier proxy. Null maps to null. A local
 * FlagRetrieverSupplierProxy registered under the descriptor is returned as is, and any other
 * binder is wrapped in a new proxy with the same descriptor string.
 */
package ir.tapsell.plus;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.ads.internal.util.client.zzo;

public final class FlagRetrieverConverter implements zzo {
    public FlagRetrieverConverter() {}

    @Override
    public final Object zza(Object obj) {
        IBinder iBinder = (IBinder) obj;
        if (iBinder == null) {
            return null;
        }
        // Android's queryLocalInterface finds an object only when the binder lives in this
        // process. A remote binder yields no such proxy and falls through to be wrapped.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
        if (queryLocalInterface instanceof FlagRetrieverSupplierProxy) {
            return (FlagRetrieverSupplierProxy) queryLocalInterface;
        }
        return new FlagRetrieverSupplierProxy(iBinder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
    }

    public FlagRetrieverConverter(int i) {}
}
