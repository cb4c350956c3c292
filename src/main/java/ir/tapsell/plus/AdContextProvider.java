/*
 * Each get() call casts the wrapped provider to ContextSource, reads its Context, and returns a
 * new ClientConnector built from that Context and the value of zzv.zzu().zzb().
 */
package ir.tapsell.plus;

import android.content.Context;

import com.google.android.gms.ads.internal.zzv;

public final class AdContextProvider implements ValueSupplier2 {
    public final Provider5 provider;

    public AdContextProvider(Provider5 provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Context context = ((ContextSource) this.provider).getContext();
        return new ClientConnector(context, zzv.zzu().zzb());
    }
}
