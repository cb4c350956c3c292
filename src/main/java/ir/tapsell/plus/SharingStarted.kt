/*
 * Turns a subscriber-count StateFlow into a flow of SharingCommand values. The companion offers
 * two StubProvider presets and a StartedWhileSubscribed factory whose stop timeout defaults to 0
 * and whose replay expiration defaults to Long.MAX_VALUE.
 */
package ir.tapsell.plus

import kotlinx.coroutines.flow.StateFlow

interface SharingStarted {
    fun command(subscriptionCount: StateFlow<Int>): Flow2<SharingCommand>

    companion object {
        val Eagerly: SharingStarted = StubProvider(15)

        val Lazily: SharingStarted = StubProvider(16)

        fun whileSubscribed(
            stopTimeoutMillis: Long = 0,
            replayExpirationMillis: Long = Long.MAX_VALUE
        ): SharingStarted =
            StartedWhileSubscribed(stopTimeoutMillis, replayExpirationMillis)
    }
}
