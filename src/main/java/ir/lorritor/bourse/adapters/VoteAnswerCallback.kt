/*
 * Callback enqueued with FAQAdapter's answer-vote request; its success and failure handlers are
 * empty, so neither a reply nor an error has any effect.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.calls.ContactApi.ContactResult

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("unused")
class VoteAnswerCallback : Callback<ContactResult> {
    override fun onResponse(call: Call<ContactResult>, response: Response<ContactResult>) {}
    override fun onFailure(call: Call<ContactResult>, t: Throwable) {}
}
