package ir.tapsell.plus

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Collector that, when [kind] is 0, checks for cancellation and forwards each value to [upstream];
 * otherwise it treats each value as a flow and emits all of its values into [upstream].
 */
internal class FlowWrapper(val upstream: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    /**
     * Emits every value of [flow] into [upstream].
     */
    suspend fun collect(flow: Flow<Any?>) {
        upstream.emitAll(flow)
    }

    /**
     * The cast is unchecked, so a non-Flow value with nonzero kind fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Throws if the collecting coroutine is cancelled, stopping before the value is
                // forwarded.
                coroutineContext.ensureActive()
                upstream.emit(value)
            }
            else -> collect(value as Flow<Any?>)
        }
    }
}
