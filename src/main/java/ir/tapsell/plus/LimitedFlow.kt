/*
 * Extends ShuffleSource with take and drop, and each returns another ShuffleSource.
 */
package ir.tapsell.plus

internal interface LimitedFlow<out T : Any> : ShuffleSource<T> {

    fun take(count: Int): ShuffleSource<T>

    fun drop(count: Int): ShuffleSource<T>
}
