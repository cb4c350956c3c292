/*
 * Receives one result from channel and rethrows its failure, or a FlowAbortedException when no
 * exception is attached. Otherwise it unwraps the null marker and emits transform(item, value) to
 * collector.
 */
package ir.tapsell.plus

internal suspend fun <T, R> transformCollector(
    channel: ResultChannel<Any?>,
    collector: FlowCollector<R>,
    transform: suspend (T, Any?) -> R,
    item: T
) {
    val result = channel.receiveResult()
    val holder = result.holder
    if (holder is Result3.Failed) {
        throw result.exceptionOrNull() ?: FlowAbortedException(collector)
    } else {
        // the channel wraps null values in a marker object
        val other = if (holder === SentinelValues.nullMarker) null else holder

        collector.emit(transform(item, other))
    }
}
