/*
 * Random-access list that can be frozen, checked for mutability, or copied with a given capacity.
 */
package ir.tapsell.plus;

import java.util.List;
import java.util.RandomAccess;

public interface ProtobufList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    ProtobufList<E> mutableCopyWithCapacity(int i);

    boolean isMutable();
}
