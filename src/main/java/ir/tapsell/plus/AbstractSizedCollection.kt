/*
 * Abstract collection base that makes subclasses supply both size and add.
 */
package ir.tapsell.plus

public abstract class AbstractSizedCollection<E: Any?> : java.util.AbstractCollection<E>() {
    abstract override val size: Int

    abstract override fun add(element: E): Boolean
}
