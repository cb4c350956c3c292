package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.WatcherApi
import ir.tapsell.plus.WatcherIdMatcher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Updates AppState.watchlist only when the body is non-null and result is true. A failed or
 * unsuccessful call leaves AppState unchanged.
 */
class DeleteWatcherCallback(private val watcherId: String) : Callback<WatcherApi.Result> {
    override fun onResponse(
        call: Call<WatcherApi.Result>,
        response: Response<WatcherApi.Result>
    ) {
        val responseBody = response.body()
        if (responseBody != null && responseBody.result) {
            AppState.watchlist.removeAll(WatcherIdMatcher(watcherId))
            Helpers.logEvent("Watcher Delete")
        }
    }

    override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {

    }
}
