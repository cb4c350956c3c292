/*
 * Lists broker order history in a RecyclerView, one row per BrokerHistoryOrder, and opens the
 * symbol screen when a row is tapped. Each bind derives the buy or sell label and its colours from
 * a single field. It also formats price and volumes and computes the remaining volume as a
 * percentage of the order volume. The edit and delete buttons are hidden on every row. The
 * companion's onRowClick gives callers that hold only the adapter the same navigation as a tap.
 */
package ir.lorritor.broker.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.BrokerTodayOrderRowBinding
import ir.lorritor.gold.ApiUtils
import ir.tapsell.plus.BrokerHistoryOrder

class OrderAdapter(
    private val myDataset: List<BrokerHistoryOrder>,
    private val navController: NavController,
    private val parentRoot: View,
    private val fragmentManager: FragmentManager,
    private val reload: Function0<Unit>? = null,
    private val canEdit: Boolean = true,
) : RecyclerView.Adapter<OrderAdapter.TodayOrderViewHolder>() {
    private var editPosition: Int = -1
    private lateinit var context: Context

    class TodayOrderViewHolder(
        val binding: BrokerTodayOrderRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
    }

    private fun onRowClick(row: BrokerHistoryOrder, v: View) {
        // The bundle passes s under "id" and h under "title" to the symbol destination.
        val args = Bundle()
        args.putString("id", row.s)
        args.putString("title", row.h)
        navController.navigate(R.id.navigation_symbol, args)
    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: TodayOrderViewHolder, position: Int) {
        val data = myDataset[position]
        // A row counts as a buy only when d equals this exact label; any other value is shown as a
        // sell.
        val isBuy = data.d == "خرید"
        holder.binding.txtName.text = data.h
        holder.binding.txtType.text = if (isBuy) "خرید" else "فروش"
        // Colour and background use the context captured in onCreateViewHolder: green text with
        // the enter background for buys, red text with the exit background for sells.
        holder.binding.txtType.setTextColor(
            ContextCompat.getColor(
                context, if (isBuy) R.color.newUIGreen else R.color.newUIRed
            )
        )
        holder.binding.txtType.background =
            ContextCompat.getDrawable(
                context,
                if (isBuy) R.drawable.bg_shareholder_enter else R.drawable.bg_shareholder_exit
            )
        holder.binding.txtStatus.text = data.l
        // j is turned into a Double and then truncated toward zero as an Int, so a price of 1250.7
        // is formatted as 1250.
        holder.binding.txtPrice.text = Helpers.Factory.formatNumber(data.j.toDouble().toInt())
        holder.binding.txtVolume.text = Helpers.Factory.formatNumber(data.i)
        holder.binding.txtDatetime.text = "${data.c} - ${data.b}"
        val remainingVolumeValue = data.k
        // share of the order volume that is still remaining, in percent
        val remainingPercent = remainingVolumeValue.toLong() * 100.0 / data.i.toLong()
        holder.binding.txtRemainingVolumePercent.text =
            "(%${ApiUtils.accessor.formatVolume(remainingPercent, 2)})"
        holder.binding.txtRemainingVolume.text = Helpers.Factory.formatNumber(remainingVolumeValue)

        holder.binding.btnEdit.visibility = View.GONE
        holder.binding.btnDelete.visibility = View.GONE

        // A tap anywhere in the container navigates, and the lambda captures this bind's data.
        holder.binding.container.setOnClickListener { onRowClick(data, it) }

        Helpers.Factory.applyFontToViewGroup(
            holder.binding.container,
            false
        )
        Helpers.Factory.applyLightFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtType, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPrice, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolume, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtRemainingVolume, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtRemainingVolumePercent, false)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodayOrderViewHolder {
        context = parent.context
        val binding =
            BrokerTodayOrderRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TodayOrderViewHolder(binding)
    }

    companion object {
        // A row's tap (also run by IndexedClickListener selector 23).
        fun onRowClick(row: BrokerHistoryOrder, adapter: OrderAdapter, v: View) {
            // Forwards to the instance's private onRowClick, so an outside caller gets exactly the
            // same navigation as a tap on the row.
            adapter.onRowClick(row, v)
        }
    }
}
