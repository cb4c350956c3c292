/*
 * Supplies a fixed default limit of 20 through a top-level function.
 */
package ir.tapsell.plus

fun defaultLimit(): Int = 20
