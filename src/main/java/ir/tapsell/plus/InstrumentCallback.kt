package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InstrumentCallback(val instrument: NotesBottomSheet) : Callback<NoteApi.NoteResult?> {

    override fun onFailure(call: Call<NoteApi.NoteResult?>, t: Throwable) {
        // A failed call shows the error view in place of the loading view.
        instrument.loadingView.visibility = View.GONE
        instrument.errorView.visibility = View.VISIBLE
    }

    override fun onResponse(
        call: Call<NoteApi.NoteResult?>,
        response: Response<NoteApi.NoteResult?>
    ) {
        val responseBody = UiHelpers.getResponseBody(call, "call", response, "response") as NoteApi.NoteResult?
        if (responseBody != null) {
            instrument.notesResponse = responseBody
            // Binding errors are swallowed so the loading view still hides. notesResponse is
            // already set.
            try {
                instrument.bindNotes()
            } catch (e: Exception) {
            }
            instrument.loadingView.visibility = View.GONE
            return
        }
        // A null body shows the error view in place of the loading view.
        instrument.loadingView.visibility = View.GONE
        instrument.errorView.visibility = View.VISIBLE
    }
}
