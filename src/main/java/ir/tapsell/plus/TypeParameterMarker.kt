/*
 * Declares an internal type-parameter annotation with binary retention, which reflection cannot
 * see.
 */
package ir.tapsell.plus

@kotlin.annotation.Target(AnnotationTarget.TYPE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
internal annotation class TypeParameterMarker
