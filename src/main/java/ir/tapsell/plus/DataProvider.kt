/*
 * An optional Duration2 source with enabled and weight values; by default it is not ready and
 * fetchValue does nothing.
 */
package ir.tapsell.plus

interface DataProvider {

    val value: Duration2?

    val enabled: Boolean?

    val weight: Double?

    val isReady: Boolean
        get() = false

    suspend fun fetchValue() = Unit
}
