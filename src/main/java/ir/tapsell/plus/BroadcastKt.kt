/*
 * Builds a BroadcastChannel that is fed by a coroutine. The scope extension merges contexts,
 * creates the channel and wraps it in a broadcast coroutine that runs the producer block, then
 * returns that coroutine as the channel. The ReceiveChannel extension reuses it to copy every
 * element of a source channel into a new broadcast channel.
 */
package ir.tapsell.plus

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.plus

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported"
)
@ObsoleteCoroutinesApi
@OptIn(InternalCoroutinesApi::class)
public fun <E> CoroutineScope.broadcast(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 1,
    start: CoroutineStart = CoroutineStart.LAZY,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): BroadcastChannel<E> {
    // Merges the scope's own context with the given context, so the caller's additions apply on
    // top of the scope's.
    val newContext: CoroutineContext = newCoroutineContext(context)
    val channel: BroadcastChannel<E> = BroadcastChannel(capacity)
    // With the default LAZY start, the lazy variant is handed the block; any other start mode
    // builds a coroutine marked active right away.
    val coroutine: BroadcastCoroutine<E> =
        if (start.isLazy) LazyBroadcastCoroutine(newContext, channel, block) else BroadcastCoroutine(newContext, channel, true)
    if (onCompletion != null) {
        // The handler is registered before starting, so it is in place even if the block finishes
        // at once.
        coroutine.invokeOnCompletion(onCompletion)
    }
    // CoroutineStart decides whether the block runs now; under LAZY this call does not run it.
    start(block, coroutine, coroutine)
    return coroutine
}

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported"
)
@ObsoleteCoroutinesApi
public fun <E> ReceiveChannel<E>.broadcast(
    capacity: Int = 1,
    start: CoroutineStart = CoroutineStart.LAZY
): BroadcastChannel<E> {
    // Failures inside the forwarding coroutine are swallowed by an empty handler
    val scope = GlobalScope + Dispatchers.Unconfined + CoroutineExceptionHandler { _, _ -> }
    val source = this
    // The handler cancels the source however the broadcast coroutine ends, so the source is not
    // left open; the loop itself ends when the source is closed.
    return scope.broadcast(capacity = capacity, start = start, onCompletion = { source.cancel() }) {
        for (element in source) {
            send(element)
        }
    }
}
