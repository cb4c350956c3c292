package ir.tapsell.plus

/**
 * A wrapper over an [IntArray] that behaves like an array of unsigned integers.
 */
@SinceKotlin("1.3")
@JvmInline
value class UnsignedIntArray
/**
 * The given array is kept as storage without a copy, so writes through set land in it directly.
 */
@PublishedApi
internal constructor(@PublishedApi internal val storage: IntArray) : Collection<UInt> {

    /**
     * Creates a new array of the specified [size], with all elements initialized to zero.
     */
    constructor(size: Int) : this(IntArray(size))

    /**
     * Returns the array element at the given [index] or throws an [IndexOutOfBoundsException] if the [index] is out of bounds of this array.
     */
    public inline operator fun get(index: Int): UInt = storage[index].toUInt()

    /**
     * Sets the element at the given [index] to the given [value].
     */
    public inline operator fun set(index: Int, value: UInt) = storage.set(index, value.toInt())

    public override val size: Int get() = storage.size

    override fun iterator(): Iterator<UInt> = UIntArrayIterator(storage)

    // This compares bit patterns, so searching for 4294967295u finds a stored -1.
    public override fun contains(element: UInt): Boolean {
        return storage.contains(element.toInt())
    }

    override public fun containsAll(elements: Collection<UInt>): Boolean {
        // Elements that are not UInt values make the check fail instead of throwing
        return (elements as Collection<*>).all { it is UInt && storage.contains(it.toInt()) }
    }

    // True only when the backing array has length zero.
    public override fun isEmpty(): Boolean = storage.isEmpty()

    override fun toString() = "UIntArray(storage=${storage.contentToString()})"
}
