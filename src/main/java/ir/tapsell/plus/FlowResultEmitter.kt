/*
 * Records each successful channel value in the shared ref; on a failed result it rethrows any
 * cause, otherwise emits the recorded value once, with NULL turned into null, and then stores
 * DONE.
 */
package ir.tapsell.plus

class FlowResultEmitter(
    private val sharedRef: Ref.ObjectRef<Any?>,
    private val collector: FlowCollector<Any?>
) {

    suspend fun emit(flowResult: ChannelResult<Any?>) {
        if (flowResult.isSuccess) {
            sharedRef.element = flowResult.getOrNull()
            return
        }

        flowResult.exceptionOrNull()?.let { throw it }
        sharedRef.element?.let {
            collector.emit(if (it === NULL) null else it)
        }
        sharedRef.element = DONE
    }

}
