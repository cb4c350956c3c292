/*
 * Exposes a window of a backing list: setRange stores a start offset and length, and get reads the
 * list at offset plus index.
 */
package ir.tapsell.plus

import java.util.RandomAccess

internal class ListSlice<out E>(private val list: List<E>) : q1<E>(0), RandomAccess {
    private var offset: Int = 0
    override var size: Int = 0
        private set

    fun setRange(fromIndex: Int, toIndex: Int) {
        q1.d(fromIndex, toIndex, list.size)
        offset = fromIndex
        // For example, setRange(2, 5) gives offset 2 and size 3, so get(0) reads list[2].
        size = toIndex - fromIndex
    }

    override operator fun get(index: Int): E {
        q1.b(index, size)
        return list[offset + index]
    }
}
