/*
 * Renders ApiCallbacks.GeneralSignal items as big-trade rows through view binding, showing title,
 * market, time, last price with its change from yesterday's price, two averages and a positive or
 * negative label. The context saved in onCreateViewHolder is used by onBindViewHolder for date
 * formatting and colours, so binding relies on a holder having been created first. Tapping a row
 * goes through a ClickDispatcher7 listener. openInstrument navigates to the instrument screen with
 * the signal's id and title in a bundle.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.view.View

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.databinding.GeneralSignalBigTradesRowBinding

class GeneralSignalBigTradesAdapter(
    private val myDataset: List<ApiCallbacks.GeneralSignal>,
    private val navController: NavController
) : RecyclerView.Adapter<GeneralSignalBigTradesAdapter.GeneralSignalViewHolder>() {

    /**
     * Reading this before any onCreateViewHolder call would throw; RecyclerView creates a holder
     * before it binds one.
     */
    private lateinit var context: Context

    class GeneralSignalViewHolder(val binding: GeneralSignalBigTradesRowBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return myDataset.size
    }

    override fun onBindViewHolder(holder: GeneralSignalViewHolder, position: Int) {
        val f = myDataset[position]
        holder.binding.txtName.text = f.title
        // An empty bazar leaves the text blank rather than showing empty parentheses; a bazar of X
        // shows as (X).
        if (f.bazar.length > 0)
            holder.binding.txtBazar.text = "(" + f.bazar + ")"
        else
            holder.binding.txtBazar.text = ""
        holder.binding.txtDatetime.text = Helpers.formatDateTimeSpannable(context, f.dateTime)
        holder.binding.txtLtp.text = Helpers.formatNumber(f.lastPrice)
        Helpers.showPercentChange(holder.binding.txtLtpPercent, f.lastPrice, f.yesterdayPrice)
        holder.binding.txtAvg1.text = Helpers.formatNumber(f.bigTrade.avg1)
        holder.binding.txtAvg2.text = Helpers.formatNumber(f.bigTrade.avg2)
        // The label text and its colour both follow isPositive: true gives the first label in
        // newUIGreen, false gives the second in newUIRed.
        holder.binding.txtBigTradeType.text = if (f.bigTrade.isPositive) "مثبت" else "منفی"
        holder.binding.txtBigTradeType.setTextColor(
            ContextCompat.getColor(
                context,
                if (f.bigTrade.isPositive) R.color.newUIGreen else R.color.newUIRed
            )
        )
        // A new listener is set on every bind, so a recycled row always carries the signal it now
        // shows. The listener gets the constant 25, that signal and this adapter.
        holder.binding.root.setOnClickListener(ClickDispatcher7(25, f, this))
        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
        Helpers.applyBoldFontToView(holder.binding.txtName, false)
        Helpers.applyBoldFontToView(holder.binding.txtLtp, false)
        Helpers.applyBoldFontToView(holder.binding.txtAvg1, false)
        Helpers.applyBoldFontToView(holder.binding.txtAvg2, false)
        Helpers.applyBoldFontToView(holder.binding.txtBigTradeType, false)
        Helpers.applyBoldFontToView(holder.binding.txtLtpPercent, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeneralSignalViewHolder {
        context = parent.context
        return GeneralSignalViewHolder(
            GeneralSignalBigTradesRowBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    companion object {
        // A row's tap (also run by ClickDispatcher7).
        @JvmStatic
        fun openInstrument(signal: ApiCallbacks.GeneralSignal, adapter: GeneralSignalBigTradesAdapter, view: View) {
            val bundle = Bundle()
            bundle.putString("id", signal.id)
            bundle.putString("title", signal.title)
            // Uses the navController of the adapter passed in, so callers must pass the adapter
            // that owns the row; the view argument is not read.
            adapter.navController.navigate(R.id.navigation_instrument, bundle)
        }
    }
}
