/*
 * Declares a marker annotation for functions, constructors, accessors and classes that is kept
 * only in source.
 */
package ir.tapsell.plus

@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CONSTRUCTOR,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CLASS
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
internal annotation class ApiMarker
