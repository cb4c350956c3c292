/*
 * Declares a KType-returning generic function whose body always throws
 * UnsupportedOperationException.
 */
package ir.tapsell.plus

@SinceKotlin("1.6")
@WasExperimental(ExperimentalStdlibApi::class)
public fun <T> emptyIntrinsic(): KType =
    throw UnsupportedOperationException("This function is implemented as an intrinsic on all supported platforms.")
