package ir.lorritor.bourse.adapters

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.NoteApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Failures are ignored, and the row is already gone from the list.
 */
class DeleteNoteCallback : Callback<NoteApi.NoteSubmitResult> {
    override fun onFailure(call: Call<NoteApi.NoteSubmitResult>, t: Throwable) {

    }

    override fun onResponse(
        call: Call<NoteApi.NoteSubmitResult>,
        response: Response<NoteApi.NoteSubmitResult>
    ) {
        // body() is null for non-successful responses, so nothing is logged for them.
        response.body()?.let {
            if (it.result) {
                Helpers.logEvent("Note Delete")
            }
        }
    }
}
