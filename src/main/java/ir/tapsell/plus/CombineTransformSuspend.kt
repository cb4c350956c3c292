/*
 * Holds an array of tc1 flows and a suspend transform on uc1<R> as function objects: the outer
 * class takes a collector, the invoker takes a collector plus values, and the factory returns a
 * nullable array.
 */
package ir.tapsell.plus

// Templates for inlining with a reified type; invoking them directly throws.
class CombineTransformSuspend<T, R>(
    private val flows: Array<tc1<T>>,
    private val transform: suspend uc1<R>.(Array<T>) -> Unit
) : suspend (uc1<R>) -> Unit {

    override suspend fun invoke(collector: uc1<R>) {
        throw NullPointerException()
    }

    class CombineTransformInvoker<T, R>(
        private val transform: suspend uc1<R>.(Array<T>) -> Unit
    ) : suspend (uc1<R>, Array<T>) -> Unit {

        override suspend fun invoke(collector: uc1<R>, values: Array<T>) {
            throw NullPointerException()
        }
    }

    class CombineValuesFactory<T>(private val flows: Array<tc1<T>>) : () -> Array<T?> {
        override fun invoke(): Array<T?> {
            throw NullPointerException()
        }
    }
}
