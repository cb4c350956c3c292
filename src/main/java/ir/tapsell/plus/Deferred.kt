/*
 * Declares a value that can be read through get, await, invocation or an await clause.
 */
package ir.tapsell.plus

interface Deferred<T> : Awaitable<T>, Function0<T> {


    fun onAwait(): OnAwaitClause<T>


    fun get(): T

    @SinceKotlin("1.1")
    fun await(): Any?

    interface OnAwaitClause<T> : Awaitable.Clause<T>, Function0<T>
}
