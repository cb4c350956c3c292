package ir.tapsell.plus;

import androidx.core.util.Preconditions;

/** A pair of {@link Bound}s whose start does not come after its end. */
public final class BoundsPair {

  public final Bound start;

  public final Bound end;

  public BoundsPair(Bound start, Bound end) {
    // Equal positions are allowed; a start after the end throws.
    Preconditions.checkArgument(start.position <= end.position);
    this.start = start;
    this.end = end;
  }
}
