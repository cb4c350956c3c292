/*
 * Suspend function object that collects the flow into the given scope.
 */
package ir.tapsell.plus

class SuspendEmitCoroutine(val flow: ScopedFlow) :
    suspend (CoroutineScope2) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope2) {
        flow.collectInto(scope)
    }
}
