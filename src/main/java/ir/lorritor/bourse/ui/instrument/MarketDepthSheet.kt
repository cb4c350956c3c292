/*
 * Shows a market depth bottom sheet for an instrument in one of two forms: a line chart of
 * cumulative buy and sell volume against price, or a scrolling list of order rows. Both entry
 * points share one companion-held dialog, its view and the context it was built for. A first call
 * with loading true only opens the sheet with its progress view. A second call with the same
 * context and loading false fills that same view and hides the progress. Dismissing the dialog
 * clears the shared state, so the next call builds a fresh sheet.
 */
package ir.lorritor.bourse.ui.instrument

import ir.tapsell.plus.OnClickDispatcher
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyMarkerView
import ir.lorritor.bourse.R
import ir.lorritor.bourse.adapters.BuySellAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import ir.tapsell.plus.LimitLine
import ir.tapsell.plus.YAxis
import kotlin.math.min

/**
 * Holds no instance state; all behaviour lives in the companion, so callers use it without
 * creating an instance.
 */
class MarketDepthSheet {

    companion object {

        /**
         * The chart sheet and the rows sheet share these two fields, so only one of them can be
         * open at a time. A call made with the same context while a sheet is open reuses that
         * sheet's view.
         */
        var sheetView: View? = null
        var sheet: BottomSheetDialog? = null
        /**
         * Compared by identity against the caller's context, so a different context forces a new
         * dialog even while one is open.
         */
        private var sheetContext: Context? = null

        /**
         * Builds the cumulative depth chart. A buy row is kept only if its price is strictly below
         * the previous kept buy price and at or above priceMin. A sell row is kept only if its
         * price is strictly above the previous kept sell price and at or below priceMax. Each kept
         * point's y is the running sum of volumes on its side.
         */
        fun showDepthChart(
            context: Context,
            layoutInflater: LayoutInflater,
            buySellRows: ArrayList<InstrumentFragment.BuySellRow>,
            priceMin: Int,
            priceMax: Int,
            price: Int,
            loading: Boolean = true
        ) {
            // A single row is refused with a toast before any sheet is opened, so the shared
            // fields keep their current values.
            if (buySellRows.size == 1) {
                Helpers.showToast(context, "نمودار قابل نمایش نیست")
                return
            }

            // A new sheet is built only when none is open for this context, so the second call
            // reuses the first call's view.
            if (sheetView == null || sheet == null || sheetContext !== context) {
                sheetContext = context
                sheetView = layoutInflater.inflate(R.layout.sheet_market_depth_chart, null)
                sheet = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                sheet!!.setContentView(sheetView!!)
                Helpers.applyDialogWindowFlags(sheet)
                sheet!!.show()
                sheet!!.setDismissWithAnimation(true)
                sheet!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val container = sheetView!!.findViewById<ViewGroup>(R.id.container)
                Helpers.setRtlLayoutRecursively(container)
                Helpers.applyLightFontToView(sheetView!!.findViewById<View>(R.id.txt_title), false)
                val cancel = sheetView!!.findViewById<TextView>(R.id.txt_cancel)
                cancel.setOnClickListener(OnClickDispatcher(6))

                val chartMarketDepth = sheetView!!.findViewById<LineChart>(R.id.chart_market_depth)
                chartMarketDepth.setNoDataText("")

                // The identity check stops a late dismiss of an older dialog from clearing the
                // fields of a newer one.
                sheet?.setOnDismissListener {
                    if (sheet === it) {
                        sheetView = null
                        sheet = null
                        sheetContext = null
                    }
                }
            }
            // With loading true the sheet stays on its progress view; a later call with loading
            // false fills the chart.
            if (loading) {
                return
            }

            val chartMarketDepth = sheetView!!.findViewById<LineChart>(R.id.chart_market_depth)

            val buyEntries = ArrayList<Entry>()
            val sellEntries = ArrayList<Entry>()
            val buyPrices = ArrayList<String>()
            val sellPrices = ArrayList<String>()

            // Cumulative depth curves: buy prices must descend, sell prices must ascend
            var index = 0
            for (row in buySellRows) {
                var yBuy = 0f
                var ySell = 0f

                // These starting values let the first qualifying row pass the price checks: any
                // buy price is below Float.MAX_VALUE, and any positive sell price is above zero.
                var xBuy = Float.MAX_VALUE
                var xSell = 0f

                // The running total carries on from the last kept point. Example: buy rows at 100
                // with volume 5, then 99 with volume 3, give points (100, 5) and (99, 8); a later
                // buy row at 99 or above is skipped because it is not below 99.
                if (index > 0) {
                    if (index < buyEntries.size - 1) {
                        yBuy = buyEntries[index - 1].y
                    } else if (buyEntries.size - 1 >= 0) {
                        yBuy = buyEntries[buyEntries.size - 1].y
                    }
                    if (index < sellEntries.size - 1) {
                        ySell = sellEntries[index - 1].y
                    } else if (sellEntries.size - 1 >= 0) {
                        ySell = sellEntries[sellEntries.size - 1].y
                    }
                }
                if (buyEntries.size > 0) {
                    xBuy = buyEntries[buyEntries.size - 1].x
                }
                if (sellEntries.size > 0) {
                    xSell = sellEntries[sellEntries.size - 1].x
                }

                // A row with a zero count is skipped on that side only, and the same row may still
                // add a point on the other side.
                if (row.buyCount > 0 && row.buyPrice.toFloat() < xBuy &&
                    row.buyPrice >= priceMin
                ) {
                    yBuy += row.buyVolume
                    buyEntries.add(Entry(row.buyPrice.toFloat(), yBuy))
                    buyPrices.add(row.buyPrice.toString())
                }

                if (row.sellCount > 0 && row.sellPrice.toFloat() > xSell &&
                    row.sellPrice <= priceMax
                ) {
                    ySell += row.sellVolume
                    sellEntries.add(Entry(row.sellPrice.toFloat(), ySell))
                    sellPrices.add(row.sellPrice.toString())
                }

                index++
            }

            // The buy side was collected in descending price order
            val xAxisPrices = if (buyPrices.size > 1) buyPrices.reversed() as ArrayList<String> else buyPrices
            val buySellEntries = if (buyEntries.size > 1) buyEntries.reversed() as ArrayList<Entry> else buyEntries

            chartMarketDepth.xAxis.enableGridDashedLine(4f, 8f, 0f)
            chartMarketDepth.axisRight.enableGridDashedLine(4f, 8f, 0f)
            chartMarketDepth.axisLeft.enableGridDashedLine(4f, 8f, 0f)

            chartMarketDepth.xAxis.h = ContextCompat.getColor(chartMarketDepth.context, R.color.newUIChartDash)
            chartMarketDepth.axisRight.h = ContextCompat.getColor(chartMarketDepth.context, R.color.newUIChartDash)
            chartMarketDepth.axisLeft.h = ContextCompat.getColor(chartMarketDepth.context, R.color.newUIChartDash)

            chartMarketDepth.axisLeft.V = YAxis.YAxisLabelPosition.INSIDE_CHART
            chartMarketDepth.axisRight.V = YAxis.YAxisLabelPosition.INSIDE_CHART

            // Both y axes share one formatter instance.
            val valueFormatter = ThousandsValueFormatter()
            chartMarketDepth.axisLeft.setValueFormatter(valueFormatter)
            chartMarketDepth.axisRight.setValueFormatter(valueFormatter)

            // The buy set is drawn in green and the sell set in red, both against the left axis,
            // with the matching green and red gradient drawables as fills.
            val labelledBuyLine = LineDataSet(buySellEntries, "Market Depth Buy")
            labelledBuyLine.F = LineDataSet.Mode.LINEAR
            labelledBuyLine.setAxisDependency(YAxis.AxisDependency.LEFT)
            labelledBuyLine.setHighlightEnabled(true)
            labelledBuyLine.setLineWidth(2f)
            labelledBuyLine.setCircleRadius(1.5f)
            labelledBuyLine.setColor(ContextCompat.getColor(chartMarketDepth.context, R.color.colorChartCandleGreen))
            labelledBuyLine.setDrawValues(false)
            labelledBuyLine.N = false
            labelledBuyLine.O = false
            labelledBuyLine.setHighLightColor(Color.RED)
            labelledBuyLine.setValueTextSize(12f)
            labelledBuyLine.E = true
            labelledBuyLine.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.chart_gradient_green))

            val labelledSellLine = LineDataSet(sellEntries, "Market Depth Sell")
            labelledSellLine.F = LineDataSet.Mode.LINEAR
            labelledSellLine.setAxisDependency(YAxis.AxisDependency.LEFT)
            labelledSellLine.setHighlightEnabled(true)
            labelledSellLine.setLineWidth(2f)
            labelledSellLine.setCircleRadius(1.5f)
            labelledSellLine.setColor(ContextCompat.getColor(chartMarketDepth.context, R.color.colorChartCandleRed))
            labelledSellLine.setDrawValues(false)
            labelledSellLine.N = false
            labelledSellLine.O = false
            labelledSellLine.setHighLightColor(Color.RED)
            labelledSellLine.setValueTextSize(12f)
            labelledSellLine.E = true
            labelledSellLine.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.chart_gradient_red))

            val dataSets = ArrayList<LineDataSet>()
            dataSets.add(labelledBuyLine)
            dataSets.add(labelledSellLine)

            // The marker receives only the ascending buy price labels, not the sell ones.
            chartMarketDepth.marker =
                MyMarkerView(chartMarketDepth.context, R.layout.marker_custom, xAxisPrices, isMarketDepth = true)
            chartMarketDepth.setDrawMarkers(true)

            chartMarketDepth.xAxis.setTextColor(ContextCompat.getColor(chartMarketDepth.context, R.color.colorTextBlack))
            chartMarketDepth.axisLeft.setTextColor(ContextCompat.getColor(chartMarketDepth.context, R.color.colorTextBlack))
            chartMarketDepth.axisRight.setTextColor(ContextCompat.getColor(chartMarketDepth.context, R.color.colorTextBlack))

            // The y floor is half the smaller of the two innermost totals: the highest-price buy
            // point and the lowest-price sell point. Example: totals 5 and 2 give a minimum of 1.
            // If either side is empty, no axis minimum is set.
            if (buySellEntries.size > 0 && sellEntries.size > 0) {
                val lastBuy = buySellEntries[buySellEntries.size - 1].y
                val firstSell = sellEntries[0].y
                val min = min(lastBuy, firstSell)
                val axisMin = min * 0.5f
                chartMarketDepth.axisLeft.setAxisMinimum(axisMin)
                chartMarketDepth.axisRight.setAxisMinimum(axisMin)
            }

            // The x axis carries prices, so this dashed line marks the current price, labelled
            // with its formatted value.
            val limitLine = LimitLine(price.toFloat(), Helpers.formatNumber(price))
            limitLine.lineColor = ContextCompat.getColor(chartMarketDepth.context, R.color.colorTextGray)
            limitLine.setLineWidth(1f)
            limitLine.setTextColor(ContextCompat.getColor(chartMarketDepth.context, R.color.colorTextGray))
            limitLine.setTextSize(11f)
            limitLine.enableDashedLine(20f, 15f, 0f)
            limitLine.labelPosition = LimitLine.LabelPosition.RIGHT_TOP
            limitLine.setTypeface(App.fontPersian)

            chartMarketDepth.xAxis.addLimitLine(limitLine)

            chartMarketDepth.description.setEnabled(false)
            chartMarketDepth.xAxis.R = XAxis.XAxisPosition.BOTTOM
            chartMarketDepth.xAxis.setTypeface(App.fontPersian)
            chartMarketDepth.xAxis.setGranularityEnabled(true)
            chartMarketDepth.xAxis.setGranularity(1f)
            chartMarketDepth.xAxis.setLabelCount(8)
            chartMarketDepth.xAxis.setLabelRotationAngle(-45f)
            chartMarketDepth.extraBottomOffset = Helpers.dpToPx(1).toFloat()
            chartMarketDepth.axisRight.setEnabled(true)
            chartMarketDepth.axisLeft.setTypeface(App.fontPersian)
            chartMarketDepth.axisRight.setTypeface(App.fontPersian)
            Helpers.styleChartAxes(chartMarketDepth.xAxis, chartMarketDepth.axisLeft, chartMarketDepth.axisRight)
            chartMarketDepth.setTouchEnabled(true)
            chartMarketDepth.isDragEnabled = true
            chartMarketDepth.setScaleEnabled(true)
            chartMarketDepth.legend.setEnabled(false)

            // Any exception while setting the data is swallowed. The progress view is still hidden
            // below, which leaves an empty chart because the no-data text is empty.
            try {
                val data = LineData(dataSets)
                chartMarketDepth.data = data
                chartMarketDepth.invalidate()
            } catch (ignored: Exception) {
            }

            sheetView!!.findViewById<View>(R.id.progress_loading).visibility = View.GONE
        }

        /**
         * Shows the order rows as a list. Apart from the layout and the cancel handler, sheet
         * creation mirrors showDepthChart, including reuse of whatever sheet is already open for
         * the same context.
         */
        fun showDepthRows(
            context: Context,
            layoutInflater: LayoutInflater,
            buySellRows: ArrayList<InstrumentFragment.BuySellRow>,
            priceMin: Int,
            priceMax: Int,
            price: Int,
            loading: Boolean = true
        ) {
            if (sheetView == null || sheet == null || sheetContext !== context) {
                sheetContext = context
                sheetView = layoutInflater.inflate(R.layout.sheet_market_depth_rows, null)
                sheet = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                sheet!!.setContentView(sheetView!!)
                Helpers.applyDialogWindowFlags(sheet)
                sheet!!.show()
                sheet!!.setDismissWithAnimation(true)
                sheet!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

                val container = sheetView!!.findViewById<ViewGroup>(R.id.container)
                Helpers.setRtlLayoutRecursively(container)
                Helpers.applyLightFontToView(sheetView!!.findViewById<View>(R.id.txt_title))
                val cancel = sheetView!!.findViewById<TextView>(R.id.txt_cancel)
                cancel.setOnClickListener(OnClickDispatcher(7))

                sheet?.setOnDismissListener {
                    if (sheet === it) {
                        sheetView = null
                        sheet = null
                        sheetContext = null
                    }
                }
            }
            if (loading) {
                return
            }

            // maxVolume is the largest single volume across both sides and goes to the adapter
            // with the price bounds. Example: buy volumes 500 and 1200 with a sell volume of 800
            // give 1200; an empty list gives 0.
            var maxVolume = 0L
            for (row in buySellRows) {
                if (row.buyVolume > maxVolume) {
                    maxVolume = row.buyVolume
                }
                if (row.sellVolume > maxVolume) {
                    maxVolume = row.sellVolume
                }
            }

            val linearLayoutManager = LinearLayoutManager(context)
            val recycler = sheetView!!.findViewById<RecyclerView>(R.id.recycler_buy_sell)
            recycler.setHasFixedSize(false)
            recycler.layoutManager = linearLayoutManager
            recycler.adapter = BuySellAdapter(buySellRows, price, priceMin, priceMax, maxVolume)

            sheetView!!.findViewById<View>(R.id.progress_loading).visibility = View.GONE
        }
    }
}
