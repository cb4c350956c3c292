/*
 * Marker annotation for type uses, kept in class files but hidden from reflection.
 */
package ir.tapsell.plus

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
public annotation class TypeUseMarker4
