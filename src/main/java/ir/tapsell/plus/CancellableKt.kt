/*
 * Starts coroutines by resuming them with Unit through the interceptor of their context, using
 * resumeCancellableWith. If starting throws, the failure goes to the completion continuation first
 * and is then rethrown, so the caller sees the exception and the completion still finishes.
 */
package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

internal fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // The receiver is the coroutine that failed to start, so the failure goes to the separate
        // fatalCompletion instead.
        fatalCompletion.resumeWith(Result.failure(e))
        throw e
    }
}

internal fun <T> Function1<in Continuation<in T>, out Any?>.startCoroutineUndispatched(completion: Continuation<T>) {
    try {
        // The cast assumes the function is a suspend lambda with no parameters.
        @Suppress("UNCHECKED_CAST")
        (this as suspend () -> T).createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}

internal fun <R, T> Function2<in R, in Continuation<in T>, out Any?>.startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<in T>,
    onCancellation: Function1<in Throwable, Unit>? = null
) {
    try {
        // onCancellation is passed on unchanged and is null by default.
        @Suppress("UNCHECKED_CAST")
        (this as suspend R.() -> T).createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        throw e
    }
}
