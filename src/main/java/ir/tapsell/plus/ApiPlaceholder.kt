/*
 * Declares an empty class with no state, members or behavior.
 */
package ir.tapsell.plus

class ApiPlaceholder {

}
