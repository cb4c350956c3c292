/*
 * Forwards each value unchanged to the wrapped flow collector.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(private val collector: FlowCollector<Any?>) {
    suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
