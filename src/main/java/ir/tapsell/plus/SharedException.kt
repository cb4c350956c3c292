/*
 * Declares one shared Exception instance as a Kotlin object singleton.
 */
package ir.tapsell.plus

object SharedException : Exception()
