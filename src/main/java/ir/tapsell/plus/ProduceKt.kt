/*
 * Starts a producer coroutine in this scope that writes to a new channel, and returns that
 * coroutine as the receiving side. A lazy start builds a LazyProducerCoroutine that is handed
 * block up front; any other start builds an active ProducerCoroutine.
 */
package ir.tapsell.plus

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: CompletionHandler? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // Merges the given context into this scope's context.
    val newContext = newCoroutineContext(context)
    // The default capacity of 0 makes a rendezvous channel: each send waits for a matching
    // receive.
    val channel = Channel<E>(capacity)
    val coroutine = if (start.isLazy)
        LazyProducerCoroutine(newContext, channel, block)
    else
        ProducerCoroutine(newContext, channel, active = true)
    // The handler is registered before start, so completion cannot happen before it is attached.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)

    coroutine.start(start, coroutine, block)
    return coroutine
}
