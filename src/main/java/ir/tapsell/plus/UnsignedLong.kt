/*
 * Wraps a Long read as an unsigned 64-bit number, handing comparison and base-10 text to
 * UnsignedNumbers.
 */
package ir.tapsell.plus

@JvmInline
value class UnsignedLong(val data: Long) : Comparable<UnsignedLong> {
    override fun compareTo(other: UnsignedLong): Int {
        return UnsignedNumbers.compare(data, other.data)
    }

    override fun toString(): String {
        return UnsignedNumbers.format(data, 10)
    }

    companion object {
        const val MIN_VALUE = 0L
        /**
         * All 64 bits are set, which read as unsigned is the largest value.
         */
        const val MAX_VALUE = -1L
        const val SIZE_BYTES = 8
        const val SIZE_BITS = 64
    }
}
