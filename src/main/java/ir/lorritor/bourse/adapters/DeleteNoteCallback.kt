package ir.lorritor.bourse.adapters

import android.content.Context
import android.widget.Toast
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.NoteApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The row leaves the list only when the server accepts the delete; otherwise the user is told it
 * failed.
 */
class DeleteNoteCallback(private val context: Context, private val onDeleted: () -> Unit) : Callback<NoteApi.NoteSubmitResult> {
    override fun onFailure(call: Call<NoteApi.NoteSubmitResult>, t: Throwable) {
        Toast.makeText(context, "حذف یادداشت انجام نشد", Toast.LENGTH_SHORT).show()
    }

    override fun onResponse(
        call: Call<NoteApi.NoteSubmitResult>,
        response: Response<NoteApi.NoteSubmitResult>
    ) {
        // body() is null for non-successful responses, so nothing is logged for them.
        if (response.body()?.result == true) {
            Helpers.logEvent("Note Delete")
            onDeleted()
        } else {
            onFailure(call, Exception())
        }
    }
}
