/*
 * Lazily drops the leading items of a ShuffleSource while the predicate holds. It then yields the
 * first item that fails the predicate and every later item, with no further checks, in the manner
 * of dropWhile. Each iterator call starts a new pass over the source. The skip runs once, on the
 * first hasNext or next.
 */
package ir.tapsell.plus

internal class FilteredSequence<T>(
    private val sequence: ShuffleSource<T>,
    private val predicate: Function1<T, Boolean>
) : ShuffleSource<T> {

    override fun iterator(): Iterator<T> {
        return object : Iterator<T> {
            val iterator = sequence.iterator()

            // -1: leading items not skipped yet, 0: nothing held, 1: nextItem holds the first kept item
            var state = -1
            var nextItem: T? = null

            // Skips items while the predicate holds and keeps the first one that fails it
            fun calcNext() {
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (!predicate(item)) {
                        nextItem = item
                        state = 1
                        return
                    }
                }
                state = 0
            }

            override fun hasNext(): Boolean {
                if (state == -1)
                    calcNext()
                // Once skipping is done, the remaining items come straight from the source. For
                // [1, 2, 5, 1] with a predicate of under 3, the output is 5 then 1.
                return state == 1 || iterator.hasNext()
            }

            override fun next(): T {
                if (state == -1)
                    calcNext()
                if (state == 1) {
                    val result = nextItem
                    // Clearing the held item and setting state to 0 hands every later call to the
                    // source iterator.
                    nextItem = null
                    state = 0
                    @Suppress("UNCHECKED_CAST")
                    return result as T
                }
                // If the source is exhausted, the source's own next decides what happens.
                return iterator.next()
            }
        }
    }
}
