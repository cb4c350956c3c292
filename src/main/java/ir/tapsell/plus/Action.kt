/*
 * Declares a single-method contract whose implementers run one parameterless action.
 */
package ir.tapsell.plus

interface Action {

  fun perform()
}
