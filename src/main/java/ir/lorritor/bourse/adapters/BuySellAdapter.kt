/*
 * Shows an order-book depth table in which each row pairs one buy level with one sell level, each
 * with its order count, volume and price. Each price also appears as a percent change from the
 * reference price, colored by its sign. Each volume bar's length is that volume divided by
 * maxVolume. A level priced outside priceMin..priceMax, or at zero or below, gets a disabled
 * overlay. The context used for colors is taken in onCreateViewHolder.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.BuySellRowBinding
import ir.lorritor.bourse.ui.instrument.InstrumentFragment
import ir.tapsell.plus.ScreenHelpers

class BuySellAdapter(
    private val myDataset: ArrayList<InstrumentFragment.BuySellRow>, private val price: Int, private val priceMin: Int, private val priceMax: Int, private val maxVolume: Long
) : RecyclerView.Adapter<BuySellAdapter.BuySellViewHolder>() {

    private lateinit var context: Context

    class BuySellViewHolder(val binding: BuySellRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuySellViewHolder {
        context = parent.context

        val binding = BuySellRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BuySellViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BuySellViewHolder, position: Int) {
        val item = myDataset[position]
        val buyCount = item.buyCount
        val buyVolume = item.buyVolume
        val buyPrice = item.buyPrice
        val sellCount = item.sellCount
        val sellVolume = item.sellVolume
        val sellPrice = item.sellPrice

        holder.binding.txtBuyCount.text = buyCount.toString()
        holder.binding.txtBuyVolume.text = Helpers.formatNumber(buyVolume)
        holder.binding.txtBuyPrice.text = Helpers.formatNumber(buyPrice)

        holder.binding.txtSellCount.text = sellCount.toString()
        holder.binding.txtSellVolume.text = Helpers.formatNumber(sellVolume)
        holder.binding.txtSellPrice.text = Helpers.formatNumber(sellPrice)

        // A zero price leaves the percent blank. Otherwise the difference from price, as scaled by
        // roundScaled, is divided by 100, and its sign chooses green, red or the primary label
        // color.
        if (buyPrice == 0) holder.binding.txtBuyPricePercent.text = "" else {
            val buyPricePercentage = ScreenHelpers.roundScaled(buyPrice - price, price, 10000f) / 100f
            holder.binding.txtBuyPricePercent.text = "%$buyPricePercentage"
            holder.binding.txtBuyPricePercent.setTextColor(
                if (buyPricePercentage > 0) ContextCompat.getColor(context, R.color.newUIGreen) else if (buyPricePercentage < 0)
                    ContextCompat.getColor(context, R.color.newUIRed)
                else ContextCompat.getColor(context, R.color.newUILabelPrimary)
            )
        }
        // Sell percents follow the same rule as buy percents, measured against the same reference
        // price.
        if (sellPrice == 0) holder.binding.txtSellPricePercent.text = "" else {
            val sellPricePercentage = ScreenHelpers.roundScaled(sellPrice - price, price, 10000f) / 100f
            holder.binding.txtSellPricePercent.text = "%$sellPricePercentage"
            holder.binding.txtSellPricePercent.setTextColor(
                if (sellPricePercentage > 0) ContextCompat.getColor(context, R.color.newUIGreen) else if (sellPricePercentage < 0)
                    ContextCompat.getColor(context, R.color.newUIRed)
                else ContextCompat.getColor(context, R.color.newUILabelPrimary)
            )
        }

        // Volume bars: buy spans 0.675..0.9 and sell 0.1..0.325 of the row width
        val buyVolumePercent = (buyVolume.toDouble() / maxVolume).takeIf { !it.isNaN() } ?: 0.0
        // Example: buyVolume 500 with maxVolume 1000 gives 0.5, which puts the guideline at 0.675
        // + 0.1125 = 0.7875. A 0/0 ratio is NaN and falls back to 0, which leaves the bar at its
        // inner edge.
        val guideLineBuy = 0.675f + buyVolumePercent * 0.225f
        holder.binding.guidelineBuyVolume.setGuidelinePercent(guideLineBuy.toFloat())

        val sellVolumePercent = (sellVolume.toDouble() / maxVolume).takeIf { !it.isNaN() } ?: 0.0
        // The sell bar grows the other way, so the same 0.5 places it at 0.325 - 0.1125 = 0.2125.
        val guideLineSell = 0.325f - sellVolumePercent * 0.225f
        holder.binding.guidelineSellVolume.setGuidelinePercent(guideLineSell.toFloat())

        //buy
        holder.binding.imgBuyDisable.visibility = View.GONE
        // Holders are recycled, so the overlay and volume color are reset before the check.
        // Without this reset, a disabled look would carry over to a valid level.
        holder.binding.txtBuyVolume.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
        // A buy below priceMin, or at zero or less, is shown as disabled, and its volume takes the
        // buy price's current text color.
        if (buyPrice < priceMin || buyPrice <= 0) {
            holder.binding.imgBuyDisable.visibility = View.VISIBLE
            holder.binding.imgBuyDisable.setImageResource(R.drawable.bg_buy_sell_row_depth_disable)
            holder.binding.txtBuyVolume.setTextColor(holder.binding.txtBuyPrice.currentTextColor)
        }

        //sell
        holder.binding.imgSellDisable.visibility = View.GONE
        holder.binding.txtSellVolume.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
        // For sells the limit is priceMax: a sell above it, or at zero or less, is shown as
        // disabled in the same way.
        if (sellPrice > priceMax || sellPrice <= 0) {
            holder.binding.imgSellDisable.visibility = View.VISIBLE
            holder.binding.imgSellDisable.setImageResource(R.drawable.bg_buy_sell_row_depth_disable)
            holder.binding.txtSellVolume.setTextColor(holder.binding.txtSellPrice.currentTextColor)
        }

        Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup)
    }

    override fun getItemCount() = myDataset.size
}
