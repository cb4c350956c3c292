/*
 * Declares an internal class with no members or constructor parameters.
 */
package ir.tapsell.plus

internal class EmptyHolder23
