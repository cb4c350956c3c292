package ir.tapsell.plus;

import j$.util.Spliterators;

import java.util.function.Supplier;

/**
 * A supplier which builds a spliterator over the iterator of the provided source, each time
 * <code>.get()</code> is called.
 */
public final class IteratorSpliteratorSupplier implements Supplier {

  public final ShuffleSource source;

  public IteratorSpliteratorSupplier(ShuffleSource source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    // 16 is the ORDERED characteristic
    return Spliterators.spliteratorUnknownSize(source.iterator(), 16);
  }
}
