/*
 * Flow operator that runs a transform for each upstream value and cancels the transform still
 * working on an earlier value, so only the newest value's transform can finish. flowCollect
 * collects upstream inside coroutineScope, and create keeps the same transform and upstream when
 * fusion changes the context, capacity or overflow policy.
 */
package ir.tapsell.plus

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalCoroutinesApi::class)
class TransformLatestFlow<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<R> =
        TransformLatestFlow(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        // coroutineScope returns only after the last launched transform completes, and an
        // exception in any transform cancels the collection of upstream.
        coroutineScope {
            // A new upstream value cancels the transform still running for the previous one
            var previousJob: Job? = null
            flow.collect { value ->
                previousJob?.cancelAndJoin()
                // UNDISPATCHED starts the transform at once on the collecting thread and runs it
                // until its first suspension, before upstream is asked for the next value.
                previousJob = launch(start = CoroutineStart.UNDISPATCHED) {
                    collector.transform(value)
                }
            }
        }
    }
}
