/*
 * Shows ETF instruments as striped table rows, each with 30- and 365-day estimates as percentages,
 * the NAV with the last trade's percent gap from it, and the final and last prices with their
 * change against price. setItems replaces the whole list and redraws every row. onBindViewHolder
 * fills a row and gives it a ClickDispatcher7 built from this adapter and the instrument. Per the
 * comment on onInstrumentClick, that dispatcher reaches it, and it hands the instrument to the
 * onClick callback given at construction.
 */
package ir.lorritor.bourse.adapters

import ir.tapsell.plus.ClickDispatcher7
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.EtfRowBinding
import ir.tapsell.plus.EtfService
import kotlin.math.roundToInt

/**
 * Rows bind items of type EtfService.EtfInstrument and pass the tapped item back through onClick.
 */
class ETFAdapter(
    private val onClick: (EtfService.EtfInstrument) -> Unit
) :
    RecyclerView.Adapter<ETFAdapter.ETFViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems runs; setItems keeps the caller's list
     * reference rather than copying it.
     */
    private var items: List<EtfService.EtfInstrument> = emptyList()

    fun setItems(
        items: List<EtfService.EtfInstrument>
    ) {
        this.items = items
        // Redraws every row, since the list was swapped wholesale and no finer change set is
        // worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(
        holder: ETFViewHolder, position: Int
    ) {
        val instrument = this.items[position]
        // Even positions use newUITableRow and odd ones newUITableRow2. It is set on every bind
        // because a recycled view keeps its old background.
        holder.binding.root.setBackgroundColor(ContextCompat.getColor(holder.binding.root.context, if (position % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2))
        // Treats estimate30 as a fraction rounded to two decimals: 0.01234 × 10000 = 123.4 → 123 →
        // 1.23, shown as "%1.23" with the sign first.
        holder.binding.txtEfficiency1.text = "%" + ((instrument.estimate30 * 10000f).roundToInt() / 100f)

        holder.binding.txtEfficiency12.text = "%" + ((instrument.estimate365 * 10000f).roundToInt() / 100f)

        holder.binding.txtNav.text = Helpers.Factory.formatNumber(instrument.navValue)

        // The guard keeps the division below from running on a zero or negative NAV. Such rows set
        // the percent view to GONE explicitly, since a recycled row may still show it.
        if (instrument.navValue > 0) {
            // This is the difference of the last trade price relative to the value shown in txtNav, e.g. (1050 −
            // 1000) / 1000 × 100 → "5.0".
            val navPercentText = String.format("%.1f", ((instrument.lastTradePrice.toFloat() - instrument.navValue) / instrument.navValue) * 100)
            // Avoid showing a negative zero
            val navPercent = if (navPercentText == "-0.0") "0.0" else navPercentText
            holder.binding.txtNavPercent.text = "(${navPercent}%)"
            holder.binding.txtNavPercent.visibility = View.VISIBLE
        } else
            holder.binding.txtNavPercent.visibility = View.GONE

        // Both prices are measured against instrument.price, which bindPrice receives as
        // priceYesterday.
        bindPrice(holder.binding.txtFinalPrice, holder.binding.txtFinalPricePercent, instrument.finalPrice, instrument.price)
        bindPrice(holder.binding.txtLastPrice, holder.binding.txtLastPricePercent, instrument.lastTradePrice, instrument.price)

        holder.binding.txtName.text = instrument.name

        holder.binding.root.setOnClickListener(ClickDispatcher7(17, this, instrument))
    }

    /**
     * Fills the price view and a signed percent change, then colours the percent by its sign.
     */
    private fun bindPrice(
        txtPrice: TextView,
        txtPercent: TextView,
        price: Int,
        priceYesterday: Int
    ) {

        // Rounded to two decimals: price 1020 and priceYesterday 1000 give 0.02 × 10000 = 200 →
        // 2.0. A priceYesterday of zero or less gives 0 instead of dividing by it.
        val priceChangePercent =  when {
            priceYesterday > 0 -> {
                (((price.toFloat() - priceYesterday) / priceYesterday) * 10000f).roundToInt() / 100f
            }
            else -> 0f
        }

        txtPrice.text = Helpers.Factory.formatNumber(price)
        txtPercent.text = "(%${priceChangePercent})"

        // The sign comes from the rounded value, so a change below 0.005% becomes 0 and shows
        // gray.
        val colorRes = when {
            priceChangePercent > 0 -> R.color.newUIGreen
            priceChangePercent < 0 -> R.color.newUIRed
            else -> R.color.newUIGray1
        }

        txtPercent.setTextColor(ContextCompat.getColor(txtPercent.context, colorRes))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ETFViewHolder {

        val binding = EtfRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The font is applied once, when the row is created, not on each bind.
        Helpers.Factory.applyFontToViewGroup(binding.root as ViewGroup)

        return ETFViewHolder(binding)
    }

    class ETFViewHolder(val binding: EtfRowBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    companion object {
        // A row's tap (ClickDispatcher7 case 17).
        @JvmStatic
        fun onInstrumentClick(adapter: ETFAdapter, instrument: EtfService.EtfInstrument, view: View) {
            adapter.onClick.invoke(instrument)
        }
    }
}
