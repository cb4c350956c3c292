/*
 * get reads a string from zzbc.zzd, passes it to Checks.b and returns it; neither constructor
 * keeps any state.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbc;

public final class VersionSupplier implements ValueSupplier2 {
    public VersionSupplier(nu7 module) {
    }

    @Override
    public final Object get() {
        String value = zzbc.zzd();
        Checks.b(value);
        return value;
    }

    public VersionSupplier() {
    }
}
