/*
 * Declares an internal class that has no body or members.
 */
package ir.tapsell.plus

internal class EmptyHolder6
