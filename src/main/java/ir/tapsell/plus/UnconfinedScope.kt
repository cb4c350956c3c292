/*
 * Singleton df0 whose coroutineContext getter returns vx0.a on each read.
 */
package ir.tapsell.plus

@bq0
object UnconfinedScope : df0 {
    override val coroutineContext: le0
        get() = vx0.a
}
