/*
 * Shows a list of notes, each row with the instrument name, title, text and formatted creation
 * date, all read from the shared `myDataset`. Tapping the instrument name opens the instrument
 * screen through `navController`. The delete button opens a confirm dialog whose
 * `DeleteConfirmListener` calls `deleteNote` and passes it a removal step that drops the row from
 * `myDataset` and notifies the adapter. `context` is only set in `onCreateViewHolder`, so binding
 * and deleting both depend on a view holder having been created first.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.calls.NoteApi.Note
import ir.lorritor.bourse.ui.social.SocialActions2

class NoteAllAdapter(
    val myDataset: ArrayList<Note>,
    private val navController: NavController
) : RecyclerView.Adapter<NoteAllAdapter.NoteViewHolder>() {
    /**
     * Assigned from the parent in `onCreateViewHolder`, and read afterwards by date formatting,
     * the confirm dialog and the delete callback.
     */
    private lateinit var context: Context

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtInstrument: TextView = itemView.findViewById(R.id.txt_instrument)
        var txtTitle: TextView = itemView.findViewById(R.id.txt_title)
        var txtText: TextView = itemView.findViewById(R.id.txt_text)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var btnDelete: ImageButton = itemView.findViewById(R.id.btn_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.note_all_row, parent, false)
        return NoteViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val row = myDataset[position]
        holder.txtInstrument.text = row.instrument_name
        holder.txtTitle.text = row.title
        holder.txtText.text = row.text
        holder.txtDate.text = Helpers.formatDateTimeSpannable(context, row.created_date)
        // The lambda captures this row's `Note`, and each rebind of the holder replaces the
        // listener.
        holder.txtInstrument.setOnClickListener { onNoteClick(row, this, it) }
        holder.btnDelete.setOnClickListener {
            SocialActions2.showConfirmDialog(
                context,
                "حذف یادداشت",
                "آیا از حذف یادداشت مطمئن هستید؟",
                "حذف",
                "انصراف",
                DeleteConfirmListener(this, position, row)
            )
        }

        //-----------Common--------------------
        Helpers.applyFontToViewGroup(holder.container as ViewGroup, false)
        Helpers.applyBoldFontToView(holder.txtInstrument)
        Helpers.applyLightFontToView(holder.txtTitle)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class DeleteConfirmListener(
        private val adapter: NoteAllAdapter,
        private val position: Int, private val row: Note,
    ) : SocialActions2.ConfirmListener {
        override fun onConfirm() {
            // A size check only: position 3 passes only when the list holds at least 4 items. It
            // does not prove the same note still sits at that index.
            if (adapter.myDataset.size > position) {
                // The row leaves the list once the server accepts the delete.
                adapter.deleteNote(row._id) {
                    // `indexOf` returns the first element equal to `row`, or -1 once it is gone,
                    // for example after a second confirm on the same row. In that case nothing is
                    // changed.
                    val index = adapter.myDataset.indexOf(row)
                    if (index < 0) return@deleteNote
                    adapter.myDataset.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    // Rebinding from the removed index onward gives the following rows fresh
                    // bind-time positions for their delete dialogs.
                    adapter.notifyItemRangeChanged(index, adapter.myDataset.size)
                }
            }
        }

        override fun onCancel() {
        }
    }

    private fun deleteNote(noteId: String?, onDeleted: () -> Unit) {
        // A null or blank id skips the network and runs the removal step at once, so such a note
        // leaves the list locally only.
        if (noteId == null || noteId.isBlank()) {
            return onDeleted()
        }
        // The request is queued asynchronously, and the callback gets the adapter's `context` and
        // the removal step.
        RetrofitClient.createService(NoteApi::class.java).deleteNote(noteId)
            .enqueue(DeleteNoteCallback(context, onDeleted))
    }

    companion object {
        // The instrument name's tap (also run by IndexedClickListener selector 20).
        fun onNoteClick(row: Note, adapter: NoteAllAdapter, view: View) {
            // `with(adapter)` gives access to the adapter's private `navController`.
            with(adapter) {
                val bundle = Bundle()
                // The destination receives the instrument's irid under "id" and its display name
                // under "title".
                bundle.putString("id", row.instrument_irid)
                bundle.putString("title", row.instrument_name)
                navController.navigate(R.id.navigation_instrument, bundle)
            }
        }
    }
}
