/*
 * Declares a singleton object with no members, marked SinceKotlin 1.3.
 */
package ir.tapsell.plus

@SinceKotlin("1.3")
public object ObjectHolder
