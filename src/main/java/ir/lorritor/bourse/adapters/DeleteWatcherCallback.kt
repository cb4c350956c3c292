package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.WatcherApi
import ir.tapsell.plus.o55
import ir.tapsell.plus.o60
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Updates AppState.watchlist only when the body is non-null and fetchResult() is true. A failed or
 * unsuccessful call leaves AppState unchanged.
 */
class DeleteWatcherCallback(private val watcherId: String) : Callback<WatcherApi.WatcherOpResult> {
    override fun onResponse(
        call: Call<WatcherApi.WatcherOpResult>,
        response: Response<WatcherApi.WatcherOpResult>
    ) {
        val responseBody = response.body()
        if (responseBody != null && responseBody.fetchResult()) {
            o60.Z(AppState.watchlist, o55(watcherId))
            Helpers.logEvent("Watcher Delete")
        }
    }

    override fun onFailure(call: Call<WatcherApi.WatcherOpResult>, t: Throwable) {

    }
}
