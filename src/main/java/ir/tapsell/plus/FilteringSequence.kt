/*
 * Lazily yields the items of the wrapped sequence whose predicate result equals sendWhen, so
 * passing false keeps the non-matching items instead. Each iterator walks a fresh source iterator
 * once, looking ahead by one item.
 */
package ir.tapsell.plus

class FilteringSequence<T> constructor(
    private val sequence: Sequence<T>,
    private val sendWhen: Boolean = true,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        // hasNext finds and caches the next match, and next consumes it and resets the state to
        // -1. For example, over 1..5 with an is-even predicate, sendWhen true gives 2, 4 and false
        // gives 1, 3, 5.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null
        private fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item) == sendWhen) {
                    nextItem = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            // Clearing nextItem drops this iterator's reference to the returned item.
            nextItem = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
