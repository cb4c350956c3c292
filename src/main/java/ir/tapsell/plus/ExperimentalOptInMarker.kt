/*
 * Meta-annotation for annotation classes, kept in the binary and documented.
 */
package ir.tapsell.plus

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.1")
annotation class ExperimentalOptInMarker
