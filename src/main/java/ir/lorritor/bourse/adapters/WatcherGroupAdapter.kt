/*
 * Shows watcher groups in a RecyclerView, one row each, with the group name and how many
 * AppState.watchlist entries carry that group's id. When a drag listener is supplied, the list is
 * in reorder mode: the edit and delete buttons are hidden, and rows from the second one on show a
 * drag handle. onItemMove and onItemDismiss then change myDataset, the list the caller passed in.
 * Delete opens a confirm dialog whose listener removes the row and calls deleteWatcherGroup, which
 * sends the request asynchronously.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.TouchListenerDispatcher
import ir.tapsell.plus.ClickDispatcher9
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.WatcherApi
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ItemTouchHelperAdapter
import java.util.Collections

class WatcherGroupAdapter(
    val myDataset: ArrayList<WatcherApi.WatcherGroup>,
    private val editNote: (id: String, name: String) -> Unit,
    val reload: () -> Unit,
    private val mDragStartListener: OnStartDragListener? = null
) :
    RecyclerView.Adapter<WatcherGroupAdapter.WatcherGroupHolder>(), ItemTouchHelperAdapter {
    /**
     * Set from the parent in onCreateViewHolder, before any row is bound. The delete button's
     * dialog needs it.
     */
    private lateinit var context: Context

    /**
     * A null or blank id is never sent, so the group with a null _id is never deleted on the
     * server. The call is enqueued, and WatcherGroupDeleteCallback only logs a successful result.
     */
    fun deleteWatcherGroup(groupId: String?) {
        if (groupId == null || groupId.isBlank())
            return
        val watcherApi = RetrofitClient.Factory.createService(WatcherApi::class.java)
        val call = watcherApi.deleteWatcherGroup(groupId)
        call.enqueue(WatcherGroupDeleteCallback())
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onItemDismiss(position: Int) {
        this.myDataset.removeAt(position)
        this.notifyItemRemoved(position)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The first group keeps its place
        if (fromPosition == 0 || toPosition == 0)
            return false
        // Adjacent swaps shift each item in between by one place. For example, moving 1 to 3 swaps
        // (1,2) and then (2,3), so the old items 2 and 3 end up at 1 and 2 and the moved item at
        // 3.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(myDataset, i, i + 1)
            }
        } else {
            // Moving upward runs the swaps in reverse. For example, 3 to 1 swaps (3,2) and then
            // (2,1).
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(myDataset, i, i - 1)
            }
        }
        this.notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onBindViewHolder(holder: WatcherGroupHolder, position: Int) {
        val row = myDataset[position]
        holder.txtName.text = row.name

        holder.btnEdit.setOnClickListener(ClickDispatcher9(6, this, row))

        // The count is recomputed on every bind by scanning the whole watchlist, so it shows
        // AppState as it was at bind time.
        val i = AppState.watchlist.filter { it.group_id == row._id }
        holder.txtCount.text = "(${i.size})"

        // The group with a null _id gets no usable edit or delete button. Keeping its edit button
        // hidden keeps onEditClick's _id!! from throwing.
        if (row._id == null) {
            holder.btnEdit.visibility = View.INVISIBLE
            holder.btnDelete.visibility = View.INVISIBLE
        } else {
            holder.btnEdit.visibility = View.VISIBLE
            holder.btnDelete.visibility = View.VISIBLE
        }

        // The position captured here is the one at bind time. The confirm listener checks it
        // against the list size before removing anything.
        holder.btnDelete.setOnClickListener {
            SocialActions2.showConfirmDialog(
                context,
                "حذف دیده‌بان",
                "آیا از حذف دیده‌بان مطمئن هستید؟",
                "حذف",
                "انصراف",
                WatcherGroupDeleteConfirmListener(this, position, row)
            )
        }

        // Reorder mode overrides the visibility set above: both buttons are GONE on every row. Row
        // 0 also gets no handle, which matches onItemMove refusing to move position 0.
        if (mDragStartListener != null) {
            holder.btnDelete.visibility = View.GONE
            holder.btnEdit.visibility = View.GONE
            if (position > 0) {
                holder.imgDrag.visibility = View.VISIBLE
            } else {
                holder.imgDrag.visibility = View.GONE
            }
            holder.imgDrag.setOnTouchListener(TouchListenerDispatcher(5, this, holder))
        }

        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatcherGroupHolder {
        context = parent.context
        val row = LayoutInflater.from(parent.context).inflate(R.layout.watcher_group_row, parent, false)
        return WatcherGroupHolder(row)
    }

    inner class WatcherGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container = itemView.findViewById<ConstraintLayout>(R.id.container)!!
        var txtName = itemView.findViewById<TextView>(R.id.txt_name)!!
        var txtCount = itemView.findViewById<TextView>(R.id.txt_count)!!
        var btnEdit = itemView.findViewById<ImageButton>(R.id.btn_edit)!!
        var btnDelete = itemView.findViewById<ImageButton>(R.id.btn_delete)!!
        var imgDrag = itemView.findViewById<ImageView>(R.id.img_drag)!!
    }

    companion object {
        // The drag handle's touch starts a drag on finger down; false leaves the touch unconsumed (TouchListenerDispatcher kind 5).
        @JvmStatic
        fun onDragTouch(adapter: WatcherGroupAdapter, holder: WatcherGroupHolder, v: View?, event: MotionEvent): Boolean {
            // Without a drag listener the touch is consumed and nothing happens.
            val listener = adapter.mDragStartListener ?: return true
            // A drag starts on the first finger-down on the handle, so no long press is needed.
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            return false
        }

        // The edit button's tap (also run by ClickDispatcher9 type 6).
        fun onEditClick(adapter: WatcherGroupAdapter, row: WatcherApi.WatcherGroup, view: View) {
            adapter.editNote(row._id!!, row.name)
        }
    }
}
