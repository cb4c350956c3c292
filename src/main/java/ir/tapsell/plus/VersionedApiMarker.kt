/*
 * A marker with no members, stored in class files but not visible to reflection, and included in
 * documentation.
 */
package ir.tapsell.plus

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CONSTRUCTOR)
@MustBeDocumented
@SinceKotlin("1.1")
public annotation class VersionedApiMarker
