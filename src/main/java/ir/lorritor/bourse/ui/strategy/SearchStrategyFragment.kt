/*
 * Shows the result of running a saved strategy filter over one or more instruments: a trade table,
 * a total return, the current position state, an example gain on a fixed sum, and a price chart
 * with buy and sell markers. onCreateView reads the arguments and calls loadStrategySearch. That
 * call either reuses the result cached in globalStrategyEnterExits or requests one over Retrofit.
 * The callback stores the response through showStrategySearchResult, which then draws the table
 * through showStrategySearch. The commission checkbox changes calcCommission and redraws from the
 * cached result. Every callback checks detached and _binding first, because responses can arrive
 * after the view is gone.
 */
package ir.lorritor.bourse.ui.strategy

import ir.tapsell.plus.ClickDispatcher3
import android.widget.CompoundButton
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.CallStrategy.StrategySearchResult
import ir.lorritor.bourse.calls.InstrumentService.ChartResponse
import ir.lorritor.bourse.databinding.FragmentSearchStrategyBinding
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.tapsell.plus.JalaliDate
import ir.tapsell.plus.FilterTimeFrame
import java.math.BigDecimal
import java.math.BigInteger
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only the first element of the result's strategyEnterExits list is ever read for the table, the
 * chart and the advanced-chart extras.
 */
class SearchStrategyFragment : Fragment() {

    private var _binding: FragmentSearchStrategyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Set once in onDetach and never cleared. Together with a null _binding, it tells network
     * callbacks to drop their result.
     */
    private var detached = false
    /**
     * Comes from the "id" argument. If that argument is missing it stays uninitialised, and the
     * search request would then throw on first access.
     */
    private lateinit var filterModelId: String

    /**
     * Cached enter and exit lists from the last successful search. Null means nothing has loaded
     * yet, so loadStrategySearch goes to the network. An empty list means the search ran but found
     * no trades.
     */
    private var globalStrategyEnterExits: List<CallStrategy.StrategyEnterExit>? = null

    private var xchartStrategySearchResult: CallStrategy.StrategySearchResult? = null

    /**
     * Server id of the search result. It is set in showStrategySearchResult and passed to
     * XChartActivity as "_id".
     */
    private lateinit var _id: String

    /**
     * Instruments sent to the search endpoint. Only index 0 is used for labels, the history
     * request and the chart extras.
     */
    private lateinit var instruments: Array<String>

    /**
     * Set from the response's end date in showStrategySearchResult.
     */
    private var endDateString1 = ""

    /**
     * Set in showStrategySearch to the exit date of the open last trade, when stat is 1 or 3.
     */
    private var endDateString2 = ""

    private lateinit var instrumentId: String

    /**
     * Sent as-is to both endpoints and the chart activity. When both validation times are
     * positive, onCreateView replaces them with those times.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Timeframe in minutes, taken from the matched FilterTimeFrame or from the raw response value.
     * It is passed to XChartActivity.
     */
    private var timeFrame = 0

    private var hasTime = false

    /**
     * True for every timeframe except DAY_1, DAY_7 and DAY_30, and also when the timeframe is
     * unknown (null). It switches table dates to include the time.
     */
    private var isHourly = false


    /**
     * Validation window read from the arguments. Both times must be positive to turn on validation
     * mode in onCreateView.
     */
    private var validationStartTime: Long = 0
    private var validationEndTime: Long = 0
    private var validationTimeFrame: Int = 0

    /**
     * These three strings keep the header texts so the cached branch of loadStrategySearch can
     * restore them without a new request.
     */
    private var remainedRunString = ""
    private var countHeaderString = ""

    private var timeFrameString = ""

    private var offlineMessage: String = ""

    /**
     * Toggled by the commission checkbox. When true, every entry price is raised by
     * commissionPercent before returns are worked out.
     */
    private var calcCommission = false

    /**
     * A fraction, not a percent: 0.0125 means 1.25%. A non-null commission in the search response
     * replaces it.
     */
    private var commissionPercent = 0.0125f

    /**
     * One entry per chart bar kept by generateStrategyChart. A value of 0 means no marker, and any
     * other value is the marker colour. They are passed to the chart parallel to the x positions.
     */
    val enterColors: ArrayList<Int> = ArrayList()
    val exitColors: ArrayList<Int> = ArrayList()

    /**
     * Builds one centred, wrap-sized table cell. The colour is a resource id, with the secondary
     * label colour as the default.
     */
    private fun createTextView(text: String, colorRes: Int = R.color.newUILabelSecondary): TextView {
        return TextView(requireContext()).apply {
            layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            // Re-reads the pixel size produced by the 11dp setting and floors it to a whole pixel.
            // For example, 11dp at density 2.625 is 28.875px, which becomes 28px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(textSize.toDouble()).toFloat())
            this.text = text
        }
    }

    /**
     * Builds a cell showing the percent return from priceYesterday (the entry price) to price (the
     * exit price). It is green above zero, red below zero, and the primary colour at exactly zero.
     */
    private fun createTextViewProfit(
        price: Float, priceYesterday: Float
    ): LinearLayout {
        return LinearLayout(requireContext()).apply {
            layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val view = TextView(requireContext()).apply {
                layoutParams = TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .apply {
                        setMargins(8, 0, 0, 0)
                    }
                gravity = Gravity.CENTER
                // Rounds to two decimals through an integer: 110 over 100 gives 0.1×10000=1000,
                // shown as 10.0%. With commission 0.0125 the base becomes 101.25, giving
                // 864/100=8.64%. An entry price of zero or less shows 0.0% instead of dividing.
                val change = if (priceYesterday > 0) {
                    ((10000 * (if (!calcCommission) ((price - priceYesterday) / priceYesterday) else ((price - (priceYesterday * (1 + commissionPercent))) / (priceYesterday * (1 + commissionPercent))))).roundToInt()) / 100.0f
                } else {
                    0.0f
                }
                text = "$change%"
                setTextColor(
                    if (change > 0) {
                        ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                    } else if (change < 0) {
                        ContextCompat.getColor(
                            requireContext(), R.color.newUIRed
                        )
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                    }
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Math.floor(textSize.toDouble()).toFloat()
                )
            }
            addView(view)
        }
    }

    /**
     * Turns a price-history response into chart series and colours the bars whose timestamp
     * exactly equals the next pending enter or exit time. It returns without drawing when there
     * are no times. It reads globalStrategyEnterExits[0] and so needs a cached, non-empty search
     * result.
     */
    private fun generateStrategyChart(
        ressup: ChartResponse?
    ) {
        if (ressup == null || ressup.times == null || ressup.times!!.size == 0) return
        val entriesResup: java.util.ArrayList<Entry> = java.util.ArrayList<Entry>()
        val labels: java.util.ArrayList<String> = java.util.ArrayList<String>()
        val entriesOHLC: java.util.ArrayList<CandleEntry> = java.util.ArrayList<CandleEntry>()
        val barEntries: java.util.ArrayList<BarEntry> = java.util.ArrayList()
        var prevDate: Long = 0
        var i = 0
        var enter = 0
        var exit = 0
        // The opens, highs, lows, closes and volumes arrays are indexed with the same j as times,
        // so they must be at least as long as times.
        for (j in 0 until ressup.times!!.size) {
            val date: Long = ressup.times!![j].toLong()
            val ltp: Float = ressup.closes!![j].toFloat()
            // Bars with no positive close and repeated timestamps are dropped. They take no x slot
            // and add no colour entry.
            if (ltp <= 0.0f) continue
            if (date == prevDate) continue
            prevDate = date
            // Response times are in seconds, so they are scaled to milliseconds for Date.
            labels.add(Helpers.formatDate(Date(date * 1000), "Y/m/d"))
            // i counts only the kept bars, so x positions stay contiguous even when bars are
            // skipped.
            entriesResup.add(Entry((i).toFloat(), ltp))

            val op: Float = ressup.opens!![j].toFloat()
            val hp: Float = ressup.highs!![j].toFloat()
            val lp: Float = ressup.lows!![j].toFloat()

            entriesOHLC.add(CandleEntry((i).toFloat(), lp, hp, op, ltp))


            val vol: Float = ressup.volumes!![j].toLong().toFloat()
            barEntries.add(BarEntry((i).toFloat(), vol, 0))

            // enter is a cursor into the sorted enter times. It moves forward only when a bar
            // matches, so a time that falls on a skipped bar stops every later enter marker from
            // matching.
            if (enter >= globalStrategyEnterExits?.get(0)?.enterTime!!.size) {
                enterColors.add(0)
            } else {
                if (globalStrategyEnterExits?.get(0)?.enterTime!![enter] != null && date == globalStrategyEnterExits?.get(
                        0
                    )?.enterTime!![enter]) {
                    //Purchase
                    val color = ContextCompat.getColor(requireContext(), R.color.colorMarketStatusBuyerHigh)
                    enterColors.add(color)
                    enter++
                } else {
                    enterColors.add(0)
                }
            }

            // an open position's last exit time is not marked as a sell
            val isLast =
                if (globalStrategyEnterExits?.get(0)?.stat == 3 || globalStrategyEnterExits?.get(
                        0
                    )?.stat == 1
                ) exit == globalStrategyEnterExits?.get(0)?.exitTime!!.size - 1 else false
            // The exit cursor works like the enter cursor, but it also holds back on the last exit
            // of an open position, as set by isLast.
            if (exit >= globalStrategyEnterExits?.get(0)?.exitTime!!.size) {
                exitColors.add(0)
            }  else {
                if (globalStrategyEnterExits?.get(0)?.exitTime!![exit] != null && date == globalStrategyEnterExits?.get(
                        0
                    )?.exitTime!![exit] && !isLast
                ) {
                    //Sell
                    val color = ContextCompat.getColor(requireContext(), R.color.colorMarketStatusSellerHigh)
                    exitColors.add(color)
                    exit++
                } else {
                    exitColors.add(0)
                }
            }

            i++
        }
        // Clears any earlier data and zoom before the new series are set.
        binding.chart.clear()
        binding.chart.fitScreen()
        // Passes the date labels, the close-price line entries, the volume bars and the two marker
        // colour lists. The colour lists line up index by index with the x positions built above.
        MyChart.setupCombinedChart(binding.chart,
            labels,
            null,
            entriesResup,
            barEntries,
            null,
            null,
            null,
            null,
            true,
            false,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            0f,
            null,
            null,
            null,
            false,
            0,
            0,
            0,
            enterColors,
            exitColors
        )
    }


    /**
     * Shows the chart area, hides the table and example text, and requests price history for the
     * first instrument over startTime to endTime. On success it draws the history with
     * generateStrategyChart.
     */
    private fun loadStrategyHistory(technical: Boolean = false) {
        binding.txtShowChart.visibility = View.GONE
        binding.activityScrollView1.visibility = View.GONE
        binding.tableSearchFiltermodelHeader.visibility = View.GONE
        binding.txtExample.visibility = View.GONE
        binding.chart.visibility = View.VISIBLE
        binding.btnAdvancedChart.visibility = View.VISIBLE
        binding.txtDate.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val getStockHistoryService: CallStrategy =
            RetrofitClient.createService(CallStrategy::class.java)
        val callGetStockHistoryService: Call<ChartResponse> =
            getStockHistoryService.getStrategyHistory(instruments[0], startTime, endTime)
        callGetStockHistoryService.enqueue(object : Callback<ChartResponse?> {
            override fun onResponse(
                callGetAllDailyLookBack: Call<ChartResponse?>,
                response: Response<ChartResponse?>,
            ) {
                try {
                    // The callback can run after the view is destroyed. In that case nothing is
                    // touched.
                    if (detached || _binding == null) return
                    val ressup: ChartResponse? = response.body()
                    if (ressup != null) {
                        // Any exception during drawing is swallowed here, which leaves the loading
                        // overlay visible.
                        generateStrategyChart(ressup)
                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    binding.loading.root.visibility = View.GONE
                } catch (ignored: Exception) {
                }
            }

            override fun onFailure(callGetAllDailyLookBack: Call<ChartResponse?>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Draws from the cache when a search result already exists. Otherwise it shows the loading
     * overlay and sends the filter id, instruments, window and validation parameters to the search
     * endpoint.
     */
    private fun loadStrategySearch() {
        binding.error.root.visibility = View.GONE
        if (globalStrategyEnterExits != null) {
            // showStrategySearch only calls back into this method when the cache is null, so this
            // branch cannot loop.
            showStrategySearch()
            binding.txtLimitRemained.text = remainedRunString
            binding.txtDate.text = countHeaderString
            binding.txtTimeframe.text = timeFrameString
            binding.txtInstrument.text = instruments[0]
            // Formats the commission fraction as a percent for the checkbox label. For 0.0125f,
            // the string "0.0125" times 100 is 1.2500, which strips to 1.25. A zero value is shown
            // as plain 0.
            val str = BigDecimal(commissionPercent.toString()).multiply(BigDecimal(100))
            binding.checkCommission.text = ("محاسبه کارمزد خرید و فروش ("
                    + (if (str.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                str.stripTrailingZeros()
            }) + "%)")
            return
        }
        binding.loading.root.visibility = View.VISIBLE

        val getStockHistoryService: CallStrategy =
            RetrofitClient.createService(CallStrategy::class.java)
        val callGetStockHistoryService: Call<StrategySearchResult> =
            getStockHistoryService.searchStrategy(
                filterModelId,
                instruments,
                startTime,
                endTime,
                validationStartTime,
                validationEndTime,
                validationTimeFrame
            )
        callGetStockHistoryService.enqueue(object : Callback<StrategySearchResult?> {
            override fun onResponse(
                callGetAllDailyLookBack: Call<StrategySearchResult?>,
                response: Response<StrategySearchResult?>,
            ) {
                try {
                    if (detached || _binding == null) return
                    val responseStrategySearch: StrategySearchResult? = response.body()
                    if (responseStrategySearch != null) {
                        // A false result that carries a non-blank message opens the limit panel
                        // with that message and no purchase button. Without a message, the generic
                        // error view is shown instead.
                        if (responseStrategySearch.result) {
                            showStrategySearchResult(responseStrategySearch)
                        } else {
                            val message = responseStrategySearch.message
                            if (message != null && !message.isBlank()) {
                                binding.limit.txtLimit.text = responseStrategySearch.message
                                binding.limit.root.visibility = View.VISIBLE
                                binding.limit.btnPurchase.visibility = View.GONE
                            } else {
                                binding.error.root.visibility = View.VISIBLE
                            }
                        }

                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    binding.loading.root.visibility = View.GONE
                } catch (ignored: Exception) {
                    // Unlike the history callback, an exception here hides the loading overlay and
                    // shows the error view, but only if the view still exists.
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(callGetAllDailyLookBack: Call<StrategySearchResult?>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Rebuilds the trade table, total return, position state and example text from the cached
     * result. It runs again each time the commission checkbox changes.
     */
    private fun showStrategySearch() {
        if (detached || _binding == null) return
        if (globalStrategyEnterExits == null) {
            loadStrategySearch()
            return
        }
        // With no trades, it sets the count to 0, disables the show-chart link and returns before
        // the table is cleared. Rows from an earlier draw therefore stay in place.
        if (globalStrategyEnterExits!!.isEmpty()) {
            binding.txtCount.text = "0"
            binding.txtShowChart.isEnabled = false
            binding.tableSearchFiltermodelHeader.visibility = View.GONE
            return
        }
        // Child 0 of each table is kept and everything after it is removed, so the rows are
        // rebuilt rather than appended.
        binding.tableSearchFiltermodel.removeViews(1, binding.tableSearchFiltermodel.childCount - 1)
        binding.tableSearchFiltermodelHeader.removeViews(
            1, binding.tableSearchFiltermodelHeader.childCount - 1
        )
        val efficiency = 1.0f
        var percentValue: Float

        // The running product of exit/enter ratios starts at 1. Trades of +10% and -10% give
        // 1.1×0.9=0.99, which is shown later as -1.0%.
        percentValue = efficiency
        val strategyEnterExit: CallStrategy.StrategyEnterExit =
            globalStrategyEnterExits!!.get(0)
        // Walks trades from last to first while inserting each row at position 1. The first trade
        // therefore ends up directly under the header, and rows run in ascending order.
        for (i in strategyEnterExit.enterTime.size - 1 downTo 0) {
            // For stat 1 or 3, the trade at the highest index is treated as open, so its exit
            // price and date are shown as "-".
            val isLast =
                if ((strategyEnterExit.stat == 3 || strategyEnterExit.stat == 1)) i == strategyEnterExit.enterTime.size -1 else false
            // Trades with an entry price of zero or less add nothing to the product, but they
            // still get a table row.
            if (strategyEnterExit.enterPrice[i].toFloat() > 0) {
                // With commission on, only the entry side is raised. Entry 100, exit 110 and
                // 0.0125 give 110/101.25≈1.0864.
                val profit =
                    if (!calcCommission) ((strategyEnterExit.exitPrice[i].toFloat()).div(strategyEnterExit.enterPrice[i].toFloat()))
                    else ((strategyEnterExit.exitPrice[i].toFloat()).div(strategyEnterExit.enterPrice[i].toFloat() * (1 + commissionPercent)))
                percentValue *= profit
            }
            // Writes the same trade count on every pass, so the final text is the size of
            // enterTime.
            binding.txtCount.text = strategyEnterExit.enterTime.size.toString()

            val tr = TableRow(requireContext())
            TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Row backgrounds alternate by the parity of the trade index, not by display position.
            tr.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            tr.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (i % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2
                )
            )
            // Prices are rounded to whole units before being shown and before the per-row percent
            // is worked out. The row percent can therefore differ slightly from the unrounded
            // ratio used in the total.
            val priceYesterday = strategyEnterExit.enterPrice[i].toFloat().roundToInt()
            val price = strategyEnterExit.exitPrice[i].toFloat().roundToInt()
            tr.addView(
                createTextViewProfit(
                    price.toFloat(), priceYesterday.toFloat()
                )
            )
            tr.addView(
                createTextView(
                    if (!isLast) Helpers.formatNumber(price) else "-"
                )
            )
            val dateExit = JalaliDate()
            // Trade times are in seconds and are scaled to milliseconds for JalaliDate.
            dateExit.setTimeInMillis(
                strategyEnterExit.exitTime[i].toLong() * 1000
            )
            tr.addView(
                createTextView(
                    if (!isLast) (if (!isHourly) dateExit.shortDate() else dateExit.shortDateTime()) else "-"
                )
            )
            // Records the date of the open trade's last exit time, always in short form, even for
            // intraday timeframes.
            if (isLast) endDateString2 = dateExit.shortDate()
            tr.addView(createTextView(Helpers.formatNumber(priceYesterday)))
            val dateEnter = JalaliDate()
            dateEnter.setTimeInMillis(
                strategyEnterExit.enterTime[i].toLong() * 1000
            )
            tr.addView(
                createTextView(
                    if (!isHourly) dateEnter.shortDate() else dateEnter.shortDateTime()
                )
            )
            // Inserting at 1 keeps the header row at position 0 above all data rows.
            binding.tableSearchFiltermodel.addView(tr, 1)
            // The header table gets a copy of the first data row. Because it is INVISIBLE, the
            // copy still takes its layout space but is not drawn.
            if (i == 0) {
                val tr2 = TableRow(requireContext())
                tr2.addView(
                    createTextViewProfit(
                        price.toFloat(), priceYesterday.toFloat()
                    )
                )
                tr2.addView(
                    createTextView(
                        if (!isLast) Helpers.formatNumber(price) else "-"
                    )
                )
                tr2.addView(
                    createTextView(
                        if (!isLast) (if (!isHourly) dateExit.shortDate() else dateExit.shortDateTime()) else "-"
                    )
                )
                tr2.addView(createTextView(Helpers.formatNumber(priceYesterday)))
                tr2.addView(
                    createTextView(
                        if (!isHourly) dateEnter.shortDate() else dateEnter.shortDateTime()
                    )
                )
                tr2.visibility = View.INVISIBLE
                binding.tableSearchFiltermodelHeader.addView(tr2)
            }
        }
        Helpers.applyBoldFontToView(binding.tableSearchFiltermodel)
        Helpers.applyBoldFontToView(binding.rowSearchFiltermodelHeader)
        // The product of ratios minus 1 gives the compound return. It is rounded to two decimals
        // the same way as the per-row cells, so 0.99 becomes -1.0.
        percentValue = percentValue.minus(1)
        val percentage = ((percentValue * 10000).roundToInt()) / 100.0f
        binding.txtEfficiency.text = "$percentage%"
        if (percentValue > 0) binding.txtEfficiency.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.newUIGreen)
        )
        else if (percentValue < 0) binding.txtEfficiency.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.newUIRed
            )
        )
        else binding.txtEfficiency.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.newUILabelPrimary
            )
        )
        // Maps the numeric position state to a label and colour: 0 shows "-", 1 is green, 2 is
        // red, 3 uses the secondary colour and 4 uses the primary colour. Any other value leaves
        // the earlier text in place.
        when (strategyEnterExit.stat) {
            0 -> {
                binding.txtStat.text = "-"
                binding.txtStat.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary)
                )
            }
            1 -> {
                binding.txtStat.text = "خرید"
                binding.txtStat.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                )
            }
            2 -> {
                binding.txtStat.text = "فروش"
                binding.txtStat.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.newUIRed)
                )
            }
            3 -> {
                binding.txtStat.text = "نگهداری"
                binding.txtStat.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary)
                )
            }
            4 -> {
                binding.txtStat.text = "نه خرید و نه فروش"
                binding.txtStat.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                )
            }
        }
        binding.txtStat.isSelected = true
        // The example uses a fixed base sum and applies the rounded total percentage to it.
        val standardBasePrice = 3000000
        // With percentage 12.5, the final sum is 3,000,000+375,000=3,375,000.
        val finalPrice = (standardBasePrice + (standardBasePrice * percentage / 100)).toInt()
        // Only the size of the gain or loss is shown. Its sign is shown through the colour of this
        // span and the word chosen after it.
        val profit = abs(finalPrice - standardBasePrice)

        val preTextPhrase = SpannableString("اگر مبلغ 3 میلیون تومانء از این سهم را در تاریخ شروع استراتژی خریداری می\u200cکردید، اکنون شما ")
        preTextPhrase.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary)),
            0,
            preTextPhrase.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtExample.text = preTextPhrase

        // The amount span is green when the final sum is above the base, red when it is below, and
        // the primary colour when they are equal.
        val profitTextPhrase = SpannableString(Helpers.formatNumber(profit) + " تومانء")
        profitTextPhrase.setSpan(
            ForegroundColorSpan(
                when {
                    finalPrice > standardBasePrice -> ContextCompat.getColor(requireContext(), R.color.newUIGreen) // سود دارید
                    finalPrice < standardBasePrice -> ContextCompat.getColor(requireContext(), R.color.newUIRed) // زیان دارید
                    else -> ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary) // هیچ
                }
            ),
            0,
            profitTextPhrase.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtExample.append(profitTextPhrase)

        // The closing word treats an equal result as a gain, because >= picks the first branch.
        val postTextPhrase = SpannableString(" " + when {
                finalPrice >= standardBasePrice -> "سود"
                else -> "زیان" // finalPrice < standardBasePrice
            } + " کرده بودید."
        )
        postTextPhrase.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.newUILabelSecondary)),
            0,
            postTextPhrase.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.txtExample.append(postTextPhrase)
    }

    /**
     * Stores a search result in the fragment's fields and header views, then draws it with
     * showStrategySearch. Both the network callback and the cached xchart path in onCreateView use
     * it.
     */
    private fun showStrategySearchResult(responseStrategySearch: StrategySearchResult) {
        globalStrategyEnterExits = responseStrategySearch.strategyEnterExits

        binding.txtLimitRemained.text = responseStrategySearch.limitRemained.toString()
        // Any remaining count above 1000 is replaced by a fixed label instead of the number.
        if (responseStrategySearch.limitRemained > 1000) {
            binding.txtLimitRemained.text = "نامحدود"
        }
        // The cast to String holds only because setText with a plain string keeps it as a String.
        remainedRunString = binding.txtLimitRemained.text as String
        offlineMessage = responseStrategySearch.offlineMessage
        // no timeframe means daily; an unknown one stays null
        val timeFrameType = if (responseStrategySearch.timeFrame != null) {
            // Finds the enum entry whose minutes equal the response value. A value that matches no
            // entry gives null.
            FilterTimeFrame.values().firstOrNull { period ->
                period.minutes == responseStrategySearch.timeFrame
            }
        } else {
            FilterTimeFrame.DAY_1
        }
        // When no enum entry matches, the label is the raw minute count plus a unit word. For
        // example, 45 gives "45 دقیقه".
        timeFrameString = timeFrameType?.timeframeName?: "${responseStrategySearch.timeFrame} دقیقه"

        binding.txtTimeframe.text = timeFrameString

        isHourly = timeFrameType != FilterTimeFrame.DAY_1 && timeFrameType != FilterTimeFrame.DAY_7 && timeFrameType != FilterTimeFrame.DAY_30
        // Falls back to the raw response value, which cannot be null here because a null timeframe
        // already became DAY_1.
        timeFrame = timeFrameType?.minutes ?: responseStrategySearch.timeFrame!!
        // Joins the start and end dates with a separator word. The same text is saved in
        // countHeaderString for later redraws.
        binding.txtDate.text = " " + responseStrategySearch.startDate + " تا " + responseStrategySearch.endDate

        binding.txtInstrument.text = instruments[0]

        countHeaderString = binding.txtDate.text as String

        // Requires endDate to be non-null. A null value throws, and the network callback catches
        // that and shows the error view.
        endDateString1 = responseStrategySearch.endDate!!
        // instrumentId is lateinit and is set only when trades exist. onAdvancedChartClick reads
        // it before checking for trades.
        if (responseStrategySearch.strategyEnterExits.size > 0) {
            instrumentId = responseStrategySearch.strategyEnterExits[0].stockId
        }

        // When the response carries a commission, it replaces commissionPercent and the checkbox
        // label is reformatted in the same way as in loadStrategySearch.
        if (responseStrategySearch.commission != null) {
            responseStrategySearch.commission?.let {
                commissionPercent = it
            }
            val str = BigDecimal(responseStrategySearch.commission.toString()).multiply(BigDecimal(100))
            binding.checkCommission.text = ("محاسبه کارمزد خرید و فروش ("
                    + (if (str.signum() == 0) {
                BigDecimal(BigInteger.ZERO, 0)
            } else {
                str.stripTrailingZeros()
            }) + "%)")
        }

        _id = responseStrategySearch._id

        showStrategySearch()
    }

    /**
     * Reads the navigation arguments into fields, wires the buttons and starts the first load.
     * Arguments must be present, because requireArguments throws otherwise.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchStrategyBinding.inflate(inflater, container, false)
        val root: CoordinatorLayout = binding.root

        requireArguments().getString("id")?.let {
            filterModelId = it
        }

        startTime = requireArguments().getLong("start_time")
        endTime = requireArguments().getLong("end_time")
        validationStartTime = requireArguments().getLong("validation_start_time")
        validationEndTime = requireArguments().getLong("validation_end_time")
        validationTimeFrame = requireArguments().getInt("validation_timeframe")
        instruments = requireArguments().getStringArray("instruments")!!
        val xChart = arguments?.getBoolean("xchart", false)
        // In xchart mode, a result held by XChartFunctions is applied before loadStrategySearch.
        // That load then takes the cached branch and makes no request.
        if (xChart == true) {
            XChartFunctions.strategyResult?.let {
                showStrategySearchResult(it)
            }
            binding.txtShowChart.text = "ویرایش استراتژی"
        }
        // Validation mode replaces the main window with the validation window. It also changes the
        // toolbar title and the remaining-count header.
        if (validationStartTime > 0 && validationEndTime > 0) {
            startTime = validationStartTime
            endTime = validationEndTime

            val title = requireArguments().getString("title")
            (activity as? MainActivity)?.supportActionBar?.let {
                it.title = "اعتبارسنجی ${title}"
            }
            binding.txtLimitRemainedHeader.text = "تعداد اعتبارسنجی باقیمانده:"
        }
        loadStrategySearch()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener {
            loadStrategySearch()
        }
        // The show-chart link simply triggers the advanced-chart button.
        binding.txtShowChart.setOnClickListener {
            binding.btnAdvancedChart.performClick()
        }
        // xChart is the nullable argument read above, so the button's behaviour is fixed when the
        // view is created.
        binding.btnAdvancedChart.setOnClickListener(ClickDispatcher3(8, xChart, this))
        // The lambda passes this fragment explicitly, because the companion handler is not bound
        // to an instance.
        binding.checkCommission.setOnCheckedChangeListener { b, c -> onCheckedChanged(this, b, c) }
        Helpers.applyFontToViewGroup(root, false)
        binding.loading.root.elevation = 20f
        binding.error.root.elevation = 20f
        binding.limit.root.elevation = 20f
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding is what makes the callbacks' _binding == null checks skip their
        // work.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    companion object {
        // The advanced-chart button (also run by ClickDispatcher3 kind 8).
        fun onAdvancedChartClick(xChart: Boolean?, fragment: SearchStrategyFragment, view: View) {
            // with(fragment) lets the companion function read the fragment's private fields and
            // call its Fragment methods directly.
            with(fragment) {
                // In xchart mode it goes back to the strategy editor with the instrument and a
                // title. Otherwise it opens XChartActivity with the trade times.
                if (xChart == true) {
                    val bundle = Bundle()
                    bundle.putString("instrument_id", instrumentId)
                    bundle.putString("instrument_name", instruments[0])
                    val title = requireArguments().getString("title")!!
                    // Adds the prefix word only when the title does not already start with it.
                    // This keeps repeated round trips from stacking the prefix.
                    bundle.putString("title", if (title.startsWith("استراتژی", false)) title else "استراتژی ${title}")
                    bundle.putBoolean("xchart", true)
                    findNavController().navigate(
                        R.id.navigation_new_strategy,
                        bundle
                    )
                } else {
                    val intent: Intent = Intent(context, XChartActivity::class.java)
                    intent.putExtra("id", instrumentId)
                    intent.putExtra("_id", _id)
                    intent.putExtra("title", instruments[0])
                    // Without a cached result there are no trade times to send, so the activity is
                    // not started.
                    val strategyEnterExit = (globalStrategyEnterExits?.get(0))?.let {
                        it
                    } ?: return
                    // The last-candle extras are added only when lastData is present. The date is
                    // formatted as a string, and the prices and volume are passed through
                    // unchanged.
                    strategyEnterExit.lastData?.let {
                        intent.putExtra(
                            "last_date",
                            Helpers.formatDate(
                                it.instrument_modified_date,
                                "y/m/d"
                            )
                        )
                        intent.putExtra("last_ltp", it.instrument_ltp)
                        intent.putExtra("last_op", it.instrument_op)
                        intent.putExtra("last_lp", it.instrument_lp)
                        intent.putExtra("last_hp", it.instrument_hp)
                        intent.putExtra("last_fp", it.instrument_fp)
                        intent.putExtra("last_vol", it.instrument_vol)
                    }
                    intent.putExtra("strategy_start_time", startTime)
                    intent.putExtra("strategy_end_time", endTime)
                    // Enter and exit times go across as long arrays in the same seconds units the
                    // response used.
                    intent.putExtra(
                        "strategy_enter_times",
                        strategyEnterExit.enterTime.toLongArray()
                    )
                    intent.putExtra(
                        "strategy_exit_times",
                        strategyEnterExit.exitTime.toLongArray()
                    )
                    intent.putExtra("strategy_stat", strategyEnterExit.stat)
                    intent.putExtra("strategy_timeframe", timeFrame)
                    startActivity(intent)
                    Helpers.logEvent("Strategy Advanced Chart")
                }
            }
        }

        /**
         * Stores the new checkbox state and redraws the table and totals from the cached result.
         * No new request is made.
         */
        fun onCheckedChanged(fragment: SearchStrategyFragment, compoundButton: CompoundButton, b: Boolean) {
            fragment.calcCommission = b
            fragment.showStrategySearch()
        }
    }
}
