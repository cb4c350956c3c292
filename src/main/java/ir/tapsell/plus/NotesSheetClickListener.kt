package ir.tapsell.plus

import android.view.View
import ir.lorritor.bourse.R
import ir.lorritor.bourse.ui.instrument.NotesBottomSheet

/**
 * Clicks of the notes sheet: 0 retry, 1 new note (shows the inline form), 2 all notes,
 * 3 cancel the inline form.
 */
class NotesSheetClickListener(private val sheet: NotesBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> sheet.loadNotes()
            1 -> {
                sheet.noteId = null
                sheet.notesLayout.visibility = View.GONE
                sheet.newNoteLayout.visibility = View.VISIBLE
            }
            2 -> {
                sheet.dialog.dismiss()
                sheet.navController?.navigate(R.id.navigation_notes)
            }
            else -> {
                sheet.newNoteLayout.visibility = View.GONE
                sheet.notesLayout.visibility = View.VISIBLE
            }
        }
    }
}
