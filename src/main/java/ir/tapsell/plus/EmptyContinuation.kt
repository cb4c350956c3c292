/*
 * A continuation that may never be used: reading its context or resuming it throws
 * IllegalStateException, and only toString returns normally.
 */
package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

object EmptyContinuation : Continuation<Any> {
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any>) {
        throw IllegalStateException("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
