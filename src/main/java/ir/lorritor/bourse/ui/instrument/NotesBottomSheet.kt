/*
 * Shows a bottom sheet that lists the notes for one instrument, plus a second sheet for writing a
 * new note or editing an existing one. showSheet must run first: it binds every lateinit view,
 * opens the dialog and starts loadNotes. loadNotes hands this object to an asynchronous callback.
 * bindNotes reads notesResponse, which this class never assigns, so it must be set beforehand.
 * Tapping a note calls editNote, which records noteId and opens showNoteDialog. Each click is
 * handled by a listener object that receives this sheet and an integer index.
 */
package ir.lorritor.bourse.ui.instrument

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.NoteAdapter
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.tapsell.plus.DismissDialogClickListener
import ir.tapsell.plus.ClickActionListener
import ir.tapsell.plus.IndexedClickListener
import ir.tapsell.plus.InstrumentCallback
import ir.tapsell.plus.NotesSheetClickListener

import java.util.Date

/**
 * When navController is null, showSheet hides the all-notes link. listener is passed straight
 * through to every NoteAdapter that bindNotes builds.
 */
class NotesBottomSheet(
    val context: Context,
    val root: View,
    val navController: NavController?,
    val layoutInflater: LayoutInflater,
    val instrumentId: String,
    val instrumentName: String,
    val listener: InstrumentFragment.CountListener
) {

    /**
     * All lateinit views are assigned only in showSheet. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewManager: LinearLayoutManager
    lateinit var sheetView: View
    lateinit var dialog: BottomSheetDialog
    lateinit var recyclerView: RecyclerView
    lateinit var errorView: View
    lateinit var loadingView: View
    lateinit var emptyText: TextView
    lateinit var notesLayout: RelativeLayout
    lateinit var newNoteLayout: LinearLayout
    lateinit var newNoteText: TextView
    lateinit var allNotesText: TextView
    lateinit var allNotesIcon: ImageView
    lateinit var titleText: TextView
    lateinit var titleInput: EditText
    lateinit var contentInput: EditText
    lateinit var cancelButton: Button
    lateinit var saveButton: Button
    /**
     * Stays null until code outside this class assigns it. bindNotes dereferences it with !!, so
     * calling bindNotes while it is null throws.
     */
    var notesResponse: NoteApi.NoteResult? = null
    /**
     * Only editNote sets this, to the id of the note that was last opened for editing.
     */
    var noteId: String? = null

    /**
     * Passed to NoteAdapter as a function reference, so the adapter calls it with a note's id,
     * title and content.
     */
    private fun editNote(noteId: String?, title: String?, content: String?) {
        this.noteId = noteId
        showNoteDialog(noteId, title, content)
    }

    fun bindNotes() {

        // A new adapter is built on every call and replaces the previous one. Because of this, a
        // reload shows exactly the latest list.
        val noteAdapter = NoteAdapter(
            notesResponse!!.notes,
            ::editNote,
            listener

        )
        recyclerView.adapter = noteAdapter
        // Zero notes shows the empty message. Any other count hides it, so the message and the
        // list never show together.
        if (notesResponse!!.notes.size == 0) {
            emptyText.visibility = View.VISIBLE
        } else {
            emptyText.visibility = View.GONE
        }

    }

    /**
     * Resets the sheet to its loading state before the request, clearing any earlier error or
     * empty message. Hiding loadingView afterwards is left to the callback.
     */
    fun loadNotes() {
        errorView.visibility = View.GONE
        emptyText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        // A fresh service is created on every call, including each retry.
        val service = RetrofitClient.createService(NoteApi::class.java)
        val call = service.getNotesByInstrument(
            instrumentId, Date()
        )
        call.enqueue(
            InstrumentCallback(
                this
            )
        )
    }

    /**
     * The view passed in must be a ViewGroup, or the cast throws. Views are bound before loadNotes
     * runs because loadNotes changes their visibility.
     */
    fun showSheet(view: View) {
        sheetView = view
        Helpers.applyFontToViewGroup(view as ViewGroup)
        errorView = sheetView.findViewById(R.id.error)
        emptyText = sheetView.findViewById(R.id.txt_empty)
        loadingView = sheetView.findViewById(R.id.loading)
        notesLayout = sheetView.findViewById(R.id.linear_notes)
        newNoteLayout = sheetView.findViewById(R.id.linear_new_note)
        titleText = sheetView.findViewById(R.id.txt_title)
        titleInput = sheetView.findViewById(R.id.edit_title)
        contentInput = sheetView.findViewById(R.id.edit_text)
        cancelButton = sheetView.findViewById(R.id.btn_cancel)
        saveButton = sheetView.findViewById(R.id.btn_save)
        newNoteText = sheetView.findViewById(R.id.txt_new)
        allNotesText = sheetView.findViewById(R.id.txt_all_notes)
        allNotesIcon = sheetView.findViewById(R.id.img_all_notes)


        viewManager = LinearLayoutManager(context)
        recyclerView = sheetView.findViewById(R.id.recycler_notes)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = viewManager

        titleText.text = "یادداشت\u200cهای $instrumentName"
        dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.show()
        dialog.setDismissWithAnimation(true)

        // Expanding the sheet opens it at full height rather than at its collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        loadNotes()

        val retryButton = view.findViewById<View>(R.id.error).findViewById<Button>(R.id.btn_retry)
        Helpers.setButtonIcon(context, retryButton, R.drawable.ic_refresh_black_24dp)
        // The retry button is found inside the error view and gets index 0. The new-note,
        // all-notes and cancel controls get indices 1, 2 and 3.
        view.findViewById<View>(R.id.error).findViewById<Button>(R.id.btn_retry).setOnClickListener(NotesSheetClickListener(this, 0))
        Helpers.setButtonIcon(context, saveButton, R.drawable.ic_done_black_24dp)
        Helpers.setButtonIcon(context, cancelButton, R.drawable.ic_close_red_24dp)
        newNoteText.setOnClickListener(NotesSheetClickListener(this, 1))

        // Without navigation the "all notes" link is hidden and the title is centered
        if (navController == null) {
            allNotesText.visibility = View.GONE
            allNotesIcon.visibility = View.GONE
            // These new params replace the title's params entirely, dropping any rules from the
            // layout so that only CENTER_IN_PARENT applies.
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            titleText.layoutParams = params
        }
        // Attached even when navController is null, although the view is hidden in that case.
        allNotesText.setOnClickListener(NotesSheetClickListener(this, 2))
        cancelButton.setOnClickListener(NotesSheetClickListener(this, 3))
        // Unlike the other controls, the save button uses a different listener type, given index
        // 21 and the sheet's root view.
        saveButton.setOnClickListener(IndexedClickListener(21, this, view))
        Helpers.applyLightFontToView(titleText, false)
        Helpers.applyBoldFontToView(newNoteText, false)
    }

    /**
     * Each call builds a separate dialog with the adjust-resize theme. The main sheet's dialog
     * field is left untouched.
     */
    fun showNoteDialog(
        id: String?,
        caption: String?,
        content: String?
    ) {
        val view = layoutInflater.inflate(R.layout.sheet_new_note, null)
        val dialog2 = BottomSheetDialog(
            context,
            R.style.AppBottomSheetDialogThemeAdjustResize
        )
        dialog2.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog2)
        dialog2.show()
        dialog2.setDismissWithAnimation(true)
        dialog2.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        Helpers.applyFontToViewGroup(view.findViewById<ViewGroup>(R.id.container), false)
        Helpers.applyLightFontToView(view.findViewById<TextView>(R.id.txt_title), false)
        Helpers.applyBoldFontToView(view.findViewById<TextView>(R.id.txt_confirm), false)
        Helpers.applyBoldFontToView(view.findViewById<TextView>(R.id.txt_cancel), false)
        val txtTitle = view.findViewById<View>(R.id.txt_title) as TextView
        val btnConfirm = view.findViewById<View>(R.id.txt_confirm) as TextView
        val btnCancel = view.findViewById<View>(R.id.txt_cancel) as TextView
        val loading = view.findViewById<View>(R.id.progress_confirm) as View
        val t = view.findViewById<View>(R.id.edit_title) as EditText
        val c = view.findViewById<View>(R.id.edit_text) as EditText
        // A null or blank value, for example "  ", leaves the field unset, so it keeps whatever
        // the layout defines.
        if (!caption.isNullOrBlank()) {
            t.setText(caption)
        }
        if (!content.isNullOrBlank()) {
            c.setText(content)
        }
        // A non-null id switches the heading to the edit title. A null id keeps the layout's
        // heading for a new note.
        if (id != null) {
            txtTitle.text = "ویرایش یادداشت"
        }
        // The confirm listener receives both inputs, the confirm button, the progress view, the
        // note id and this dialog, with index 3.
        btnConfirm.setOnClickListener(
            ClickActionListener(
                this,
                view,
                t,
                c,
                btnConfirm,
                loading,
                id,
                dialog2,
                3
            )
        )
        // Cancel is given only this note dialog and index 7, so the main list sheet is not passed
        // to it.
        btnCancel.setOnClickListener(DismissDialogClickListener(dialog2, 7))
    }



}
