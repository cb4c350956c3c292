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
    private val manager: NotesBottomSheet,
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
        SnackbarHelper.showErrorLong(manager.root, "مشکلی در ایجاد یادداشت به وجود آمد!")
        saveButton.isEnabled = true
        progressView.visibility = View.GONE
    }

    override fun onResponse(call: Call<NoteSubmitResult>, response: Response<NoteSubmitResult>) {
        try {
            val result = response.body()
            // A missing body, as with an unsuccessful HTTP reply, gets the generic error.
            if (result == null) {
                SnackbarHelper.showErrorLong(manager.root, "مشکلی در ایجاد یادداشت به وجود آمد!")
            } else if (!result.result) {
                // The invalid-instrument message takes precedence over the limit message when both
                // flags are set.
                if (result.instrument) {
                    SnackbarHelper.showErrorLong(manager.root, "نماد وارد شده معتبر نیست!")
                } else if (result.limit) {
                    SnackbarHelper.showErrorLong(manager.root, "به سقف تعداد یادداشت\u200cهای اشتراک خود رسیده\u200cاید")
                } else {
                    SnackbarHelper.showErrorLong(manager.root, "مشکلی در ایجاد یادداشت به وجود آمد!")
                }
            } else {
                // The id returned by the server is stored on the note before the note is added to
                // the list.
                note._id = result.id
                titleInput.text.clear()
                textInput.text.clear()
                manager.notesLayout.visibility = View.VISIBLE
                manager.newNoteLayout.visibility = View.GONE

                SnackbarHelper.showSuccess(manager.root, "یادداشت ذخیره شد")
                Helpers.logEvent("Note Add")

                // A non-null noteId means an existing note was edited, so its entry is updated in
                // place rather than appended. The title is set from noteTag.
                if (manager.noteId != null) {
                    val foundNote = manager.notesResponse!!.notes.firstOrNull { it._id == manager.noteId }
                    foundNote?.title = noteTag
                    foundNote?.text = noteText
                } else {
                    manager.notesResponse!!.notes.add(note)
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
                manager.listener.onCountChanged(manager.notesResponse!!.notes.size)
            }
            // Reached on both error replies and success, so the button comes back in either case.
            saveButton.isEnabled = true
            progressView.visibility = View.GONE
        } catch (_: Exception) {
        }
    }
}
