/*
 * A closed range whose membership and emptiness both rest on isLessThanOrEqual rather than on
 * compareTo.
 */
package ir.tapsell.plus

@SinceKotlin("1.1")
interface ComparableRange2<T : Comparable<T>> : ClosedRange<T> {
    fun isLessThanOrEqual(a: T, b: T): Boolean

    public override operator fun contains(value: T): Boolean =
        isLessThanOrEqual(start, value) && isLessThanOrEqual(value, endInclusive)

    public override fun isEmpty(): Boolean = !isLessThanOrEqual(start, endInclusive)
}
