/*
 * List view that leaves its elements in backingList and converts them through the transformer as
 * they are iterated, so nothing is copied. size and isEmpty delegate directly. removeRange clears
 * the matching sublist of the backing list, so removals change the source.
 */
package ir.tapsell.plus;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList<F, T> extends AbstractSequentialList<T>
    implements Serializable {
  public final List<F> backingList;
  public final Transformer transformer;

  public TransformedList(List<F> backingList, Transformer transformer) {
    // getClass() throws a NullPointerException for a null list; the transformer is not checked.
    backingList.getClass();
    this.backingList = backingList;
    this.transformer = transformer;
  }

  @Override
  public final int size() {
    return backingList.size();
  }

  @Override
  public final boolean isEmpty() {
    return backingList.isEmpty();
  }

  @Override
  public final ListIterator<T> listIterator(int index) {
    return new TransformingListIterator(this, backingList.listIterator(index), 1);
  }

  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    backingList.subList(fromIndex, toIndex).clear();
  }
}
