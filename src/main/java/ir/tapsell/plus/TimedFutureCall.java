/*
 * Callable that starts a load through the service's loader and blocks until the result arrives or
 * a timeout expires, then returns it as an AdSignalResult.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.internal.ads.zzbvx;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimedFutureCall implements Callable {
    public final zzbvx request;
    public final AdSignalService service;

    public TimedFutureCall(AdSignalService adSignalService, zzbvx zzbvxVar) {
        this.service = adSignalService;
        this.request = zzbvxVar;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException, TimeoutException {
        AdSignalService adSignalService = this.service;
        zzbvx zzbvxVar = this.request;
        // The wait, in seconds, is the Integer looked up for AdFlags.REQUEST_TIMEOUT; running over
        // throws TimeoutException, and a failed load throws ExecutionException.
        return (AdSignalResult) adSignalService.loader.load(zzbvxVar).get(((Integer) zzbe.zzc().a(AdFlags.REQUEST_TIMEOUT)).intValue(), TimeUnit.SECONDS);
    }
}
