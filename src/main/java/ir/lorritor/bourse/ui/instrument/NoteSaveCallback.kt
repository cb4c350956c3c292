package ir.lorritor.bourse.ui.instrument

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.NoteApi.Note
import ir.lorritor.bourse.calls.NoteApi.NoteSubmitResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the server reply for creating or editing a note. On success it updates the manager's
 * cached list without fetching it again.
 */
class NoteSaveCallback(
    private val note: Note,
    private val titleInput: EditText,
    private val textInput: EditText,
    private val manager: NoteManager,
    private val noteTag: String,
    private val noteText: String,
    private val dialog: BottomSheetDialog?,
    private val saveButton: TextView,
    private val progressView: View
) : Callback<NoteSubmitResult> {

    /**
     * Re-enables the save button and hides progress so the user can retry.
     */
    override fun onFailure(call: Call<NoteSubmitResult>, t: Throwable) {
        SnackbarHelper.showErrorLong(manager.view, "مشکلی در ایجاد یادداشت به وجود آمد!")
        saveButton.isEnabled = true
        progressView.visibility = View.GONE
    }

    override fun onResponse(call: Call<NoteSubmitResult>, response: Response<NoteSubmitResult>) {
        try {
            val result = response.body()
            // A missing body, as with an unsuccessful HTTP reply, gets the generic error.
            if (result == null) {
                SnackbarHelper.showErrorLong(manager.view, "مشکلی در ایجاد یادداشت به وجود آمد!")
            } else if (!result.isResultFlag) {
                // The invalid-instrument message takes precedence over the limit message when both
                // flags are set.
                if (result.isInstrumentFlag) {
                    SnackbarHelper.showErrorLong(manager.view, "نماد وارد شده معتبر نیست!")
                } else if (result.isLimitFlag) {
                    SnackbarHelper.showErrorLong(manager.view, "به سقف تعداد یادداشت\u200cهای اشتراک خود رسیده\u200cاید")
                } else {
                    SnackbarHelper.showErrorLong(manager.view, "مشکلی در ایجاد یادداشت به وجود آمد!")
                }
            } else {
                // The id returned by the server is stored on the note before the note is added to
                // the list.
                note.id = result.idValue
                titleInput.text.clear()
                textInput.text.clear()
                manager.linear_notes.visibility = View.VISIBLE
                manager.linear_new_note.visibility = View.GONE

                SnackbarHelper.showSuccess(manager.view, "یادداشت ذخیره شد")
                Helpers.logEvent("Note Add")

                // A non-null noteId means an existing note was edited, so its entry is updated in
                // place rather than appended. The title is set from noteTag.
                if (manager.noteId != null) {
                    val foundNote = manager.notesResponse!!.notesValue.firstOrNull { it.id == manager.noteId }
                    foundNote?.title = noteTag
                    foundNote?.text = noteText
                } else {
                    manager.notesResponse!!.notesValue.add(note)
                }

                manager.bindNotes()
                // Cleared after binding so the next save counts as a new note.
                manager.noteId = null

                dialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                // The count is reported after the list has changed, so it includes an appended
                // note.
                manager.listener.onCountChanged(manager.notesResponse!!.notesValue.size)
            }
            // Reached on both error replies and success, so the button comes back in either case.
            saveButton.isEnabled = true
            progressView.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
