/*
 * Shows one market index's summary. loadSummary fetches a ChartService.Info for the bazar and
 * index taken from the fragment arguments, and on a non-null body showSummary fills in the
 * headline value, the change and the open/closed status, then passes the data to generateChart.
 * generateChart filters the intraday points and averages them when the series is long, pins the
 * day's first labels to the previous close, can overlay market-status dots matched by time, and
 * fills in the trade statistics for index 0 and 1. The binding exists only between onCreateView
 * and onDestroyView, and both network callbacks check it and the detached flag before they touch
 * any view. The companion functions serve as click and refresh handlers that call back into a
 * fragment instance.
 */
package ir.lorritor.bourse.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.ChartService
import ir.lorritor.bourse.databinding.FragmentInfoBinding
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import ir.tapsell.plus.ScreenHelpers
import com.github.mikephil.charting.data.LineData
import ir.tapsell.plus.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.components.XAxis
import saman.zamani.persiandate.PersianDateFormat
import java.util.Calendar
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.round
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds per-view state. index and bazar come from the arguments, and chart is the LineChart inside
 * the inflated binding.
 */
class InfoFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView. Callbacks test this field directly,
     * because the binding getter throws once it is null.
     */
    private var _binding: FragmentInfoBinding? = null
    /**
     * Set in onDetach. Late network callbacks check it together with _binding, so they don't
     * render into a fragment that is gone.
     */
    private var detached: Boolean = false
    /**
     * 0, 1 and 2 select the titles and ids in showChat and openAdvancedChart. Only 0 and 1 show
     * the trade statistics rows. It is also sent to fetchStockInfo.
     */
    private var index = -1
    private var hasTitle: Boolean? = false
    /**
     * Sent as the first argument to fetchStockInfo. It is also compared with a fixed literal to
     * decide whether market-status dots may be shown.
     */
    private lateinit var bazar: String
    /**
     * Assigned in onCreateView after loadSummary is queued. It is ready by the time the callback
     * reaches generateChart, because the callback runs later.
     */
    private lateinit var chart: LineChart
    private val binding get() = _binding!!

    /**
     * Turns info.CHART into chart entries and labels. It derives open, low and high for the
     * advanced-chart extras, adds anchor points for the start of the day, and renders the chart
     * and the status and statistics views. indexChangeDirection, which is -1, 0 or 1 and comes
     * from showSummary, picks the line and fill colours.
     */
    private fun generateChart(info: ChartService.Info, indexChangeDirection: Int) {
        val values: ArrayList<Entry> = ArrayList()
        var labels: ArrayList<String> = ArrayList()

        // Reads raw, unfiltered points: the second point when there are at least two, the first
        // when there is one, and 0 when the list is empty.
        val open: Number = if (info.CHART.size > 1) {
            info.CHART[1].value
        } else if (info.CHART.size == 0) {
            0
        } else {
            info.CHART[0].value
        }
        // If no point passes the filters and CHART doesn't hold exactly one item, low stays
        // Float.MAX_VALUE and high stays Float.MIN_VALUE. Their toInt() values, Int.MAX_VALUE and
        // 0, are what openAdvancedChart receives.
        var high = Float.MIN_VALUE
        var low = Float.MAX_VALUE

        // i counts every raw point, skipped ones included. i2 is the x position of the next kept
        // point. It starts at 2 because x 0 and 1 are reserved for the 08:30 and 08:45 anchors
        // added later.
        var i = 0
        var i2 = 2
        var lastValue = 0F
        var lastTime = 0L
        for (chartValue: ChartService.ChartValue in info.CHART) {
            i++
            // Skip non-positive values
            if (chartValue.value <= 0) {
                continue
            }
            // Skip repeated times
            if (chartValue.time == lastTime) {
                continue
            }
            // Skip anomalies in the data
            if (lastValue > 0) {
                // A rejected point doesn't update lastValue. With lastValue 1000, a point of 1150
                // gives a diff of 150, which is more than 115, so it is dropped. Every later point
                // stays dropped until one comes back within 10% of 1000.
                val diff = abs(lastValue - chartValue.value)
                if (diff > chartValue.value * 0.1f) {
                    continue
                }
            }
            lastValue = chartValue.value
            lastTime = chartValue.time
            val strTime = chartValue.time.toString()
            // The time is read as a yyyyMMddHHmm-style number. For a 12-digit value ending in
            // 0915, characters 8–9 give "09" and the rest gives "15", so the label is "09:15". For
            // any other length the hour is the single character at index 8.
            val time = strTime.substring(8, if (strTime.length == 12) 10 else 9) +
                    ":" +
                    strTime.substring(if (strTime.length == 12) 10 else 9, strTime.length)
            labels.add(time)
            // labels and values grow together, so a label's list index always matches its entry's
            // index.
            values.add(
                Entry(
                    i2.toFloat(),
                    round(chartValue.value).toFloat()
                )
            )
            i2++
            // Skip the first value of chart
            if (i > 1) {
                if (chartValue.value > high) {
                    high = chartValue.value
                }
                if (chartValue.value < low) {
                    low = chartValue.value
                }
            }
        }
        // With a single raw point the i > 1 check leaves high and low untouched, so both are set
        // to that point's value here.
        if (info.CHART.size == 1) {
            high = info.CHART[0].value
            low = info.CHART[0].value
        }

        var showMarketStatus = 0
        // Dots are considered only for this one bazar literal, and only when market-status items
        // exist and AppState.isBeforeMarketOpen() is false.
        if (bazar == "\u0634\u0627\u062e\u0635 \u0643\u0644 (\u0647\u0645 \u0648\u0632\u0646)" && info.marketStatus != null) {
            if (info.marketStatus!!.size > 0 && !AppState.isBeforeMarketOpen()) {
                // Chart have values (Show MarketStatus)
                showMarketStatus = 1
            }
        }

        var newValues = values
        var newLabels = labels
        // Long series are reduced to roughly 1000 points. With 2500 points, k is 2, so each block
        // averages 3 points, which gives 834 entries, the last holding 1 point. Each block takes
        // the label of its middle point. The last partial block never reaches avgCount == k/2, so
        // it falls back to the final label.
        if (values.size > 2000) {
            newValues = ArrayList<Entry>()
            newLabels = ArrayList<String>()
            val split = 1000
            val k = values.size / split

            var j = 0
            while (j < values.size) {
                var sum = 0F
                var avg = 0F

                var time = ""
                var t = 0


                var avgCount = 0
                // Average each block of k + 1 points; j moves past every point taken
                for (j2 in j..(j + k)) {
                    if (j2 < values.size) {
                        sum += values.get(j2).y
                        if (avgCount == k / 2) {
                            t = j2
                        }
                        j++
                        avgCount++
                    }
                }
                avg = sum / avgCount
                time = labels.get(if (t > 0) t else labels.size - 1)

                newLabels.add(time)
                // x restarts at 2 and rises by one per block. This keeps every x equal to its
                // label's position once the two anchors are inserted.
                newValues.add(Entry(newValues.size.toFloat() + 2, avg))
            }
        }
        // Add last item
        if (newLabels.size > 0 && ScreenHelpers.getFromEnd(1, newLabels) != labels.get(labels.size - 1)) {
            newLabels.removeAt(newLabels.size - 1)
            newValues.removeAt(newValues.size - 1)
            newLabels.add(labels.get(labels.size - 1))
            newValues.add(Entry(newValues.size + 2F, (ScreenHelpers.getFromEnd(1, values) as Entry).y))
        }

        // Derives the previous close as value minus diff, rounded. Both anchors at x 0 and x 1 sit
        // at this level.
        val close = round(info.value - info.diff).toFloat()
        // Skipped when the first label is already 08:30. Inserting at index 0 and 1 shifts every
        // label by two, which matches the x values that start at 2.
        if (newLabels.size == 0 || newLabels[0] != "08:30") {
            newLabels.add(0, "08:30")
            newValues.add(0, Entry(0f, close))

            newLabels.add(1, "08:45")
            newValues.add(1, Entry(1f, close))
        }

        // Before the market opens, all intraday points are discarded. The chart shows only the
        // 08:30 close marker, plus the 08:45 marker during minutes 45–59 of hour 8, and the
        // date-time text is replaced with the current time.
        if (AppState.isBeforeMarketOpen()) {
            newValues = ArrayList()
            newLabels = ArrayList()

            // add a "marker" at start of day
            newLabels.add(0, "08:30")
            newValues.add(0, Entry(0f, close))

            val currentDate = Calendar.getInstance()
            currentDate.time = AppState.now()
            val hours = currentDate.get(Calendar.HOUR_OF_DAY)
            val minutes = currentDate.get(Calendar.MINUTE)
            // if in range 08:45 - 09:00
            if (hours == 8 && minutes in 45..59) {
                newLabels.add(1, "08:45")
                newValues.add(1, Entry(1f, close))
            }

            var datetime = Helpers.formatDate(AppState.now(), "Y/m/d - H:i")
            binding.txtDatetime.setText(datetime) // Show date-time
        }

        chart.minOffset = 8F
        // IndexAxisValueFormatter looks up labels by x value. This is why x must equal the
        // position in newLabels throughout.
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(newLabels))
        chart.xAxis.enableGridDashedLine(4F, 8F, 0F)
        chart.axisRight.enableGridDashedLine(4F, 8F, 0F)

        chart.xAxis.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)
        chart.axisRight.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)

        val mode = LineDataSet.Mode.LINEAR

        val dataSet = LineDataSet(
            newValues,
            "Bourse",
        )
        dataSet.F = mode
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)
        dataSet.setHighlightEnabled(true)
        dataSet.setLineWidth(2F)
        // Line colour follows the rounded change direction from showSummary: positive, negative or
        // zero. The fill drawable below uses the same three cases.
        dataSet.setColor(
            ContextCompat.getColor(
                chart.context,
                if (indexChangeDirection > 0) {
                    R.color.newUIGreen
                } else if (indexChangeDirection < 0) {
                    R.color.newUIRed
                } else {
                    R.color.colorChartLine
                }
            )
        )
        dataSet.setDrawValues(false)
        dataSet.N = false
        dataSet.setCircleColor(dataSet.color)
        dataSet.setCircleRadius(1.5F)
        dataSet.O = false
        dataSet.setHighLightColor(Color.RED)
        dataSet.setValueTextSize(12F)
        dataSet.E = true
        dataSet.setFillDrawable(
            ContextCompat.getDrawable(
                requireContext(), if (indexChangeDirection > 0) {
                    R.drawable.bg_index_chart_green
                } else if (indexChangeDirection < 0) {
                    R.drawable.bg_index_chart_red
                } else {
                    R.drawable.bg_index_chart_gray
                }
            )
        )
        dataSet.C = 80

        chart.xAxis.setTextColor(
            ContextCompat.getColor(
                chart.context,
                R.color.newUIGray1
            )
        )
        chart.axisRight.setTextColor(
            ContextCompat.getColor(
                chart.context,
                R.color.newUIGray1
            )
        )

        val chartData = LineData(dataSet)
        //add cap to chart
        if (showMarketStatus != 0) {
            // MarketStatus values
            var capValues = ArrayList<Entry>()
            // Gets one colour per dot, in the same order as capValues, for every value the if/else
            // chain handles.
            var capColor = ArrayList<Int>()
            var capValueText = 0F
            // Starts at 2 so the two anchor points get no dot.
            for (i in 2..newValues.size - 1) {
                val df = PersianDateFormat("yyyyMMddHHmm")
                // Takes the calendar day from lastTime, the last accepted raw time. Each label's
                // hour and minute is then set on that day, giving an epoch-seconds time to compare
                // with the market-status items.
                val chartDate = df.parseGrg(lastTime.toString(), df.pattern).toDate()
                val chartLabel = newLabels.get(i)
                val hour = Integer.parseInt(chartLabel.split(":")[0])
                val minute = Integer.parseInt(chartLabel.split(":")[1])
                val cal = Calendar.getInstance()
                cal.time = chartDate
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                val marketStatusTime = cal.timeInMillis / 1000
                // find closest time
                val marketStatusItems = info.marketStatus!!
                var closestValue = Long.MAX_VALUE
                var timeDiff: Long
                var closestItem = 0
                // A linear scan for the item nearest in time. Ties keep the earlier index because
                // the comparison is strict.
                for (i2 in 0..marketStatusItems.size - 1) {
                    timeDiff = Math.abs(marketStatusItems.get(i2).time - marketStatusTime)
                    if (timeDiff < closestValue) {
                        closestValue = timeDiff
                        closestItem = i2
                    }
                }
                // add if time different is less than 2 minutes
                if (closestValue < 120) {
                    capValues.add(Entry(newValues.get(i).x, newValues.get(i).y))
                    // The thresholds are above 5, above 0, exactly 0, below -5 and below 0. For
                    // example, a value of 3 takes the second colour, and a value of -7 takes the
                    // fourth.
                    if (marketStatusItems.get(closestItem).value > 5) {
                        ScreenHelpers.addColorResource(requireContext(), R.color.colorMarketStatusBuyerHigh, capColor)
                    } else if (marketStatusItems.get(closestItem).value > 0) {
                        ScreenHelpers.addColorResource(requireContext(), R.color.colorMarketStatusBuyer, capColor)
                    } else if (marketStatusItems.get(closestItem).value == 0.0f) {
                        ScreenHelpers.addColorResource(requireContext(), R.color.colorMarketStatusBalance, capColor)
                    } else if (marketStatusItems.get(closestItem).value < -5) {
                        ScreenHelpers.addColorResource(requireContext(), R.color.colorMarketStatusSellerHigh, capColor)
                    } else if (marketStatusItems.get(closestItem).value < 0) {
                        ScreenHelpers.addColorResource(requireContext(), R.color.colorMarketStatusSeller, capColor)
                    }
                    // Overwritten for every matched point, so the banner below reflects the last
                    // matched point in time order.
                    capValueText = marketStatusItems.get(closestItem).value
                }
            }
            if (capValues.size > 0) {
                val dataSetCap = LineDataSet(capValues, "MarketStatus")

                dataSetCap.F = mode
                dataSetCap.setAxisDependency(YAxis.AxisDependency.RIGHT)
                dataSetCap.setHighlightEnabled(true)
                dataSetCap.setLineWidth(1F)
                dataSetCap.setCircleRadius(3F)
                dataSetCap.setCircleHoleRadius(1F)
                dataSetCap.G = capColor
                dataSetCap.setColor(0)
                dataSetCap.setDrawValues(false)
                dataSetCap.N = true
                dataSetCap.O = false

                // Add chart
                dataSet.setLineWidth(1F)
                dataSet.F = mode
                dataSet.N = false
                chartData.addDataSet(dataSetCap)

                // Uses the same five thresholds as the dot colours, each with its own text, text
                // colour and background.
                if (capValueText > 5) {
                    binding.txtMarketStatus.text = "در 5 دقیقه اخیر تقاضای خرید بسیار بیشتر از فروش بوده"
                    binding.txtMarketStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
                    binding.txtMarketStatus.setBackgroundResource(R.drawable.bg_market_status_green);
                } else if (capValueText > 0) {
                    binding.txtMarketStatus.text = "در 5 دقیقه اخیر تقاضای خرید نسبتاً بیشتر از فروش بوده"
                    binding.txtMarketStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
                    binding.txtMarketStatus.setBackgroundResource(R.drawable.bg_market_status_green);
                } else if (capValueText == 0.0f) {
                    binding.txtMarketStatus.text = "در 5 دقیقه اخیر تغییری در روند عرضه و تقاضا مشاهده نشده"
                    binding.txtMarketStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIBrown))
                    binding.txtMarketStatus.setBackgroundResource(R.drawable.bg_market_status_balance);
                } else if (capValueText < -5) {
                    binding.txtMarketStatus.text = "در 5 دقیقه اخیر تقاضای فروش بسیار بیشتر از خرید بوده"
                    binding.txtMarketStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
                    binding.txtMarketStatus.setBackgroundResource(R.drawable.bg_market_status_red);
                } else if (capValueText < 0) {
                    binding.txtMarketStatus.text = "در 5 دقیقه اخیر تقاضای فروش نسبتاً بیشتر از خرید بوده"
                    binding.txtMarketStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
                    binding.txtMarketStatus.setBackgroundResource(R.drawable.bg_market_status_red);
                }

                binding.linearMarketStatus.visibility = View.VISIBLE
                binding.imgHintMarketStatus.setOnClickListener {
                    showMarketStatusDialog(info.marketStatusMembership, info.marketStatusMembershipMessage2)
                }
            }


        } else if (info.marketStatusMembership) {
            val user = AppState.currentUser
            var txt = "با ثبت نام می\u200cتوانید روند تقاضای خرید و فروش را مشاهده نمایید"
            if (user != null && user.phoneNumber != null && !user.phoneNumber!!.isBlank()) {
                txt = "با خرید اشتراک می\u200cتوانید روند تقاضای خرید و فروش را مشاهده نمایید"
            }
            binding.txtMarketStatus.text = info.marketStatusMembershipMessage1 ?: txt
            binding.txtMarketStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorRed))
            binding.txtMarketStatus.setBackgroundResource(R.drawable.bg_res);
            binding.linearMarketStatus.visibility = View.VISIBLE
            binding.imgHintMarketStatus.setOnClickListener {
                showMarketStatusDialog(
                    info.marketStatusMembership,
                    info.marketStatusMembershipMessage2
                )
            }
        } else {
            binding.linearMarketStatus.visibility = View.GONE
        }

        // Only index 0 and 1 show the queue, count and trade-value rows. The second TSE figure is
        // tseValue minus tradeValue.
        if (index == 0 || index == 1) {
            binding.txtBuyQueueCount.text = info.buyQueueCount.toString()
            binding.txtSellQueueCount.text = info.sellQueueCount.toString()
            binding.txtPositiveCount.text = info.positiveCount.toString()
            binding.txtNegativeCount.text = info.negativeCount.toString()
            binding.linearMarketStats.visibility = View.VISIBLE

            binding.txtTradeCount.text = Helpers.formatNumber(info.tradeCount)
            binding.txtTradeValue.text = getFormattedNumberTradeValue(info.tradeValue)
            binding.txtTradeVolume.text = getFormattedNumberTradeVolume(info.volume)
            binding.linearTradeValue.visibility = View.VISIBLE
            binding.txtTseValueAll.text = getFormattedNumberTradeValue(info.tseValue)
            binding.txtTseValueEft.text = getFormattedNumberTradeValue(info.tseValue - info.tradeValue)
        } else {
            binding.linearMarketStats.visibility = View.GONE
            binding.linearTradeValue.visibility = View.GONE
        }

        chart.description.setEnabled(false)
        chart.setDrawMarkers(false)
        chart.xAxis.R = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setTypeface(App.fontPersian)
        chart.xAxis.setGranularityEnabled(true)
        chart.xAxis.setLabelCount(8)
        chart.extraBottomOffset = Helpers.dpToPx(1).toFloat()
        chart.axisLeft.setEnabled(false)
        chart.axisRight.setTypeface(App.fontPersian)

        Helpers.styleChartAxes(chart.xAxis, chart.axisLeft, chart.axisRight)
        // Touch, drag, scale and pinch are all disabled, so the chart is a static picture.
        chart.setTouchEnabled(false)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.setEnabled(false)
        chart.data = chartData
        // The chart only redraws after invalidate() following the data assignment.
        chart.invalidate()

        binding.btnChat.setOnClickListener { v: View? ->
            showChat()
        }
        // Captures the open, low and high computed above for this response. A later refresh
        // replaces the listener with new values.
        binding.btnAdvancedChart.setOnClickListener { openAdvancedChart(this, info, open, low, high, it) }
    }

    /**
     * Values below one million go to Helpers.formatNumber. Larger values are divided by 10^6 or
     * 10^9 and shown with no decimals, so 2,400,000,000 becomes "2 B". String.format uses the
     * default locale for separators and digits.
     */
    private fun getFormattedNumberTradeValue(number: Long): String {
        return when {
            number < 1_000_000 -> Helpers.formatNumber(number)
            number < 1_000_000_000 -> String.format("%,.0f %c", number / 1000.0.pow(2), 'M')
            else -> String.format("%,.0f %c", number / 1000.0.pow(3), 'B')
        }
    }

    /**
     * Same tiers as the trade-value formatter but with two decimals, so 1,234,567 becomes "1.23
     * M".
     */
    private fun getFormattedNumberTradeVolume(number: Long): String {
        return when {
            number < 1_000_000 -> Helpers.formatNumber(number)
            number < 1_000_000_000 -> String.format("%,.2f %c", number / 1000.0.pow(2), 'M')
            else -> String.format("%,.2f %c", number / 1000.0.pow(3), 'B')
        }
    }

    /**
     * Opens the social tabs with the index title as both id and title. Any index other than 1 or 2
     * uses the default title.
     */
    private fun showChat() {
        val bundle = Bundle()
        var title = "شاخص کل بورس"
        when (index) {
            1 -> {
                title = "شاخص کل فرابورس"
            }

            2 -> {
                title = "شاخص کل هم وزن"
            }
        }
        bundle.putString("id", title)
        bundle.putString("title", title)
        findNavController().navigate(R.id.navigation_social_tabs, bundle)
        Helpers.logEvent("Index Chat")
    }

    /**
     * Builds the market-status bottom sheet. The membership text shows only when message2 is
     * non-blank. The buy link, confirm and cancel are wired to companion handlers.
     */
    private fun showMarketStatusDialog(marketStatusMembership: Boolean, marketStatusMembershipMessage2: String?) {
        val dialogView = layoutInflater.inflate(R.layout.sheet_market_status, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(dialogView)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3);

        val container = dialogView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container, false)
        val linearColors = dialogView.findViewById<ViewGroup>(R.id.linear_colors)
        Helpers.applyBoldFontToViewGroup(linearColors, false)

        ScreenHelpers.applyBoldFontById(dialogView, R.id.txt_title, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(dialogView, R.id.txt_membership, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(dialogView, R.id.txt_confirm, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(dialogView, R.id.txt_cancel, "findViewById(...)", Helpers, false)

        val txtBuyMembership = dialogView.findViewById<TextView>(R.id.txt_buy_membership)
        txtBuyMembership.setOnClickListener { openMembership(this, dialog, it) }

        val txtConfirm = dialogView.findViewById<TextView>(R.id.txt_confirm)
        txtConfirm.setOnClickListener { dismissSheet(dialog, it) }

        val txtCancel = dialogView.findViewById<TextView>(R.id.txt_cancel)
        txtCancel.setOnClickListener { dismissSheetCancel(dialog, it) }

        if (marketStatusMembershipMessage2 == null || marketStatusMembershipMessage2.isBlank()) {
            dialogView.findViewById<TextView>(R.id.txt_membership).visibility = View.GONE;
        } else {
            dialogView.findViewById<TextView>(R.id.txt_membership).visibility = View.VISIBLE;
            dialogView.findViewById<TextView>(R.id.txt_membership).text = marketStatusMembershipMessage2;
        }
        // Hide confirm only for a registered user without an active membership
        if (AppState.currentUser != null && AppState.currentUser!!.phoneNumber != null && !AppState.currentUser!!.phoneNumber!!.isBlank() && !AppState.currentUser?.hasActiveMembership()!!) {
            dialogView.findViewById<TextView>(R.id.txt_confirm).visibility = View.GONE;
        } else {
            dialogView.findViewById<TextView>(R.id.txt_confirm).visibility = View.VISIBLE;
        }
    }

    /**
     * Fills the header from info, then calls generateChart with the direction of the rounded
     * change.
     */
    private fun showSummary(info: ChartService.Info) {
        binding.txtDatetime.text = info.formattedTime

        if (info.bazar == "بورس") {
            AppState.maintenanceMode = info.isOpen
            AppState.forceUpdate = info.holiday
        }

        if (info.isOpen) {
            binding.txtStatus.text = "بازار باز"
            binding.imgStatus.setImageResource(R.drawable.ic_status_open_24dp)
        } else {
            binding.txtStatus.text = "بازار بسته"
            binding.imgStatus.setImageResource(R.drawable.ic_status_close_24dp)
        }
        // Pulses the status icon between full and 20% opacity, 750 ms each way, with no end.
        val anim = AlphaAnimation(1.0f, 0.2f)
        anim.duration = 750
        anim.interpolator = LinearInterpolator()
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        binding.imgStatus.startAnimation(anim)

        val value = info.value
        val diff = info.diff
        // Computes the percent change against the previous close. For value 2050 and diff 50,
        // 50/2000 = 0.025, which becomes 250 and then 2.5, shown as "(%2.5)". A 0/0 result stays
        // NaN and is shown as is.
        var indexChange = diff / (value - diff)
        if (!indexChange.isNaN()) {
            indexChange = (indexChange * 10000).roundToInt() / 100F
        }

        binding.txtOverallIndex.text = Helpers.formatNumber(value.roundToInt())
        binding.txtOverallIndexChange.text = Helpers.formatNumber(diff.roundToInt())
        binding.txtOverallIndexPercent.text = "(%$indexChange)"
        var indexChangeDirection = 0
        // The rounded diff decides the direction. A diff of 0.4 rounds to 0, which gives the gray
        // colours and no arrow.
        if (diff.roundToInt() > 0) {
            binding.txtOverallIndexChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
            binding.txtOverallIndexPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
            binding.imgArrow.setImageResource(R.drawable.newic_arrow_up_green)
            indexChangeDirection = 1
        } else if (diff.roundToInt() < 0) {
            binding.txtOverallIndexChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            binding.txtOverallIndexPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            binding.imgArrow.setImageResource(R.drawable.newic_arrow_down_red)
            indexChangeDirection = -1
        } else {
            binding.txtOverallIndexChange.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGray1))
            binding.txtOverallIndexPercent.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGray1))
            binding.imgArrow.setImageResource(0)
        }

        generateChart(info, indexChangeDirection)
    }

    /**
     * Hides the error view, shows the loading view and queues the request. The callbacks later
     * show either the summary or the error view.
     */
    fun loadSummary() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val chartAPI = RetrofitClient.createService(ChartService::class.java)
        val chartCall = chartAPI.fetchStockInfo(bazar, index)
        chartCall.enqueue(object : Callback<ChartService.Info> {
            override fun onResponse(
                call: Call<ChartService.Info>,
                response: Response<ChartService.Info>
            ) {
                try {
                    // The response can arrive after the view is destroyed or the fragment
                    // detached. Touching binding then would throw, so nothing is rendered.
                    if (!detached && _binding != null) {
                        val info = response.body()
                        // A null body, which Retrofit returns for unsuccessful HTTP codes, is
                        // treated like a failure.
                        if (info != null) {
                            showSummary(info)
                            binding.loading.root.visibility = View.GONE
                            binding.linearSummary.visibility = View.VISIBLE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                            binding.linearSummary.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        binding.linearSummary.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(call: Call<ChartService.Info>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                    binding.linearSummary.visibility = View.GONE
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfoBinding.inflate(inflater, container, false)
        val root = binding.root

        // The bazar and index arguments are required. A missing or wrongly typed value throws
        // here.
        bazar =
            requireArguments()["bazar"] as String
        index =
            requireArguments()["index"] as Int
        hasTitle = requireArguments()["has_title"] as Boolean?

        loadSummary()

        chart = binding.chart

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { refreshSummary(this) }
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener(View.OnClickListener { loadSummary() })

        Helpers.applyFontToViewGroup(root, false)
        Helpers.applyBoldFontToView(binding.txtStatus, false)
        Helpers.applyLightFontToView(binding.txtOverallIndex, false)
        Helpers.applyBoldFontToView(binding.txtOverallIndexChange, false)
        Helpers.applyBoldFontToView(binding.txtOverallIndexPercent, false)
        Helpers.applyBoldFontToView(binding.txtPositiveCount, false)
        Helpers.applyBoldFontToView(binding.txtNegativeCount, false)
        Helpers.applyBoldFontToView(binding.txtBuyQueueCount, false)
        Helpers.applyBoldFontToView(binding.txtSellQueueCount, false)
        Helpers.applyBoldFontToView(binding.txtTradeCount, false)
        Helpers.applyBoldFontToView(binding.txtTradeVolume, false)
        Helpers.applyBoldFontToView(binding.txtTradeValue, false)
        Helpers.applyBoldFontToView(binding.txtTseValueAll, false)
        Helpers.applyBoldFontToView(binding.txtTseValueEft, false)
        Helpers.applyBoldFontToView(binding.btnChat, false)
        Helpers.applyBoldFontToView(binding.btnAdvancedChart, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the callback guards skip rendering for a destroyed view.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The advanced chart button (also run by ClickHandler4 branch 2).
        @JvmStatic
        fun openAdvancedChart(fragment: InfoFragment, info: ChartService.Info, open: Number, low: Float, high: Float, view: View) {
            // Builds extras for XChartActivity from the fragment's index. For an index other than
            // 0–2 the id stays empty. last_ltp and last_fp both carry the rounded current value,
            // and open, low and high come from generateChart.
            with(fragment) {
                val intent = Intent(context, XChartActivity::class.java)
                var id = ""
                var title = "شاخص کل بورس"
                when (index) {
                    0 -> {
                        id = "IRX6XTPI0006"
                        title = "شاخص کل بورس"
                    }

                    1 -> {
                        id = "IRXZXOCI0006"
                        title = "شاخص کل فرابورس"
                    }

                    2 -> {
                        id = "IRX6XTPI0026"
                        title = "شاخص کل هم وزن"
                    }
                }
                intent.putExtra("id", id)
                intent.putExtra("title", title)
                intent.putExtra("last_date", Helpers.formatDate(info.modified_date, "y/m/d"))

                intent.putExtra("last_ltp", info.value.roundToInt())
                intent.putExtra("last_op", open.toInt())
                intent.putExtra("last_lp", low.toInt())
                intent.putExtra("last_hp", high.toInt())
                intent.putExtra("last_fp", info.value.roundToInt())
                intent.putExtra("last_vol", info.volume)

                intent.putExtra("is_index", true)

                startActivity(intent)
                Helpers.logEvent("Info Advanced Chart")
            }
        }

        // The market status sheet's confirm (also run by DialogClickListener2).
        @JvmStatic
        fun dismissSheet(dialog: BottomSheetDialog, view: View) {
            // Only closes the sheet.
            dialog.dismiss()
        }

        // The market status sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun dismissSheetCancel(dialog: BottomSheetDialog, view: View) {
            // Behaves the same as the confirm handler and only closes the sheet.
            dialog.dismiss()
        }

        /** The swipe-to-refresh gesture of the list. */
        @JvmStatic
        fun refreshSummary(screen: InfoFragment) {
            // Starts a new load and then clears the swipe spinner at once. Progress is shown by
            // the fragment's own loading view.
            with(screen) {
                loadSummary()
                if (binding.swiperefresh.isRefreshing) {
                    binding.swiperefresh.isRefreshing = false
                }
            }
        }

        // The market-status sheet's buy-membership link (also run by IndexedClickListener selector 5).
        fun openMembership(fragment: InfoFragment, dialog: BottomSheetDialog, view: View) {
            // Navigates to the membership screen, tagged with the dialog as the source, and then
            // closes the sheet.
            with(fragment) {
                val bundle = Bundle()
                bundle.putString("source", "Market Status Dialog")
                findNavController().navigate(R.id.navigation_membership, bundle)
                dialog.dismiss()
            }
        }
    }
}
