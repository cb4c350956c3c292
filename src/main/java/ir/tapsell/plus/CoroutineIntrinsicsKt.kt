package ir.tapsell.plus

import kotlin.coroutines.Continuation

/**
 * Reports a newly created coroutine to [DebugProbesRegistry] and returns the continuation to use.
 */
fun <T> onCoroutineCreated(completion: Continuation<T>): Continuation<T> =
    DebugProbesRegistry.coroutineCreated(completion)

/**
 * Reports that the coroutine of [frame] was resumed.
 */
fun onCoroutineResumed(frame: Continuation<*>) {
    // Only forwards the event; all tracking lives in DebugProbesRegistry.
    DebugProbesRegistry.coroutineResumed(frame)
}

/**
 * Reports that the coroutine of [frame] was suspended.
 */
fun onCoroutineSuspended(frame: Continuation<*>) {
    // Only forwards the event to DebugProbesRegistry.
    DebugProbesRegistry.coroutineSuspended(frame)
}
