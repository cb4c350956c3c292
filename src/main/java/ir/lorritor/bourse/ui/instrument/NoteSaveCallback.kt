/*
 * Handles the reply to a note save request, reporting each outcome with a snackbar. On success it
 * resets the note form and patches the notes sheet's cached list in place. Every path through the
 * reply, including a thrown exception, ends by re-enabling the save button and hiding its progress
 * view.
 */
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
 * Handles the server reply for creating or editing a note. On success it updates the notesBottomSheet's
 * cached list without fetching it again.
 */
class NoteSaveCallback(
    private val note: Note,
    private val etNoteTitle: EditText,
    private val etNoteText: EditText,
    private val notesBottomSheet: NotesBottomSheet,
    private val noteTitle: String,
    private val noteText: String,
    private val bottomSheetDialog: BottomSheetDialog?,
    private val btnSaveNote: TextView,
    private val progressSaveNote: View
) : Callback<NoteSubmitResult> {

    /** The notes sheet's own inline form: its inputs, save button and loading view. */
    constructor(note: Note, sheet: NotesBottomSheet, noteTitle: String, noteText: String) :
        this(note, sheet.titleInput, sheet.contentInput, sheet, noteTitle, noteText, null, sheet.saveButton, sheet.loadingView)

    /**
     * A network failure, and any exception caught in onResponse, both end up here with the same
     * generic error.
     */
    override fun onFailure(call: Call<NoteSubmitResult>, t: Throwable) {
        SnackbarHelper.showErrorLong(notesBottomSheet.root, "مشکلی در ایجاد یادداشت به وجود آمد!")
        btnSaveNote.isEnabled = true
        progressSaveNote.visibility = View.GONE
    }

    override fun onResponse(call: Call<NoteSubmitResult>, response: Response<NoteSubmitResult>) {
        try {
            val result = response.body()
            if (result == null) {
                SnackbarHelper.showErrorLong(notesBottomSheet.root, "مشکلی در ایجاد یادداشت به وجود آمد!")
            } else if (!result.result) {
                if (result.instrument) {
                    SnackbarHelper.showErrorLong(notesBottomSheet.root, "نماد وارد شده معتبر نیست!")
                } else if (result.limit) {
                    SnackbarHelper.showErrorLong(notesBottomSheet.root, "به سقف تعداد یادداشت\u200cهای اشتراک خود رسیده\u200cاید")
                } else {
                    SnackbarHelper.showErrorLong(notesBottomSheet.root, "مشکلی در ایجاد یادداشت به وجود آمد!")
                }
            } else {
                // The server's id is written into the note before the note may be appended to the
                // cached list.
                note._id = result.id
                etNoteTitle.text.clear()
                etNoteText.text.clear()
                notesBottomSheet.notesLayout.visibility = View.VISIBLE
                notesBottomSheet.newNoteLayout.visibility = View.GONE

                SnackbarHelper.showSuccess(notesBottomSheet.root, "یادداشت ذخیره شد")
                Helpers.logEvent("Note Add")

                // A non-null noteId means an existing note was edited, so its entry is updated in
                // place rather than appended. The title is set from noteTitle.
                if (notesBottomSheet.noteId != null) {
                    // If no cached note has that id, nothing is updated, but the list is still
                    // rebound and noteId is still cleared. notesResponse must already be loaded
                    // here; otherwise the !! throws and the catch reports an error.
                    val foundNote = notesBottomSheet.notesResponse!!.notes.firstOrNull { it._id == notesBottomSheet.noteId }
                    foundNote?.title = noteTitle
                    foundNote?.text = noteText
                } else {
                    notesBottomSheet.notesResponse!!.notes.add(note)
                }

                notesBottomSheet.bindNotes()
                notesBottomSheet.noteId = null

                // The dialog is null when the inline-form constructor is used, so only a dialog
                // passed in explicitly is dismissed, and only while it is showing.
                bottomSheetDialog?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                // The listener receives the list size after any append.
                notesBottomSheet.listener.onCountChanged(notesBottomSheet.notesResponse!!.notes.size)
            }
            btnSaveNote.isEnabled = true
            progressSaveNote.visibility = View.GONE
        } catch (e: Exception) {
            onFailure(call, e)
        }
    }
}
