/*
 * Lists the exception classes that a function, accessor or constructor may throw; it is kept only
 * in source.
 */
package ir.tapsell.plus

import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.SOURCE)
public annotation class ThrowsAnnotation(vararg val exceptionClasses: KClass<out Throwable>)
