/*
 * Returns the class's qualified name, which is null for local and anonymous classes.
 */
package ir.tapsell.plus

import kotlin.reflect.KClass

fun KClass<*>.qualifiedOrSimpleName(): String? = qualifiedName
