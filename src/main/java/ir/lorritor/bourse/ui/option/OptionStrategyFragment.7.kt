package ir.lorritor.bourse.ui.option

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.OptionApi

class OptionStrategyFragment : Fragment() {

    /**
     * Only the first non-null argument is drawn, checked in the order spread, married, covered,
     * straddle, strangle, buyput. When all are null, the title keeps its layout text, both point
     * lists stay empty, and spot, break-even and cost reach plot as 0.
     */
    fun showOptionStrategyChartDialog(
        spread: OptionApi.OptionAssistantStrategySpread?,
        married: OptionApi.OptionAssistantStrategyCovered?,
        covered: OptionApi.OptionAssistantStrategyCovered?,
        straddle: OptionApi.OptionAssistantStrategyStraddle?,
        strangle: OptionApi.OptionAssistantStrategyStrangle?,
        buyput: OptionApi.OptionAssistantStrategyBuyPut?,
    ) {
        val contentView = layoutInflater.inflate(R.layout.sheet_option_strategy_chart, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(contentView)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.show()
        dialog.dismissWithAnimation = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // The sheet opens fully expanded and cannot be swiped down; txt_cancel dismisses it.
        dialog.behavior.isDraggable = false

        val textTitle = contentView.findViewById<TextView>(R.id.txt_title)
        val container = contentView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyLightFontToViewGroup(container, false)
        Helpers.applyLightFontToView(textTitle, false)

        val textCancel = contentView.findViewById<TextView>(R.id.txt_cancel)
        textCancel.setOnClickListener { dialog.dismiss() }

        val chart = contentView.findViewById<LineChart>(R.id.chart_market_depth)
        // An empty no-data text keeps a chart without entries blank instead of showing the
        // library's default message.
        chart.setNoDataText("")

        val profitPoints = arrayListOf<Entry>()
        val lossPoints = arrayListOf<Entry>()
        val xAxes = arrayListOf<String>()
        val xAxesRangeNone = arrayListOf<String>()

        var priceSpotChart = 0
        var priceBreakEvenChart = 0
        var costPerShareChart = 0

        // spread
        if (spread != null) {
            textTitle.text =
                "نمودار خرید ${spread.buyOptionValue.symbol} و فروش ${spread.sellOptionValue.symbol}"

            priceSpotChart = spread.priceSpotValue
            priceBreakEvenChart = spread.priceBreakEvenValue
            costPerShareChart = 0

            // gainSideValue 1 puts profit right of break-even and loss left of it. Any other value
            // mirrors this. Both branches add points left to right, provided the max-profit and
            // max-loss prices lie on their own side of break-even.
            if (spread.gainSideValue == 1) {
                profitPoints.add(
                    Entry(
                        spread.priceBreakEvenValue.toFloat(),
                        0.0f
                    )
                )
                profitPoints.add(
                    Entry(
                        spread.priceMaxProfitValue.toFloat(),
                        spread.maxProfitValue.toFloat()
                    )
                )
                profitPoints.add(
                    Entry(
                        findMax(
                            spread.priceSpotValue,
                            spread.priceMaxProfitValue
                        ),
                        spread.maxProfitValue.toFloat()
                    )
                )
            } else {
                profitPoints.add(
                    Entry(
                        findMin(
                            spread.priceSpotValue,
                            spread.priceMaxProfitValue
                        ),
                        spread.maxProfitValue.toFloat()
                    )
                )
                profitPoints.add(
                    Entry(
                        spread.priceMaxProfitValue.toFloat(),
                        spread.maxProfitValue.toFloat()
                    )
                )
                profitPoints.add(
                    Entry(
                        spread.priceBreakEvenValue.toFloat(),
                        0.0f
                    )
                )
            }

            if (spread.gainSideValue == 1) {
                lossPoints.add(
                    Entry(
                        findMin(
                            spread.priceSpotValue,
                            spread.priceMaxLossValue
                        ),
                        -spread.maxLossValue.toFloat()
                    )
                )
                lossPoints.add(
                    Entry(
                        spread.priceMaxLossValue.toFloat(),
                        -spread.maxLossValue.toFloat()
                    )
                )
                lossPoints.add(
                    Entry(
                        spread.priceBreakEvenValue.toFloat(),
                        0.0f
                    )
                )
            } else {
                lossPoints.add(
                    Entry(
                        spread.priceBreakEvenValue.toFloat(),
                        0.0f
                    )
                )
                lossPoints.add(
                    Entry(
                        spread.priceMaxLossValue.toFloat(),
                        -spread.maxLossValue.toFloat()
                    )
                )
                lossPoints.add(
                    Entry(
                        findMax(
                            spread.priceSpotValue,
                            spread.priceMaxLossValue
                        ),
                        -spread.maxLossValue.toFloat()
                    )
                )
            }
        }
        // married
        else if (married != null) {
            textTitle.text =
                "نمودار خرید ${married.optionValue.symbol}"

            priceSpotChart = married.priceSpotValue
            priceBreakEvenChart = married.priceBreakEvenValue
            costPerShareChart = 0

            val candlePrice = married.priceBreakEvenValue
            val optionPrice = married.optionValue.strikePrice
            // Negating the premium puts the flat loss floor below zero.
            val premium = -married.premiumValue
            // The left edge starts at half of spot and falls back once to half the strike when
            // that lies right of break-even. Example: spot 1000, strike 1000, premium 100,
            // break-even 900 give a profit start at (500, 400).
            var optionMin = (married.priceSpotValue * 0.5F).toInt()
            if (optionMin > candlePrice) {
                optionMin = (married.optionValue.strikePrice * 0.5F).toInt()
            }

            // profit
            addLine(profitPoints, optionMin, findYFromPoints(candlePrice, optionPrice, 0, premium, optionMin))
            addLine(profitPoints, candlePrice, 0)
            // loss
            addLine(lossPoints, candlePrice, 0)
            addLine(lossPoints, optionPrice, premium)
            addLine(lossPoints, (married.priceSpotValue * 1.5).toInt(), premium)
        }
        // covered
        else if (covered != null) {
            textTitle.text =
                "نمودار فروش ${covered.optionValue.symbol}"

            priceSpotChart = covered.priceSpotValue
            priceBreakEvenChart = covered.priceBreakEvenValue
            costPerShareChart = 0

            val optionPrice = covered.optionValue.strikePrice
            val candlePrice = covered.priceBreakEvenValue
            val premium = covered.premiumValue
            // Example: spot 1000 gives candleMax 1500. A break-even of 1300 sits about 15.4% below
            // it, so the edge moves to 2000. A break-even above candleMax gives a negative result
            // and also widens.
            var candleMax = (covered.priceSpotValue * 1.5F).toInt()
            // widen the range when the break-even lies too close to its right edge
            if (percentDif(candleMax, candlePrice) < 20.0) {
                candleMax = (covered.priceSpotValue * 2.0F).toInt()
            }
            // Continues the line from (strike, premium) through (break-even, 0) out to candleMax.
            val candleMaxY = findYFromPoints(optionPrice, candlePrice, premium, 0, candleMax)

            // profit
            addLine(profitPoints, (covered.priceSpotValue * 0.5F).toInt(), premium)
            addLine(profitPoints, optionPrice, premium)
            addLine(profitPoints, candlePrice, 0)
            // loss
            addLine(lossPoints, candlePrice, 0)
            addLine(lossPoints, candleMax, candleMaxY)
        }
        // straddle
        else if (straddle != null) {
            val sellTitle =
                if (straddle.isShortValue) "فروش" else "خرید"

            textTitle.text =
                "نمودار $sellTitle ${straddle.firstOptionValue.symbol} و $sellTitle ${straddle.secondOptionValue.symbol}"

            priceSpotChart = straddle.spotPriceValue
            // Only the lower break-even is passed to the chart for straddle and strangle.
            priceBreakEvenChart = straddle.lowerBEValue
            costPerShareChart = straddle.costValue

            // Different strikes are drawn the strangle way, passing the first option's put flag.
            // Equal strikes take the single-apex shape below.
            if (straddle.firstOptionValue.strikePrice != straddle.secondOptionValue.strikePrice) {
                // implement strangle
                drawLinesStrangle(
                    profitPoints,
                    lossPoints,
                    straddle.spotPriceValue,
                    costPerShareChart,
                    straddle.firstOptionValue.strikePrice,
                    straddle.secondOptionValue.strikePrice,
                    straddle.lowerBEValue,
                    straddle.upperBEValue,
                    straddle.isShortValue,
                    straddle.firstOptionValue.isPut,
                )
            } else {
                val candlePriceL = straddle.lowerBEValue
                val optionValue = straddle.firstOptionValue.strikePrice
                // A long position bottoms out at minus the cost between the break-evens. The short
                // branch flips this to plus the cost.
                var premium = -costPerShareChart
                // a short position flips the sign and swaps which list gets the outer segments
                val fullLine: ArrayList<Entry>
                val edgeLine: ArrayList<Entry>
                if (straddle.isShortValue) {
                    premium *= -1
                    edgeLine = profitPoints
                    fullLine = lossPoints
                } else {
                    fullLine = profitPoints
                    edgeLine = lossPoints
                }
                val candlePriceH = straddle.upperBEValue
                // The edges are fixed at half and one and a half times spot, so spot 1000 spans
                // 500 to 1500. Points stay in x order only while both break-evens lie inside that
                // span.
                val candleMin = (priceSpotChart * 0.5).toInt()
                val candleMinY = findYFromPoints(candlePriceL, optionValue, 0, premium, candleMin)
                val candleMax = (priceSpotChart * 1.5).toInt()
                val candleMaxY = findYFromPoints(optionValue, candlePriceH, premium, 0, candleMax)

                // fullLine runs edge to edge through both break-evens. edgeLine repeats only the
                // stretch between the break-evens, so both series share that segment.
                addLine(fullLine, candleMin, candleMinY)
                addLine(fullLine, candlePriceL, 0)
                addLine(fullLine, optionValue, premium)
                addLine(fullLine, candlePriceH, 0)
                addLine(fullLine, candleMax, candleMaxY)

                addLine(edgeLine, candlePriceL, 0)
                addLine(edgeLine, optionValue, premium)
                addLine(edgeLine, candlePriceH, 0)
            }
        }
        // strangle
        else if (strangle != null) {
            val sellTitle =
                if (strangle.isShortValue) "فروش" else "خرید"

            textTitle.text =
                "نمودار $sellTitle ${strangle.callValue.symbol} و $sellTitle ${strangle.putValue.symbol}"

            priceSpotChart = strangle.spotPriceValue
            priceBreakEvenChart = strangle.lowerBEValue
            costPerShareChart = strangle.costValue

            val candlePriceL = strangle.lowerBEValue
            var optionValueL = strangle.putValue.strikePrice
            var premium = -costPerShareChart
            // a short position flips the sign and swaps which list gets the outer segments
            val fullLine: ArrayList<Entry>
            val edgeLine: ArrayList<Entry>
            if (strangle.isShortValue) {
                edgeLine = profitPoints
                premium *= -1
                fullLine = lossPoints
            } else {
                edgeLine = lossPoints
                fullLine = profitPoints
            }
            var optionValueH = strangle.callValue.strikePrice
            val candlePriceH = strangle.upperBEValue
            // Ordering the strikes keeps every list in ascending x even when the call strike is
            // the lower one. The flat stretch between the strikes sits at premium.
            if (optionValueH < optionValueL) {
                val lower = optionValueH
                optionValueH = optionValueL
                optionValueL = lower
            }
            val candleMin = (priceSpotChart * 0.5).toInt()
            val candleMinY = findYFromPoints(candlePriceL, optionValueL, 0, premium, candleMin)
            val candleMax = (priceSpotChart * 1.5).toInt()
            val candleMaxY = findYFromPoints(optionValueH, candlePriceH, premium, 0, candleMax)

            addLine(fullLine, candleMin, candleMinY)
            addLine(fullLine, candlePriceL, 0)
            addLine(fullLine, optionValueL, premium)
            addLine(fullLine, optionValueH, premium)
            addLine(fullLine, candlePriceH, 0)
            addLine(fullLine, candleMax, candleMaxY)

            addLine(edgeLine, candlePriceL, 0)
            addLine(edgeLine, optionValueL, premium)
            addLine(edgeLine, optionValueH, premium)
            addLine(edgeLine, candlePriceH, 0)
        }
        // buy put option
        else if (buyput != null) {
            textTitle.text =
                "نمودار خرید ${buyput.optionValue.symbol}"

            priceSpotChart =
                buyput.optionValue.underlyingPrice
                    .toInt()
            priceBreakEvenChart =
                buyput.priceBreakEvenValue
            costPerShareChart =
                buyput.costValue

            // optionType 2 draws profit left of break-even and a flat loss to the right, and 1
            // mirrors that. Any other value leaves both lists empty, so only spot, break-even and
            // cost reach the chart.
            if (buyput.optionValue.optionType == 2) {
                val optionPrice =
                    buyput.priceBreakEvenValue
                val optionPriceExercise =
                    buyput.optionValue.strikePrice
                val candlePrice1 =
                    -buyput.costValue
                var optionMin =
                    (priceSpotChart * 0.5F).toInt()
                if (optionMin > optionPrice) {
                    optionMin =
                        (buyput.optionValue.strikePrice * 0.5F).toInt()
                }
                // profit
                addLine(
                    profitPoints,
                    optionMin,
                    findYFromPoints(optionPrice, optionPriceExercise, 0, candlePrice1, optionMin)
                )
                addLine(profitPoints, optionPrice, 0)

                // loss
                addLine(lossPoints, optionPrice, 0)
                addLine(lossPoints, optionPriceExercise, candlePrice1)
                addLine(lossPoints, (buyput.optionValue.underlyingPrice * 1.5).toInt(), candlePrice1)
            } else if (buyput.optionValue.optionType == 1) {
                val optionPriceExercise =
                    buyput.optionValue.strikePrice
                val optionPrice = buyput.priceBreakEvenValue
                val candlePrice1 =
                    -buyput.costValue
                var candlePrice2 =
                    (priceSpotChart * 1.5F).toInt()
                // If 1.5 times spot falls short of break-even, the edge moves to 1.5 times strike.
                if (candlePrice2 < optionPrice) {
                    candlePrice2 =
                        (buyput.optionValue.strikePrice * 1.5F).toInt()
                }
                val candlePrice2Y =
                    findYFromPoints(optionPriceExercise, optionPrice, candlePrice1, 0, candlePrice2)
                // loss
                addLine(lossPoints, (optionPriceExercise * 0.5F).toInt(), candlePrice1)
                addLine(lossPoints, optionPriceExercise, candlePrice1)
                addLine(lossPoints, optionPrice, 0)
                // profit
                addLine(profitPoints, optionPrice, 0)
                addLine(profitPoints, candlePrice2, candlePrice2Y)
            }
        }

        fillIntermediatePointsOptimized(profitPoints)
        fillIntermediatePointsOptimized(lossPoints)

        plot(
            requireContext(),
            chart,
            xAxes,
            profitPoints,
            xAxesRangeNone,
            lossPoints,
            priceSpotChart,
            priceBreakEvenChart,
            costPerShareChart,
        )
    }

    fun <T, R : Comparable<R>> sort(
        selector: (T) -> R,
        sortDirection: Int
    ): Comparator<T> {
        // 0 sorts ascending; any other value sorts descending.
        return if (sortDirection == 0) {
            AscendingSelectorComparator(selector)
        } else {
            DescendingSelectorComparator(selector)
        }
    }

    private class AscendingSelectorComparator<T, R : Comparable<R>>(
        private val selector: (T) -> R
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
    }

    private class DescendingSelectorComparator<T, R : Comparable<R>>(
        private val selector: (T) -> R
    ) : Comparator<T> {
        /**
         * Swapping the arguments reverses the order without negating the result.
         */
        override fun compare(a: T, b: T): Int = compareValues(selector(b), selector(a))
    }

    /**
     * Right edge: 1.5 times spot, unless the given price already reaches that, in which case 1.2
     * times the price. Spot 1000 and price 1800 give 2160.
     */
    private fun findMax(priceSpot: Int, priceMaxLoss: Int): Float {
        return if (priceSpot * 1.5 > priceMaxLoss) {
            (priceSpot * 1.5).toFloat()
        } else {
            (priceMaxLoss * 1.2).toFloat()
        }
    }

    /**
     * Left edge: half of spot, unless the given price is not above that, in which case 0.8 times
     * the price. Spot 1000 and price 400 give 320.
     */
    private fun findMin(priceSpot: Int, priceMaxLoss: Int): Float {
        return if (priceSpot * 0.5 < priceMaxLoss) {
            (priceSpot * 0.5).toFloat()
        } else {
            (priceMaxLoss * 0.8).toFloat()
        }
    }

    // y at x on the line through (x1, y1) and (x2, y2)
    private fun findYFromPoints(
        x1: Int,
        x2: Int,
        y1: Int,
        y2: Int,
        x: Int,
    ): Int {
        // This extends the line past both points, which is how the chart edges get their y values.
        // Example: through (900, 0) and (1000, -100) at x = 500 the slope is -1 and y = 400. When
        // x1 equals x2 the float slope is infinite or NaN, and toInt() then yields Int.MAX_VALUE,
        // Int.MIN_VALUE or 0.
        val slope = (y2 - y1).toFloat() / (x2 - x1)
        // toInt() truncates toward zero, so 12.7 becomes 12 and -12.7 becomes -12.
        return (y1 + slope * (x - x1)).toInt()
    }

    /**
     * Signed percentage of price above base: 150 against 120 gives 25.0. A base of 0 gives
     * Infinity or NaN, and NaN < 20.0 is false.
     */
    fun percentDif(price: Int, base: Int): Double {
        return (price.toDouble() - base) * 100 / base
    }
}
