package ir.tapsell.plus

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Returns a [ThreadContextElement] that pairs this [ThreadLocal] with [value].
 * By default [value] is the current value of this [ThreadLocal].
 */
fun <T> ThreadLocal<T>.asContextElement(value: T = get()): ThreadContextElement<T> =
    ThreadLocalElement(value, threadLocal = this)

/**
 * Checks whether a given [ThreadLocal] is present in the coroutine context and throws
 * [IllegalStateException] otherwise.
 */
public suspend fun ThreadLocal<*>.ensurePresent() {
    // Presence is looked up by ThreadLocalKey(this), so the stored value does not matter; a
    // missing element throws IllegalStateException naming the context.
    check(coroutineContext.get(key = ThreadLocalKey(this)) != null) {
        "ThreadLocal $this is missing from context $coroutineContext"
    }
}

/**
 * Checks whether a given [ThreadLocal] is present in the coroutine context.
 */
public suspend fun ThreadLocal<*>.isPresent(): Boolean =
    coroutineContext.get(key = ThreadLocalKey(this)) != null
