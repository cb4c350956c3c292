/*
 * Declares a class with no members, state or behavior.
 */
package ir.tapsell.plus

class EmptyMarker3
