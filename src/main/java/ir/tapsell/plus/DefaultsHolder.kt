/*
 * Declares a memberless class whose private constructor keeps outside code from creating it.
 */
package ir.tapsell.plus

class DefaultsHolder private constructor()
