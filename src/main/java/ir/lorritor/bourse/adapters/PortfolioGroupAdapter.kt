/*
 * Binds portfolio groups to RecyclerView rows, showing each group's name and how many entries of
 * PortfolioFragment.portfolio belong to it, and wires edit, delete and drag-reorder actions. Edit
 * passes the group's id and name to editNote. Delete asks for confirmation, removes the row
 * locally, sends a delete request and calls reload. When a drag start listener is given, the
 * adapter runs in reorder mode: edit and delete are hidden, the drag handle starts drags, and
 * onItemMove and onItemDismiss change myDataset in place, with the first row fixed.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.TouchListenerDispatcher
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MotionEventCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.ui.portfolio.PortfolioFragment
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.OnStartDragListener
import ir.tapsell.plus.ItemTouchHelperAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Collections

class PortfolioGroupAdapter(internal val myDataset: ArrayList<CallPortfolio.PortfolioGroup>,
                            private val editNote: (String, String) -> Unit,
                            internal val reload: () -> Unit,
                            private val mDragStartListener: OnStartDragListener? = null
) : RecyclerView.Adapter<PortfolioGroupAdapter.WatcherGroupHolder>(), ItemTouchHelperAdapter {

    /**
     * Set in onCreateViewHolder from the parent view, so the Toast and the confirm dialog that use
     * it work only after a row has been created.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onItemDismiss(position: Int) {
        // Removes the row from the local list only; no delete request is sent here.
        myDataset.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {

        // Row 0 is pinned: it can neither be dragged nor be a drop target, which matches the
        // hidden drag handle on the first row.
        if(fromPosition == 0 || toPosition == 0){
            return false
        }

        // Adjacent swaps move the item one step at a time so the rows in between keep their order;
        // e.g. moving 1 to 3 swaps (1,2) then (2,3), and moving 3 to 1 swaps (3,2) then (2,1).
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(myDataset, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(myDataset, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    /**
     * A null or blank id sends no request. A failed request shows its error and reloads the list.
     */
    private fun deleteWatcherGroup(id: String?) {
        if (id.isNullOrBlank()) {
            return
        }
        // create calls
        val mService = RetrofitClient.factory.createService(CallPortfolio::class.java)
        mService.deleteGroup(id)
            .enqueue(object : Callback<CallPortfolio.Result> {
                override fun onResponse(call: Call<CallPortfolio.Result>, response: Response<CallPortfolio.Result>) {
                    val d = response.body()
                    // Success only logs an event; the caller has already removed the row, and a
                    // false or missing result leaves the list as it is.
                    if (d?.resultValue == true) {
                        Helpers.logEvent("Portfolio Group Delete")
                    }
                }

                override fun onFailure(call: Call<CallPortfolio.Result>, t: Throwable) {
                    Toast.makeText(context, t.localizedMessage ?: t.toString(), Toast.LENGTH_SHORT).show()
                    reload()
                }
            })
    }

    override fun onBindViewHolder(holder: WatcherGroupHolder, position: Int) {

        val d = myDataset[position]
        // title
        holder.txtName.text = d.nameValue
        holder.btnEdit.setOnClickListener { onGroupClick(this, d, it) }

        // Counts portfolio entries whose groupId equals this group's id; with groupIds [a, a,
        // null], group a shows (2) and a group with a null id shows (1).
        val count = PortfolioFragment.portfolio.filter { x -> x.groupId == d.idValue }
        holder.txtCount.text = "(" + count.size + ")"

        // A group without an id gets no edit or delete; INVISIBLE, unlike GONE, keeps the buttons'
        // space in the layout.
        if (d.idValue == null) {
            holder.btnEdit.visibility = View.INVISIBLE
            holder.btnDelete.visibility = View.INVISIBLE
        } else {
            holder.btnEdit.visibility = View.VISIBLE
            holder.btnDelete.visibility = View.VISIBLE
        }
        // delete
        holder.btnDelete.setOnClickListener {
            SocialActions2.showConfirmDialog(context,
               "حذف پرتفوی",
                "آیا از حذف پرتفوی مطمئن هستید؟",
                "حذف","انصراف",object : SocialActions2.ConfirmListener {
                override fun onConfirm() {
                    // The position was captured at bind time; this check keeps removeAt within
                    // range if the list has shrunk since.
                    if (myDataset.size > position) {
                        // The request runs asynchronously and is sent before the local removal, so
                        // the row disappears without waiting for the server.
                        deleteWatcherGroup(d.idValue)
                        myDataset.removeAt(position)
                        notifyItemRemoved(position)
                        // Rebinds the rows after the removed one so their delete listeners capture
                        // their new positions.
                        notifyItemRangeChanged(position, myDataset.size)
                        reload()
                    }
                }

                override fun onCancel() {

                }
            })
        }

        // handle reorder
        if(mDragStartListener != null){
            // Reorder mode overrides the visibility set above and takes edit and delete out of the
            // layout entirely.
            holder.btnDelete.visibility = View.GONE
            holder.btnEdit.visibility = View.GONE
            // The handle shows from the second row on, since onItemMove refuses row 0.
            if(position > 0){
                holder.imgDrag.visibility = View.VISIBLE
            }
            else{
                holder.imgDrag.visibility = View.GONE
            }

            holder.imgDrag.setOnTouchListener(TouchListenerDispatcher(2, this, holder))
        }
        //style
        Helpers.applyFontToViewGroup(holder.container as ViewGroup)
    }

    // rows
    inner class WatcherGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtName: TextView
        var container: ConstraintLayout
        var txtCount: TextView
        var btnEdit: ImageButton
        var btnDelete: ImageButton
        var imgDrag: ImageView

        /**
         * Looks up the row's views once per inflated layout, so each bind reuses them.
         */
        init {
            container = itemView.findViewById(R.id.container)
            txtName = itemView.findViewById(R.id.txt_name)
            txtCount = itemView.findViewById(R.id.txt_count)
            btnEdit = itemView.findViewById(R.id.btn_edit)
            btnDelete = itemView.findViewById(R.id.btn_delete)
            imgDrag = itemView.findViewById(R.id.img_drag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatcherGroupHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.watcher_group_row, parent, false)
        return WatcherGroupHolder(v)
    }

    companion object {
        // The drag handle's touch starts a drag on finger down; false leaves the touch unconsumed (TouchListenerDispatcher kind 2).
        @JvmStatic
        fun onDragTouch(adapter: PortfolioGroupAdapter, holder: WatcherGroupHolder, v: View?, event: MotionEvent): Boolean {
            // Without a drag listener, the touch is consumed and no drag starts.
            val listener = adapter.mDragStartListener ?: return true
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                listener.onStartDrag(holder)
            }
            return false
        }

        // The edit button's tap (also run by IndexedClickListener selector 27).
        fun onGroupClick(adapter: PortfolioGroupAdapter, d: CallPortfolio.PortfolioGroup, view: View) {
            with(adapter) {
                // The id is asserted non-null; on bind, the edit button is hidden for groups whose
                // idValue is null.
                editNote(d.idValue!!, d.nameValue)
            }
        }
    }
}
