/*
 * Declares one method that starts loading a request asynchronously and returns a ListenableFuture
 * for the result.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncLoader {
  ListenableFuture loadAsync(zzbvx request);
}
