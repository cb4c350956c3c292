/*
 * A ProtoList that can produce a view tied to a given index through withIndex.
 */
package ir.tapsell.plus;

public interface IndexedView extends ProtoList {
    IndexedView withIndex(int index);
}
