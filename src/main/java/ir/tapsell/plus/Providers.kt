/*
 * Exposes KProvider and MProvider through one object as kProvider and mProvider.
 */
package ir.tapsell.plus

object Providers {
    val kProvider = KProvider

    val mProvider = MProvider
}
