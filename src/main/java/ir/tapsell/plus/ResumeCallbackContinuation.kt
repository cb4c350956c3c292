/*
 * Adapts a plain callback to a Continuation: every resume, success or failure, is passed to
 * resumeBlock under the given context.
 */
package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class ResumeCallbackContinuation constructor(
    override val context: CoroutineContext,
    private val resumeBlock: (Result<Any?>) -> Unit
) : Continuation<Any?> {
    override fun resumeWith(result: Result<Any?>) {
        resumeBlock(result)
    }
}
