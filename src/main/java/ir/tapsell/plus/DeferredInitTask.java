/*
 * Runnable that, when run, passes the value of the InitConfig given at construction to
 * zzv.zzB().a.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.zzv;

public final class DeferredInitTask implements Runnable {

    public final InitConfig initConfig;

    public DeferredInitTask(InitConfig initConfig) {
        this.initConfig = initConfig;
    }

    @Override
    public final void run() {
        InitConfig initConfig = this.initConfig;
        zzv.zzB().a(initConfig.value);
    }
}
