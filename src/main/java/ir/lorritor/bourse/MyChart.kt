package ir.lorritor.bourse

import android.graphics.Color
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.ui.MarketFlowFragment
import ir.tapsell.plus.CombinedData
import ir.tapsell.plus.YAxis
import ir.tapsell.plus.BarChartRenderer

/**
 * Shared chart setup: prices as candles or a line, volumes as bars under them, x labels by index.
 */
object MyChart {

    /** Right-axis width shared by the synced charts of one screen; 0 until one is measured. */
    var axisWidth = 0f

    /**
     * Fills [chart] with the given series; a null list is left out. Candles take [increasingColors],
     * one per candle, when given. Bars take their colours from [decreasingColors] with
     * [changeBarColors], else from [colorStrings] ("#AARRGGBB"), else [colors], else
     * [decreasingColors], one per bar. Gold charts keep prices on the
     * right axis (its callers bound that axis to the price range) and volumes on the left.
     * Without [hasVolume] the bars are left out. [adviseLineList] sets are drawn over the prices;
     * [enterColors] and [exitColors] (one per point, 0 for none) mark points with a circle in
     * that colour. [shareholderPriceBuy] and [shareholderPriceSell] (who bought or sold at each
     * marked point) are kept by no view yet: the chart draws their points from [adviseLineList].
     * The unusedNN slots are passed as null or 0 by every caller; what they set can't be told
     * from the callers, so nothing reads them.
     */
    fun setupCombinedChart(
        chart: CombinedChart,
        labels: List<String?>,
        candles: List<CandleEntry>?,
        lines: List<Entry>?,
        bars: List<BarEntry>?,
        secondLine: List<Entry>?,
        thirdLine: List<Entry>? = null,
        increasingColors: List<Int>? = null,
        decreasingColors: List<Int>? = null,
        isLineChart: Boolean = false,
        isGold: Boolean = false,
        colors: List<Int>? = null,
        colorStrings: List<String>? = null,
        changeBarColors: Boolean = false,
        shouldForceAxisMin: Boolean = false,
        drawMarker: Boolean = false,
        unused17: Any? = null,
        unused18: Any? = null,
        axisMinimum: Float = 0f,
        unused20: Any? = null,
        unused21: Any? = null,
        unused22: Any? = null,
        hasVolume: Boolean = true,
        unused24: Int = 0,
        unused25: Int = 0,
        unused26: Int = 0,
        enterColors: List<Int>? = null,
        exitColors: List<Int>? = null,
        adviseLineList: List<LineDataSet>? = null,
        shareholderPriceBuy: List<List<CallShareholder.ShareholderHistoryMarker>>? = null,
        shareholderPriceSell: List<List<CallShareholder.ShareholderHistoryMarker>>? = null,
    ) {
        val context = chart.context
        val priceAxis = if (isGold) YAxis.AxisDependency.RIGHT else YAxis.AxisDependency.LEFT
        val volumeAxis = if (isGold) YAxis.AxisDependency.LEFT else YAxis.AxisDependency.RIGHT
        val data = CombinedData()
        if (candles != null) {
            val set = CandleDataSet(candles, "candles")
            set.setIncreasingColor(ContextCompat.getColor(context, R.color.colorChartCandleGreen))
            set.setDecreasingColor(ContextCompat.getColor(context, R.color.colorChartCandleRed))
            set.setShadowColor(Color.GRAY)
            // One colour per candle, by its direction, where the caller gives them.
            if (!increasingColors.isNullOrEmpty()) set.setColors(increasingColors)
            set.setDrawValues(false)
            set.setAxisDependency(priceAxis)
            data.setData(CandleData(set))
        }
        val lineSets = ArrayList<LineDataSet>()
        for ((i, entries) in listOf(lines, secondLine, thirdLine).withIndex()) {
            if (entries == null) continue
            val set = LineDataSet(entries, "line$i")
            set.setColor(ContextCompat.getColor(context, when (i) { 0 -> R.color.newUIBlue; 1 -> R.color.newUIOrange; else -> R.color.newUIGray1 }))
            set.setLineWidth(1.5f)
            set.setDrawCircles(!isLineChart)
            set.setDrawValues(false)
            set.setAxisDependency(priceAxis)
            lineSets.add(set)
        }
        adviseLineList?.let { lineSets.addAll(it) }
        // Enter and exit points: a circle in the point's colour on its price; 0 marks nothing.
        val closes = lines?.map { it.x to it.y } ?: candles?.map { it.x to it.close }
        for (marks in listOf(enterColors, exitColors)) {
            if (marks == null || closes == null) continue
            for ((i, color) in marks.withIndex()) {
                if (color == 0 || i >= closes.size) continue
                val set = LineDataSet(arrayListOf(Entry(closes[i].first, closes[i].second)), "mark$i")
                set.setColor(0)
                set.setCircleColor(color)
                set.setCircleRadius(4f)
                set.setDrawCircleHole(false)
                set.setDrawValues(false)
                set.setHighlightEnabled(false)
                set.setAxisDependency(priceAxis)
                lineSets.add(set)
            }
        }
        if (lineSets.isNotEmpty()) data.setData(LineData(lineSets))
        if (bars != null && hasVolume) {
            val set = BarDataSet(bars, "volume")
            // changeBarColors paints each volume bar with its day's direction colour.
            val barColors = if (changeBarColors && !decreasingColors.isNullOrEmpty()) decreasingColors
            else colorStrings?.map { Color.parseColor(it) } ?: colors ?: decreasingColors
            if (barColors != null && barColors.isNotEmpty()) set.setColors(barColors) else set.setColor(Color.GRAY)
            set.setDrawValues(false)
            set.setAxisDependency(volumeAxis)
            data.setData(BarData(set))
        }
        // The price axis starts axisMinimum price ranges below the lowest price, so the volume
        // bars keep the lower part of the chart to themselves.
        val prices = candles?.flatMap { listOf(it.low, it.high) } ?: lines?.map { it.y }
        if (shouldForceAxisMin && !prices.isNullOrEmpty()) {
            val low = prices.minOrNull()!!
            val high = prices.maxOrNull()!!
            val axis = if (priceAxis == YAxis.AxisDependency.LEFT) chart.axisLeft else chart.axisRight
            axis.setAxisMinimum(low - (high - low) * axisMinimum)
        }
        chart.setDrawMarkers(drawMarker)
        labelsInThemeColour(chart)
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.setData(data)
        chart.invalidate()
    }

    /**
     * Buy and sell bars side by side over index [labels]: entries[0] (buy) in green, entries[1]
     * (sell) in red. With [highlightMax] each set's largest bar keeps its full colour and the
     * others are lighter; [showValue] or [showPercent] turns the value texts on where they fit.
     * [values] and [numbers] (per set, per day; values when [showCapital]) are the amounts behind
     * the bars; the chart draws the bar heights only.
     */
    fun setupBarChart(
        chart: BarChart,
        labels: List<String?>,
        entries: List<List<BarEntry>>,
        values: List<List<Long>>?,
        numbers: List<List<Int>>?,
        highlightMax: Boolean = false,
        showValue: Boolean = false,
        showCapital: Boolean = false,
        showPercent: Boolean = false,
    ) {
        val context = chart.context
        val sets = ArrayList<BarDataSet>()
        for ((i, bars) in entries.withIndex()) {
            val set = BarDataSet(bars, if (i == 0) "buy" else "sell")
            val color = ContextCompat.getColor(context, if (i == 0) R.color.colorChartCandleGreen else R.color.colorChartCandleRed)
            val maxIndex = bars.indices.maxByOrNull { bars[it].y } ?: -1
            set.setColors(bars.indices.map { if (!highlightMax || it == maxIndex) color else (color and 0x00FFFFFF) or 0x80000000.toInt() })
            set.setDrawValues(showValue || showPercent)
            set.setValueTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
            sets.add(set)
        }
        labelsInThemeColour(chart)
        // Two dates, as the compare page's price chart has, stand apart at any width; under the
        // bars, as the market flow's bar charts put theirs, they stand clear of the y labels.
        chart.xAxis.setLabelCount(2)
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.axisLeft.setSpaceTop(25f)
        chart.axisRight.setSpaceTop(25f)
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.setData(sideBySide(chart, sets))
        chart.invalidate()
    }

    /**
     * The sets' bars side by side, centred on each index: 0.35 wide with 0.3 between days, so the
     * first set's bar stands at x - 0.175 and the second's at x + 0.175 (where the compare page
     * puts its highlights). The values show only while a day's two bars, 0.35 of
     * a day apart in less than the screen's width (the chart's, which may not be laid out yet),
     * stand farther apart than the widest value is wide, as the bar renderer writes it.
     */
    private fun sideBySide(chart: BarChart, sets: List<BarDataSet>): BarData {
        val data = BarData(sets)
        val formatter = BarChartRenderer.defaultValueFormatter(data)
        val paint = Paint().apply { textSize = sets.firstOrNull()?.valueTextSize ?: 0f }
        val widest = sets.flatMap { set -> (0 until set.entryCount).map { paint.measureText(formatter.getFormattedValue(set.getEntryForIndex(it).y)) } }.maxOrNull() ?: 0f
        if (widest > 0f) chart.setMaxVisibleValueCount((0.6f * chart.resources.displayMetrics.widthPixels / widest).toInt())
        if (sets.size < 2) return data
        data.setBarWidth(0.35f)
        data.groupBars(-0.5f, 0.3f, 0f)
        return data
    }

    /**
     * The market-flow direction chart: buy (entries[0]) and sell (entries[1]) bars side by side over
     * index [labels], as [setupBarChart] draws them, the axes and values shown as asked. [values],
     * [numbers] (the direction values as whole numbers, per set) and [combined] change nothing here.
     */
    fun setupIndInsChart(
        chart: BarChart,
        labels: List<String?>,
        entries: List<List<BarEntry>>,
        values: List<List<Long>>?,
        numbers: List<List<Int>>,
        combined: Boolean = false,
        showAxisLeft: Boolean = false,
        showAxisRight: Boolean = false,
        showValues: Boolean = false,
    ) {
        val sets = ArrayList<BarDataSet>()
        for ((i, bars) in entries.withIndex()) {
            val set = BarDataSet(bars, if (i == 0) "buy" else "sell")
            set.setColor(ContextCompat.getColor(chart.context, if (i == 0) R.color.colorChartCandleGreen else R.color.colorChartCandleRed))
            set.setDrawValues(showValues)
            set.setValueTextColor(ContextCompat.getColor(chart.context, R.color.newUILabelPrimary))
            sets.add(set)
        }
        labelsInThemeColour(chart)
        chart.axisLeft.setEnabled(showAxisLeft)
        chart.axisRight.setEnabled(showAxisRight)
        // Four times at most, as the traded value chart's, and room for the values under them.
        chart.xAxis.setLabelCount(4)
        chart.axisLeft.setSpaceTop(25f)
        chart.axisRight.setSpaceTop(25f)
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.setData(sideBySide(chart, sets))
        chart.invalidate()
    }

    /** Axis labels in the theme's label colour: black (the library's default) in the light theme, white in the dark. */
    fun labelsInThemeColour(chart: BarLineChartBase<*>) {
        val color = ContextCompat.getColor(chart.context, R.color.newUILabelPrimary)
        listOf(chart.xAxis, chart.axisLeft, chart.axisRight).forEach { it.setTextColor(color) }
    }

    /**
     * The market's traded value by time: plain bars, the right axis shown as asked ([containBar]
     * changes nothing). Four times at most, and values in short units as on the page's buy/sell
     * chart («2 B»).
     */
    fun setupMarketFlowChart(
        chart: BarChart,
        labels: List<String?>,
        entries: List<List<BarEntry>>,
        containBar: Boolean = false,
        showAxisRight: Boolean = false,
    ) {
        val sets = ArrayList<BarDataSet>()
        for (bars in entries) {
            val set = BarDataSet(bars, "value")
            set.setColor(ContextCompat.getColor(chart.context, R.color.newUIBlue))
            set.setDrawValues(false)
            sets.add(set)
        }
        chart.axisRight.setEnabled(showAxisRight)
        labelsInThemeColour(chart)
        chart.axisLeft.setValueFormatter(MarketFlowFragment.WholeNumberAxisFormatter())
        chart.axisRight.setValueFormatter(MarketFlowFragment.WholeNumberAxisFormatter())
        chart.xAxis.setLabelCount(4)
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.setData(BarData(sets))
        chart.invalidate()
    }

    /** A straight guide line from [start] to [end], drawn without circles or values. */
    fun createHelperLine(start: Entry, end: Entry, color: Int, width: Float = 1f): LineDataSet {
        val set = LineDataSet(arrayListOf(start, end), "helper")
        set.setColor(color)
        set.setLineWidth(width)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        return set
    }

    /** Fills [chart] with a price line over index [labels], with the [helpers] lines over it. */
    fun setupLineChart(chart: LineChart, labels: List<String>, entries: List<Entry>, helpers: List<LineDataSet>) {
        val set = LineDataSet(entries, "price")
        set.setColor(ContextCompat.getColor(chart.context, R.color.newUIBlue))
        set.setLineWidth(1.5f)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        val sets = ArrayList<LineDataSet>()
        sets.add(set)
        sets.addAll(helpers)
        labelsInThemeColour(chart)
        // Dates under the line, as setupBarChart puts them, clear of the y labels.
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.setData(LineData(sets))
        chart.invalidate()
    }

    /**
     * The buyer-power card: the cumulative power as a line over coloured change bars, labels by
     * index.
     */
    fun setupCumPowerChart(
        chart: CombinedChart,
        labels: List<String>,
        line: List<Entry>,
        bars: List<BarEntry>,
        barColors: List<Int>,
    ) {
        setupCombinedChart(chart, labels, null, line, bars, null, colors = barColors, isLineChart = true)
    }
}
