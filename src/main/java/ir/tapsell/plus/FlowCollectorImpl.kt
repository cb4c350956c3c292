/*
 * Treats each emitted value as an inner flow and starts collecting it into action within scope.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FlowCollectorImpl<T>(val preAction: PreAction?, val flow: FlowSource, private val scope: CoroutineScope2, val action: ChannelCollector) : FlowCollector<T> {

    suspend fun collectSuspend(inner: Flow2<T>) {
        if (preAction != null) CoroutineUtils.ensureActive(preAction)
        flow.acquire()
        // The launch is not awaited, so emit returns before the inner flow finishes.
        scope.launch {
            inner.collect(action, flow)
        }
    }

    override suspend fun emit(value: T) {
        collectSuspend(value as Flow2<T>)
    }
}
