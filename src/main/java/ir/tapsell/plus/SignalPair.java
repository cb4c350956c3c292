/*
 * Holds an AdSignal together with an optional QueryInfo; second may be null, and only first has a
 * getter.
 */
package ir.tapsell.plus;

import androidx.annotation.Nullable;

public final class SignalPair {

  public final AdSignal first;

  public final QueryInfo second;

  public SignalPair(AdSignal signal, @Nullable QueryInfo queryId) {
    this.first = signal;
    this.second = queryId;
  }

  public final AdSignal getFirst() {
    return first;
  }
}
