/*
 * Receives the answers to InboxAdapter.vote and discards both success and failure, so the counts
 * shown on screen are never corrected.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.ContactApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoteCallback : Callback<ContactApi.ContactResult> {
    override fun onResponse(
        call: Call<ContactApi.ContactResult>,
        response: Response<ContactApi.ContactResult>
    ) {
    }

    override fun onFailure(call: Call<ContactApi.ContactResult>, t: Throwable) {
    }
}
