/*
 * Lazily maps each element together with its zero-based position.
 */
package ir.tapsell.plus

class TransformingSequence<T, R>
    (private val sequence: Sequence<T>, private val transformer: (Int, T) -> R) : Sequence<R> {

    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = sequence.iterator()
        var index = 0
        override fun hasNext() = iterator.hasNext()
        // Passes the index before incrementing it. A count that wraps negative past Int.MAX_VALUE
        // calls ListUtils.throwIndexOverflow.
        override fun next() = transformer(index++.apply { if (this < 0) ListUtils.throwIndexOverflow() }, iterator.next())
    }
}
