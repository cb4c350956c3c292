/*
 * Shows a header row followed by one row per shareholder holding, with the holding's name, share
 * volume, value and percent. The row count reserves position 0 for the header, so each data row
 * reads the list at its position minus one. onCreateViewHolder picks one of the two holder types
 * by view type, and onBindViewHolder either styles the header or fills a data row. Tapping a row
 * goes to the companion's handleRowClick, which opens the instrument screen with the holding's
 * name as title.
 */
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
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.CallShareholder

class ShareholderInfoAdapter(
    private val myDataset: List<CallShareholder.ShareholderInstrument>,
    private val navController: NavController
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context

    /**
     * The header is always counted, so an empty list still yields one row, the header alone.
     */
    override fun getItemCount(): Int {
        if(myDataset == null)
            return 0

        if (myDataset.isEmpty())
            return 1

        // one extra row for the header
        return myDataset.size + 1
    }

    /**
     * Only position 0 is the header, and every later position is a data row.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return ShareholderAdapter.ViewType.VIEW_TYPE_HEADER.ordinal

        return ShareholderAdapter.ViewType.VIEW_TYPE_ROW.ordinal
    }


    override fun onBindViewHolder(holderGeneral: RecyclerView.ViewHolder, position: Int) {
        if(holderGeneral.itemViewType == ShareholderAdapter.ViewType.VIEW_TYPE_HEADER.ordinal){
            val holder = holderGeneral as ShareholderInfoAdapter.ShareholderInfoHeaderViewHolder
            Helpers.Factory.applyBoldFontToViewGroup(holder.container, true)
            return
        }

        val holder = holderGeneral as ShareholderInfoAdapter.ShareholderInfoViewHolder
        // The header takes position 0, so the data is shifted by one: position 1 reads
        // myDataset[0], and position 3 reads myDataset[2].
        val d = myDataset[position - 1]

        holder.txtName.text = ""
        holder.txtVolume.text = ""
        holder.txtValue.text = ""
        holder.txtPercent.text = ""

        holder.txtName.text = d.name
        holder.txtVolume.text = Helpers.Factory.formatNumber((d.volume).toLong())
        // Both operands become Long before multiplying, so the product is computed in 64 bits. For
        // example, volume 1,000 at price 2,500 gives 2,500,000.
        holder.txtValue.text = Helpers.Factory.formatNumber((d.volume.toLong() * d.price.toLong()).toLong())
        holder.txtPercent.text = d.percent.toString() + "%"

        holder.txtName.requestLayout()
        holder.txtVolume.requestLayout()
        holder.txtPercent.requestLayout()

        // The listener is set again on every bind, so a recycled view always passes the item it is
        // bound to now.
        holder.itemView.setOnClickListener(ClickDispatcher3(11, d, this))


        // The group-wide font call runs first, then the volume, value and percent views get their
        // own font calls.
        Helpers.Factory.applyBoldFontToViewGroup(holder.container, false)
        Helpers.Factory.applyBoldFontToView(holder.txtVolume)
        Helpers.Factory.applyBoldFontToView(holder.txtValue)
        Helpers.Factory.applyBoldFontToView(holder.txtPercent)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The context is saved from the parent each time a holder is created.
        context = parent.context


        // Inflates the header layout when viewType equals the header ordinal tested here. Any
        // other view type gets the data row layout.
        if (viewType == WatcherTableAdapter.WatcherTableAdapterViewType.VIEW_TYPE_HEADER.ordinal) {
            val adapterLayout = LayoutInflater.from(parent.context)
                .inflate(R.layout.shareholder_info_header_row, parent, false)

            return ShareholderInfoHeaderViewHolder(adapterLayout)
        }



        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.shareholder_info_row, parent, false)

        return ShareholderInfoViewHolder(adapterLayout)
    }

    inner class ShareholderInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
        var txtName: TextView = itemView.findViewById(R.id.txt_name)
        var txtVolume: TextView = itemView.findViewById(R.id.txt_volume)
        var txtPercent: TextView = itemView.findViewById(R.id.txt_percent)
        var txtValue: TextView = itemView.findViewById(R.id.txt_value)
    }

    inner class ShareholderInfoHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var container: LinearLayout = itemView.findViewById(R.id.container)
    }

    companion object {
        // A row's tap (also run by ClickDispatcher3 kind 11).
        fun handleRowClick(d: CallShareholder.ShareholderInstrument, adapter: ShareholderInfoAdapter, view: View) {
            with(adapter) {
                // The bundle carries the holding's name under "title" for the instrument
                // destination.
                val bundle = Bundle()
                bundle.putString("id", "")
                bundle.putString("title", d.name)
                navController.navigate(
                    R.id.navigation_instrument,
                    bundle
                )
            }
        }
    }
}
