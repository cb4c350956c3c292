/*
 * Extends CoroutineSource with ways to complete it with a value or an exception.
 */
package ir.tapsell.plus

interface CompletableDeferred<T : Any?> : CoroutineSource<T> {
    fun complete(value: T): Boolean
    fun completeExceptionally(exception: Throwable): Boolean
}
