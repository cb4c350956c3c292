/*
 * Lazily yields a running fold: first the first element unchanged, then each operation result,
 * passing element indexes that start at 1.
 */
package ir.tapsell.plus

internal fun <T> Sequence<T>.indexedFold(operation: (index: Int, acc: Any?, T) -> Any?): Sequence<Any?> = sequence {
    val iterator = this@indexedFold.iterator()
    if (!iterator.hasNext()) return@sequence
    var accumulator: Any? = iterator.next()
    yield(accumulator)
    var index = 1
    while (iterator.hasNext()) {
        // The index goes negative only after Int overflow; that case goes to
        // ListUtils.throwIndexOverflow before any further step.
        if (index < 0) {
            ListUtils.throwIndexOverflow()
        }
        accumulator = operation(index++, accumulator, iterator.next())
        yield(accumulator)
    }
}
