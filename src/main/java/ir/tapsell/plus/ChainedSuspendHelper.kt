/*
 * Declares a class that adds nothing of its own to what it inherits from MapUtilsKt.
 */
package ir.tapsell.plus

class ChainedSuspendHelper : MapUtilsKt()
