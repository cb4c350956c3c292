/*
 * Reports the fixed code 58. Each getFuture call wraps source.payload in a new ServiceCallable and
 * builds a new future from it.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableFutureProvider implements SignalsProvider {
  public final ServiceHandle source;

  public ListenableFutureProvider(ServiceHandle source) {
    this.source = source;
  }

  @Override
  public final int getCode() {
    return 58;
  }

  @Override
  public final ListenableFuture getFuture() {
    return FutureUtils.create(new ServiceCallable(source.payload));
  }
}
