/*
 * Declares an empty class with no members or behaviour.
 */
package ir.tapsell.plus

class PlaceholderHolder
