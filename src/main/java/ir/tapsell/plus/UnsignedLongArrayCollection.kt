/*
 * Wraps a LongArray as an inline collection of ULong, storing each value's bit pattern as a Long
 * and converting on every read and write. The instance members forward to private companion
 * helpers that take the array explicitly. As a value class, it carries no wrapper object where it
 * is used as its own type, but it is boxed when used as a Collection.
 */
package ir.tapsell.plus

/**
 * A read-only collection of [ULong] values backed by a [LongArray].
 * */
@JvmInline
value class UnsignedLongArrayCollection @PublishedApi internal constructor(
    @PublishedApi internal val storage: LongArray
) : Collection<ULong> {
    /**
     * The new array is filled with zeros, so every element starts as 0u.
     */
    constructor(size: Int) : this(newStorage(size))

    /**
     * An out-of-range index throws from the underlying array access.
     */
    operator fun get(index: Int): ULong = getAt(storage, index)

    operator fun set(index: Int, value: ULong) {
        setAt(storage, index, value.toLong())
    }

    // region Collection members
    override val size: Int get() = storage.size

    override fun isEmpty(): Boolean = storageIsEmpty(storage)

    override fun iterator(): Iterator<ULong> = storageIterator(storage)

    override fun containsAll(elements: Collection<ULong>): Boolean =
        containsAllIn(storage, elements)

    /**
     * The toLong conversion keeps the bits, so ULong.MAX_VALUE is searched for as -1L.
     */
    override fun contains(element: ULong): Boolean =
        containsElement(element.toLong())

    override fun toString(): String = storageToString(storage)
    // endregion

    // region storage methods

    private fun containsElement(
        element: Long
    ) = containsStorage(storage, element)

    // endregion

    /**
     * Helpers operating on the underlying LongArray.
     * */
    companion object {
        private fun newStorage(size: Int) = LongArray(size)

        private fun setAt(ls: LongArray, index: Int, value: Long) {
            ls[index] = value.toLong()
        }

        private fun getAt(ls: LongArray, index: Int) = ls[index].toULong()

        private fun storageToString(ls: LongArray) = "ULongArray(storage=${ls.contentToString()})"

        private fun storageIsEmpty(ls: LongArray) = ls.isEmpty()

        private fun storageIterator(ls: LongArray) = ULongArrayIterator(ls)

        // Casting to Collection<*> lets the is ULong check reject foreign elements instead of
        // failing; an empty collection gives true.
        private fun containsAllIn(ls: LongArray, elements: Collection<ULong>) =
            (elements as Collection<*>).all { it is ULong && ls.contains(it.toLong()) }

        private fun containsStorage(ls: LongArray, element: Long) =
            ls.contains(element.toLong())
    }
}
