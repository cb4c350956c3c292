/*
 * Consumer that calls release on what it receives; a non-Releasable argument makes the cast throw.
 */
package ir.tapsell.plus;

import com.google.android.gms.common.api.Releasable;

public final class ReleaseCallback2 implements ThrowingConsumer {
  public ReleaseCallback2() {
  }

  /**
   * The int argument is ignored.
   */
  public ReleaseCallback2(int i) {
  }

  @Override
  public final void accept(Object obj) {
    ((Releasable) obj).release();
  }
}
