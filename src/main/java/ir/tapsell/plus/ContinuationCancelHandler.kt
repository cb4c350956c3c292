/*
 * Passes cancellation on to the continuation, ignoring the given cause and using one derived from
 * parentJob().
 */
package ir.tapsell.plus

class ContinuationCancelHandler(
    @JvmField val continuation: ContinuationHandle<*>
) : CancellingNode(0) {
    override fun onCancelled(cause: Throwable?) {
        continuation.onParentCancelled(continuation.cancellationCauseFor(parentJob()))
    }
}
