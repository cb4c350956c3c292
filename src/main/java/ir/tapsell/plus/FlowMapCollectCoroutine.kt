/*
 * Maps each element from the flow's iterator through the suspend transform and sends each result
 * to the scope, in order.
 */
package ir.tapsell.plus

class FlowMapCollectCoroutine(val flow: FlowSource, val transform: suspend (Any?) -> Any?) :
    suspend (CoroutineScope2) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope2) {
        try {
            val it = flow.iterator()
            while (it.hasNext()) {
                val value = it.next()
                val res = transform(value)
                scope.send(res)
            }
        } catch (e: Throwable) {
            ChannelHelpers.cancelConsumed(flow, e)
            throw e
        }
        // Reached only when the loop finishes normally, because any failure is rethrown above.
        flow.cancel(null)
    }
}
