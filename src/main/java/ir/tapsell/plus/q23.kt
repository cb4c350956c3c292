package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The notes sheet's list reply: binds the notes and reports their count. */
class q23(private val sheet: NotesBottomSheet) : Callback<NoteApi.NoteResult> {
    override fun onResponse(call: Call<NoteApi.NoteResult>, response: Response<NoteApi.NoteResult>) {
        try {
            sheet.loadingView.visibility = View.GONE
            val result = response.body()
            if (result == null) {
                sheet.errorView.visibility = View.VISIBLE
                return
            }
            sheet.notesResponse = result
            sheet.bindNotes()
            sheet.listener.onCountChanged(result.notes.size)
        } catch (_: Exception) {
        }
    }

    override fun onFailure(call: Call<NoteApi.NoteResult>, t: Throwable) {
        try {
            sheet.loadingView.visibility = View.GONE
            sheet.errorView.visibility = View.VISIBLE
        } catch (_: Exception) {
        }
    }
}
