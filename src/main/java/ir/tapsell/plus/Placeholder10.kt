/*
 * Declares an empty class with no members or behavior.
 */
package ir.tapsell.plus

class Placeholder10
