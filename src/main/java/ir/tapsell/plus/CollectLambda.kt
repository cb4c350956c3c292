/*
 * Collects flow into an hh1 built from a fresh reference, the scope and resultSink; any throwable
 * is first passed to resultSink.c, then rethrown.
 */
package ir.tapsell.plus

import kotlin.jvm.internal.Ref

public class CollectLambda<T>(
    val flow: tc1<T>,
    val resultSink: ca0<*>,
) : suspend (df0) -> Unit {
    override suspend fun invoke(scope: df0) {
        try {
            flow.collect(hh1(Ref.ObjectRef<Any?>(0), scope, resultSink))
        } catch (e: Throwable) {
            resultSink.c(e)
            throw e
        }
    }
}
