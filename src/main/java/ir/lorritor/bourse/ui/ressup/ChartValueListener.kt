/*
 * Reacts to a point picked on the main price chart. It moves the highlight on each enabled
 * indicator chart to the same x, then fills the fragment's subtitle. The subtitle gets that
 * point's x-axis label first. Unless the marker is shown, it then gets a price line shaped by mode
 * and a volume line. All values come from the constructor's lists, indexed by the entry's x.
 */
package ir.lorritor.bourse.ui.ressup

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.AppDimens
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.highlight.Highlight
import java.math.BigDecimal
import java.util.ArrayList

/**
 * xAxisValues, finalPrices, barColors and volumes must each be indexable by the whole-number x of
 * every entry the chart can report, or that selection stops partway.
 */
class ChartValueListener(
    private val showMacd: Boolean,
    private val fragment: ResSupFragment,
    private val showRsi: Boolean,
    private val showCci: Boolean,
    private val showStochRsi: Boolean,
    private val showMfi: Boolean,
    private val showAdx: Boolean,
    private val showMomentum: Boolean,
    private val showWilliams: Boolean,
    private val showStochastic: Boolean,
    private val xAxisValues: ArrayList<*>,
    private val mode: Int,
    private val finalPrices: ArrayList<*>,
    private val barColors: ArrayList<*>,
    private val volumes: ArrayList<*>
) : OnChartValueSelectedListener {
    /**
     * Despite the name it returns text: the float goes through the fragment's unScaleCbr, becomes
     * a BigDecimal and is formatted by Helpers.formatNumber.
     */
    private fun NumberToBigDecimal(fragment: ResSupFragment, value: Float): String {
        return Helpers.formatNumber(fragment.unScaleCbr(value).toBigDecimal())
    }

    /**
     * Clearing the selection changes nothing, so the last subtitle and indicator highlights stay
     * on screen.
     */
    override fun onNothingSelected() {}

    @SuppressLint("SetTextI18n")
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry throws at e!! and is caught below, so nothing is highlighted or written.
        try {
            // Only the x is carried over, aimed at each indicator's first data set; false keeps
            // those charts' listeners from firing, so the selection does not bounce back.
            val h1 = Highlight(e!!.x, 0, 0)
            h1.e = 0
            if (showMacd) {
                fragment.indicator_macd.highlightValue(h1, false)
            }
            if (showRsi) {
                fragment.indicator_rsi.highlightValue(h1, false)
            }
            if (showCci) {
                fragment.indicator_cci.highlightValue(h1, false)
            }
            if (showStochRsi) {
                fragment.indicator_stoch_rsi.highlightValue(h1, false)
            }
            if (showMfi) {
                fragment.indicator_mfi.highlightValue(h1, false)
            }
            if (showAdx) {
                fragment.indicator_adx.highlightValue(h1, false)
            }
            if (showMomentum) {
                fragment.indicator_momentum.highlightValue(h1, false)
            }
            if (showWilliams) {
                fragment.indicator_williams.highlightValue(h1, false)
            }
            if (showStochastic) {
                fragment.indicator_stochastic.highlightValue(h1, false)
            }

            // X-axis value text
            if (fragment.showMarker) {
                // With the marker on, the subtitle is emptied and the detail block below is
                // skipped.
                fragment.binding.subtitleText?.text = ""
                return
            } else {
                // Pins the subtitle to the right edge with a right margin of AppDimens.rightMargin
                // plus 4 dp, converted to pixels.
                val param = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                param.setMargins(
                    0,
                    0,
                    Helpers.dpToPx(AppDimens.rightMargin.toInt() + 4),
                    0
                )
                param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                fragment.binding.subtitleText?.layoutParams = param
                // x is truncated to an index, e.g. 12.0 gives 12; an index past the end or a
                // non-String value throws, leaving indicators highlighted but the subtitle text
                // unchanged.
                val xValue = xAxisValues[e.x.toInt()] as String
                fragment.binding.subtitleText?.text = xValue
            }
        } catch (e: Exception) {
            return
        }

        // Show More Detail
        try {
            // Everything here is appended after the label written above, so it must run second.
            // Modes 1 and 2 show one price line; other modes show candle values only for a
            // CandleEntry.
            if (mode == 1 || mode == 2) {
                // Price Text
                val closeBigDecimal = NumberToBigDecimal(fragment, e.y)
                val spannableStringClose = SpannableString(closeBigDecimal)
                val color = ContextCompat.getColor(fragment.requireContext(), R.color.colorTextBlack)
                spannableStringClose.setSpan(ForegroundColorSpan(color), 0, spannableStringClose.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                fragment.binding.subtitleText?.append("\n")
                // E.g. a non-index in mode 2 reads "Final: " followed by the value in
                // colorTextBlack.
                if (fragment.isIndex) {
                    fragment.binding.subtitleText?.append("Index: ")
                } else {
                    fragment.binding.subtitleText?.append(if (mode == 1) "Close: " else "Final: ")
                }
                fragment.binding.subtitleText?.append(spannableStringClose)
            } else {
                if (e is CandleEntry) {
                    val openBigDecimal = NumberToBigDecimal(fragment, e.open)
                    val highBigDecimal = NumberToBigDecimal(fragment, e.high)
                    val lowBigDecimal = NumberToBigDecimal(fragment, e.low)
                    val closeBigDecimal = NumberToBigDecimal(fragment, e.close)
                    // The final price is not on the candle, so it is read from finalPrices at the
                    // same index and unscaled the same way.
                    val finalValue = NumberToBigDecimal(fragment, (finalPrices[e.x.toInt()] as Number).toFloat())
                    val barColor = (barColors[e.x.toInt()] as Number).toInt()
                    val spannableStringOpen = SpannableString(openBigDecimal)
                    spannableStringOpen.setSpan(ForegroundColorSpan(barColor), 0, spannableStringOpen.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.subtitleText?.append("\nO:")
                    fragment.binding.subtitleText?.append(spannableStringOpen)
                    val spannableStringHigh = SpannableString(highBigDecimal)
                    spannableStringHigh.setSpan(ForegroundColorSpan(barColor), 0, spannableStringHigh.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.subtitleText?.append(" H:")
                    fragment.binding.subtitleText?.append(spannableStringHigh)
                    val spannableStringLow = SpannableString(lowBigDecimal)
                    spannableStringLow.setSpan(ForegroundColorSpan(barColor), 0, spannableStringLow.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.subtitleText?.append(" L:")
                    fragment.binding.subtitleText?.append(spannableStringLow)
                    val spannableStringClose = SpannableString(closeBigDecimal)
                    spannableStringClose.setSpan(ForegroundColorSpan(barColor), 0, spannableStringClose.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.subtitleText?.append(" C:")
                    fragment.binding.subtitleText?.append(spannableStringClose)
                    val spannableStringFinal = SpannableString(finalValue)
                    spannableStringFinal.setSpan(ForegroundColorSpan(barColor), 0, spannableStringFinal.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    fragment.binding.subtitleText?.append(" F:")
                    fragment.binding.subtitleText?.append(spannableStringFinal)
                }
            }

            // Volume Text
            val volume = (volumes[e.x.toInt()] as BarEntry).y.toString()
            val volumeBigDecimal = BigDecimal(volume)
            val barColor = (barColors[e.x.toInt()] as Number).toInt()
            // Every ".00" in the formatted text is removed, so whole volumes lose two zero
            // decimals.
            val volumeString = Helpers.formatNumber(volumeBigDecimal).replace(".00", "")
            val spannableStringVolume = SpannableString(volumeString)
            spannableStringVolume.setSpan(ForegroundColorSpan(barColor), 0, spannableStringVolume.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            fragment.binding.subtitleText?.append("\nVol: ")
            fragment.binding.subtitleText?.append(spannableStringVolume)
        } catch (e: Exception) {
            // A failure here keeps whatever was already appended, leaving a partial subtitle.
            return
        }
    }
}
