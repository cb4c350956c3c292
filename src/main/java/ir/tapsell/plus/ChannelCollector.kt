/*
 * Adapts a SendChannel as a FlowCollector, so each emitted value is sent to the channel and emit
 * suspends while the channel cannot accept it.
 */
package ir.tapsell.plus

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector<T>(
    @JvmField val channel: SendChannel<T>
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
