/*
 * Shows a price chart for one instrument above three bar charts of individual and institutional
 * buy and sell flow, from a single chart response fetched by instrument id. Starting from
 * onCreateView, the fragment reads the launch arguments, including an optional live day, and calls
 * loadResSup. Its callback stores the response in ressup and passes it to showResSup. That method
 * either applies the limit rules or calls generateChart, which builds every data list in one pass
 * over the response rows and then configures all four charts. Charts are linked so that touching
 * one highlights or moves the others. The detached and _binding checks stop late callbacks from
 * touching views that have been destroyed.
 */
package ir.lorritor.bourse.ui.instrument

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkBuilder

import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SegmentedComponent
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.PatternsApi
import ir.lorritor.bourse.databinding.FragmentCompareIndInsBinding
import ir.tapsell.plus.CompareChartTypeSegmentListener
import ir.tapsell.plus.CompareValueSegmentListener
import ir.tapsell.plus.CompareAdjustSegmentListener
import ir.tapsell.plus.CompareTimeSegmentListener
import com.github.mikephil.charting.highlight.Highlight
import ir.tapsell.plus.ScreenHelpers
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import ir.tapsell.plus.SyncedChartsGestureListener

import java.util.Date

import kotlin.math.ceil

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CompareIndInsFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every network callback checks it before
     * going through binding, because binding throws while it is null.
     */
    private var _binding: FragmentCompareIndInsBinding? = null
    /**
     * Set only in onDetach. After that, loadResSup's callbacks and showResSup return without doing
     * anything.
     */
    private var detached: Boolean = false
    /**
     * The last accepted response. It is kept so that showResSup can be run again with other days
     * or chart settings without a new request.
     */
    var ressup: InstrumentService.ChartResponse? = null

    private val binding get() = _binding!!

    private lateinit var instrumentId: String
    private lateinit var chart: CombinedChart

    /**
     * Chart type: 0 draws candles, 1 draws a line of closes, and 2 draws a line of final prices.
     * It can be overridden by the "chart" argument.
     */
    var selectedChartType: Int = 1
    /**
     * The number of trailing response rows to show. generateChart matches trend lines only for 30,
     * 60, 90, 180, 270, 360 and 720.
     */
    var selectedDays: Int = 30
    /**
     * When true, prices are scaled by the response's adjustment factors and the trend helper lines
     * are kept. When false, neither happens.
     */
    var selectedAdjust: Boolean = true
    /**
     * Passed to the bar charts as showCapital when it equals 1. It also chooses which pair of
     * header texts is shown.
     */
    var selectedChartValue: Int = 1

    /**
     * Values for a live trading day, taken from the arguments. generateChart appends them as one
     * extra point when their date differs from the last response date.
     */
    private var lastDate: String = ""
    private var lastTradePrice: Int = 0
    private var lastOpenPrice: Int = 0
    private var lastLowPrice: Int = 0
    private var lastHighPrice: Int = 0
    private var lastFinalPrice: Int = 0
    private var lastVolume: Long = 0

    /**
     * Individual and institutional buy and sell volumes and trader counts for the appended live
     * day. They feed the same flow charts as the response rows.
     */
    private var lastIndBuyVolume: Long = 0
    private var lastIndSellVolume: Long = 0
    private var lastInsBuyVolume: Long = 0
    private var lastInsSellVolume: Long = 0
    private var lastIndBuyNumber: Int = 0
    private var lastIndSellNumber: Int = 0
    private var lastInsBuyNumber: Int = 0
    private var lastInsSellNumber: Int = 0

    /**
     * Shows the loading panel and requests the chart response asynchronously. A retry calls this
     * again, which hides the error panel first.
     */
    private fun loadResSup() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service = RetrofitClient.createService(InstrumentService::class.java)
        val call = service.getRessup(instrumentId)

        call.enqueue(object : Callback<InstrumentService.ChartResponse> {
            override fun onResponse(
                call: Call<InstrumentService.ChartResponse>,
                response: Response<InstrumentService.ChartResponse>,
            ) {
                try {
                    if (detached) return
                    if (_binding == null) return

                    val resSup = response.body()
                    // Because && binds tighter than ||, a body is accepted when it has both times
                    // and closes, or when it has a limit. A body with only a limit still reaches
                    // showResSup for the limit checks.
                    if (resSup != null && (resSup.times != null && resSup.closes != null || resSup.limit != null)) {
                        ressup = resSup
                        showResSup(ressup, selectedDays, selectedChartType)
                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                    binding.loading.root.visibility = View.GONE
                } catch (ex: java.lang.Exception) {
                    // Any exception thrown while drawing, including a null data array that
                    // generateChart dereferences with !!, ends here and shows the error panel
                    // instead of the chart.
                    if (_binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(
                call: Call<InstrumentService.ChartResponse>,
                t: Throwable,
            ) {
                // A network failure shows the error panel with its retry button, unless the view
                // is already gone.
                if (detached) return
                if (_binding == null) return

                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    private fun onRetryClick(view: View) {
        loadResSup()
    }

    /**
     * Users without a non-blank phone number go to registration. Registered users without an
     * active membership go to the membership screen, with a "source" argument. Members are not
     * navigated anywhere.
     */
    private fun onPurchaseClick(view: View) {
        if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber == null || AppState.currentUser!!.phoneNumber!!.isBlank()
        ) openInMainNavigation(R.id.navigation_register) else if (!AppState.currentUser!!.hasActiveMembership()) {
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Resistance Support Chart Limit")
            openInMainNavigation(R.id.navigation_membership, bundle)
        }

        // The event is logged on every click, whichever branch was taken above.
        Helpers.Factory.logEvent("Resistance Support Chart Limit Purchase")
    }

    /** CompareIndInsActivity has no navigation: MainActivity's opens [destination]. */
    private fun openInMainNavigation(destination: Int, arguments: Bundle? = null) {
        NavDeepLinkBuilder(requireContext()).setComponentName(MainActivity::class.java).setGraph(R.navigation.mobile_navigation)
            .setDestination(destination).setArguments(arguments).createTaskStackBuilder().startActivities()
    }

    /**
     * Decides whether to draw from the response's limit value. A null ressup, a detached fragment
     * or a destroyed view makes the call do nothing.
     */
    fun showResSup(ressup: InstrumentService.ChartResponse?, days: Int, chartType: Int) {
        if (ressup == null) return
        if (detached) return
        if (_binding == null) return

        // Status -2 sends unregistered users to registration, closing this screen. A
        // registered user with -2 falls through and is drawn, since -2 is not positive.
        if (ressup.limit != null) {
            val status = ressup.limit!!
            when (status) {
                -2 -> {
                    if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber == null || AppState.currentUser!!.phoneNumber!!.isBlank()
                    ) {
                        openInMainNavigation(R.id.navigation_register)

                        SnackbarHelper.showWarningShort(
                            binding.root,
                            "برای مشاهده نمودار حقیقی/حقوقی باید ثبت نام کنید"
                        )
                        Helpers.Factory.logEvent("Compare Ind Ins Chart Register Alert")
                        requireActivity().finish()

                        return
                    }
                }
            }
        }

        // Any positive limit shows the limit panel with its purchase button and stops, so no chart
        // is drawn. A null, zero or negative limit falls through to drawing.
        if (ressup.limit != null) {
            if (ressup.limit!! > 0) {
                binding.limit.root.visibility = View.VISIBLE

                Helpers.Factory.logEvent("Compare Ind Ins Chart Limit Alert")

                return
            }
        }

        // generateChart itself returns early when times or closes is missing. That can happen when
        // the response was accepted only for its limit.
        generateChart(ressup, days, chartType)
    }

    /**
     * Builds every entry list in one pass over the trailing rows, optionally appends the live day,
     * applies adjustments, and then configures the price chart, the three bar charts and their
     * shared selection and gesture links. The response arrays are read by the same row index, so
     * they must be at least as long as times.
     */
    private fun generateChart(
        ressupArg: InstrumentService.ChartResponse,
        days: Int,
        chartType: Int,
    ) {
        val ressup = ressupArg as InstrumentService.ChartResponse

        // Returning here leaves whatever the charts showed before.
        if (ressup.times == null || ressup.closes == null) return

        var trendLine: PatternsApi.Line? = null
        var trendLineL: PatternsApi.Line? = null
        // Any other day count leaves both lines null. Their slopes and intercepts then stay 0.0,
        // and no helper line is created for them.
        when (days) {
            30 -> {
                trendLine = ressup.rLine30
                trendLineL = ressup.sLine30
            }

            60 -> {
                trendLine = ressup.rLine60
                trendLineL = ressup.sLine60
            }

            90 -> {
                trendLine = ressup.rLine90
                trendLineL = ressup.sLine90
            }

            180 -> {
                trendLine = ressup.rLine180
                trendLineL = ressup.sLine180
            }

            270 -> {
                trendLine = ressup.rLine270
                trendLineL = ressup.sLine270
            }

            360 -> {
                trendLine = ressup.rLine360
                trendLineL = ressup.sLine360
            }

            720 -> {
                trendLine = ressup.rLine720
                trendLineL = ressup.sLine720
            }
        }

        var trendM = 0.0
        var trendB = 0.0
        if (trendLine != null) {
            trendM = trendLine.a
            trendB = trendLine.b
        }

        var trendMl = 0.0
        var trendBl = 0.0
        if (trendLineL != null) {
            trendMl = trendLineL.a
            trendBl = trendLineL.b
        }

        // These lists are filled in step, one element per kept row. The candle, color and volume
        // lists are filled only when their source arrays exist, so they can be shorter than
        // lineEntries.
        val lineEntries = ArrayList<Entry>()
        val dates = ArrayList<String?>()
        val candleEntries = ArrayList<CandleEntry>()
        val barEntries = ArrayList<BarEntry>()
        val indBuyPowerBarEntries = ArrayList<BarEntry>()
        val indSellPowerBarEntries = ArrayList<BarEntry>()
        val insBuyPowerBarEntries = ArrayList<BarEntry>()
        val insSellPowerBarEntries = ArrayList<BarEntry>()
        val indBuyPowerBarEntries2 = ArrayList<BarEntry>()
        val indSellPowerBarEntries2 = ArrayList<BarEntry>()
        val indBuyPowerBarValues = ArrayList<Long>()
        val indSellPowerBarValues = ArrayList<Long>()
        val insBuyPowerBarValues = ArrayList<Long>()
        val insSellPowerBarValues = ArrayList<Long>()
        val indBuyPowerBarNumbers = ArrayList<Int>()
        val indSellPowerBarNumbers = ArrayList<Int>()
        val insBuyPowerBarNumbers = ArrayList<Int>()
        val insSellPowerBarNumbers = ArrayList<Int>()
        val candleIncreasingColors = ArrayList<Int>()
        val candleDecreasingColors = ArrayList<Int>()
        // Row index behind each point; the appended day is recorded as first + 1.
        val pointRows = ArrayList<Int>()

        // The window is the last `days` rows. For example, with 100 rows and 30 days, start is 70
        // and first is 99. With fewer rows than days it starts at 0. With no rows, first is -1 and
        // the loop does not run.
        var start = ressup.times!!.size - days
        if (start < 0) start = 0
        val origStart = start
        val first = ressup.times!!.size - 1

        var i = 0
        var j = 0
        var lastDateTime = 0.toLong()
        // i is the x position of the next point, so x counts kept rows, not row indexes.
        while (start <= first) {
            var inserted = true
            i = j

            // Times are in seconds, so they are multiplied by 1000 for Date.
            val dateTime = ressup.times!![start].toLong()
            val currentLastPrice = ressup.closes!![start].toFloat()
            // A row is skipped when its close is zero or negative, or when its time equals that of
            // the previously kept row. Only neighbouring duplicates are caught this way.
            if (currentLastPrice <= 0) inserted = false
            if (dateTime == lastDateTime) inserted = false
            if (inserted) {
                dates.add(
                    Helpers.formatDate(
                        Date(1000 * dateTime),
                        "y/m/d"
                    )
                )
                // Chart type 1 plots the close. Any other type plots finalPrices, which must then
                // be present.
                val lastPrice: Float =
                    if (chartType == 1) {
                        currentLastPrice
                    } else {
                        ressup.finalPrices!![start].toFloat()
                    }
                lineEntries.add(Entry(i.toFloat(), lastPrice))
                // Candles are built only when opens, lows and highs are all present. Their colors
                // are then added alongside, one per candle.
                if (ressup.opens != null && ressup.lows != null && ressup.highs != null) {
                    val openPrice = ressup.opens!![start].toFloat()
                    val lowPrice = ressup.lows!![start].toFloat()
                    val highPrice = ressup.highs!![start].toFloat()
                    candleEntries.add(
                        CandleEntry(
                            i.toFloat(),
                            highPrice,
                            lowPrice,
                            openPrice,
                            currentLastPrice
                        )
                    )
                    // A close at or above the open takes the first parsed color and the green
                    // resource. Otherwise it takes the second parsed color and the red resource.
                    if (currentLastPrice >= openPrice) {
                        ScreenHelpers.addParsedColor(
                            "#C843A047",
                            candleDecreasingColors
                        )
                    } else {
                        ScreenHelpers.addParsedColor(
                            "#C8e53935",
                            candleDecreasingColors
                        )
                    }
                    if (currentLastPrice >= openPrice) {
                        ScreenHelpers.addColorResource(
                            requireContext(),
                            R.color.colorChartCandleGreen,
                            candleIncreasingColors
                        )
                    } else {
                        ScreenHelpers.addColorResource(
                            requireContext(),
                            R.color.colorChartCandleRed,
                            candleIncreasingColors
                        )
                    }
                }
                if (ressup.volumes != null) {
                    val volume = ressup.volumes!![start].toFloat()
                    barEntries.add(BarEntry(i.toFloat(), volume, 0))
                }
                // The flow arrays, and the trader-count arrays below, are required. A missing one
                // throws, and the error panel is shown by loadResSup's catch.
                val indBuyPowerVol = ressup.indBuyVolume!![start].toFloat()
                val indSellPowerVol = ressup.indSellVolume!![start].toFloat()
                val insBuyPowerVol = ressup.insBuyVolume!![start].toFloat()
                val insSellPowerVol = ressup.insSellVolume!![start].toFloat()
                // Each side's share of the buy or sell volume. For example, an individual buy of
                // 300 and an institutional buy of 100 give 75 and 25.
                indBuyPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        100 * indBuyPowerVol / (indBuyPowerVol + insBuyPowerVol),
                        0
                    )
                )
                indSellPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        100 * indSellPowerVol / (indSellPowerVol + insSellPowerVol),
                        0
                    )
                )
                insBuyPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        100 * insBuyPowerVol / (indBuyPowerVol + insBuyPowerVol),
                        0
                    )
                )
                insSellPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        100 * insSellPowerVol / (indSellPowerVol + insSellPowerVol),
                        0
                    )
                )
                // Average volume per individual trader. For example, a buy volume of 6000 over 20
                // buyers gives 300.
                indBuyPowerBarEntries2.add(
                    BarEntry(
                        i.toFloat(),
                        indBuyPowerVol / ressup.indBuyNumber!![start].toFloat(),
                        0
                    )
                )
                indSellPowerBarEntries2.add(
                    BarEntry(
                        i.toFloat(),
                        indSellPowerVol / ressup.indSellNumber!![start].toFloat(),
                        0
                    )
                )
                indBuyPowerBarValues.add(ressup.indBuyVolume!![start].toLong())
                indSellPowerBarValues.add(ressup.indSellVolume!![start].toLong())
                insBuyPowerBarValues.add(ressup.insBuyVolume!![start].toLong())
                insSellPowerBarValues.add(ressup.insSellVolume!![start].toLong())
                indBuyPowerBarNumbers.add(ressup.indBuyNumber!![start].toInt())
                indSellPowerBarNumbers.add(ressup.indSellNumber!![start].toInt())
                insBuyPowerBarNumbers.add(ressup.insBuyNumber!![start].toInt())
                insSellPowerBarNumbers.add(ressup.insSellNumber!![start].toInt())
                // Records which response row produced this point. The adjustment step uses it to
                // map rows back to x positions.
                pointRows.add(start)
                i++
                lastDateTime = dateTime
            }
            j = i
            if (start != first) {
                start++
            } else {
                break
            }
        }

        var lastDateAdded = false
        // The live day is appended only when it has a date, a positive price and a positive
        // volume, at least one row was kept, and its date text differs from the last formatted row
        // date.
        if (!lastDate.isBlank() && lastTradePrice > 0 && lastVolume > 0 && dates.size > 0) {
            val lastDateStr = dates[dates.size - 1]
            if (lastDateStr != lastDate) {
                dates.add(lastDate)
                lastDateAdded = true
                // Beyond the last response row, so the adjustment loop's end reaches this point.
                pointRows.add(first + 1)
                val lastPrice: Float = if (chartType == 1) {
                    lastTradePrice.toFloat()
                } else {
                    lastFinalPrice.toFloat()
                }
                lineEntries.add(Entry(i.toFloat(), lastPrice))
                candleEntries.add(
                    CandleEntry(
                        i.toFloat(),
                        lastHighPrice.toFloat(),
                        lastLowPrice.toFloat(),
                        lastOpenPrice.toFloat(),
                        lastTradePrice.toFloat()
                    )
                )
                barEntries.add(
                    BarEntry(
                        i.toFloat(),
                        lastVolume.toFloat(),
                        0
                    )
                )
                val indBuyPowerVol = lastIndBuyVolume
                val indSellPowerVol = lastIndSellVolume
                val insBuyPowerVol = lastInsBuyVolume
                val insSellPowerVol = lastInsSellVolume
                indBuyPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        indBuyPowerVol * 100f / (indBuyPowerVol + insBuyPowerVol),
                        0
                    )
                )
                indSellPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        indSellPowerVol * 100f / (indSellPowerVol + insSellPowerVol),
                        0
                    )
                )
                insBuyPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        insBuyPowerVol * 100f / (indBuyPowerVol + insBuyPowerVol),
                        0
                    )
                )
                insSellPowerBarEntries.add(
                    BarEntry(
                        i.toFloat(),
                        insSellPowerVol * 100f / (indSellPowerVol + insSellPowerVol),
                        0
                    )
                )
                indBuyPowerBarEntries2.add(
                    BarEntry(
                        i.toFloat(),
                        indBuyPowerVol / lastIndBuyNumber.toFloat(),
                        0
                    )
                )
                indSellPowerBarEntries2.add(
                    BarEntry(
                        i.toFloat(),
                        indSellPowerVol / lastIndSellNumber.toFloat(),
                        0
                    )
                )
                indBuyPowerBarValues.add(lastIndBuyVolume)
                indSellPowerBarValues.add(lastIndSellVolume)
                insBuyPowerBarValues.add(lastInsBuyVolume)
                insSellPowerBarValues.add(lastInsSellVolume)
                indBuyPowerBarNumbers.add(lastIndBuyNumber)
                indSellPowerBarNumbers.add(lastIndSellNumber)
                insBuyPowerBarNumbers.add(lastInsBuyNumber)
                insSellPowerBarNumbers.add(lastInsSellNumber)
                // Uses the same close-versus-open color rule as the response rows.
                if (lastTradePrice.toFloat() >= lastOpenPrice) {
                    ScreenHelpers.addParsedColor(
                        "#C843A047",
                        candleDecreasingColors
                    )
                } else {
                    ScreenHelpers.addParsedColor(
                        "#C8e53935",
                        candleDecreasingColors
                    )
                }
                if (lastTradePrice.toFloat() >= lastOpenPrice) {
                    ScreenHelpers.addColorResource(
                        requireContext(),
                        R.color.colorChartCandleGreen,
                        candleIncreasingColors
                    )
                } else {
                    ScreenHelpers.addColorResource(
                        requireContext(),
                        R.color.colorChartCandleRed,
                        candleIncreasingColors
                    )
                }
            }
        }

        // The row span of the window, not the number of kept points. For example, rows 70 to 99
        // give 29, or 30 when the live day was added.
        var dateCount = first - origStart
        if (lastDateAdded) {
            dateCount++
        }

        // Each helper line evaluates y = a·x + b at x = 0 and at x = dateCount, and the two
        // results become its endpoints.
        val ltpY0 = 0 * trendM + trendB
        val ltpY1 = dateCount * trendM + trendB

        val voY0 = 0 * trendMl + trendBl
        val voY1 = dateCount * trendMl + trendBl

        val trendLines = ArrayList<Any>()

        if (trendLine != null) {
            val filler = MyChart.createHelperLine(
                Entry(0f, ltpY0.toFloat()),
                Entry(
                    dateCount.toFloat(),
                    ltpY1.toFloat()
                ),
                Color.GREEN,
                1f
            )
            trendLines.add(filler)
        }
        if (trendLineL != null) {
            val filler = MyChart.createHelperLine(
                Entry(0f, voY0.toFloat()),
                Entry(
                    dateCount.toFloat(),
                    voY1.toFloat()
                ),
                Color.RED,
                1f
            )
            trendLines.add(filler)
        }

        // Each row from origStart to end, the live day included, is scaled by the first adjustment
        // whose key is not below the row index. For example, with factors {5: 0.5, 10: 0.8}, row 3
        // is multiplied by 0.5, row 7 by 0.8, and row 12 is left as it is.
        if (selectedAdjust) {
            if (ressup.adjustments != null) {
                // A sorted map iterates its keys in ascending order, so the first match is the
                // smallest key not below i.
                val adjustData = ressup.adjustments.toSortedMap()
                val end = first + (if (lastDateAdded) 1 else 0)
                for (i in origStart..end) {
                    // The result is -1 for skipped rows, which then have no point to adjust.
                    val p = pointRows.indexOf(i)
                    // apply the first adjustment factor whose day is not before this one
                    for ((key, value) in adjustData) {
                        if (p >= 0 && i <= key) {
                            // Entries are looked up at the row's point; skipped rows have none.
                            val e = lineEntries[p]
                            e.y = e.y * value
                            // Candles are scaled only when their list lines up one to one with the
                            // line points. Otherwise index p could refer to a different row.
                            if (candleEntries.size == lineEntries.size) {
                                val c = candleEntries[p]
                                c.e = c.e * value
                                c.f = c.f * value
                                c.h = c.h * value
                                c.g = c.g * value
                            }
                            break
                        }
                    }
                    if (i == end) {
                        break
                    }
                }
            }
        }

        // Without adjustment the helper lines are dropped.
        if (!selectedAdjust) {
            trendLines.clear()
        }

        // This first setup passes axisMinimum. The second setup further down replaces it without
        // that argument.
        chart.clear()
        chart.invalidate()

        if (chartType == 1 || chartType == 2) {
            MyChart.setupCombinedChart(
                this@CompareIndInsFragment.chart,
                dates,
                null,
                lineEntries,
                barEntries,
                null,
                increasingColors = candleIncreasingColors,
                decreasingColors = candleDecreasingColors,
                changeBarColors = true,
                shouldForceAxisMin = true,
                axisMinimum = 1.2f,
                drawMarker = true
            )
        } else if (chartType == 0) {
            if (candleEntries.size > 0) {
                MyChart.setupCombinedChart(
                    this@CompareIndInsFragment.chart,
                    dates,
                    candleEntries,
                    null,
                    barEntries,
                    null,
                    increasingColors = candleIncreasingColors,
                    decreasingColors = candleDecreasingColors,
                    changeBarColors = true,
                    shouldForceAxisMin = true,
                    axisMinimum = 1.2f,
                    drawMarker = true
                )
            }
        }

        // Only the header texts change here. The bar entries are the same in both modes, and only
        // showCapital differs.
        if (selectedChartValue == 0) {
            binding.txtHeaderChartInd.text = "درصد خرید و فروش حقیقی"
            binding.txtHeaderChartIns.text = "درصد خرید و فروش حقوقی"
        } else {
            binding.txtHeaderChartInd.text = "حجم خرید و فروش حقیقی"
            binding.txtHeaderChartIns.text = "حجم خرید و فروش حقوقی"
        }

        val indBuySellPowerBarEntries = ArrayList<ArrayList<BarEntry>>()
        indBuySellPowerBarEntries.add(indBuyPowerBarEntries)
        indBuySellPowerBarEntries.add(indSellPowerBarEntries)
        val insBuySellPowerBarEntries = ArrayList<ArrayList<BarEntry>>()
        insBuySellPowerBarEntries.add(insBuyPowerBarEntries)
        insBuySellPowerBarEntries.add(insSellPowerBarEntries)
        val powerBuySellPowerBarEntries = ArrayList<ArrayList<BarEntry>>()
        powerBuySellPowerBarEntries.add(indBuyPowerBarEntries2)
        powerBuySellPowerBarEntries.add(indSellPowerBarEntries2)

        // Old data, drawings and zoom are cleared from all three bar charts before new data is
        // set.
        binding.chartInd.setData(null)
        binding.chartInd.clear()
        binding.chartInd.invalidate()
        binding.chartInd.fitScreen()
        binding.chartIns.setData(null)
        binding.chartIns.clear()
        binding.chartIns.invalidate()
        binding.chartIns.fitScreen()
        binding.chartPower.setData(null)
        binding.chartPower.clear()
        binding.chartPower.invalidate()
        binding.chartPower.fitScreen()

        // Each bar chart receives two entry sets, buy and sell. Raw volumes and trader counts are
        // passed alongside, one list for each entry set.
        MyChart.setupBarChart(
            binding.chartInd,
            dates,
            indBuySellPowerBarEntries,
            arrayListOf(
                indBuyPowerBarValues,
                indSellPowerBarValues
            ),
            arrayListOf(
                indBuyPowerBarNumbers,
                indSellPowerBarNumbers
            ),
            highlightMax = true,
            showValue = true,
            showCapital = selectedChartValue == 1
        )

        MyChart.setupBarChart(
            binding.chartIns,
            dates,
            insBuySellPowerBarEntries,
            arrayListOf(
                insBuyPowerBarValues,
                insSellPowerBarValues
            ),
            arrayListOf(
                insBuyPowerBarNumbers,
                insSellPowerBarNumbers
            ),
            highlightMax = true,
            showValue = true,
            showCapital = selectedChartValue == 1
        )

        // The power chart shows per-trader averages. It gets counts but no raw volumes, and it is
        // drawn with showPercent instead of values.
        MyChart.setupBarChart(
            binding.chartPower,
            dates,
            powerBuySellPowerBarEntries,
            null,
            arrayListOf(
                indBuyPowerBarNumbers,
                indSellPowerBarNumbers
            ),
            highlightMax = true,
            showValue = false,
            showPercent = true
        )

        // Each of the four charts gets a listener built with itself first and the other three in
        // the array, so every pairing is covered.
        chart.setOnChartGestureListener(
            SyncedChartsGestureListener(
                chart, arrayOf(binding.chartInd, binding.chartIns, binding.chartPower)
            )
        )
        binding.chartInd.setOnChartGestureListener(
            SyncedChartsGestureListener(
                binding.chartInd, arrayOf(chart, binding.chartIns, binding.chartPower)
            )
        )
        binding.chartIns.setOnChartGestureListener(
            SyncedChartsGestureListener(
                binding.chartIns, arrayOf(chart, binding.chartInd, binding.chartPower)
            )
        )
        binding.chartPower.setOnChartGestureListener(
            SyncedChartsGestureListener(
                binding.chartPower, arrayOf(chart, binding.chartInd, binding.chartIns)
            )
        )

        // Selecting a point on the price chart highlights data sets 0 and 1 at the same x in all
        // three bar charts.
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {}
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                try {
                    // x is shifted by 0.175, which the bar charts' listener maps back. A point at
                    // x = 4 is highlighted at 4.175, and ceil(4.175 - 0.35) = ceil(3.825) = 4.
                    val hh = Highlight((e!!.x + 0.175f), 0, 0)
                    hh.e = 0
                    val hh1 = Highlight((e.x + 0.175f), 1, 0)
                    hh1.e = 0
                    binding.chartInd.highlightValues(
                        arrayOf(
                            hh,
                            hh1
                        )
                    )
                    binding.chartIns.highlightValues(
                        arrayOf(
                            hh,
                            hh1
                        )
                    )
                    binding.chartPower.highlightValues(
                        arrayOf(
                            hh,
                            hh1
                        )
                    )
                } catch (exception: java.lang.Exception) {
                }
            }
        })

        // One listener is shared by the three bar charts. Selecting any bar highlights the
        // matching price point and the same x in all bar charts.
        val onChartValueSelectedListenerTmp = object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                try {
                    var xAxisLabelCount = 0
                    if (chartType == 1 || chartType == 2) {
                        xAxisLabelCount = 0
                    } else if (chartType == 0) {
                        xAxisLabelCount = 2
                    }
                    // This rounds a bar's x back to the price chart's point index. For example,
                    // 4.175 gives ceil(3.825) = 4. Negative results are clamped to 0.
                    var m = ceil((e!!.x - 0.35)).toFloat()
                    if (m < 0) {
                        m = 0f
                    }
                    val hh = Highlight(m, 0, 0)
                    // e receives 2 for candles and 0 for line charts. A null entry or any other
                    // failure is swallowed, and the highlights stay as they were.
                    hh.e = xAxisLabelCount
                    this@CompareIndInsFragment.chart.highlightValue(hh, false)
                    val hh2 = Highlight(e.x, 0, 0)
                    hh2.e = 0
                    val hh3 = Highlight(e.x, 1, 0)
                    hh3.e = 0
                    binding.chartInd.highlightValues(
                        arrayOf(
                            hh2,
                            hh3
                        )
                    )
                    binding.chartIns.highlightValues(
                        arrayOf(
                            hh2,
                            hh3
                        )
                    )
                    binding.chartPower.highlightValues(
                        arrayOf(
                            hh2,
                            hh3
                        )
                    )
                } catch (exception: java.lang.Exception) {
                }
            }
        }
        binding.chartInd.setOnChartValueSelectedListener(onChartValueSelectedListenerTmp)
        binding.chartIns.setOnChartValueSelectedListener(onChartValueSelectedListenerTmp)
        binding.chartPower.setOnChartValueSelectedListener(onChartValueSelectedListenerTmp)

        // The price chart is set up again, after the listeners are attached. This second setup is
        // what stays on screen.
        chart.clear()
        chart.invalidate()
        if (chartType == 1 || chartType == 2) {
            MyChart.setupCombinedChart(
                chart,
                dates,
                null,
                lineEntries,
                barEntries,
                null,
                increasingColors = candleIncreasingColors,
                decreasingColors = candleDecreasingColors,
                changeBarColors = true,
                shouldForceAxisMin = true,
                drawMarker = true
            )
        } else if (chartType == 0) {
            if (candleEntries.size > 0) {
                MyChart.setupCombinedChart(
                    chart,
                    dates,
                    candleEntries,
                    null,
                    barEntries,
                    null,
                    increasingColors = candleIncreasingColors,
                    decreasingColors = candleDecreasingColors,
                    changeBarColors = true,
                    shouldForceAxisMin = true,
                    drawMarker = true
                )
            }
        }
    }

    /**
     * Reads the arguments into fields, starts the request, and wires the segment controls, buttons
     * and empty-chart text.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentCompareIndInsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The "id" argument is expected. loadResSup reads instrumentId, which is lateinit and
        // throws if it was never set.
        var arg = requireArguments().getString("id")
        if (arg != null) instrumentId = arg

        arg = requireArguments().getString("last_date")
        // Missing int and long arguments read as 0. A zero price or volume then keeps
        // generateChart from appending the live day.
        val ltpArg = requireArguments().getInt("last_ltp")
        val op = requireArguments().getInt("last_op")
        val lp = requireArguments().getInt("last_lp")
        val hp = requireArguments().getInt("last_hp")
        val fp = requireArguments().getInt("last_fp")
        val lastVolume = requireArguments().getLong("last_vol")
        val lastIndBuyVolume = requireArguments().getLong("last_ind_buy_vol")
        val lastIndSellVolume = requireArguments().getLong("last_ind_sell_vol")
        val lastInsBuyVolume = requireArguments().getLong("last_ins_buy_vol")
        val lastInsSellVolume = requireArguments().getLong("last_ins_sell_vol")
        val lastIndBuyNumber = requireArguments().getInt("last_ind_buy_num")
        val lastIndSellNumber = requireArguments().getInt("last_ind_sell_num")
        val lastInsBuyNumber = requireArguments().getInt("last_ins_buy_num")
        val lastInsSellNumber = requireArguments().getInt("last_ins_sell_num")

        if (arg != null && !arg.isBlank()) {
            lastDate = arg
        }
        lastTradePrice = ltpArg
        lastOpenPrice = op
        lastLowPrice = lp
        lastHighPrice = hp
        lastFinalPrice = fp
        this.lastVolume = lastVolume
        this.lastIndBuyVolume = lastIndBuyVolume
        this.lastIndSellVolume = lastIndSellVolume
        this.lastInsBuyVolume = lastInsBuyVolume
        this.lastInsSellVolume = lastInsSellVolume
        this.lastIndBuyNumber = lastIndBuyNumber
        this.lastIndSellNumber = lastIndSellNumber
        this.lastInsBuyNumber = lastInsBuyNumber
        this.lastInsSellNumber = lastInsSellNumber

        // When the day has an open but no trades yet, zero trade, low and high prices fall back to
        // the open. For example, open 1200 with last 0 gives a last price of 1200. The final price
        // gets no fallback.
        if (op > 0) {
            if (ltpArg == 0) {
                lastTradePrice = op
            }
            if (lp == 0) {
                lastLowPrice = op
            }
            if (hp == 0) {
                lastHighPrice = op
            }
        }

        // A days argument of 0, missing or not, keeps the default of 30.
        var iArg = requireArguments().getInt("days")
        if (iArg > 0) selectedDays = iArg

        // The default of -1 separates a missing argument from an explicit 0, which selects
        // candles.
        iArg = requireArguments().getInt("chart", -1)
        if (iArg >= 0) selectedChartType = iArg

        val title = requireArguments().getString("title")
        binding.txtInstrument.text = title

        // The request starts before chart is assigned below. Retrofit delivers Android callbacks
        // on the main thread, so the callback cannot run before this method returns.
        loadResSup()

        binding.segmentedChartType.setSelectedIndex(selectedChartType)
        binding.segmentedChartType.setOnSegmentSelectedListener(CompareChartTypeSegmentListener(this))
        binding.segmentedChartValue.setSelectedIndex(selectedChartValue)
        binding.segmentedChartValue.setOnSegmentSelectedListener(CompareValueSegmentListener(this))
        binding.segmentedAdjust.setSelectedIndex(if (selectedAdjust) 1 else 0)
        binding.segmentedAdjust.setOnSegmentSelectedListener(CompareAdjustSegmentListener(this))

        // The time segments are ordered from 720 days at index 0 down to 30 days at index 6.
        // Unknown day counts select index 6, but selectedDays keeps its value.
        var position = 6
        position = when (selectedDays) {
            30 -> 6
            60 -> 5
            90 -> 4
            180 -> 3
            270 -> 2
            360 -> 1
            720 -> 0
            else -> 6
        }
        binding.segmentedTime.setSelectedIndex(position)
        binding.segmentedTime.setOnSegmentSelectedListener(CompareTimeSegmentListener(this))

        chart = binding.chart
        // The price chart's x axis is asked for two labels.
        chart.xAxis.setLabelCount(2)
        // The charts draw no "No chart data available." around the purchase panel.
        arrayOf(chart, binding.chartInd, binding.chartIns, binding.chartPower).forEach { it.setNoDataText("") }

        Helpers.Factory.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        // Retrying repeats the whole request, and the error panel hides at its start.
        binding.error.btnRetry.setOnClickListener { onRetryClick(it) }
        binding.limit.btnPurchase.setOnClickListener { onPurchaseClick(it) }

        Helpers.applyFontToViewGroup(root as ViewGroup, false)

        return root
    }

    /**
     * Dropping the binding makes pending callbacks return, through their _binding checks, instead
     * of touching destroyed views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resets the shared MyChart.axisWidth to zero and marks the fragment detached, so late
     * callbacks and showResSup stop early.
     */
    override fun onDetach() {
        MyChart.axisWidth = 0f
        detached = true
        super.onDetach()
    }
}
