package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.BourseApi.ActionResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ignores both the response and any failure, so a call using this callback never reports back.
 */
class NoOpHeaderCallback : Callback<ActionResult> {
    override fun onResponse(call: Call<ActionResult>, response: Response<ActionResult>) = Unit
    override fun onFailure(call: Call<ActionResult>, t: Throwable) = Unit
}
