/*
 * A RecyclerView adapter that shows a list of currency quotes. Each row shows the name, the time,
 * the last close price, and the change against the open as an amount and a percentage, plus
 * buttons that open a chart activity or a chat screen. When showAd is true, the last list position
 * is bound as a native ad slot instead of a quote row, using the same row layout. The context
 * captured in onCreateViewHolder is used later by binding, blinking and both open methods. The
 * price blink relies on the item's rate holding an earlier price, and runs once per stored value.
 */
package ir.lorritor.bourse.adapters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.databinding.CurrencyRowBinding
import ir.lorritor.bourse.ui.XChartActivity
import ir.tapsell.plus.CurrencyService

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date

import kotlin.math.abs
import kotlin.math.roundToInt

class CurrencyAdapter(
    private val myDataset: List<CurrencyService.Currency>,
    private val navController: NavController,
    private val showAd: Boolean = false
) : RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder>() {

    /**
     * Assigned in onCreateViewHolder. Reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    companion object {

        private const val TYPE_ROW = 0
        private const val TYPE_AD = 1
    }

    /**
     * Does nothing when the prices are equal or prePrice is zero. Otherwise it runs a 700 ms alpha
     * animation that turns the text green or red at the start and gray at the end. For example,
     * price 105 with prePrice 100 flashes green, then returns to gray.
     */
    private fun setBlinkAnimation(view: TextView, price: Float, prePrice: Float) {
        if (price != prePrice) {
            if (prePrice != 0f) {
                val alpha = AlphaAnimation(0.9f, 1.0f)
                alpha.duration = 700
                alpha.interpolator = LinearInterpolator()
                val bgColor = ContextCompat.getColor(context, R.color.newUIGray1)
                val blinkColor = if (price > prePrice) {
                    R.color.newUIGreen
                } else {
                    if (price < prePrice) {
                        R.color.newUIRed
                    } else {
                        R.color.newUIGray1
                    }
                }

                alpha.setAnimationListener(object : Animation.AnimationListener {

                    override fun onAnimationEnd(animation: Animation?) {
                        view.setTextColor(bgColor)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }

                    override fun onAnimationStart(animation: Animation?) {
                        val color = ContextCompat.getColor(context, blinkColor)
                        view.setTextColor(color)
                    }
                })

                view.startAnimation(alpha)
            }
        }
    }

    override fun getItemCount(): Int = myDataset.size

    /**
     * Only the final position can be an ad, and only when showAd is set. With 5 items and showAd
     * true, position 4 gives TYPE_AD and the fifth data item is not shown as a quote.
     */
    override fun getItemViewType(position: Int): Int {
        return if (showAd && position == myDataset.lastIndex) {
            TYPE_AD
        } else {
            TYPE_ROW
        }
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        val currentItem = myDataset[position]
        if (getItemViewType(position) == TYPE_AD) {
            // RecyclerView pools holders by view type, so this holder is only rebound as an ad.
            // The flag stops each rebind from starting another ad load.
            if (holder.adRequested) {
                return
            }
            holder.adRequested = true

            val adViewForTapsell = holder.binding.adTapsell
            val adViewForAdivery = holder.binding.adiveryWrapper
            // The callback decides visibility later: the card is shown on load and hidden on
            // error.
            AdsHub.loadNativeBanner(
                context,
                adViewForTapsell,
                adViewForAdivery,
                object : AdsHub.AdCallback {
                    override fun onAdLoaded() {
                        holder.binding.card.visibility = View.VISIBLE
                    }

                    override fun onError(message: String) {
                        holder.binding.card.visibility = View.GONE
                    }

                })
            // Until onAdLoaded runs, the card, container and both ad views stay hidden, so an
            // empty slot takes no space.
            holder.binding.card.visibility = View.GONE
            holder.binding.container.visibility = View.GONE

            adViewForTapsell.visibility = View.GONE
            adViewForAdivery.visibility = View.GONE
        } else {
            holder.binding.txtName.text = currentItem.name
            // time[0] is in seconds, and Date expects milliseconds, hence the factor of 1000.
            holder.binding.txtDate.text =
                Helpers.formatDateTimeSpannable(
                    context, Date(
                        currentItem.time[0].toLong() * 1000
                    )
                )

            // Values above 1000 go through Helpers.formatNumber, values below 0.001 through
            // BigDecimal, and the rest through Float.toString. For example, 0.5 gives "0.5".
            val strValue = if (currentItem.close[0].toFloat() > 1000) {
                Helpers.formatNumber(currentItem.close[0])
            } else {
                if (currentItem.close[0].toFloat() < 0.001) {
                    // Float.toString gives scientific form for small values such as 1.0E-4.
                    // BigDecimal's toPlainString writes it in plain digits.
                    val bg = BigDecimal(currentItem.close[0].toFloat().toString())
                    bg.toPlainString()
                } else {
                    currentItem.close[0].toFloat().toString()
                }
            }

            holder.binding.txtPrice.text = strValue

            // A trailing ".00" is cut off, so a text of "12.00" is shown as "12".
            if (holder.binding.txtPrice.text.endsWith(".00")) {
                holder.binding.txtPrice.text =
                    holder.binding.txtPrice.text.subSequence(
                        0,
                        holder.binding.txtPrice.text.length - 3
                    ).toString()
            }

            // A positive rate marks a value to blink against. It is reset to 0 on the item after the
            // blink, so a later rebind of the same item does not blink again.
            if (currentItem.rate > 0.0f) {
                // If the shown price text already equals the stored rate, there is no blink and
                // the text is only reset to gray.
                if (holder.binding.txtPrice.text != currentItem.rate.toString()) {
                    setBlinkAnimation(
                        holder.binding.txtPrice,
                        currentItem.close[0].toFloat(),
                        currentItem.rate
                    )
                    currentItem.rate = 0.0f
                } else {
                    holder.binding.txtPrice.setTextColor(
                        ContextCompat.getColor(context, R.color.newUIGray1)
                    )
                }
            } else {
                holder.binding.txtPrice.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIGray1)
                )
            }

            val currentPrice = currentItem.close[0].toFloat()
            // The change is close minus open. Items flagged old show a zero change with gray
            // colors and no arrow.
            var diff = currentItem.close[0].toFloat() - currentItem.open[0].toFloat()
            if (currentItem.old) {
                diff = 0.0f
            }
            // currentPrice minus diff is the open, so this is the change relative to the open.
            // With close 110 and open 100: diff is 10, 10/100 = 0.1, times 10000 and rounded is
            // 1000, and 1000/100 gives 10.0, shown as "(%10.0)". When the open is 0 and diff is 0,
            // the result is NaN, rounding is skipped, and the text reads "(%NaN)".
            var percent = diff / (currentPrice - diff)
            if (!percent.isNaN()) {
                percent = (percent * 10000).roundToInt() / 100f
            }

            // The number of decimal places grows as the change gets smaller. A change above 1 is
            // rounded to an integer, so 2.6 is passed to formatNumber as 3. Smaller changes pick a
            // pattern with one more decimal digit for each factor of ten.
            val formattedDiff =
                if (abs(diff) > 1)
                    Helpers.formatNumber(diff.roundToInt())
                else if (abs(diff) > 0.001)
                    DecimalFormat("#.###").format(diff)
                else if (abs(diff) > 0.0001)
                    DecimalFormat("#.####").format(diff)
                else if (abs(diff) > 0.00001)
                    DecimalFormat("#.#####").format(diff)
                else if (abs(diff) > 0.000001)
                    DecimalFormat("#.######").format(diff)
                else if (abs(diff) > 0.0000001)
                    DecimalFormat("#.#######").format(diff)
                else if (abs(diff) > 0.00000001)
                    DecimalFormat("#.########").format(diff)
                else DecimalFormat("#.#########").format(diff)


            holder.binding.txtPriceChange.text = formattedDiff
            holder.binding.txtPricePercent.text = "(%" + percent + ')'

            // The sign of diff picks green with an up arrow, red with a down arrow, or gray.
            // Resource 0 clears the arrow image.
            if (diff > 0) {
                holder.binding.txtPriceChange.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIGreen)
                )
                holder.binding.txtPricePercent.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIGreen)
                )
                holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_up_green)
            } else if (diff < 0) {
                holder.binding.txtPriceChange.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIRed)
                )
                holder.binding.txtPricePercent.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIRed)
                )
                holder.binding.imgArrow.setImageResource(R.drawable.newic_arrow_down_red)
            } else {
                holder.binding.txtPriceChange.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIGray1)
                )
                holder.binding.txtPricePercent.setTextColor(
                    ContextCompat.getColor(context, R.color.newUIGray1)
                )
                holder.binding.imgArrow.setImageResource(0)
            }

            holder.binding.txtName.requestLayout()
            holder.binding.txtPrice.requestLayout()

            // The listeners are set again on every bind so that a recycled row opens the item it
            // now shows, not an earlier one.
            holder.binding.btnAdvancedChart.setOnClickListener { view: View ->
                openChart(currentItem, view)
            }

            holder.binding.btnChat.setOnClickListener { view: View ->
                openChat(currentItem, view)
            }

            // Fonts are applied on every bind. The name and price then get their own bold and
            // light faces on top of the group font.
            Helpers.applyFontToViewGroup(holder.binding.root as ViewGroup, false)
            Helpers.applyBoldFontToView(holder.binding.txtName, false)
            Helpers.applyLightFontToView(holder.binding.txtPrice, false)
        }
    }

    /**
     * Starts XChartActivity with the item's latest candle. Prices go through toFloat().toInt(), so
     * the fractional part is dropped (0.75 becomes 0). Both last_ltp and last_fp are taken from
     * close.
     */
    private fun openChart(item: CurrencyService.Currency, view: View) {
        val intent = Intent(context, XChartActivity::class.java)
        intent.putExtra("id", item.id)
        intent.putExtra("title", item.name)
        intent.putExtra("hide_vol", true)
        intent.putExtra("last_date", Helpers.formatDate(Date(item.time[0].toLong() * 1000), "y/m/d"))
        intent.putExtra("last_ltp", item.close[0].toFloat().toInt())
        intent.putExtra("last_op", item.open[0].toFloat().toInt())
        intent.putExtra("last_lp", item.low[0].toFloat().toInt())
        intent.putExtra("last_hp", item.high[0].toFloat().toInt())
        intent.putExtra("last_fp", item.close[0].toFloat().toInt())
        intent.putExtra("last_vol", item.volume[0].toLong())

        context.startActivity(intent)
    }

    /**
     * Navigates to the social tabs destination with the name in both keys, then logs a "Currency
     * Chat" event.
     */
    private fun openChat(item: CurrencyService.Currency, view: View) {
        val bundle = Bundle()
        // The chat screen gets name as both id and title, while the chart gets id as its id.
        bundle.putString("id", item.name)
        bundle.putString("title", item.name)
        navController.navigate(R.id.navigation_social_tabs, bundle)

        Helpers.logEvent("Currency Chat")
    }

    /**
     * This is the only place context is assigned. Both view types inflate the same
     * CurrencyRowBinding, so ad and quote rows share one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        context = parent.context
        return CurrencyViewHolder(CurrencyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Holds the row binding plus adRequested, which only the ad branch of onBindViewHolder reads
     * and sets.
     */
    class CurrencyViewHolder(val binding: CurrencyRowBinding) : RecyclerView.ViewHolder(binding.root) {
        var adRequested : Boolean = false
    }
}
