/*
 * Coroutine context key for an element subtype E of base B, matching itself or its root base key,
 * and narrowing elements through safeCast.
 */
package ir.tapsell.plus

import kotlin.coroutines.CoroutineContext

public abstract class TypedElementKey<B : CoroutineContext.Element, E : B>(
    baseKey: CoroutineContext.Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : CoroutineContext.Key<E> {

    /**
     * Chained keys collapse to the first base that is not a TypedElementKey, so isSubKeyOf
     * compares against that root.
     */
    private val topmostKey: CoroutineContext.Key<*> = when (baseKey) {
        is TypedElementKey<*, *> -> baseKey.topmostKey
        else -> baseKey
    }

    internal fun isSubKeyOf(key: CoroutineContext.Key<*>): Boolean =
        key === this || topmostKey === key

    internal fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)
}
