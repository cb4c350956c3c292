/*
 * Async step that sets "ls" to true on the request bundle's extras when they are present. It then
 * starts a fetch through the owner's AdRequestService for that bundle and request type. The result
 * is mapped with a SignalResultMapper on the owner's executor.
 */
package ir.tapsell.plus;

import com.google.android.gms.internal.ads.zzbvx;
import com.google.common.util.concurrent.ListenableFuture;

public final class BundleFutureFunction implements AsyncTransform {
  public final SignalLoader owner;
  public final zzbvx bundle;
  public final int requestType;

  public BundleFutureFunction(SignalLoader owner, zzbvx bundle, int requestType) {
    this.owner = owner;
    this.bundle = bundle;
    this.requestType = requestType;
  }

  @Override
  public final ListenableFuture apply(Object input) {
    SignalLoader owner = this.owner;
    zzbvx bundle = this.bundle;
    int requestType = this.requestType;
    // The input must be a SignalInput, or apply throws ClassCastException before any fetch starts.
    SignalInput signal = (SignalInput) input;

    // A null bundle skips the marker and is passed to fetch unchanged.
    if (bundle != null) {
      if (bundle.m != null) {
        bundle.m.putBoolean("ls", true);
      }
    }

    return FutureUtils.transform(
        ((AdRequestService) owner.serviceProvider.get()).fetch(bundle, requestType),
        new SignalResultMapper(bundle),
        owner.executor);
  }
}
