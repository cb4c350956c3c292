package ir.tapsell.plus

/**
 * Represents a range of values of some [Comparable] type between defined start (inclusive) and end (exclusive)
 * values.
 *
 * @param T the type of the range bounds.
 */
interface ComparableRange<T : Comparable<T>> {

    /**
     * The minimum value in the range.
     */
    val start: T

    /**
     * The end bound of the range; this value is not included in the range.
     */
    val endInclusive: T

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    public operator fun contains(value: T): Boolean = value >= start && value < endInclusive

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than or equal to the end value.
     */
    public fun isEmpty(): Boolean = start >= endInclusive

}
