/*
 * Builds a new AdSettings on each get call from the object the held provider supplies; the
 * supplierSource argument is not stored.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzk;

public final class ClientProviderFactory implements ValueSupplier2 {
    public final Provider5 provider;

    public ClientProviderFactory(SupplierSource supplierSource, Provider5 value) {
        this.provider = value;
    }

    @Override
    public final Object get() {
        return new AdSettings((zzk) provider.get());
    }
}
