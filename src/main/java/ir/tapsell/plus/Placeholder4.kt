/*
 * Declares an empty class with no members, constructor arguments or behaviour.
 */
package ir.tapsell.plus

class Placeholder4
