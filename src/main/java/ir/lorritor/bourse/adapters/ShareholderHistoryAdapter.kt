/*
 * Binds a list of shareholder history entries, one row per entry and no header row, showing old
 * and new holdings, the change between them, and an enter or exit badge. onCreateViewHolder
 * inflates the row binding and stores the parent's context, which onBindViewHolder then uses for
 * colors and drawables. Binding therefore relies on a holder having been created first. Taps go
 * through ClickDispatcher3 to the companion onRowClick, which opens the shareholder info screen
 * with the holder's id and name and logs an event.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher3
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.databinding.ShareholderHistoryRowBinding

import kotlin.math.abs

class ShareholderHistoryAdapter(private val myDataset: List<CallShareholder.ShareholderHistory>, private val navController: NavController) :
    RecyclerView.Adapter<ShareholderHistoryAdapter.ShareholderHistoryViewHolder>() {
    private lateinit var context: Context

    override fun getItemCount() : Int {
        return myDataset.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareholderHistoryViewHolder {
        // Overwritten on every holder creation. RecyclerView always creates a holder before
        // binding it, so the lateinit context is set before onBindViewHolder reads it.
        context = parent.context

        val binding = ShareholderHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ShareholderHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShareholderHistoryViewHolder, position: Int) {
        val item = myDataset[position]

        holder.binding.txtName.text = item.holderName

        holder.binding.txtVolumeOld.text = Helpers.Factory.formatCount(item.valueOld)
        holder.binding.txtVolumeNew.text = Helpers.Factory.formatCount(item.valueNew)
        holder.binding.txtPercentOld.text = "(%" + item.percentOld + ")"
        holder.binding.txtPercentNew.text = "(%" + item.percentNew + ")"

        // Only the size of the change is shown; the direction comes from the color and arrow
        // below. For example, valueOld 1000 and valueNew 400 show 600 in red with a down arrow.
        val intValueTrade = abs(item.valueNew - item.valueOld)
        holder.binding.txtVolumeTrade.text = Helpers.Factory.formatCount(intValueTrade)

        val floatPercentTrade = item.percentNew - item.percentOld
        // The sign is kept here, unlike the volume. For example, percentOld 1.5 and percentNew
        // 2.25 give "%0.750", and a drop gives a leading minus. String.format uses the default
        // locale, so the decimal separator follows the device.
        holder.binding.txtPercentTrade.text = "%" + String.format("%.3f", floatPercentTrade)
        holder.binding.txtValueTrade.text = holder.binding.txtPercentTrade.text
        // An unchanged value counts as a rise: equal old and new values get green and the up
        // arrow.
        if (item.valueNew >= item.valueOld) {
            holder.binding.txtVolumeTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtPercentTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtValueTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up_green)
        } else {
            holder.binding.txtVolumeTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtPercentTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtValueTrade.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down_red)
        }

        // percentOld is tested first, so an entry with both percents zero gets the enter badge.
        // Every branch sets visibility because holders are reused, and a badge left visible from
        // an earlier row must be hidden again.
        if (item.percentOld == 0f) {
            holder.binding.txtEnterExit.text = "ورود جدید"
            holder.binding.txtEnterExit.setTextColor(ContextCompat.getColor(context, R.color.newUIGreen))
            holder.binding.txtEnterExit.background = ContextCompat.getDrawable(context, R.drawable.bg_shareholder_enter)
            holder.binding.txtEnterExit.visibility = View.VISIBLE
        } else if (item.percentNew == 0f) {
            holder.binding.txtEnterExit.text = "خروج کامل"
            holder.binding.txtEnterExit.setTextColor(ContextCompat.getColor(context, R.color.newUIRed))
            holder.binding.txtEnterExit.background = ContextCompat.getDrawable(context, R.drawable.bg_shareholder_exit)
            holder.binding.txtEnterExit.visibility = View.VISIBLE
        }
        else
            holder.binding.txtEnterExit.visibility = View.GONE

        holder.binding.txtDatetime.text = item.text

        holder.binding.root.setOnClickListener(ClickDispatcher3(10, item, this))

        // The per-view bold calls run after the group-wide call, so theirs are the last font
        // settings applied to those views.
        Helpers.Factory.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolumeOld, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPercentOld, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolumeNew, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPercentNew, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtVolumeTrade, false)
        Helpers.Factory.applyBoldFontToView(holder.binding.txtPercentTrade, false)
    }

    /**
     * Keeps the generated binding so onBindViewHolder reaches each view by property instead of by
     * lookup.
     */
    class ShareholderHistoryViewHolder(val binding: ShareholderHistoryRowBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        // A row's tap (also run by ClickDispatcher3 kind 10).
        fun onRowClick(item: CallShareholder.ShareholderHistory, adapter: ShareholderHistoryAdapter, view: View) {
            // Runs against the passed adapter because this is a companion function; that is how it
            // reaches the private navController.
            with(adapter) {
                val bundle = Bundle()
                // The destination receives the holder's own id under "id", not a history-entry id,
                // so it shows the same screen as ShareholderAdapter's rows.
                bundle.putInt("id", item.holderId)
                bundle.putString("title", item.holderName)
                navController.navigate(R.id.navigation_shareholders_info, bundle)

                Helpers.Factory.logEvent("Instrument Shareholders Info")
            }
        }
    }
}
