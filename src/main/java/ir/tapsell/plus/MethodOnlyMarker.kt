/*
 * Marker annotation for functions and properties, kept in class files.
 */
package ir.tapsell.plus

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class MethodOnlyMarker
