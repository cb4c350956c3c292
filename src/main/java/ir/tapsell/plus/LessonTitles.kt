/*
 * Declares a top-level array of two fixed Persian title strings.
 */
package ir.tapsell.plus

val TITLES = arrayOf("همه آموزش‌ها", "آخرین آموزش‌ها")
