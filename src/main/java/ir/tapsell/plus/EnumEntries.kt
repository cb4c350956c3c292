/*
 * Sealed list type of enum constants; implementations stay within this module and package.
 */
package ir.tapsell.plus

@SinceKotlin("1.9")
@w45(l31::class)
public sealed interface EnumEntries<E : Enum<E>> : List<E>
