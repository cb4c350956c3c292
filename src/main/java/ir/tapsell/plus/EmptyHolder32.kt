/*
 * Declares an internal, empty class with no members or parameters.
 */
package ir.tapsell.plus

internal class EmptyHolder32
