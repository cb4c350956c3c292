/*
 * Callback passed with FAQAdapter's question-vote request; both of its handlers are empty, so
 * replies and errors change nothing.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.ContactApi.ContactResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class VoteQuestionCallback : Callback<ContactResult> {
    override fun onResponse(call: Call<ContactResult>, response: Response<ContactResult>) {}
    override fun onFailure(call: Call<ContactResult>, t: Throwable) {}
}
