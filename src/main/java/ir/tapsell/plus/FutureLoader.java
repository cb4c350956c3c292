/*
 * Asynchronous loader that turns a zzbvx value into a ListenableFuture.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

public interface FutureLoader {
    ListenableFuture load(zzbvx zzbvx);
}
