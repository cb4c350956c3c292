/*
 * Lists the three variance kinds of a type parameter: invariant, contravariant in and covariant
 * out.
 */
package ir.tapsell.plus

@SinceKotlin("1.1")
public enum class Variance {
    INVARIANT,
    IN,
    OUT
}
