/*
 * Declares an empty class with no members, state or behavior.
 */
package ir.tapsell.plus

class EmptyClass
