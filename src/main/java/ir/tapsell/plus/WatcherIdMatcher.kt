package ir.tapsell.plus

import ir.lorritor.bourse.calls.WatcherApi

/**
 * Matches the watchlist row of one watcher id (used to drop it from the list).
 */
class WatcherIdMatcher(private val watcherId: String) : (WatcherApi.Watcher) -> Boolean {
    override fun invoke(row: WatcherApi.Watcher): Boolean = row._id == watcherId
}
