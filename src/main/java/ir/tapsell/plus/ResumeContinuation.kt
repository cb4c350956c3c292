/*
 * Runs the owner's produce and sends either its value or any thrown error to resultSink.
 */
package ir.tapsell.plus

internal suspend fun resumeOwner(owner: ResultProducer) {
    val sink = owner.resultSink
    val result = try {
        owner.produce()
    } catch (th: Throwable) {
        deliverError(sink, th)
        return
    }
    deliverResult(sink, result)
}
