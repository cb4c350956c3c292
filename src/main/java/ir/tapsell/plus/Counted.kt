package ir.tapsell.plus

/**
 * Type annotation carrying a [count] value.
 */
@Target(AnnotationTarget.TYPE)
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@SinceKotlin("1.7")
annotation class Counted(val count: Int)
