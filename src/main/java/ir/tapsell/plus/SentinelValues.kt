/*
 * Named marker objects, exposed via @JvmField as plain static fields for Java callers.
 */
package ir.tapsell.plus

@JvmField
val NULL = Symbol("NULL")

@JvmField
val UNINITIALIZED = Symbol("UNINITIALIZED")

@JvmField
val DONE = Symbol("DONE")
