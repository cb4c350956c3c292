/*
 * Logs a loading failure through the ads utility logger and returns an already-completed empty
 * future, so the failure goes no further.
 */
package ir.tapsell.plus;

import com.google.android.gms.ads.internal.util.zze;
import com.google.common.util.concurrent.ListenableFuture;

public final class AssetErrorHandler implements ContentLoader {

  public AssetErrorHandler(Object owner) {}

  @Override
  public final ListenableFuture apply(Object throwable) {

    zze.zzb(
        "Error during loading assets.", (Exception) throwable);
    return ImmediateFutures.EMPTY;
  }

  public AssetErrorHandler() {}
}
