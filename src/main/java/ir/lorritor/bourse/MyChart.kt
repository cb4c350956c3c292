package ir.lorritor.bourse

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.charts.LineChart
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
import ir.tapsell.plus.CombinedData
import ir.tapsell.plus.YAxis

/**
 * Shared chart setup: prices as candles or a line, volumes as bars under them, x labels by index.
 */
object MyChart {

    /**
     * Fills [chart] with the given series; a null list is left out. Bars take their colours from
     * [colorStrings] ("#AARRGGBB") or else [colors], one per bar. Gold charts keep prices on the
     * right axis (its callers bound that axis to the price range) and volumes on the left.
     */
    fun setupCombinedChart(
        chart: CombinedChart,
        labels: List<String>,
        candles: List<CandleEntry>?,
        lines: List<Entry>?,
        bars: List<BarEntry>?,
        secondLine: List<Entry>?,
        colors: List<Int>? = null,
        colorStrings: List<String>? = null,
        isLineChart: Boolean = false,
        isGold: Boolean = false,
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
            set.setDrawValues(false)
            set.setAxisDependency(priceAxis)
            data.setData(CandleData(set))
        }
        val lineSets = ArrayList<LineDataSet>()
        for ((i, entries) in listOf(lines, secondLine).withIndex()) {
            if (entries == null) continue
            val set = LineDataSet(entries, "line$i")
            set.setColor(ContextCompat.getColor(context, if (i == 0) R.color.newUIBlue else R.color.newUIOrange))
            set.setLineWidth(1.5f)
            set.setDrawCircles(!isLineChart)
            set.setDrawValues(false)
            set.setAxisDependency(priceAxis)
            lineSets.add(set)
        }
        if (lineSets.isNotEmpty()) data.setData(LineData(lineSets))
        if (bars != null) {
            val set = BarDataSet(bars, "volume")
            val barColors = colorStrings?.map { Color.parseColor(it) } ?: colors
            if (barColors != null && barColors.isNotEmpty()) set.setColors(barColors) else set.setColor(Color.GRAY)
            set.setDrawValues(false)
            set.setAxisDependency(volumeAxis)
            data.setData(BarData(set))
        }
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.setData(data)
        chart.invalidate()
    }

    /** A straight guide line from [start] to [end], drawn without circles or values. */
    fun createHelperLine(start: Entry, end: Entry, color: Int, width: Float): LineDataSet {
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
