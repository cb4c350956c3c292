/*
 * Shows notes as RecyclerView rows that collapse to one ellipsized line or expand to their full
 * text, with a popup offering edit and delete. When a row is bound, a newline in the text makes it
 * expandable at once; otherwise a pre-draw listener checks the laid-out text for ellipsis. Taps
 * flip the note's enabled flag, which keeps the expanded state across rebinds, and animate the
 * change. Delete asks for confirmation and sends the request through DeleteNoteCallback. Only
 * after success does it remove the row, notify the adapter and report the new count.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.DispatchRunnable2
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.PopupMenuItem
import ir.tapsell.plus.PopupMenuWindow

/**
 * myDataset is changed in place by deletes, so the caller's list and the adapter's view of it stay
 * the same object.
 */
class NoteAdapter(
    private val myDataset: ArrayList<NoteApi.Note>,
    private val editNote: (String, String, String) -> Unit,
    private val deleteListener: InstrumentFragment.CountListener
) :
    RecyclerView.Adapter<NoteAdapter.NoteViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, which RecyclerView runs before binding any holder, so
     * binding, deleteNote and onNoteClick can read it.
     */
    private lateinit var context: Context


    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout
        var txtTitle: TextView
        var txtText: TextView
        var txtDate: TextView
        var btnMore: ImageView
        var imgArrow: ImageView
        /**
         * Holds the listener from the latest bind; older listeners compare themselves against it
         * and detach.
         */
        var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        init {
            container = itemView.findViewById(R.id.container)
            txtTitle = itemView.findViewById(R.id.txt_title)
            txtText = itemView.findViewById(R.id.txt_text)
            txtDate = itemView.findViewById(R.id.txt_date)
            btnMore = itemView.findViewById(R.id.btn_more)
            imgArrow = itemView.findViewById(R.id.img_arrow)
        }
    }

    /**
     * A null or blank id skips the request and removes the row locally at once; otherwise removal
     * waits for the server's positive result.
     */
    private fun deleteNote(id: String?, onDeleted: () -> Unit) {
        if (id == null || id.isBlank()) return onDeleted()
        val service = RetrofitClient.createService(NoteApi::class.java)
        service.deleteNote(id)
            .enqueue(DeleteNoteCallback(context, onDeleted))
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {

        // row is captured by the click and delete closures below, so they act on this note even if
        // positions later shift.
        val row = myDataset[position]

        holder.txtTitle.text = row.title
        holder.txtText.text = row.text
        holder.txtDate.text = Helpers.formatDateTimeSpannable(context, row.created_date)

        // True once the text is known to be longer than one line and can be expanded
        var hasShowMore = false

        // Expands or collapses the text; enabled marks the row as expanded
        val listener = View.OnClickListener { onNoteClick(row, this, holder, it) }
        holder.imgArrow.setOnClickListener(listener)
        // Cleared because a recycled holder may still carry the previous note's text listener; it
        // is set again below only when the text can expand.
        holder.txtText.setOnClickListener(null)

        // A newline means single-line mode would cut the text, so the row is expandable without
        // waiting for layout, and hasShowMore makes the pre-draw check do nothing.
        if (row.text.contains("\n")) {
            hasShowMore = true
            holder.imgArrow.visibility = View.VISIBLE
            holder.txtText.setOnClickListener(listener)
        }
        val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Identity check: after a holder is rebound, the previous note's listener sees it
                // is no longer current and removes itself.
                if (holder.preDrawListener !== this) {
                    // A later bind replaced this listener.
                    holder.txtText.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
                if (hasShowMore) {
                    // We've already done our calculation and UI manipulation,
                    // let's do nothing now.
                    return true
                }

                // Layout is null before the first measure pass; the listener then stays attached
                // and tries again on the next draw.
                val layout: Layout? = holder.txtText.layout

                if (layout != null) {
                    val lines = layout.lineCount

                    if (lines > 0) {
                        // Only the last line is checked, because collapsed text is a single line
                        // ellipsized at the end. For example, a short line that fits gives count 0
                        // and hides the arrow.
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            // Some of the text is hidden: show the arrow and make the text expandable.
                            hasShowMore = true
                            holder.imgArrow.visibility = View.VISIBLE
                            holder.txtText.setOnClickListener(listener)
                        } else {
                            // None of the text is hidden.
                            hasShowMore = false
                            holder.imgArrow.visibility = View.GONE
                        }
                    }
                }

                // Return true (default behavior) to keep the UI drawing.
                return true
            }
        }
        holder.preDrawListener = preDrawListener
        holder.txtText.viewTreeObserver.addOnPreDrawListener(preDrawListener)

        // Only an explicit false means collapsed; true or null bind the row expanded.
        if (row.enabled == false) {
            holder.txtText.ellipsize = TextUtils.TruncateAt.END
            holder.txtText.isSingleLine = true
            holder.imgArrow.setImageResource(R.drawable.newic_arrow_down)
        } else {
            // Expanded text is shown whole, so marking it here keeps the pre-draw check from
            // hiding the arrow.
            hasShowMore = true
            holder.txtText.ellipsize = null
            holder.txtText.isSingleLine = false
            holder.txtText.setOnClickListener(listener)
            holder.imgArrow.setImageResource(R.drawable.newic_arrow_up)
        }

        holder.btnMore.setOnClickListener {
            val options = mutableListOf<PopupMenuItem>()
            options.add(
                PopupMenuItem(
                    0,
                    R.drawable.social_edit,
                    "ویرایش"
                )
            )
            options.add(
                PopupMenuItem(
                    1,
                    R.drawable.social_delete,
                    "حذف",
                    true
                )
            )

            // The fourth argument grows by 50 per option, giving 100 for these two items.
            val dropdownPopup = PopupMenuWindow(
                context,
                holder.btnMore,
                180,
                (50 * options.size),
                options,
                (-50)
            )

            dropdownPopup.setOnItemSelectedListener(object :
                SocialCategoryDropdownAdapter.OnCategorySelectedListener {
                override fun onCategorySelected(position1: Int, category: PopupMenuItem?) {
                    dropdownPopup.dismiss()

                    // The ids given to the two PopupMenuItems pick the action: 0 edits, 1 deletes.
                    // A null item does nothing.
                    when (category?.id) {
                        0 -> {
                            editNote(
                                row._id!!,
                                row.title,
                                row.text
                            )
                        }

                        1 -> {
                            SocialActions2.showConfirmDialog(
                                context,
                                "حذف یادداشت",
                                "آیا از حذف یادداشت مطمئن هستید؟",
                                "حذف",
                                "انصراف",
                                object : SocialActions2.ConfirmListener {
                                    override fun onConfirm() {
                                        if (myDataset.size > position) {
                                            // The row is removed once the server accepts the
                                            // delete.
                                            deleteNote(row._id) {
                                                // The index is looked up again when the server
                                                // answers, since other rows may have moved while the
                                                // request was in flight; a note already gone is
                                                // ignored.
                                                val index = myDataset.indexOf(row)
                                                if (index < 0) return@deleteNote
                                                myDataset.removeAt(index)
                                                notifyItemRemoved(index)
                                                // Rebinds every row from index on, so their closures
                                                // capture the new positions.
                                                notifyItemRangeChanged(index, myDataset.size)
                                                // Lets the listener update whatever count it shows
                                                // after each successful delete.
                                                deleteListener.onCountChanged(myDataset.size)
                                            }
                                        }
                                    }

                                    override fun onCancel() {
                                    }
                                }
                            )
                        }
                    }
                }
            })
        }

        // Fonts are applied on every bind, so recycled holders get them as well.
        Helpers.applyFontToViewGroup(holder.container as ViewGroup, false)
        Helpers.applyLightFontToView(holder.txtTitle)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            NoteAdapter.NoteViewHolder {
        // create a new view
        context = parent.context
        val adapterLayout =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.note_row,
                    parent,
                    false
                )
        return NoteViewHolder(adapterLayout)
    }

    /**
     * Helpers shared by the bind listeners and other callers that toggle a row without an adapter
     * instance of their own.
     */
    companion object {
        /** A collapsed note's text becomes one ellipsized line after the slide-up (DispatchRunnable2 mode 23). */
        @JvmStatic
        fun runHolderUpdate(holder: NoteViewHolder) {
            // Puts the text back in the same one-line, end-ellipsized form that binding uses for a
            // collapsed note.
            holder.txtText.ellipsize = TextUtils.TruncateAt.END
            holder.txtText.isSingleLine = true
        }

        // The note text's or arrow's tap (also run by ClickHandler2's default mode).
        fun onNoteClick(row: NoteApi.Note, adapter: NoteAdapter, holder: NoteViewHolder, view: View) {
            // with(adapter) gives access to the adapter's context and myDataset from this static
            // helper.
            with(adapter) {
                // A null enabled takes the collapse branch, the same as true.
                if (row.enabled == false) {
                    val slide_down = AnimationUtils.loadAnimation(
                        context,
                        R.anim.slide_down
                    )
                    holder.txtText.clearAnimation()
                    holder.txtText.startAnimation(slide_down)
                    slide_down.reset()
                    holder.imgArrow.setImageResource(R.drawable.newic_arrow_up)
                    holder.txtText.ellipsize = null
                    holder.txtText.isSingleLine = false

                    // Saving the state on the note lets a rebind show the row expanded.
                    row.enabled = true
                } else {
                    val slide_up = AnimationUtils.loadAnimation(
                        context,
                        R.anim.slide_up
                    )
                    slide_up.reset()
                    holder.txtText.clearAnimation()
                    holder.txtText.startAnimation(slide_up)
                    // After 200 ms, DispatchRunnable2 runs only if the holder still shows this
                    // note and it is still collapsed. A second tap within 200 ms sets enabled back
                    // to true, and recycling changes the row at adapterPosition; either one skips
                    // it.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (myDataset.getOrNull(holder.adapterPosition) === row && row.enabled == false) {
                            DispatchRunnable2(holder, 23).run()
                        }
                    }, 200)
                    holder.imgArrow.setImageResource(R.drawable.newic_arrow_down)
                    row.enabled = false
                }
            }
        }
    }
}
