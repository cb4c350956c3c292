/*
 * Repeatable, source-only marker annotation for classes and properties.
 */
package ir.tapsell.plus

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class RepeatableMarker
