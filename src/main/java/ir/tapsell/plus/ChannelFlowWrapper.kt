/*
 * Wraps a Flow2 in ChangeStream so that its context, capacity and overflow settings can be
 * changed. Collecting goes straight to the source flow, and fusing builds a new wrapper over the
 * same source with the new settings.
 */
package ir.tapsell.plus

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class ChannelFlowWrapper<T : Any>(
    flow: Flow2<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChangeStream<T, T>(flow, context, capacity, onBufferOverflow) {

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        return ChannelFlowWrapper(sourceFlow, context, capacity, onBufferOverflow)
    }

    override val flow: Flow2<T>
        get() = sourceFlow

    override suspend fun flowCollect(collector: FlowCollector<T>) {
        sourceFlow.collect(collector)
    }
}
