// Stands for kotlin.collections.IntIterator.
package ir.tapsell.plus;

public abstract class s52 extends kotlin.collections.IntIterator {
}
