/*
 * Serves as both the scope and the continuation for running recursive suspend blocks without
 * growing the thread stack. Each callRecursive records the argument in value and the caller in
 * continuation, then suspends, leaving whoever drives this object to read block, value and
 * continuation and run the next step. resumeWith stores the step's outcome in result and clears
 * continuation. When a call targets a different function, the caller is wrapped so the earlier
 * block is put back on return.
 */
package ir.tapsell.plus

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeepRecursiveContinuation<T, R> : DeepRecursiveScope<T, R>(), Continuation<R> {
    @JvmField
    var block: (suspend DeepRecursiveScope<*, *>.(Any?) -> Any?)? = null

    @JvmField
    var value: T? = null

    @JvmField
    var continuation: Continuation<Any?>? = null

    /**
     * Stays null until resumeWith records an outcome.
     */
    var result: Result<R>? = null

    override val context: CoroutineContext
        get() = DefaultCoroutineContext

    override fun resumeWith(result: Result<R>) {
        this.continuation = null
        this.result = result
    }

    /**
     * Same-function call: block is left as it is and only the caller and the argument are saved.
     */
    override suspend fun callRecursive(value: T): Any? = suspendCoroutineUninterceptedOrReturn sc@{ c ->
        continuation = c
        this.value = value
        return@sc COROUTINE_SUSPENDED
    }

    override suspend fun callRecursive(rn: DeepRecursiveBase<T, R>, value: T): Any? = suspendCoroutineUninterceptedOrReturn sc@{ c ->
        val functionBlock = rn.block
        val previousBlock = this.block
        // Blocks are compared by identity, so two equal but distinct lambdas still count as a
        // switch and get wrapped.
        if (functionBlock !== previousBlock) {
            this.block = functionBlock
            // Wrap the caller so the previous block is used again once this call returns
            this.continuation = ChainedContinuation(DefaultCoroutineContext, this, previousBlock, c)
        } else {
            this.continuation = c
        }
        this.value = value
        return@sc COROUTINE_SUSPENDED
    }
}
