/*
 * Declares a documented type annotation that carries one name string.
 */
package ir.tapsell.plus

@SinceKotlin("1.1")
@Target(AnnotationTarget.TYPE)
@MustBeDocumented
annotation class NamedMarker(
        val name: String
)
