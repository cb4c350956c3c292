/*
 * Draws an instrument's prices on a horizontal bar inside the binding's ConstraintLayout, placing
 * Guidelines by each price's fraction of the min–max range. updatePrices does all the work in one
 * pass. It restores a saved constraint snapshot and writes the formatted numbers. It then moves
 * the low, high, last and final guidelines, animating the last one from a fraction kept in its
 * tag, shows every part and hides some again through a chain of rules, and rewires constraints in
 * repeated clone, connect and applyTo passes, each starting from the layout the previous pass
 * left. Two flags set by other methods change this: tagUpdatesSuppressed freezes the stored
 * fraction, and rangeLabelsHidden makes every update end by hiding the range labels again.
 */
package ir.lorritor.bourse

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat

import ir.lorritor.bourse.Helpers.Factory
import ir.lorritor.bourse.databinding.InstrumentPricesComponentBinding
import ir.tapsell.plus.ScreenHelpers

class InstrumentPricesComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child while the
     * property initialises.
     */
    val binding: InstrumentPricesComponentBinding =
        InstrumentPricesComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Snapshot of constraintPrice taken on the first updatePrices call; every later call applies
     * it first, so connections made by earlier calls are undone before new ones are made.
     */
    private var constraintSet: ConstraintSet? = null

    /**
     * Once true, updatePrices stops writing the last-price fraction into the guideline's tag, so
     * each later animation starts from the last stored fraction, or from its target if none was
     * ever stored; nothing here sets it back.
     */
    private var tagUpdatesSuppressed = false

    /**
     * Read at the end of updatePrices, which makes txtPriceFirst visible again, so the labels stay
     * hidden across updates.
     */
    private var rangeLabelsHidden = false

    fun suppressTagUpdates() {
        tagUpdatesSuppressed = true
    }

    fun hideRangeLabels() {
        rangeLabelsHidden = true
        binding.txtPriceFirst.visibility = GONE
        binding.txtPriceMin.visibility = GONE
        binding.txtPriceMax.visibility = GONE

        // Clears the top margin of the last-price pointer through a clone of the current
        // constraints; showRangeLabels changes visibility only and leaves this margin as it is.
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(binding.constraintPrice)

            constraintSet.setMargin(
                R.id.img_pointer_price_last,
                ConstraintSet.TOP,
                0
            )

            constraintSet.applyTo(binding.constraintPrice)
        }
    }

    fun showRangeLabels() {
        rangeLabelsHidden = false
        binding.txtPriceFirst.visibility = VISIBLE
        binding.txtPriceMin.visibility = VISIBLE
        binding.txtPriceMax.visibility = VISIBLE
    }

    fun showPercentages() {
        binding.txtPriceLastPercent.visibility = VISIBLE
        binding.txtPriceFinalPercent.visibility = VISIBLE
    }

    fun hidePercentages() {
        binding.txtPriceLastPercent.visibility = GONE
        binding.txtPriceFinalPercent.visibility = GONE
    }

    /**
     * Sets the last and final prices to 14 and their percent labels to 12, in density-independent
     * units, overriding the layout's sizes.
     */
    fun applyTextSizes() {
        val context = context

        val lastFinalPriceTextSize = 14F
        val lastFinalChangePercentTextSize = 12F

        binding.txtPriceLast.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            lastFinalPriceTextSize
        )
        binding.txtPriceFinal.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            lastFinalPriceTextSize
        )
        binding.txtPriceLastPercent.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            lastFinalChangePercentTextSize
        )
        binding.txtPriceFinalPercent.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            lastFinalChangePercentTextSize
        )

        val dpToPxFactor = context.resources.displayMetrics
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.5F, dpToPxFactor)
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5F, dpToPxFactor)
    }

    /**
     * priceMin and priceMax bound the bar, priceFirst places guideline_half, and the other prices
     * place their own guidelines; later rules only hide what earlier steps showed, so the order of
     * the steps decides the final visibility.
     */
    fun updatePrices(
        priceFirst: Int,
        priceMin: Int,
        priceMax: Int,
        priceLow: Int,
        priceHigh: Int,
        priceLast: Int,
        priceFinal: Int,
        tradeVolume: Long,
        streamUpdate: Boolean = false,
    ) {
        // These squeeze only the first-price fraction into 0.01..0.99: first equal to min gives
        // 0.01, equal to max gives 0.99.
        val minEdge = 0.01f
        val maxEdge = 1 - minEdge * 2

        if (constraintSet == null) {
            constraintSet = ConstraintSet().also {
                it.clone(binding.constraintPrice)
            }
        } else {
            constraintSet?.applyTo(binding.constraintPrice)
        }

        // The text is compared before it is overwritten below, so animateTextColor reads the
        // previous number from the view; the view must already hold a number, because parsing an
        // empty text throws.
        if (streamUpdate) {
            val newTextLast = Factory.formatNumber(priceLast)
            if (binding.txtPriceLast.text != newTextLast) {
                animateTextColor(binding.txtPriceLast, priceLast)
            }

            val newTextFinal = Factory.formatNumber(priceFinal)
            if (binding.txtPriceFinal.text != newTextFinal) {
                animateTextColor(binding.txtPriceFinal, priceFinal)
            }
        }

        binding.txtPriceFirst.text = Factory.formatNumber(priceFirst)
        binding.txtPriceMin.text = Factory.formatNumber(priceMin)
        binding.txtPriceMax.text = Factory.formatNumber(priceMax)
        binding.txtPriceLast.text = Factory.formatNumber(priceLast)
        binding.txtPriceFinal.text = Factory.formatNumber(priceFinal)

        // Int differences divided by a Float give float fractions: min 100, max 200, low 120 gives
        // 0.2. With max equal to min the range is 0, the fractions become NaN (price equal to min)
        // or ±Infinity, and the guards leave those guidelines where they were.
        val priceRange = (priceMax - priceMin).toFloat()
        val lowRangePercent = (priceLow - priceMin) / priceRange
        // Low and high fractions are not clamped; a value below 0 is applied as is and later hides
        // that side's image and indicator.
        if (!lowRangePercent.isNaN() && !lowRangePercent.isInfinite() && !lowRangePercent.isNaN()) {
            binding.guidelinePriceLow.setGuidelinePercent(lowRangePercent)
        }

        val highRangePercent = (priceHigh - priceMin) / priceRange
        if (!highRangePercent.isNaN() && !highRangePercent.isInfinite() && !highRangePercent.isNaN()) {
            binding.guidelinePriceHigh.setGuidelinePercent(highRangePercent)
        }

        var lastRangePercent = (priceLast - priceMin) / priceRange
        if (!lastRangePercent.isNaN() && !lastRangePercent.isInfinite() && !lastRangePercent.isNaN()) {
            // Clamped to 0..1 so the pointer stays on the bar; an infinite fraction skips this
            // block and is caught by the visibility rule further down.
            if (lastRangePercent < 0) {
                lastRangePercent = 0f
            }
            if (lastRangePercent > 1) {
                lastRangePercent = 1f
            }

            // The tag holds the Float stored by an earlier call; with no tag the animation starts
            // at its target, so the first placement jumps rather than slides, and later ones slide
            // over 300 ms.
            val currentPercent =
                binding.guidelinePriceLast.tag?.toString()?.toFloat() ?: lastRangePercent
            val guidelinePriceLast: Guideline = binding.guidelinePriceLast
            ValueAnimator().apply {
                setFloatValues(
                    currentPercent,
                    lastRangePercent
                )
                interpolator =
                    AccelerateDecelerateInterpolator()
                addUpdateListener { animator ->
                    guidelinePriceLast.setGuidelinePercent(animator.animatedValue as Float)
                }
                setDuration(300)
                start()
            }

            if (!tagUpdatesSuppressed) {
                binding.guidelinePriceLast.tag = lastRangePercent
            }
        }

        // Clamped like the last price, but set directly without animation.
        var finalRangePercent = (priceFinal - priceMin) / priceRange
        if (!finalRangePercent.isNaN() && !finalRangePercent.isInfinite() && !finalRangePercent.isNaN()) {
            if (finalRangePercent < 0) {
                finalRangePercent = 0f
            }
            if (finalRangePercent > 1) {
                finalRangePercent = 1f
            }
            binding.guidelinePriceFinal.setGuidelinePercent(finalRangePercent)
        }

        // Everything is shown first because the rules below only hide; without this, a part hidden
        // by one update would stay hidden on the next.
        binding.txtPriceLast.visibility = VISIBLE
        binding.imgPointerPriceLast.visibility = VISIBLE
        binding.txtPriceFinal.visibility = VISIBLE
        binding.imgPointerPriceFinal.visibility = VISIBLE
        binding.imgLinePriceFirst.visibility = VISIBLE
        binding.txtPriceFirst.visibility = VISIBLE
        binding.imgRight.visibility = VISIBLE
        binding.imgLeft.visibility = VISIBLE
        binding.imgIndicatorPriceLow.visibility = VISIBLE
        binding.imgIndicatorPriceHigh.visibility = VISIBLE

        // Anchors the low indicator's end and the high indicator's start to their guidelines and
        // joins img_left and img_right at guideline_half, which is moved to the first price
        // further down. The same object is reused for each later pass and re-cloned from the
        // current layout each time, so earlier passes are kept.
        val constraintSet2 = ConstraintSet().also {
            it.clone(binding.constraintPrice)

            it.connect(
                R.id.img_indicator_price_low, ConstraintSet.END,
                R.id.guideline_price_low, ConstraintSet.START, 0
            )
            it.connect(
                R.id.img_indicator_price_high, ConstraintSet.START,
                R.id.guideline_price_high, ConstraintSet.END, 0
            )
            it.connect(
                R.id.img_left, ConstraintSet.END,
                R.id.guideline_half, ConstraintSet.START, 0
            )
            it.connect(
                R.id.img_right, ConstraintSet.START,
                R.id.guideline_half, ConstraintSet.START, 0
            )
        }

        constraintSet2.applyTo(binding.constraintPrice)

        // Exact matches only: low equal to min hides the min line, and high equal to max hides the
        // max line.
        if (lowRangePercent == 0.0f) {
            binding.imgLinePriceMin.visibility = GONE
        }
        if (highRangePercent == 1.0f) {
            binding.imgLinePriceMax.visibility = GONE
        }

        if (lowRangePercent < 0) {
            binding.imgLeft.visibility = INVISIBLE
            binding.imgIndicatorPriceLow.visibility = INVISIBLE
        }
        if (highRangePercent < 0) {
            binding.imgRight.visibility = INVISIBLE
            binding.imgIndicatorPriceHigh.visibility = INVISIBLE
        }

        // Colours compare with the first price: green above, red below, neutral when equal,
        // checked separately for high and low.
        if (priceHigh > priceFirst) {
            binding.imgIndicatorPriceHigh.setImageResource(R.drawable.price_bar_indicator_green)
        } else if (priceHigh < priceFirst) {
            binding.imgIndicatorPriceHigh.setImageResource(R.drawable.price_bar_indicator_red)
        } else {
            binding.imgIndicatorPriceHigh.setImageResource(R.drawable.price_bar_indicator)
        }

        if (priceLow > priceFirst) {
            binding.imgIndicatorPriceLow.setImageResource(R.drawable.price_bar_indicator_green)
        } else if (priceLow < priceFirst) {
            binding.imgIndicatorPriceLow.setImageResource(R.drawable.price_bar_indicator_red)
        } else {
            binding.imgIndicatorPriceLow.setImageResource(R.drawable.price_bar_indicator)
        }

        // With high below first, img_left ends at the high guideline instead of guideline_half,
        // e.g. first 1000 and high 950; the low-above-first case below does the same for
        // img_right.
        if (priceHigh < priceFirst) {
            constraintSet2.clone(binding.constraintPrice)

            constraintSet2.connect(
                R.id.img_left, ConstraintSet.END,
                R.id.guideline_price_high, ConstraintSet.START, 0
            )

            constraintSet2.applyTo(binding.constraintPrice)
        }

        if (priceLow > priceFirst) {
            constraintSet2.clone(binding.constraintPrice)

            constraintSet2.connect(
                R.id.img_right, ConstraintSet.START,
                R.id.guideline_price_low, ConstraintSet.START, 0
            )

            constraintSet2.applyTo(binding.constraintPrice)
        }

        // After clamping, only a price of 0 or an infinite fraction triggers this: min and max
        // both 500 with last 510 give +Infinity and hide the pointer, while last 500 gives NaN,
        // which fails every comparison and stays visible.
        if (priceLast == 0 || lastRangePercent < 0 || lastRangePercent > 1) {
            binding.txtPriceLast.visibility = INVISIBLE
            binding.imgPointerPriceLast.visibility = INVISIBLE
        }
        if (priceFinal == 0 || finalRangePercent < 0 || finalRangePercent > 1) {
            binding.txtPriceFinal.visibility = INVISIBLE
            binding.imgPointerPriceFinal.visibility = INVISIBLE
        }

        // A first price outside min..max hides its label, its line and the image on that side, and
        // attaches the other image to the high or low guideline.
        if (priceFirst > priceMax) {
            binding.txtPriceFirst.visibility = INVISIBLE
            binding.imgLinePriceFirst.visibility = INVISIBLE
            binding.imgRight.visibility = INVISIBLE

            constraintSet2.clone(binding.constraintPrice)

            constraintSet2.connect(
                R.id.img_left, ConstraintSet.END,
                R.id.guideline_price_high, ConstraintSet.START, 0
            )

            constraintSet2.applyTo(binding.constraintPrice)
        }
        if (priceFirst < priceMin) {
            binding.txtPriceFirst.visibility = INVISIBLE
            binding.imgLinePriceFirst.visibility = INVISIBLE
            binding.imgLeft.visibility = INVISIBLE

            constraintSet2.clone(binding.constraintPrice)

            constraintSet2.connect(
                R.id.img_right, ConstraintSet.START,
                R.id.guideline_price_low, ConstraintSet.START, 0
            )

            constraintSet2.applyTo(binding.constraintPrice)
        }

        // Only with a positive range: min 100, max 200, first 150 gives 0.5*0.98+0.01 = 0.5; first
        // 105 gives 0.059, below 0.08, so the label is hidden near the bar's end.
        if ((priceMax - priceMin) > 0) {
            val firstRangePercent = (priceFirst - priceMin) / priceRange * maxEdge + minEdge
            if (!firstRangePercent.isNaN() && !firstRangePercent.isInfinite() && !firstRangePercent.isNaN()) {
                binding.guidelineHalf.setGuidelinePercent(firstRangePercent)
            }

            if (firstRangePercent < 0.08 || firstRangePercent > 0.92) {
                binding.txtPriceFirst.visibility = INVISIBLE
            }
        }

        // With no volume, or with low and high both 0, the range images and indicators are hidden
        // whatever the rules above decided.
        if (tradeVolume == 0L || (priceLow == 0 && priceHigh == 0)) {
            binding.imgLeft.visibility = INVISIBLE
            binding.imgRight.visibility = INVISIBLE
            binding.imgIndicatorPriceLow.visibility = INVISIBLE
            binding.imgIndicatorPriceHigh.visibility = INVISIBLE
        }

        // Both horizontal ends are cleared first so the old side doesn't stay attached. Below 0.5
        // the label's start joins the pointer's end, otherwise its end joins the pointer's start,
        // keeping it toward the middle; a NaN fraction fails the comparison and takes the second
        // form.
        constraintSet2.clone(binding.constraintPrice)

        constraintSet2.clear(R.id.txt_price_last, ConstraintSet.START)
        constraintSet2.clear(R.id.txt_price_last, ConstraintSet.END)

        constraintSet2.connect(
            R.id.txt_price_last,
            if (lastRangePercent < 0.5f) ConstraintSet.START else ConstraintSet.END,
            R.id.img_pointer_price_last,
            if (lastRangePercent < 0.5f) ConstraintSet.END else ConstraintSet.START,
            Factory.dpToPx(4)
        )

        constraintSet2.clear(R.id.txt_price_final, ConstraintSet.START)
        constraintSet2.clear(R.id.txt_price_final, ConstraintSet.END)

        constraintSet2.connect(
            R.id.txt_price_final,
            if (finalRangePercent < 0.5f) ConstraintSet.START else ConstraintSet.END,
            R.id.img_pointer_price_final,
            if (finalRangePercent < 0.5f) ConstraintSet.END else ConstraintSet.START,
            Factory.dpToPx(4)
        )

        constraintSet2.applyTo(binding.constraintPrice)

        val percentLast: Float
        val percentFinal: Float
        // Visibility here reflects every hiding rule above, so a hidden price gets an empty
        // percent label. ScreenHelpers.roundScaled receives the change from the first price, the
        // first price and 10000f; its result divided by 100 is shown as "(%value)", coloured
        // green, red or gray by sign.
        if (priceLast != 0 && binding.txtPriceLast.visibility == VISIBLE) {
            percentLast = ScreenHelpers.roundScaled(
                priceLast - priceFirst,
                priceFirst,
                10000f
            ) / 100f
            binding.txtPriceLastPercent.text = "(%$percentLast)"
            binding.txtPriceLastPercent.setTextColor(
                when {
                    percentLast > 0 -> ContextCompat.getColor(context, R.color.newUIGreen)
                    percentLast < 0 -> ContextCompat.getColor(context, R.color.newUIRed)
                    else -> ContextCompat.getColor(context, R.color.newUIGray1)
                }
            )
        } else {
            binding.txtPriceLastPercent.text = ""
        }

        if (priceFinal != 0 && binding.txtPriceFinal.visibility == VISIBLE) {
            percentFinal = ScreenHelpers.roundScaled(
                priceFinal - priceFirst,
                priceFirst,
                10000f
            ) / 100f
            binding.txtPriceFinalPercent.text = "(%$percentFinal)"
            binding.txtPriceFinalPercent.setTextColor(
                when {
                    percentFinal > 0 -> ContextCompat.getColor(context, R.color.newUIGreen)
                    percentFinal < 0 -> ContextCompat.getColor(context, R.color.newUIRed)
                    else -> ContextCompat.getColor(context, R.color.newUIGray1)
                }
            )
        } else {
            binding.txtPriceFinalPercent.text = ""
        }

        constraintSet2.clone(binding.constraintPrice)

        constraintSet2.clear(R.id.txt_price_last_percent, ConstraintSet.START)
        constraintSet2.clear(R.id.txt_price_last_percent, ConstraintSet.END)

        // Each percent label goes on the same side as its price label, past it, with a margin of 8
        // passed straight to connect, unlike the Factory.dpToPx(4) margin used for the price
        // labels.
        constraintSet2.connect(
            R.id.txt_price_last_percent,
            if (lastRangePercent < 0.5f) ConstraintSet.START else ConstraintSet.END,
            R.id.txt_price_last,
            if (lastRangePercent < 0.5f) ConstraintSet.END else ConstraintSet.START,
            8
        )

        constraintSet2.clear(R.id.txt_price_final_percent, ConstraintSet.START)
        constraintSet2.clear(R.id.txt_price_final_percent, ConstraintSet.END)

        constraintSet2.connect(
            R.id.txt_price_final_percent,
            if (finalRangePercent < 0.5f) ConstraintSet.START else ConstraintSet.END,
            R.id.txt_price_final,
            if (finalRangePercent < 0.5f) ConstraintSet.END else ConstraintSet.START,
            8
        )

        constraintSet2.applyTo(binding.constraintPrice)
        // Runs last so the hidden labels and zero pointer margin win over the visibility and
        // constraint passes above.
        if (rangeLabelsHidden) hideRangeLabels()
    }

    private fun animateTextColor(textView: TextView, newNumber: Int) {
        val animation: Animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = 1000
        animation.interpolator = LinearInterpolator()

        val grayColor = ContextCompat.getColor(context, R.color.newUIGray1)
        // Strips commas and parses the old text as an Int; any other non-digit text throws
        // NumberFormatException.
        val currentNumber = textView.text.toString().replace(",", "").toInt()

        // The colour starts green if the number rose, red if it fell, gray if unchanged, then
        // fades to gray over 1200 ms through ArgbEvaluator: 1,200 becoming 1,250 flashes green.
        @ColorRes val srcColor = when {
            newNumber > currentNumber -> R.color.newUIGreen
            newNumber < currentNumber -> R.color.newUIRed
            else -> R.color.newUIGray1
        }

        val colorAnimation = ValueAnimator()

        colorAnimation.setIntValues(ContextCompat.getColor(context, srcColor), grayColor)
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.addUpdateListener { animator ->
            textView.setTextColor(animator.animatedValue as Int)
        }
        colorAnimation.duration = 1200
        colorAnimation.start()
    }

    companion object {
        /**
         * Passed as defStyle when callers give none, so FrameLayout gets 0 for its default style
         * attribute.
         */
        const val DEFAULT_STYLE = 0
    }
}
