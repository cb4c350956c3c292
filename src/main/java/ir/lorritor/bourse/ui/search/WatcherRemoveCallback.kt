/*
 * Receives the reorder request's result and does nothing with it, so the locally reordered list
 * stands whatever the server answers.
 */
package ir.lorritor.bourse.ui.search

import ir.lorritor.bourse.calls.WatcherApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WatcherRemoveCallback : Callback<WatcherApi.Result> {
    override fun onFailure(call: Call<WatcherApi.Result>, t: Throwable) {}

    override fun onResponse(
        call: Call<WatcherApi.Result>,
        response: Response<WatcherApi.Result>
    ) {}
}
