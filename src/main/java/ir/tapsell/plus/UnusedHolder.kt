/*
 * Declares an empty class with no state, members or behaviour.
 */
package ir.tapsell.plus

class UnusedHolder
