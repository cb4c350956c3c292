/*
 * Shows a list of strategies as cards, each showing the strategy's name, and passes a tapped
 * strategy to the run callback given at construction. onCreateViewHolder inflates one row layout,
 * and the holder looks up its three views once. onBindViewHolder then fills in the name, sets the
 * card's click listener and applies the helper font to the row container. The adapter only reads
 * the list it is given, so callers that change that list must notify the adapter themselves.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher9
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.Helpers

class WatcherStrategyAdapter(
    private val myDataset: ArrayList<CallStrategy.Strategy>,
    private val editNote: (ex: String, ch: String) -> Unit,
    private val reload: () -> Unit,
    private val run: (st: CallStrategy.Strategy) -> Unit
) :
    RecyclerView.Adapter<WatcherStrategyAdapter.WatcherGroupHolder>() {
    private var context: Context? = null

    override fun getItemCount(): Int {
        return myDataset.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: WatcherGroupHolder, position: Int) {
        // position always falls in 0 until getItemCount(), the list size, because RecyclerView
        // only binds positions the adapter reports.
        val m = myDataset[position]
        holder.txtName.text = m.name


        // A view holds a single click listener, so each rebind replaces the old one with a
        // listener for the newly bound strategy, and a recycled card keeps no earlier item.
        holder.card.setOnClickListener(ClickDispatcher9(8, this, m))

        // Runs on every bind, including for recycled rows, after the name text has been set.
        Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatcherGroupHolder {
        context = parent.context
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.watcher_strategy_row, parent, false)
        return WatcherGroupHolder(v)
    }

    inner class WatcherGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var container: ConstraintLayout
        var card: MaterialCardView
        var txtName: TextView

        /**
         * The views are looked up once per holder, so each bind reuses them instead of searching
         * the row again.
         */
        init {
            container = itemView.findViewById(R.id.container)
            card = itemView.findViewById(R.id.card)
            txtName = itemView.findViewById(R.id.txt_name)
        }
    }

    companion object {
        // A card's tap (also run by ClickDispatcher9 type 8).
        fun onRowClick(adapter: WatcherStrategyAdapter, m: CallStrategy.Strategy, view: View) {
            // Passes the strategy unchanged to the caller's run callback; the tapped view is
            // ignored.
            adapter.run.invoke(m)
        }
    }
}
