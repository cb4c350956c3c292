package ir.tapsell.plus

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend block that hands the given collector to [owner].
 */
internal class SourceCollectorContinuation<T>(private val owner: jy<T>) {
    /**
     * Passes the collector straight to owner.l without wrapping it.
     */
    suspend operator fun invoke(value: FlowCollector<T>) {
        owner.l(value)
    }
}
