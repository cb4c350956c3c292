/*
 * Declares a documented class annotation that is kept only in source, available since Kotlin 1.5.
 */
package ir.tapsell.plus

@Target(AnnotationTarget.CLASS)
@MustBeDocumented
@Retention(AnnotationRetention.SOURCE)
@SinceKotlin("1.5")
public annotation class ExperimentalMarker
