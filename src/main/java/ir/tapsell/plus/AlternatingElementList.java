/*
 * Fixed-size, read-only list view whose element i is read from a shared array at slot offset +
 * 2*i. This lets one interleaved array back two views. The constructor keeps the caller's array,
 * so later writes to it show through.
 */
package ir.tapsell.plus;

import j$.util.Objects;

// Read-only view over every second element of a pair-interleaved array, starting at offset.
public final class AlternatingElementList<E> extends ImmutableListBase<E> {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public AlternatingElementList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final E get(int index) {
    IndexChecks.checkIndex(index, length, "index");

    // Example: with offset 1, index 2 reads slot 5. A null slot throws instead of being returned.
    return (E) Objects.requireNonNull(elements[index * 2 + offset]);
  }

  @Override
  public final boolean isPartial() {
    return true;
  }

  @Override
  public final int size() {
    return length;
  }
}
