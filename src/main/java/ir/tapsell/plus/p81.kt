package ir.tapsell.plus

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.ui.instrument.NoteSaveCallback
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet

/**
 * Confirm of the note editor: sends the note (new, or the edited one when [noteId] is set) and
 * lets NoteSaveCallback update the sheet. Kind 3 is the only one the sheet uses.
 */
class p81(
    private val sheet: NotesBottomSheet,
    private val view: View,
    private val titleInput: EditText,
    private val textInput: EditText,
    private val confirm: TextView,
    private val progress: View,
    private val noteId: String?,
    private val dialog: BottomSheetDialog?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        saveNote(sheet, titleInput, textInput, confirm, progress, noteId, dialog)
    }

    companion object {
        fun saveNote(
            sheet: NotesBottomSheet,
            titleInput: EditText,
            textInput: EditText,
            confirm: TextView,
            progress: View,
            noteId: String?,
            dialog: BottomSheetDialog?,
        ) {
            val title = titleInput.text.toString()
            val text = textInput.text.toString()
            confirm.isEnabled = false
            progress.visibility = View.VISIBLE
            sheet.noteId = noteId
            val note = NoteApi.Note(noteId, sheet.instrumentId, title, text)
            RetrofitClient.createService(NoteApi::class.java).createNote(note)
                .enqueue(NoteSaveCallback(note, titleInput, textInput, sheet, title, text, dialog, confirm, progress))
        }
    }
}
