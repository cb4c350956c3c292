/*
 * Wraps a collector so an exception thrown while emitting downstream is stored in the holder and
 * then rethrown unchanged.
 */
package ir.tapsell.plus

class SafeCollector<T>(
    private val delegate: FlowCollector<T>,
    private val holder: Ref.ObjectRef<Any?>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        runCatching {
            delegate.emit(value)
        }.onFailure {
            holder.element = it
            throw it
        }.getOrThrow()
    }
}
