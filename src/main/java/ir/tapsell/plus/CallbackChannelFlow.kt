/*
 * A channel-backed flow built from a producer block that checks, once the block has returned, that
 * the block closed its own channel, and otherwise fails with IllegalStateException. The create
 * override keeps the same block when fusion rebuilds the flow with a new context, capacity or
 * overflow policy.
 */
package ir.tapsell.plus

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class CallbackChannelFlow<T>(
    private val scope: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(scope, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // super.collectTo has already run the whole block, so a channel that is still open means
        // the block returned without awaiting close.
        if (!scope.isClosedForSend) throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackChannelFlow(scope, context, capacity, onBufferOverflow)

}
