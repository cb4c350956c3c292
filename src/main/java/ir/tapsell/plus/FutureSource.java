/*
 * Abstract provider of a ListenableFuture through getFuture(); both constructors do nothing.
 */
package ir.tapsell.plus;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Source of a {@link ListenableFuture}.
 */
public abstract class FutureSource {

  public FutureSource() {}

  public abstract ListenableFuture getFuture();

  public FutureSource(int i) {}
}
