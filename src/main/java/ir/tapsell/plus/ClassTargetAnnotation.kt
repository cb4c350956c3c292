/*
 * Declares a marker annotation for classes, stored in compiled output but not readable by
 * reflection.
 */
package ir.tapsell.plus

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassTargetAnnotation
