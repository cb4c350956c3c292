/*
 * Turns an instrument's price fields into change ratios and option break-even, profit and leverage
 * figures, and writes them into view bindings on the instrument screen. getCompareEfficiencies
 * builds one ratio per comparison series by combining getEfficiencyPercents, which runs
 * percentChange over six look-back prices, with percentFromCompare for each market series. For
 * options, showOptionParametersSheet opens a bottom sheet and hands its included layout to
 * setupOptionSliders. That function sets up a stock-price slider and an option-price slider and
 * calls bindOptionValues once; after that, each slider's listener calls bindOptionValues again
 * with its own value and the other slider's current value. bindBuyerPowerChart separately turns
 * cumulative buyer-power points into a line and bar chart, and no state is kept between calls
 * beyond what lives in the bindings.
 */
package ir.lorritor.bourse.ui.instrument

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.databinding.FragmentInstrumentBinding
import ir.lorritor.bourse.databinding.InstrumentOptionLeverageBinding
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.utils.VariablePrecisionSlider
import java.util.ArrayList
import java.util.Date
import kotlin.math.roundToInt

class InstrumentFunctions {
    /**
     * All functions sit in the companion and keep no fields, so each call works only from its
     * arguments and the bindings it is given.
     */
    companion object Factory {

        /**
         * Returns a plain ratio, not a percentage: last 110 against compare 100 gives (110 - 100)
         * / 100 = 0.1. A zero compare returns 0f instead of dividing by zero.
         */
        fun percentChange(
            last: Int,
            compare: Int,
        ): Float {
            if (compare == 0) return 0f
            return (last - compare).toFloat() / compare.toFloat()
        }

        /**
         * Picks one stored comparison price from performance by two selectors and returns the same
         * kind of ratio as percentChange, measured from that price to performance.last.
         */
        fun percentFromCompare(
            performance: InstrumentService.CompareEfficiency?,
            selectedEfficiencyType: Int,
            selectedCompareEfficiencyTime: Int,
        ): Float {
            // A missing series yields -99999f rather than a real ratio; getCompareEfficiencies
            // drops the industry slot when it is null, but the other series keep this value in
            // their slot.
            if (performance == null) return -99999f

            // Type 1 reads the P0 fields, type 2 the P1 fields and any other type the P2 fields;
            // within each, time 1 to 5 maps to M1, M3, M6, Y1 and Y2, and any other time,
            // including 0, falls back to W1.
            val comparedValue = when (selectedEfficiencyType) {
                1 -> {
                    when (selectedCompareEfficiencyTime) {
                        1 -> performance.P0M1
                        2 -> performance.P0M3
                        3 -> performance.P0M6
                        4 -> performance.P0Y1
                        5 -> performance.P0Y2
                        else -> performance.P0W1
                    }
                }

                2 -> {
                    when (selectedCompareEfficiencyTime) {
                        1 -> performance.P1M1
                        2 -> performance.P1M3
                        3 -> performance.P1M6
                        4 -> performance.P1Y1
                        5 -> performance.P1Y2
                        else -> performance.P1W1
                    }
                }

                else -> {
                    when (selectedCompareEfficiencyTime) {
                        1 -> performance.P2M1
                        2 -> performance.P2M3
                        3 -> performance.P2M6
                        4 -> performance.P2Y1
                        5 -> performance.P2Y2
                        else -> performance.P2W1
                    }
                }
            }

            val lastPrice = performance.last
            // A zero comparison price gives 0f, the same guard as percentChange; otherwise last
            // 120 against 100 gives 0.2.
            if (comparedValue.toFloat() == 0f) return 0f
            return (lastPrice - comparedValue).toFloat() / comparedValue.toFloat()
        }

        /**
         * Recomputes every option figure in the leverage layout for one stock price and one option
         * price, both whole units; it is called once at setup and again from each slider listener.
         */
        fun bindOptionValues(
            instrument: InstrumentService.Instrument,
            b: InstrumentOptionLeverageBinding,
            stockValue: Int,
            optionPrice: Int,
        ) {
            // Option type 1 adds the option price to the strike for the break-even price, and any
            // other type subtracts it; the covered-profit formula below switches sign the same
            // way. Strike 10,000 and price 500 give 10,500 for type 1 and 9,500 otherwise.
            val isBuy = instrument.option!!.type == 1
            val breakPrice = if (isBuy) instrument.option!!.strikePrice + optionPrice else instrument.option!!.strikePrice - optionPrice

            b.txtOptionBreak.text = Helpers.formatNumber(breakPrice)

            // Multiplying by 10,000, rounding and dividing by 100 keeps two decimals of a
            // percentage: break 10,500 against stock 10,000 gives 0.05 × 10,000 = 500, shown as
            // %5.0.
            val breakPercent =
                ((breakPrice - stockValue).toFloat() / stockValue.toFloat()) * 10000f
            val breakPercentRounded = breakPercent.roundToInt().toFloat() / 100f

            // The percent sign is written before the number, matching the other percentage labels
            // here.
            b.txtOptionBreakPercent.text = "%$breakPercentRounded"
            Helpers.colorByPercent(b.txtOptionBreakPercent, breakPercentRounded)

            // Type 1 gives strike minus stock plus option price; otherwise it is strike minus
            // stock minus option price. With strike 10,000, stock 9,800, price 500 and type 1,
            // that is 700.
            val coveredProfit =
                if (isBuy) instrument.option!!.strikePrice - stockValue + optionPrice else instrument.option!!.strikePrice - stockValue - optionPrice

            b.txtCoveredProfit.text = Helpers.formatNumber(coveredProfit)
            // Against the stock value, with the same two-decimal rounding as the break percent.
            val coveredProfitPercent = (coveredProfit.toFloat() / stockValue.toFloat() * 10000f).roundToInt() / 100f
            b.txtCoveredProfitPercent.text = "%$coveredProfitPercent"
            Helpers.colorByPercent(b.txtCoveredProfitPercent, coveredProfitPercent)

            // Leverage is stock value over option price, rounded to a whole number, so 10,000 /
            // 500 = 20; a zero option price shows a dash instead.
            val leverage = if (optionPrice != 0) (stockValue / optionPrice.toFloat()).roundToInt() else null
            b.txtOptionLeverage.text = leverage?.let { Helpers.formatNumber(it) } ?: "-"

            b.txtSliderStockSelected.text = Helpers.formatNumber(stockValue)

            // Change of the chosen stock price from the underlying's baseLtp, with the same
            // two-decimal rounding; the value is also handed to the stock slider as its
            // changePercent, and the option figure below goes to the option slider the same way.
            val stockPercent =
                (((stockValue - instrument.option!!.baseLtp)
                    .toFloat() / instrument.option!!.baseLtp
                    .toFloat()) * 10000f).roundToInt() / 100f
            "(%$stockPercent)".also { b.txtSliderStockSelectedPercent.text = it }
            Helpers.colorByPercent(b.txtSliderStockSelectedPercent, stockPercent)
            b.sliderPriceStock.changePercent = stockPercent

            // A zero price is replaced by 1 to avoid dividing by zero
            val optionSelectedDenominatorValue = instrument.lastTradePrice.toFloat().let { if (it == 0f) 1f else it }
            b.txtSliderOptionSelected.text = Helpers.formatNumber(optionPrice)

            // Option price change is measured from the instrument's own lastTradePrice: 550
            // against 500 gives (50 / 500) × 10,000 = 1,000, shown as %10.0.
            val optionSelectedPercent =
                ((optionPrice - optionSelectedDenominatorValue) / optionSelectedDenominatorValue * 10000f).roundToInt() /
                    100f
            "(%$optionSelectedPercent)".also { b.txtSliderOptionSelectedPercent.text = it }
            Helpers.colorByPercent(b.txtSliderOptionSelectedPercent, optionSelectedPercent)
            b.sliderPriceOption.changePercent = optionSelectedPercent
        }

        /**
         * Builds the values for one comparison view: the instrument's own ratio first, then
         * industry, bourse, farabourse, dollar, coinemam and goldons in that order. That is seven
         * values in all, or six when industry is null.
         */
        fun getCompareEfficiencies(
            instrument: InstrumentService.Instrument,
            instrumentCompareEfficiency: InstrumentService.CompareEfficiencyResult,
            selectedCompareEfficiencyType: Int,
            selectedCompareEfficiencyTime: Int,
        ): FloatArray {
            // getEfficiencyPercents orders its six ratios from two years down to one week, so
            // index 5 - time lines up with percentFromCompare. Time 5 picks index 0 (two years),
            // time 1 picks index 4 (one month) and time 0 picks index 5 (one week); only times 0
            // to 5 give an index inside the array.
            val values =
                floatArrayOf(
                    getEfficiencyPercents(
                        instrument,
                        selectedCompareEfficiencyType,
                    )[5 - selectedCompareEfficiencyTime],
                    percentFromCompare(
                        instrumentCompareEfficiency.industry,
                        selectedCompareEfficiencyType,
                        selectedCompareEfficiencyTime,
                    ),
                    percentFromCompare(
                        instrumentCompareEfficiency.bourse,
                        selectedCompareEfficiencyType,
                        selectedCompareEfficiencyTime,
                    ),
                    percentFromCompare(
                        instrumentCompareEfficiency.farabourse,
                        selectedCompareEfficiencyType,
                        selectedCompareEfficiencyTime,
                    ),
                    percentFromCompare(
                        instrumentCompareEfficiency.dollar,
                        selectedCompareEfficiencyType,
                        selectedCompareEfficiencyTime,
                    ),
                    percentFromCompare(
                        instrumentCompareEfficiency.coinemam,
                        selectedCompareEfficiencyType,
                        selectedCompareEfficiencyTime,
                    ),
                    percentFromCompare(
                        instrumentCompareEfficiency.goldons,
                        selectedCompareEfficiencyType,
                        selectedCompareEfficiencyTime,
                    ),
                )

            // Leave out the first comparison when it is missing
            return if (instrumentCompareEfficiency.industry != null) {
                values
            } else {
                // Index 1 holds the industry ratio, so this keeps the instrument and the five
                // market series and drops the -99999f value.
                floatArrayOf(values[0], values[2], values[3], values[4], values[5], values[6])
            }
        }

        /**
         * Returns six ratios of lastTradePrice against stored past prices, ordered two years, one
         * year, six months, three months, one month and one week. The type picks the same field
         * families as percentFromCompare, with type 2 reading the fields from oneYearTwoReturn to
         * oneWeekOneReturn.
         */
        fun getEfficiencyPercents(
            instrument: InstrumentService.Instrument,
            selectedEfficiencyType: Int,
        ): FloatArray = when (selectedEfficiencyType) {
            1 ->
                floatArrayOf(
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p0y2,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p0y1,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p0m6,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p0m3,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p0m1,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p0w1,
                    ),
                )

            2 ->
                floatArrayOf(
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.oneYearTwoReturn,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.oneYearOneReturn,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.oneMonthSixReturn,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.oneMonthThreeReturn,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.oneMonthOneReturn,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.oneWeekOneReturn,
                    ),
                )

            else ->
                floatArrayOf(
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p2y2,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p2y1,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p2m6,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p2m3,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p2m1,
                    ),
                    percentChange(
                        instrument.lastTradePrice,
                        instrument.p2w1,
                    ),
                )
        }

        fun updateCompareEfficiency(
            instrument: InstrumentService.Instrument,
            instrumentCompareEfficiency: InstrumentService.CompareEfficiencyResult,
            selectedCompareEfficiencyType: Int,
            selectedCompareEfficiencyTime: Int,
        ) {
            // Intentionally empty
        }

        /**
         * Draws the cumulative buyer-power line with one bar per kept point, or hides the card
         * when there is nothing to draw.
         */
        fun bindBuyerPowerChart(
            context: Context,
            b: FragmentInstrumentBinding,
            instrument: InstrumentService.Instrument,
            ) {
            // The card stays hidden when there is no traded volume, no chart data or the day chart
            // card is itself gone, so it never shows without the day chart.
            if (instrument.totalTradeVolume == 0L || instrument.indBuyerPowerChart.isNullOrEmpty() || b.cardDaychart.isGone) {
                b.cardBuyerpowerChart.visibility = View.GONE
                return
            }
            b.cardBuyerpowerChart.visibility = View.VISIBLE
            val labels = ArrayList<String>()
            val line = ArrayList<Entry>()
            val bars = ArrayList<BarEntry>()
            val barColors = ArrayList<Int>()

            // groupCount becomes the x position of each kept point, so points are spaced evenly by
            // order, not by clock time; labels carries the matching time text at the same index.
            var groupCount = 0
            var lastTime = 0L
            instrument.indBuyerPowerChart?.forEach { value ->
                val time = value.time.time
                // Consecutive points with the same time are drawn once
                if (time != lastTime) {
                    // take(3) returns the earliest three entries already in line, so every bar is
                    // the current cumPower minus the mean of the first kept points, up to three of
                    // them. With earlier values 2, 4 and 6 and a current 9, the bar is 9 - 4 = 5;
                    // the very first point gets 0.
                    val previousEntries = line.take(3)
                    val previousCumPowerValues =
                        if (previousEntries.isEmpty()) 0f else value.cumPower - previousEntries.map { it.y }.average().toFloat()
                    labels.add(Helpers.formatDate(Date(time), "H:i"))
                    line.add(Entry(groupCount.toFloat(), value.cumPower))
                    bars.add(BarEntry(groupCount.toFloat(), previousCumPowerValues))
                    barColors.add(
                        ContextCompat.getColor(
                            context,
                            when {
                                // Zero, including the first point, counts as green; only a
                                // negative difference is red.
                                previousCumPowerValues >= 0f -> R.color.colorChartCandleGreen
                                else -> R.color.colorChartCandleRed
                            },
                        ),
                    )
                    groupCount++
                    lastTime = time
                }
            }

            // The old data is cleared and the view redrawn before MyChart.setupCumPowerChart
            // receives the four lists, which share indexes point by point.
            b.chartBuyerpowerLine.clear()
            b.chartBuyerpowerLine.invalidate()
            MyChart.setupCumPowerChart(b.chartBuyerpowerLine, labels, line, bars, barColors)
        }

        /**
         * Requires instrument.option to be non-null, as every option access here uses !!. Sets
         * ranges, formatters, listeners, colours and step buttons on both sliders and fills the
         * start and end labels. It then binds the starting figures and the underlying's own price
         * labels.
         */
        fun setupOptionSliders(
            context: Context,
            instrument: InstrumentService.Instrument,
            b: InstrumentOptionLeverageBinding,
        ) {
            val current = instrument.option!!.baseLtp
            val rangeMin = 0.8f
            val rangeMax = 1.2f
            // The stock slider spans 80% to 120% of the underlying's baseLtp and starts on it, so
            // baseLtp 10,000 gives 8,000 to 12,000.
            b.sliderPriceStock.setRange(current * rangeMin, current * rangeMax, current.toFloat())
            b.sliderPriceStock.valueFormatter = VariablePrecisionSlider.Formatter { value -> Helpers.formatNumber(value.roundToInt()) }
            b.sliderPriceStock.onValueChangeListener = VariablePrecisionSlider.OnValueChangeListener { value, _ ->
                val step = 100
                // Integer division snaps down to a multiple of 100, so 10,456 becomes 10,400. The
                // snapped value is written back to the slider before the figures are recomputed
                // with the option slider's current value.
                val stock = (value.toInt() / step) * step
                b.sliderPriceStock.value = stock.toFloat()

                bindOptionValues(
                    instrument,
                    b,
                    stock,
                    b.sliderPriceOption.value.toInt(),
                )
            }
            b.sliderPriceStock.textTypeface = App.fontPersian
            b.sliderPriceStock.positiveColor = ContextCompat.getColor(context, R.color.newUIGreen)
            b.sliderPriceStock.negativeColor = ContextCompat.getColor(context, R.color.newUIRed)
            b.sliderPriceStock.neutralPercentColor = Color.WHITE
            // The buttons move by the same step of 100 that the listener snaps to.
            b.btnMinusStock.setOnClickListener { b.sliderPriceStock.setValueProgrammatically(b.sliderPriceStock.value - 100) }
            b.btnPlusStock.setOnClickListener { b.sliderPriceStock.setValueProgrammatically(b.sliderPriceStock.value + 100) }

            // A zero price is replaced by 1 to avoid an empty slider range
            val currentPrice = instrument.lastTradePrice.toFloat().let { if (it == 0f) 1f else it }
            // Lower-priced options get a wider slider relative to their price: 300 × 4 = 1,200,
            // while 40 × 8 = 320 is raised to the 1,000 floor on the next line. A zero last price
            // uses currentPrice 1 and factor 10, which also ends at 1,000.
            val maxOptionMultiplicand = when {
                instrument.lastTradePrice > 100 -> 4
                instrument.lastTradePrice > 50 -> 6
                instrument.lastTradePrice > 25 -> 8
                else -> 10
            }.toFloat()
            val maxOptionPrice = (currentPrice * maxOptionMultiplicand).let { if (it < 1000f) 1000f else it }
            // The option slider runs from 1 up to that ceiling and starts at the last trade price,
            // or at 1 when that price is zero.
            b.sliderPriceOption.setRange(1f, maxOptionPrice, currentPrice)
            b.sliderPriceOption.valueFormatter = VariablePrecisionSlider.Formatter { value -> Helpers.formatNumber(value.roundToInt()) }
            b.sliderPriceOption.onValueChangeListener = VariablePrecisionSlider.OnValueChangeListener { value, _ ->
                val step = 1
                // A step of 1 only drops the fraction of the slider value; the figures are then
                // recomputed with the stock slider's current value.
                val optionPrice = (value.toInt() / step) * step
                b.sliderPriceOption.value = optionPrice.toFloat()

                bindOptionValues(
                    instrument,
                    b,
                    stockValue = b.sliderPriceStock.value.toInt(),
                    optionPrice = optionPrice,
                )
            }
            b.sliderPriceOption.textTypeface = App.fontPersian
            b.sliderPriceOption.positiveColor = ContextCompat.getColor(context, R.color.newUIGreen)
            b.sliderPriceOption.negativeColor = ContextCompat.getColor(context, R.color.newUIRed)
            b.sliderPriceOption.neutralPercentColor = Color.WHITE
            b.btnMinusOption.setOnClickListener { b.sliderPriceOption.setValueProgrammatically(b.sliderPriceOption.value - 1) }
            b.btnPlusOption.setOnClickListener { b.sliderPriceOption.setValueProgrammatically(b.sliderPriceOption.value + 1) }
            // Start and end labels are read back from the sliders after setRange and rounded to
            // whole numbers; the option start label is written as 1, the lower bound set above.
            b.txtSliderStockStart.text = Helpers.formatNumber(b.sliderPriceStock.minValue.roundToInt())
            b.txtSliderStockEnd.text = Helpers.formatNumber(b.sliderPriceStock.maxValue.roundToInt())
            b.txtSliderOptionStart.text = "1"
            b.txtSliderOptionEnd.text = Helpers.formatNumber(b.sliderPriceOption.maxValue.roundToInt())

            // Initial figures use the stock slider's starting value baseLtp and the option's own
            // lastTradePrice, so the labels are filled before any slider moves.
            bindOptionValues(
                instrument,
                b,
                stockValue = instrument.option!!.baseLtp,
                optionPrice = instrument.lastTradePrice,
            )

            (
                ((instrument.option!!.baseLtp - instrument.option!!.baseP)
                    .toFloat() / instrument.option!!.baseP.toFloat()) * 10000f
                ).roundToInt()
                    .let { it / 100f }
                    .also {
                        // The underlying's last price change against baseP, rounded to two
                        // decimals the same way, so baseLtp 10,300 against baseP 10,000 gives
                        // %3.0.
                        b.txtStockLtp.text = Helpers.formatNumber(instrument.option!!.baseLtp)
                        b.txtStockLtpPercent.text = "%$it"
                        Helpers.colorByPercent(b.txtStockLtpPercent, it)
                    }

            (
                ((instrument.option!!.baseFp - instrument.option!!.baseP)
                    .toFloat() / instrument.option!!.baseP.toFloat()) * 10000f
                ).roundToInt()
                    .let { it / 100f }
                    .also {
                        // Same calculation with baseFp in place of baseLtp, still against baseP.
                        b.txtStockFp.text = Helpers.formatNumber(instrument.option!!.baseFp)
                        b.txtStockFpPercent.text = "%$it"
                        Helpers.colorByPercent(b.txtStockFpPercent, it)
                    }
        }

        /**
         * Opens a bottom sheet with option parameters and wires its included leverage layout
         * through setupOptionSliders.
         */
        fun showOptionParametersSheet(
            context: Context,
            layoutInflater: LayoutInflater,
            instrument: InstrumentService.Instrument,
            ) {
            // Inflated with no parent; the view is attached when setContentView places it in the
            // dialog.
            val sheetView = layoutInflater.inflate(R.layout.sheet_option_parameters, null)
            BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme).let { dialog ->
                dialog.setContentView(sheetView)
                Helpers.applyDialogWindowFlags(dialog)
                dialog.show()
                dialog.setDismissWithAnimation(true)
                // The sheet opens fully expanded and cannot be dragged; the cancel text below
                // dismisses it.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.behavior.isDraggable = false

                // Fonts are applied to the whole container first, then the title gets the light
                // font.
                sheetView.findViewById<TextView>(R.id.txt_title).also { textView ->
                    Helpers.applyFontToViewGroup(sheetView.findViewById<ViewGroup>(R.id.container), false)
                    Helpers.applyLightFontToView(textView!!, false)
                }

                with(sheetView.findViewById<View>(R.id.txt_cancel)) {
                    this as TextView
                    setOnClickListener { dialog.dismiss() }
                }

                // The included layout is bound by its id, so setupOptionSliders works only on
                // views inside this sheet.
                val binding = InstrumentOptionLeverageBinding.bind(sheetView.findViewById(R.id.include_instrument_option_leverage))

                setupOptionSliders(
                    context,
                    instrument,
                    binding,
                )
            }
        }

    }
}
