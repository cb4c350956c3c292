package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallShareholder

/**
 * Shows a header row at position 0, then one row per shareholder. Tapping a row opens the
 * shareholder info screen for that holder.
 */
class ShareholderAdapter(private val myDataset: List<CallShareholder.Shareholder>, private val navController: NavController) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ViewType {
        VIEW_TYPE_HEADER, VIEW_TYPE_ROW
    }

    private lateinit var context: Context

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        if (myDataset == null) {
            return 0
        } else if (myDataset.isEmpty()) {
            // An empty list still shows the header alone. Otherwise there is one extra item for
            // the header, so 3 shareholders give 4 items.
            return 1
        }
        return myDataset.size + 1
    }

    /**
     * Only position 0 is the header. Every other position maps to dataset index position - 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ViewType.VIEW_TYPE_HEADER.ordinal
        }
        return ViewType.VIEW_TYPE_ROW.ordinal
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(
        holderGeneral: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder type follows getItemViewType, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        if (holderGeneral.itemViewType == ViewType.VIEW_TYPE_HEADER.ordinal) {
            val holder = holderGeneral as ShareholderHeaderViewHolder

            Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, true)
        } else {
            val holder = holderGeneral as ShareholderViewHolder
            // Position 0 is the header row
            val item = myDataset[position - 1]

            holder.txtName.text = item.name
            holder.txtVolume.text = ""
            holder.txtVolume.text = Helpers.Factory.formatCount(item.volume)
            // The percent is shown as-is with a trailing sign, so 12.5 becomes "12.5%".
            holder.txtPercent.text = item.percent.toString() + "%"

            holder.txtName.requestLayout()
            holder.txtVolume.requestLayout()
            holder.txtPercent.requestLayout()

            // The listener captures the item bound here. It is replaced on every bind, so a
            // recycled view opens the shareholder it now shows.
            holder.itemView.setOnClickListener(ClickDispatcher3(9, item, this))
            // Styles are reapplied on each bind because a recycled view keeps whatever the
            // previous bind left on it.
            Helpers.Factory.applyFontToViewGroup(holder.container as ViewGroup, false)
            Helpers.Factory.applyFontToView(holder.txtVolume)
            Helpers.Factory.applyFontToView(holder.txtPercent)
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // create a new view
        context = parent.context
        if (viewType == ViewType.VIEW_TYPE_HEADER.ordinal) {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.shareholder_header_row, parent, false)

            return ShareholderHeaderViewHolder(v!!)
        }

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.shareholder_row, parent, false)

        return ShareholderViewHolder(v!!)
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ShareholderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var txtVolume: TextView = itemView.findViewById(R.id.txt_volume)
        var txtPercent: TextView = itemView.findViewById(R.id.txt_percent)
    }

    inner class ShareholderHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
    }

    companion object {
        // A row's tap (also run by ClickDispatcher3 kind 9).
        fun onRowClick(item: CallShareholder.Shareholder, adapter: ShareholderAdapter, v: View?) {
            with(adapter) {
                val bundle = Bundle()
                bundle.putInt("id", item.id)
                bundle.putString("title", item.name)
                navController.navigate(R.id.navigation_shareholders_info, bundle)

                Helpers.Factory.logEvent("Instrument Shareholders Info")
            }
        }
    }
}
