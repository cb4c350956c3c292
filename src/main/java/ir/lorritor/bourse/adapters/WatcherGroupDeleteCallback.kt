/*
 * Handles the server's reply to a watcher group delete. Only a reply whose body has a true result
 * flag records an analytics event; every other outcome is ignored.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.WatcherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatcherGroupDeleteCallback : Callback<WatcherApi.Result> {
    override fun onResponse(
        call: Call<WatcherApi.Result>,
        response: Response<WatcherApi.Result>
    ) {
        val respBody = response.body()
        // Retrofit gives a null body for unsuccessful HTTP responses, so those are skipped here.
        if (respBody != null && respBody.result) {
            Helpers.Factory.logEvent("Watcher Group Delete")
        }
    }

    override fun onFailure(
        call: Call<WatcherApi.Result>,
        t: Throwable
    ) {

    }
}
