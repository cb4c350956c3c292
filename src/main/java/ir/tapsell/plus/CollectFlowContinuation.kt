/*
 * Suspends the caller until collect on flow with collector returns.
 */
package ir.tapsell.plus

private suspend fun collectFlow(flow: tc1, collector: f24) {
    flow.collect(collector)
}
