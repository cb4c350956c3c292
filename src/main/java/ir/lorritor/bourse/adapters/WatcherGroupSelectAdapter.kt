/*
 * Shows a list of watch groups for one instrument. Each row shows the group name, how many
 * AppState.watchlist entries belong to that group, and a filled star if the instrument is already
 * watched in that group or an outlined star if not. Binding reads the shared AppState.watchlist,
 * so a row reflects that list only as of its last bind. onGroupItemClick swaps the star for a
 * progress bar and hands off to the addWatcher or removeWatcher callback. Re-binding the row
 * resets both views.
 */
package ir.lorritor.bourse.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.WatcherApi
import ir.tapsell.plus.DialogClickListener3

/**
 * Both callbacks get the row position so the caller can refresh that row. addWatcher receives the
 * group name, and removeWatcher receives the watcher id, which may be null.
 */
class WatcherGroupSelectAdapter(
    private val myDataset: ArrayList<WatcherApi.WatcherGroup>,
    private val instrument_irid: String,
    private val addWatcher: (position: Int, groupName: String) -> Unit,
    private val removeWatcher: (position: Int, watcherId: String?) -> Unit
) : RecyclerView.Adapter<WatcherGroupSelectAdapter.WatcherGroupHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: WatcherGroupHolder, position: Int) {

        val row = myDataset[position]

        holder.txtName.text = row.name

        // Undoes the loading state set by onGroupItemClick, because a recycled holder could still
        // be showing the spinner.
        holder.btnAdd.visibility = View.VISIBLE
        holder.progressAdd.visibility = View.GONE
        // Counts every entry in the group whatever its instrument. For example, three watchlist
        // entries with this group_id give "(3)".
        val watchers = AppState.watchlist.filter { it.group_id == row._id }
        holder.txtCount.text = "(${watchers.size})"
        // watcher of this instrument inside this group, if any
        val watcher = AppState.watchlist.firstOrNull {
            it.group_id == row._id &&
                    it.instrument_irid == instrument_irid
        }
        if (watcher == null) {
            holder.btnAdd.setImageResource(R.drawable.newic_star_outline)
        } else {
            holder.btnAdd.setImageResource(R.drawable.newic_star)
        }

        // The listener is built with the watcher found at bind time, so a later change to
        // AppState.watchlist only takes effect once the row is bound again.
        holder.container.setOnClickListener(DialogClickListener3(holder, watcher, this, position, row))

        Helpers.applyBoldFontToViewGroup(holder.container)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatcherGroupHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.watcher_group_select_row, parent, false)
        return WatcherGroupHolder(view)
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    inner class WatcherGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var txtCount: TextView = itemView.findViewById(R.id.txt_count)
        var btnAdd: ImageButton = itemView.findViewById(R.id.btn_add)
        var progressAdd: ProgressBar = itemView.findViewById(R.id.progress_add)

    }

    private lateinit var context: Context

    companion object {
        /**
         * Takes the same holder, watcher, adapter, position and row that the listener is built
         * from. The with(adapter) block lets this companion function reach the adapter's private
         * callbacks. A null watcher means the instrument is not in this group, so it is added by
         * group name; otherwise it is removed by the watcher's id.
         */
        @JvmStatic
        fun onGroupItemClick(holder: WatcherGroupHolder, watcher: WatcherApi.Watcher?, adapter: WatcherGroupSelectAdapter, position: Int, row: WatcherApi.WatcherGroup, view: View) {
            with(adapter) {
                holder.btnAdd.visibility = View.GONE
                holder.progressAdd.visibility = View.VISIBLE

                if (watcher == null) {
                    addWatcher(position, row.name)
                } else {
                    removeWatcher(position, watcher._id)
                }
            }
        }
    }
}
