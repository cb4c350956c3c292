package ir.tapsell.plus

/**
 * Bounds of a 32-bit two's-complement Int: MAX_VALUE is 2147483647, and adding 1 wraps to
 * MIN_VALUE.
 */
public object NumericConstants {
    /**
     * Smallest value of type `Int`.
     * @suppress
     */
    public const val MIN_VALUE: Int = -2147483648
    /**
     * Largest value of type `Int`.
     * @suppress
     */
    public const val MAX_VALUE: Int = 0x7fffffff
    /**
     * The number of bytes used to represent an instance of a number in a binary form.
     * @suppress
     */
    @SinceKotlin("1.3")
    public const val SIZE_BYTES: Int = 4
    /**
     * The number of bits used to represent an instance of a number in a binary form.
     * @suppress
     */
    @SinceKotlin("1.3")
    public const val SIZE_BITS: Int = 32
}
