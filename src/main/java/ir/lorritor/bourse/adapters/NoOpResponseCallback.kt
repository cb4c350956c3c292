/*
 * Does nothing on either a Result response or a failure, so a call can be enqueued without
 * handling its outcome.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.BourseApi.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoOpResponseCallback : Callback<Result> {
    override fun onResponse(call: Call<Result>, response: Response<Result>) = Unit
    override fun onFailure(call: Call<Result>, t: Throwable) = Unit
}
