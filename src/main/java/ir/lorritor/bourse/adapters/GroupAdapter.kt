/*
 * Shows a list of GroupInstrument items as rows. Each row has the name, the market label, the
 * modified time, the last and final prices with their percent change against item.price, P/E,
 * market cap and 30- and 365-day returns. Tapping a row opens the instrument destination. The
 * context field is filled in onCreateViewHolder and read in onBindViewHolder, so binding relies on
 * RecyclerView creating a holder before it binds one.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.StockGroupApi.GroupInstrument
import ir.lorritor.bourse.databinding.GroupRowBinding
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class GroupAdapter(private val myDataset: List<GroupInstrument>, private val
                       navController: NavController) :
    RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {
    /**
     * This is lateinit, so reading it before any onCreateViewHolder call would throw; it holds the
     * parent RecyclerView's context.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val item: GroupInstrument = myDataset[position]

        holder.binding.txtName.text = item.name

        // Each branch sets the text, so a recycled row never keeps the previous item's market
        // label.
        if (item.farsiBourseName.isNotEmpty()) {
            holder.binding.txtBazar.text = "(" + item.farsiBourseName + ")"
        } else {
            holder.binding.txtBazar.text = ""
        }

        // The context captured in onCreateViewHolder is needed here to build the spannable date
        // text.
        holder.binding.txtDatetime.text = Helpers.Factory.formatDateTimeSpannable(context, item.modifiedDate)

        holder.binding.txtLtp.text = Helpers.Factory.formatNumber(item.lastPrice)
        // The percent shown compares lastPrice against item.price; the final-price line below uses
        // the same base.
        Helpers.Factory.showPercentChange(
            holder.binding.txtLtpPercent,
            item.lastPrice,
            item.price
        )

        holder.binding.txtFp.text = Helpers.Factory.formatNumber(item.finalPrice)
        Helpers.Factory.showPercentChange(
            holder.binding.txtFpPercent,
            item.finalPrice,
            item.price
        )
        // A P/E of exactly -99999.0f clears the text. Otherwise it is rounded to two decimals,
        // e.g. 12.3456 -> 1234.56 -> 1235 -> 12.35.
        if (item.pe != -99999.0f) {
            holder.binding.txtPe.text =
                (((item.pe * 100.toDouble()).roundToLong().toFloat()) / 100.toFloat()).toString()

        } else {
            holder.binding.txtPe.text = ""
        }
        // Market cap is numberOfStock × finalPrice, e.g. 1,000,000 × 2,500 = 2,500,000,000, which
        // is then passed to formatCount; a zero or negative count leaves the cell blank.
        if (item.numberOfStock > 0) {
            val marketCap = item.numberOfStock * item.finalPrice
            holder.binding.txtMarketCap.text = Helpers.Factory.formatCount(marketCap)
        } else {
            holder.binding.txtMarketCap.text = ""
        }

        //نرخ بازدهی 30 روزه سهم
        val m30 = "%" + (((item.e30 * 10000).roundToInt() / 100.toFloat()).toString())
        holder.binding.txtEff1.text = m30

        //نرخ بازدهی 365 روزه سهم
        val m365 = "%" + (((item.e365 * 10000).roundToInt() / 100.toFloat()).toString())
        holder.binding.txtEff12.text = m365

        // The listener is set again on every bind so that a recycled row navigates for the item it
        // now shows.
        holder.binding.getRoot().setOnClickListener { onRowClicked(item, this, it) }

        //Implementing New Theme
        Helpers.Factory.applyFontToViewGroup(holder.binding.getRoot() as ViewGroup, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        context = parent.getContext()
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = GroupRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    class GroupViewHolder(val binding: GroupRowBinding) : RecyclerView.ViewHolder(binding.getRoot())


    companion object {
        // A row's tap (also run by IndexedClickListener selector 2).
        fun onRowClicked(item: GroupInstrument, adapter: GroupAdapter, view: View) {
            // The companion can reach the adapter's private navController. stockId goes under "id"
            // and name under "title" for navigation_instrument.
            val bundle = Bundle()
            bundle.putString("id", item.stockId)
            bundle.putString("title", item.name)
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}
