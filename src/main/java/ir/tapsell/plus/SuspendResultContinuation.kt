package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Passes the result through, rethrowing it if it is a failure
class SuspendResultContinuation(
    completion: Continuation<Any?>,
    context: CoroutineContext
) : ContinuationBase(completion, context) {
    /**
     * getOrThrow throws the stored exception itself. A success returns its value unchanged.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return result.getOrThrow()
    }
}
