package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.WatcherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatcherGroupDeleteCallback : Callback<WatcherApi.WatcherOpResult> {
    override fun onResponse(
        call: Call<WatcherApi.WatcherOpResult>,
        response: Response<WatcherApi.WatcherOpResult>
    ) {
        val respBody = response.body()
        // A null body or a false result skips the log. The row was already removed locally either
        // way.
        if (respBody != null && respBody.fetchResult()) {
            Helpers.Factory.logEvent("Watcher Group Delete")
        }
    }

    override fun onFailure(
        call: Call<WatcherApi.WatcherOpResult>,
        t: Throwable
    ) {

    }
}
