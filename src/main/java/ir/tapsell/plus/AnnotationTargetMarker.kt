/*
 * Meta-annotation, kept at runtime, that carries an annotation retention value defaulting to
 * RUNTIME.
 */
package ir.tapsell.plus

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnnotationTargetMarker(
    val value: AnnotationRetention = AnnotationRetention.RUNTIME
)
