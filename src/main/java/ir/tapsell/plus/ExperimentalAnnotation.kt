/*
 * Marker annotation for types, kept in compiled binaries but not visible through reflection.
 */
package ir.tapsell.plus

@MustBeDocumented
@Retention(value = AnnotationRetention.BINARY)
@Target(allowedTargets = [AnnotationTarget.TYPE])
public annotation class ExperimentalAnnotation
