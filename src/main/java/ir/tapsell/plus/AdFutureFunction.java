package ir.tapsell.plus;

import com.google.android.gms.ads.internal.client.zzbc;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Passes a signal string through the manager's conversion only when the flag is on and the ad unit
 * id is supported.
 */
public final class AdFutureFunction implements AsyncTransform {
  public final QueryInfoManager manager;

  public final String adUnitId;

  public AdFutureFunction(QueryInfoManager manager, String adUnitId) {
    this.manager = manager;
    this.adUnitId = adUnitId;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    // The input must be a String, or the cast throws.
    String str = (String) obj;
    AdClientConfig config = AdClientState.current;
    AdFlag flag = AdFlags.SIGNAL_CONVERSION_ENABLED;

    // Only convert when the flag is on and the manager accepts this id.
    if ((Boolean) zzbe.zzc().readFlag(flag)) {
      QueryInfoManager manager = this.manager;
      if (manager != null && QueryInfoManager.isSupported(adUnitId)) {
        return manager.convert(str, zzbc.zze());
      }
    }

    // Otherwise return the input signal as is.
    return FutureUtils.immediate(str);
  }
}
