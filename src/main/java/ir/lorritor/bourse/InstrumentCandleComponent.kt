/*
 * Draws one price candle inside a constraint layout and names the candlestick pattern that a set
 * of open, close, low and high prices forms. updateCandleLayout turns prices into vertical
 * guideline percentages relative to a given minimum and maximum, then picks body and shadow images
 * by direction. describeCandle uses relative gaps between the prices and checks doji shapes first,
 * then full-body candles, then long-shadow candles, and falls back to a plain rising or falling
 * label.
 */
package ir.lorritor.bourse

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import ir.lorritor.bourse.databinding.InstrumentCandleComponentBinding
import kotlin.math.abs
import kotlin.math.max

class InstrumentCandleComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    val binding = InstrumentCandleComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the layout's constraints from the first updateCandleLayout call, so later calls can
     * restore them before moving guidelines.
     */
    var constraintSet: ConstraintSet? = null


    // Returns the Persian name of the candlestick pattern formed by the given prices.
    fun describeCandle(
        priceOpen: Int,
        priceClose: Int,
        priceLow: Int,
        priceHigh: Int,
    ): String {

        val bodyStickLen = priceHigh - priceLow

        // This is the midpoint price of the low-high range, not a length, e.g. low 100 and high
        // 120 give 110.
        val halfBodyStickLen = priceLow + bodyStickLen / 2
        // Body size as a fraction of the larger of open and close, e.g. open 1000 and close 1001
        // give 1/1001, about 0.001, which counts as a doji.
        val bodyLen: Float = abs(priceOpen - priceClose).toFloat() / max(priceOpen, priceClose)
        val wholeBodyStickLen: Float = abs(bodyStickLen).toFloat() / max(priceHigh, priceLow)
        val closeHighFromClose: Float = abs(priceHigh - priceClose).toFloat() / max(priceHigh, priceClose)
        val closeHighFromOpen: Float = abs(priceHigh - priceOpen).toFloat() / max(priceHigh, priceOpen)
        val closeLowFromClose: Float = abs(priceLow - priceClose).toFloat() / max(priceLow, priceClose)
        val closeLowFromOpen: Float = abs(priceLow - priceOpen).toFloat() / max(priceLow, priceOpen)
        val closeFromHalf: Float = abs(halfBodyStickLen - priceClose).toFloat() / max(halfBodyStickLen, priceClose)
        val openFromHalf: Float = abs(halfBodyStickLen - priceOpen).toFloat() / max(halfBodyStickLen, priceOpen)

        // Every branch inside this block yields a non-empty label, so any body under 0.2% returns
        // at the check below. Later divisions by bodyLen therefore never see zero.
        var n: String = if (bodyLen < 0.002f) {
            if (wholeBodyStickLen < 0.001f) {
                "دوجی 4 قیمت"
            } else if (closeHighFromClose < 0.002f && closeHighFromOpen < 0.002f) {
                "دوجی سنجاقک"
            } else if (closeLowFromClose < 0.002f && closeLowFromOpen < 0.002f) {
                "دوجی سنگ قبر"
            } else if (
                closeFromHalf < 0.005f &&
                openFromHalf < 0.005f &&
                closeHighFromClose > .4f &&
                closeLowFromClose > .4f
            ) {
                "دوجی پایه بلند"
            } else if (
                closeFromHalf < 0.005f &&
                openFromHalf < 0.005f &&
                closeHighFromClose < .2f &&
                closeLowFromClose < .2f
            ) {
                "دوجی ستاره ای"
            } else {
                "دوجی"
            }
        } else {
            ""
        }
        if (n.isNotEmpty()) {
            return "کندل $n"
        }

        // Upper and lower shadows as fractions of the high and low prices.
        val higher: Float = (abs(priceHigh - (priceClose.coerceAtLeast(priceOpen))).toFloat() / priceHigh)
        val lower: Float = (abs(priceLow - (priceClose.coerceAtMost(priceOpen))).toFloat() / priceLow)
        // Both shadows are under a tenth of the body, so the candle is almost all body. This label
        // is returned bare, without the prefix the other paths add.
        if (higher / bodyLen < 0.1 && lower / bodyLen < 0.1) {
            n = if (priceClose > priceOpen) {
                "مارابوزو صعودی"
            } else {
                "مارابوزو نزولی"
            }
        }
        if (n.isNotEmpty()) {
            return n
        }

        // The full range is more than three times the body here, so one shadow may be long.
        val bodyToShadow: Float = wholeBodyStickLen / bodyLen
        if (bodyToShadow > 3f) {
            if (higher / lower < 0.1) {
                n = if (priceClose > priceOpen) {
                    "چکش"
                } else {
                    "مرد حلق آویز"
                }
            }
            // Runs after the check above and would replace its label if both held. For positive
            // shadows both ratios cannot be under 0.1, and if both shadows are zero, 0/0 gives
            // NaN, which fails both tests.
            if (lower / higher < 0.1) {
                n = if (priceClose > priceOpen) {
                    "چکش معکوس"
                } else {
                    "ستاره دنباله دار"
                }
            }
        }
        if (n.isNotEmpty()) {
            return "کندل $n"
        }

        // Open and close differ here, because equal prices take the doji path, so this only splits
        // rising from falling.
        val candleName = if (priceClose > priceOpen) {
            "صعودی"
        } else {
            "نزولی"
        }

        return "کندل $candleName"
    }

    fun updateCandleLayout(
        priceOpen: Int,
        priceClose: Int,
        priceLow: Int,
        priceHigh: Int,
        priceMin: Int,
        priceMax: Int
    ) {
        // On the first call the current constraints are cloned. Later calls apply that clone back,
        // which resets the guidelines before they are set again.
        if (constraintSet == null) {
            constraintSet = ConstraintSet().apply {
                clone(binding.constraintCandle)
            }
        } else {
            constraintSet?.applyTo(binding.constraintCandle)
        }

        // Nearly flat candle: draw it as a thin bar around the middle
        if (abs(priceLow - priceHigh)
                .toFloat() / max(priceLow, priceHigh)
            < 0.005f
        ) {
            // Guideline percents run from the top, so the high and up guidelines sit at 0.48 and
            // the low and down ones at 0.52, giving a thin centred band.
            binding.guidelinePriceUp.setGuidelinePercent(1 - 0.52f)
            binding.guidelinePriceDown.setGuidelinePercent(0.52f)
            binding.guidelinePriceLow.setGuidelinePercent(0.52f)
            binding.guidelinePriceHigh.setGuidelinePercent(1 - 0.52f)
            if (priceClose >= priceOpen)
                binding.imgBody.setImageResource(R.drawable.price_bar_right)
            else
                binding.imgBody.setImageResource(R.drawable.price_bar_left)
            if (priceClose >= priceOpen)
                binding.imgShadow.setImageResource(R.drawable.price_bar_right)
            else
                binding.imgShadow.setImageResource(R.drawable.price_bar_left)
            return
        }

        // Percent from the top is 1 minus the price's fraction of the min-max span, e.g. min 100,
        // max 200 and low 120 give 0.2, so the guideline goes at 0.8. When max equals min, the
        // result is NaN or infinite, so the guideline keeps its restored value.
        var perLow: Float = (priceLow - priceMin).toFloat() / (priceMax - priceMin)
        if (!perLow.isNaN() && !perLow.isInfinite() && !perLow.isNaN())
            binding.guidelinePriceLow.setGuidelinePercent(1 - perLow)
        var perHigh: Float = (priceHigh - priceMin).toFloat() / (priceMax - priceMin)
        if (!perHigh.isNaN() && !perHigh.isInfinite() && !perHigh.isNaN())
            binding.guidelinePriceHigh.setGuidelinePercent(1 - perHigh)
        var perOpen: Float = (priceOpen - priceMin).toFloat() / (priceMax - priceMin)
        if (!perOpen.isNaN() && !perOpen.isInfinite() && !perOpen.isNaN()) {
            // Open and close are held in the 0..1 range, but low and high are not.
            if (perOpen < 0) perOpen = 0f
            if (perOpen > 1) perOpen = 1f
        }


        var perClose: Float = (priceClose - priceMin).toFloat() / (priceMax - priceMin)
        if (!perClose.isNaN() && !perClose.isInfinite() && !perClose.isNaN()) {
            if (perClose < 0) perClose = 0f
            if (perClose > 1) perClose = 1f
        }
        if (priceClose >= priceOpen) {
            if (priceClose == priceOpen)
                // With equal prices, scaling open by 0.99 (e.g. 0.5 to 0.495, guideline 0.505
                // against 0.5) keeps the body's top and bottom from meeting.
                perOpen *= 0.99f

            binding.guidelinePriceUp.setGuidelinePercent(1 - perClose)
            binding.guidelinePriceDown.setGuidelinePercent(1 - perOpen)
            binding.imgBody.setImageResource(R.drawable.price_bar_right)
            binding.imgShadow.setImageResource(R.drawable.price_bar_right)
        } else {
            binding.guidelinePriceUp.setGuidelinePercent(1 - perOpen)
            binding.guidelinePriceDown.setGuidelinePercent(1 - perClose)
            binding.imgBody.setImageResource(R.drawable.price_bar_left)
            binding.imgShadow.setImageResource(R.drawable.price_bar_left)
        }

        // Open and close within 0.1% of each other push the up and down guidelines 0.02 apart
        // each, so the body stays visible.
        if (abs(priceOpen - priceClose)
                .toFloat() / max(priceOpen, priceClose)
            < 0.001f
        ) {
            binding.guidelinePriceUp.setGuidelinePercent(1 - perClose - 0.02f)
            binding.guidelinePriceDown.setGuidelinePercent(1 - perOpen + 0.02f)
        }

    }
}
