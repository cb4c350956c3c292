/*
 * Handles the server's answer to InboxAdapter.deleteInbox. It only logs an analytics event when
 * the body's result is true, and null bodies and failures are ignored.
 */
package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.NoteApi.NoteSubmitResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InboxDeleteCallback : Callback<NoteSubmitResult> {
    override fun onResponse(
        call: Call<NoteSubmitResult>,
        response: Response<NoteSubmitResult>
    ) {
        val res = response.body()
        if (res?.result == true) {
            Helpers.logEvent("Inbox Delete")
        }
    }

    override fun onFailure(call: Call<NoteSubmitResult>, t: Throwable) {
    }

}
