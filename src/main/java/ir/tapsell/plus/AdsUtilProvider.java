/*
 * Each get() call casts the wrapped provider to AdsUtilSource, takes the zzg object it returns,
 * and hands it back wrapped in a new AdsUtilHolder.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.zzg;

public final class AdsUtilProvider implements ValueSupplier2 {
    public final Provider5 provider;

    public AdsUtilProvider(Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        zzg util = ((AdsUtilSource) this.provider).get();
        return new AdsUtilHolder(util);
    }
}
