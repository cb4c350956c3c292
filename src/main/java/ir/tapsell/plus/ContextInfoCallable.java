/*
 * Callable that, on each call, builds a new StringBundleSetter from the zzb() and zzm() values of
 * the object zzv.zzt() returns.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzv;

import java.util.concurrent.Callable;

public final class ContextInfoCallable implements Callable {

    public ContextInfoCallable() {}

    @Override
    public final Object call() {
        return new StringBundleSetter(zzv.zzt().zzb(), zzv.zzt().zzm());
    }

    public ContextInfoCallable(int i) {}
}
