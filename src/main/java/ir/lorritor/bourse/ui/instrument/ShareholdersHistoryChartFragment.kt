/*
 * Draws a daily price chart for one instrument and overlays markers where shareholders raised or
 * cut their holdings. onCreateView reads the shareholder history, filter choices, percent
 * thresholds and the latest session's prices from the arguments, wires the controls and calls
 * loadResSup. loadResSup's callback stores the response in ressup and passes it to showResSup.
 * showResSup either shows the register or limit gate, or calls generateChart, which rebuilds the
 * filtered history, the bar series and the stacked marker series before handing them to
 * MyChart.setupCombinedChart. Segment controls, the options menu and the filter sheet's spinners
 * change the selected fields and redraw from ressup without a new request. The detached flag and
 * _binding are checked so that callbacks arriving after the view or fragment is gone do nothing.
 */
package ir.lorritor.bourse.ui.instrument

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.App
import ir.lorritor.bourse.calls.CallShareholder
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.InstrumentService.ChartResponse
import ir.lorritor.bourse.databinding.FragmentShareholdersHistoryChartBinding
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.YAxis
import com.github.mikephil.charting.data.LineDataSet
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.TimeFrame
import ir.tapsell.plus.ChartRangeListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.SortedMap
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShareholdersHistoryChartFragment : Fragment() {
    private var _binding: FragmentShareholdersHistoryChartBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so every asynchronous path checks
     * _binding for null before touching views.
     */
    private val binding get() = _binding!!

    /**
     * Holds the last accepted response and stays null until a load succeeds; every redraw from a
     * control reuses it.
     */
    var ressup : ChartResponse? = null
    private lateinit var instrumentId: String
    /**
     * Number of trailing bars shown. It starts at 30 and the "days" argument replaces it only when
     * that argument is positive.
     */
    var selectedDays = 30
    var selectedAdjust = true
    /**
     * 0 draws candles; 1 and 2 draw a line. With 1 the line follows closes; any other value makes
     * it follow finalPrices.
     */
    var selectedChartType = 1
    var selectedChartValue = 1
    /**
     * Set in onDetach and never cleared. Network callbacks and showResSup return early once it is
     * true.
     */
    private var detached = false
    /**
     * The last* fields describe the latest session taken from the arguments. generateChart appends
     * them as one extra bar when lastDate differs from the last bar's label.
     */
    private var lastDate = ""
    private var lastTradePrice = 0
    private var lastOpenPrice = 0
    private var lastLowPrice = 0
    private var lastHighPrice = 0
    private var lastFinalPrice = 0
    private var lastVolume = 0L
    private var lastIndBuyVolume = 0L
    private var lastIndSellVolume = 0L
    private var lastInsBuyVolume = 0L
    private var lastInsSellVolume = 0L
    private var lastIndBuyNumber = 0
    private var lastIndSellNumber = 0
    private var lastInsBuyNumber = 0
    private var lastInsSellNumber = 0
    /**
     * Sorted ascending by date in onCreateView, with each item's text set to its formatted date.
     * It feeds both the marker filter and the name spinner.
     */
    private var globalShareholdersHistory: ArrayList<CallShareholder.ShareholderHistory>? = null
    /**
     * Rebuilt from scratch on every generateChart call.
     */
    private var filteredShareholdersHistory: ArrayList<CallShareholder.ShareholderHistory>? = null
    /**
     * The *Id fields are spinner positions, and 0 means that criterion is not filtered.
     */
    private var selectedShareholderNameId = 0
    private var selectedShareholderName = ""
    private var selectedShareholderPercentId = 0
    /**
     * Minimum absolute percent change a row needs when the percent filter is active.
     */
    private var selectedShareholderPercent = 0f
    private var selectedShareholderEnterExitId = 0
    /**
     * The five thresholds come from the arguments and stay -1 until then. In this order,
     * maxPercent, middleUp, middle, middleDown and minPercent, they label percent spinner items 1
     * to 5.
     */
    private var maxPercent = -1f
    private var minPercent = -1f
    private var middle = -1f
    private var middleUp = -1f
    private var middleDown = -1f
    private var initSpinnerName = false


    private lateinit var chart : CombinedChart

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Shown because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.shareholders_history_chart_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references. Later callbacks then see null and skip UI work.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShareholdersHistoryChartBinding.inflate(inflater, container, false)
        val root : ConstraintLayout = binding.root

        // The id argument is required, because loadResSup reads instrumentId and a lateinit
        // property that was never set throws.
        val id = requireArguments().getString("id")
        id?.let {
            instrumentId = it
        }
        setHasOptionsMenu(true)


        // global values
        globalShareholdersHistory = requireArguments().getParcelableArrayList("shareholders")
        // Without a history the screen pops itself and returns no view, so no control or request
        // is set up.
        if (globalShareholdersHistory == null) {
            findNavController().popBackStack()
            return null
        } else {
            // Ascending date order is what the marker loop in generateChart relies on, since that
            // loop consumes holders from the end.
            if (globalShareholdersHistory!!.size > 1) {
                globalShareholdersHistory!!.sortWith(ShareholderHistoryDateSorter())
            }
        }
        selectedShareholderNameId = requireArguments().getInt("selectedShareholderNameId")
        selectedShareholderName = requireArguments().getString("selectedShareholderName", "")
        selectedShareholderPercentId = requireArguments().getInt("selectedShareholderPercentId")
        selectedShareholderPercent = requireArguments().getFloat("selectedShareholderPercent")
        selectedShareholderEnterExitId = requireArguments().getInt("selectedShareholderEnterExitId")

        maxPercent = requireArguments().getFloat("maxPercent")
        middleUp = requireArguments().getFloat("middleUp")
        middle = requireArguments().getFloat("middle")
        middleDown = requireArguments().getFloat("middleDown")
        minPercent = requireArguments().getFloat("minPercent")

        // Each date's digits are parsed as yyyyMMdd and reformatted as "y/m/d". A date that cannot
        // be parsed throws and aborts view creation.
        for (data in globalShareholdersHistory!!) {
            data.text = Helpers.Factory.formatDate(SimpleDateFormat("yyyyMMdd").parse(data.date.toString())!!, "y/m/d")
        }

        // History Prices and Volumes
        val lastDateParam = requireArguments().getString("last_date")
        val lastTradePriceParam = requireArguments().getInt("last_ltp")
        val lastOpenPriceParam = requireArguments().getInt("last_op")
        val lastLowPriceParam = requireArguments().getInt("last_lp")
        val lastHighPriceParam = requireArguments().getInt("last_hp")
        val lastFinalPriceParam = requireArguments().getInt("last_fp")
        val lastVolumeParam = requireArguments().getLong("last_vol")
        val lastIndBuyVolumeParam = requireArguments().getLong("last_ind_buy_vol")
        val lastIndSellVolumeParam = requireArguments().getLong("last_ind_sell_vol")
        val lastInsBuyVolumeParam = requireArguments().getLong("last_ins_buy_vol")
        val lastInsSellVolumeParam = requireArguments().getLong("last_ins_sell_vol")
        val lastIndBuyNumberParam = requireArguments().getInt("last_ind_buy_num")
        val lastIndSellNumberParam = requireArguments().getInt("last_ind_sell_num")
        val lastInsBuyNumberParam = requireArguments().getInt("last_ins_buy_num")
        val lastInsSellNumberParam = requireArguments().getInt("last_ins_sell_num")

        // A missing or blank last_date leaves lastDate empty, which later prevents the extra bar.
        if (lastDateParam != null && lastDateParam.isNotBlank()) {
            lastDate = lastDateParam
        }
        this.lastTradePrice = lastTradePriceParam
        this.lastOpenPrice = lastOpenPriceParam
        this.lastLowPrice = lastLowPriceParam
        this.lastHighPrice = lastHighPriceParam
        this.lastFinalPrice = lastFinalPriceParam
        this.lastVolume = lastVolumeParam
        this.lastIndBuyVolume = lastIndBuyVolumeParam
        this.lastIndSellVolume = lastIndSellVolumeParam
        this.lastInsBuyVolume = lastInsBuyVolumeParam
        this.lastInsSellVolume = lastInsSellVolumeParam
        this.lastIndBuyNumber = lastIndBuyNumberParam
        this.lastIndSellNumber = lastIndSellNumberParam
        this.lastInsBuyNumber = lastInsBuyNumberParam
        this.lastInsSellNumber = lastInsSellNumberParam

        // When the open price is known, a zero trade, low or high falls back to it. For example,
        // op=1000 and ltp=0 give lastTradePrice=1000, so the extra bar can pass its lastTradePrice
        // > 0 check.
        if (lastOpenPriceParam > 0) {
            if (lastTradePriceParam == 0) {
                lastTradePrice = lastOpenPriceParam
            }
            if (lastLowPriceParam == 0) {
                lastLowPrice = lastOpenPriceParam
            }
            if (lastHighPriceParam == 0) {
                lastHighPrice = lastOpenPriceParam
            }
        }

        // selected options
        val daysParam = requireArguments().getInt("days")
        if (daysParam > 0) {
            this.selectedDays = daysParam
        }
        // The default is -1 rather than 0, because 0 (candles) is a valid choice and must be told
        // apart from "absent".
        val chartTypeParam = requireArguments().getInt("chart", -1)
        if (chartTypeParam >= 0) {
            this.selectedChartType = chartTypeParam
        }

        val title = requireArguments().getString("title")
        binding.txtInstrument.text = title

        // Retrofit runs enqueue callbacks on the Android main thread, so the response is handled
        // only after this method returns and the controls below are wired.
        loadResSup()

        // setup controls
        binding.segmentedChartType.setSelectedIndex(selectedChartType)
        // Redraws from the stored response. showResSup returns at once if nothing has loaded yet.
        binding.segmentedChartType.setOnSegmentSelectedListener { id ->
            selectedChartType = id
            showResSup(ressup, selectedDays, selectedChartType)
        }

        binding.segmentedChartValue.setSelectedIndex(selectedChartValue)
        binding.segmentedChartValue.setOnSegmentSelectedListener { _ ->
            selectedChartValue = 1
        }

        // Index 1 means adjusted prices, and the listener below maps it back the same way.
        binding.segmentedAdjust.setSelectedIndex(if (this.selectedAdjust) 1 else 0)
        binding.segmentedAdjust.setOnSegmentSelectedListener { id ->
            selectedAdjust = id == 1
            showResSup(ressup, this.selectedDays, selectedChartType)
        }


        // Maps the day count to a segment index. Values not listed fall to index 6, the same as
        // 30; for example 45 gives 6.
        val timeIndex = when (selectedDays) {
            720 -> 0
            360 -> 1
            270 -> 2
            180 -> 3
            90 -> 4
            60 -> 5
            30 -> 6
            else -> 6
        }
        binding.segmentedTime.setSelectedIndex(timeIndex)
        // Range changes are handled by ChartRangeListener, which is given this fragment.
        binding.segmentedTime.setOnSegmentSelectedListener(ChartRangeListener(this@ShareholdersHistoryChartFragment) as (Int) -> Unit)


        chart = binding.chart
        chart.xAxis.setLabelCount(2)
        Helpers.Factory.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry repeats the whole request, including resetting the loading and error panels.
        binding.error.btnRetry.setOnClickListener { onRetryClick(it) }

        binding.limit.btnPurchase.setOnClickListener { onPurchaseClick(it) }

        Helpers.Factory.applyFontToViewGroup(root, false)
        return root
    }

    /**
     * Builds every series for the last `days` bars and draws them. globalShareholdersHistory must
     * be non-null (it is asserted), and the selected filters decide which holder rows become
     * markers.
     */
    private fun generateChart(ressup: ChartResponse, days: Int, chartType: Int) {
        val close = ressup.times
        val value = ressup.closes
        // Without times or closes nothing is redrawn, and the previous chart stays on screen.
        if (close == null || value == null) {
            return
        }

        val shareHoldersForSelectedDate = globalShareholdersHistory!!.sortedWith(ShareholderHistoryDateComparator())


        // The name filter needs an exact holderName match. The percent filter drops rows whose
        // |percentNew - percentOld| is below the threshold. Enter/exit mode 1 keeps rows with
        // percentOld 0, mode 2 keeps rows with percentNew 0, and any other positive mode keeps
        // rows where both are nonzero. For example, old 0 and new 1.5 pass only mode 1 (or no
        // mode).
        filteredShareholdersHistory = ArrayList(shareHoldersForSelectedDate.filter {
            if (selectedShareholderNameId > 0 && it.holderName != selectedShareholderName) {
                false
            } else if (selectedShareholderPercentId > 0 && abs(it.percentNew - it.percentOld) < selectedShareholderPercent) {
                false
            } else if (selectedShareholderEnterExitId > 0) {
                when(selectedShareholderEnterExitId) {
                    1 -> {
                        it.percentOld == 0f
                    }
                    2 -> {
                        it.percentNew == 0f
                    }
                    else -> {
                        !(it.percentOld == 0f || it.percentNew == 0f)
                    }
                }
            } else {
                true
            }
        })


        // adviseLine, candle_chart, volumeData and x are indexed by the same counter. numbersX and
        // rawIndices record, for each kept bar, its yyyyMMdd integer and its index in the response
        // arrays.
        val adviseLine = ArrayList<Entry>()
        val x: ArrayList<String> = ArrayList()
        val candle_chart = ArrayList<CandleEntry>()
        val volumeData = ArrayList<BarEntry>()
        val numbersX = ArrayList<Int>()
        val rawIndices = ArrayList<Int>()
        val shareholderPriceBuy = ArrayList<ArrayList<Entry>>()
        val shareholderMarkersBuy = ArrayList<ArrayList<CallShareholder.ShareholderHistoryMarker>>()
        val shareholderPriceSell = ArrayList<ArrayList<Entry>>()
        val shareholderMarkersSell = ArrayList<ArrayList<CallShareholder.ShareholderHistoryMarker>>()
        val adviseLineList: MutableList<LineDataSet> = ArrayList()
        val colors = ArrayList<Int>()

        // Starts at the newest holder, because the filtered list is ascending.
        var currentHolderIndex = filteredShareholdersHistory!!.size.minus(1)
        var skipHolders = false

        // Takes the last `days` response entries; for example, 720 times and days=30 give
        // start=690 and end=719. Fewer entries than days start at 0.
        var start = close.size - days
        if (start < 0) {
            start = 0
        }
        val end = close.size - 1
        var counter = 0
        var counterX = 0L
        for (i in start..end) {
            val date = (close[i] as Number).toLong()
            val sanitizedClose = (value[i] as Number).toFloat()
            // Bars with a non-positive close are dropped without advancing counter, so chart x
            // positions stay contiguous.
            if (sanitizedClose <= 0) {
                if (i == end) {
                    break
                } else {
                    continue
                }
            }

            // Only a timestamp equal to the previously kept bar's is dropped. counterX starts at
            // 0, so the first bar is always compared against 0.
            if (date == counterX) {
                if (i == end) {
                    break
                } else {
                    continue
                }
            } else {
                counterX = date
            }
            // Times are in seconds. The yyyyMMdd integer uses the default time zone and is later
            // compared with holder dates.
            val dateFormatted = Date(date * 1000)
            val resDate = Helpers.Factory.formatDate(dateFormatted, "y/m/d")
            val formattedDate = SimpleDateFormat("yyyyMMdd").format(dateFormatted)
            numbersX.add(Integer.parseInt(formattedDate))
            rawIndices.add(i)

            x.add(resDate)
            val value1 = if (chartType == 1) {
                sanitizedClose
            } else {
                (ressup.finalPrices!![i] as Number).toFloat()
            }
            adviseLine.add(Entry(counter.toFloat(), value1))

            // Candles are built only when opens, lows and highs all exist, with one color per
            // candle: the first when close >= open, the second otherwise.
            if (ressup.opens != null && ressup.lows != null && ressup.highs != null) {
                val o = (ressup.opens!![i] as Number).toFloat()
                val h = (ressup.highs!![i] as Number).toFloat()
                val l = (ressup.lows!![i] as Number).toFloat()
                val c = sanitizedClose

                candle_chart.add(CandleEntry(counter.toFloat(), h, l, o, c))

                if (c >= o)
                    ScreenHelpers.addParsedColor("#C843A047", colors)
                else
                    ScreenHelpers.addParsedColor("#C8e53935", colors)
            }
            // Volumes are read as Long before converting, so fractional values are truncated.
            if (ressup.volumes != null) {
                val vol = (ressup.volumes!![i] as Number).toLong().toFloat()
                volumeData.add(BarEntry(counter.toFloat(), vol))
            }
            counter++
        }


        // Add last available data
        var skipLast = false
        // The last bar's "y/m/d" label is compared with lastDate as a string, and the extra bar is
        // added only when they differ.
        if (lastDate.isNotBlank() && lastTradePrice > 0 && lastVolume > 0 && x.size > 0) {
            if (x[x.size - 1] != lastDate) {
                x.add(lastDate)
                // end + 1 is past the response arrays, which lets the adjustment loop reach the
                // appended bar through rawIndices.
                rawIndices.add(end + 1)
                val value1 = if (chartType == 1) {
                    lastTradePrice.toFloat()
                } else {
                    lastFinalPrice.toFloat()
                }
                adviseLine.add(Entry(counter.toFloat(), value1))

                val o = lastHighPrice.toFloat()
                val h = lastLowPrice.toFloat()
                val l = lastOpenPrice.toFloat()
                val c = lastTradePrice.toFloat()
                val vol = lastVolume.toFloat()
                candle_chart.add(CandleEntry(counter.toFloat(), o, h, l, c))
                volumeData.add(BarEntry(counter.toFloat(), vol))

                if (c >= l)
                    ScreenHelpers.addParsedColor("#C843A047", colors)
                else
                    ScreenHelpers.addParsedColor("#C8e53935", colors)
            } else {
                skipLast = true
            }
        } else {
            skipLast = true
        }



        // The adjustment keys are compared with response indices, and the sorted map makes the
        // smallest key >= i win. For example, {100: 0.8, 200: 0.9} gives i=50 a factor of ×0.8,
        // i=150 a factor of ×0.9, and leaves i=250 unchanged.
        if (selectedAdjust && ressup.adjustments != null) {
            val adjustMap: SortedMap<Int, Float> = ressup.adjustments!!.toSortedMap()

            // Includes the appended bar only when it was actually added.
            val endAdjust = if (skipLast) end else end + 1
            for (i in start..endAdjust) {
                // Maps a response index back to its chart position. Indices of dropped bars return
                // -1 and are skipped.
                var x = rawIndices.indexOf(i)
                if (x < 0) {
                    continue
                }
                // apply only the first adjustment whose key is not before this index
                for ((date, value) in adjustMap) {
                    if (i > date) {
                        continue
                    }
                    adviseLine[x].y = adviseLine[x].y * value
                    // Candles are scaled only when every bar, including the appended one, got a
                    // candle, so the positions line up.
                    if (candle_chart.size == adviseLine.size) {
                        candle_chart[x].e = candle_chart[x].e * value
                        candle_chart[x].f = candle_chart[x].f * value
                        candle_chart[x].h = candle_chart[x].h * value
                        candle_chart[x].g = candle_chart[x].g * value
                    }
                    break
                }
            }
        }

        // process shareholders
        var xx = numbersX.size - 1
        while (xx >= 0) {
            if (skipHolders) {
                break
            }

            // markers of the same date are stacked by their order on that date
            var buyCount = 0
            var sellCount = 0
            while (true) {
                if (!skipHolders && currentHolderIndex >= 0) {
                    val currentHolder = filteredShareholdersHistory!![currentHolderIndex]
                    if (currentHolder.date >= numbersX[xx]) {
                        var xxx = xx
                        // A holder dated between two bars moves to the later bar. For example,
                        // bars 101, 103 and 105 with holder 104 land it on bar 105. A holder after
                        // the last bar stays on the last bar.
                        if (currentHolder.date > numbersX[xx] && xx < numbersX.lastIndex) {
                            xxx = xx + 1
                        }
                        // A buy is valueNew > valueOld and stacks upward by 0.5% per earlier
                        // marker of the same bar. Anything else is a sell and stacks downward.
                        val basePrice: Double = if (currentHolder.valueNew > currentHolder.valueOld) {
                            (1 + buyCount) * 0.005
                        } else {
                            -((1 + sellCount) * 0.005)
                        }
                        // Candle mode reads one candle field for buys and another for sells, so
                        // candle_chart must cover xxx. This check uses the field
                        // selectedChartType, not the chartType parameter.
                        val closePrice = if (this.selectedChartType == 0) {
                            if (basePrice > 0) {
                                candle_chart[xxx].e
                            } else {
                                candle_chart[xxx].f
                            }
                        } else {
                            adviseLine[xxx].y
                        }
                        // The offset is truncated to an integer. A close of 2000 puts the second
                        // buy at 2000 + 20 = 2020 and the first sell at 1990. A close of 150 gives
                        // 0.75, which truncates to 0, so the marker sits on the price.
                        val price = closePrice + (basePrice * closePrice).toInt()
                        val onHoldersFormatted = Helpers.Factory.formatDate(SimpleDateFormat("yyyyMMdd").parse(currentHolder.date.toString())!!, "y/m/d")

                        if (currentHolder.valueNew > currentHolder.valueOld) {
                            // buy shareholder
                            if (shareholderPriceBuy.size <= buyCount) {
                                shareholderPriceBuy.add(ArrayList())
                                shareholderMarkersBuy.add(ArrayList())
                            }
                            // The marker list mirrors the entry list position by position, so the
                            // two must always be added together.
                            shareholderPriceBuy[buyCount].add(0, Entry(adviseLine[xxx].x, price))
                            shareholderMarkersBuy[buyCount].add(0, CallShareholder.ShareholderHistoryMarker(adviseLine[xxx].x, onHoldersFormatted, currentHolder.holderName, currentHolder.percentNew - currentHolder.percentOld))
                            buyCount++
                        } else {
                            // sell shareholder
                            if (shareholderPriceSell.size <= sellCount) {
                                shareholderPriceSell.add(ArrayList())
                                shareholderMarkersSell.add(ArrayList())
                            }
                            shareholderPriceSell[sellCount].add(0, Entry(adviseLine[xxx].x, price))
                            shareholderMarkersSell[sellCount].add(0, CallShareholder.ShareholderHistoryMarker(adviseLine[xxx].x, onHoldersFormatted, currentHolder.holderName, currentHolder.percentNew - currentHolder.percentOld))
                            sellCount++
                        }
                        currentHolderIndex--
                    } else {
                        break
                    }
                } else {
                    skipHolders = true
                    break
                }
            }
            xx--
        }

        // Each stack level becomes one data set with line color 0 (fully transparent), so only its
        // circles show, on the right axis.
        if (shareholderPriceBuy.size > 0) {
            for ((i, item) in shareholderPriceBuy.withIndex()) {
                val dataSet = LineDataSet(item, io.netty.util.internal.SharedHelpers.prefixedInt(i, "ShareHoldersBuyHistory"))
                dataSet.setLineWidth(4f)
                dataSet.setDrawValues(false)
                dataSet.N = true
                dataSet.O = true
                dataSet.setCircleColor(Color.GREEN)
                dataSet.H = 0
                dataSet.setCircleRadius(6f)
                dataSet.setCircleHoleRadius(3f)
                dataSet.setValueTextSize(12f)
                dataSet.setValueTypeface(App.fontPersian)
                dataSet.setValueTextColor(Color.GREEN)
                dataSet.setColor(0)
                dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)

                adviseLineList.add(dataSet)
            }
        }
        if (shareholderPriceSell.size > 0) {
            for ((i, item) in shareholderPriceSell.withIndex()) {
                val dataSet = LineDataSet(item, io.netty.util.internal.SharedHelpers.prefixedInt(i, "ShareHoldersSellHistory"))
                dataSet.setLineWidth(4f)
                dataSet.setDrawValues(false)
                dataSet.N = true
                dataSet.O = true
                dataSet.setCircleColor(Color.RED)
                dataSet.H = 0
                dataSet.setCircleRadius(6f)
                dataSet.setCircleHoleRadius(3f)
                dataSet.setValueTextSize(12f)
                dataSet.setValueTypeface(App.fontPersian)
                dataSet.setValueTextColor(Color.RED)
                dataSet.setColor(0)
                dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT)

                adviseLineList.add(dataSet)
            }
        }

        // Clears the old data before drawing.
        chart.clear()
        chart.invalidate()

        // Types 1 and 2 draw the line. Type 0 draws candles only if any were built. Any other case
        // leaves the chart cleared.
        if (chartType == 1 || chartType == 2) {
            MyChart.setupCombinedChart(
                chart,
                x,
                null,
                adviseLine,
                volumeData,
                null,
                null,
                null,
                colors,
                false,
                true,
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
                hasVolume = true,
                adviseLineList = adviseLineList,
                shareholderPriceBuy = shareholderMarkersBuy,
                shareholderPriceSell = shareholderMarkersSell,
            )
        } else if (chartType == 0 && candle_chart.size > 0) {
            MyChart.setupCombinedChart(chart, x, candle_chart, null, volumeData, null, null, null, colors, false, true, null, null, false, false, false, null, null, 0f, null, null, null, hasVolume = true, adviseLineList = adviseLineList, shareholderPriceBuy = shareholderMarkersBuy, shareholderPriceSell = shareholderMarkersSell)
        }

    }

    /**
     * Hides the error panel, shows the loading panel and requests daily data ending now (in
     * seconds). The last argument is fixed at 720, the widest range option, whatever selectedDays
     * is.
     */
    private fun loadResSup() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        val service: InstrumentService =
            RetrofitClient.factory.createService(InstrumentService::class.java)
        val call = service.getChartHistory(
            instrumentId,
            TimeFrame.d1.minuteValue,
            AppState.now().time / 1000,
            720
        )

        call.enqueue(object : Callback<ChartResponse> {
            override fun onResponse(
                call: Call<ChartResponse>,
                response: Response<ChartResponse>
            ) {
                try {
                    // A late response after detach or onDestroyView is ignored.
                    if (detached || _binding == null) {
                        return
                    }
                    val item = response.body()
                    // Accepted when there is a body with either times and closes, or a limit. A
                    // limit-only body is kept so showResSup can show the gate.
                    if (item == null || ((item.times == null || item.closes == null) && item.limit == null)) {
                        binding.error.root.visibility = View.VISIBLE
                    } else {
                        ressup = item
                        showResSup(ressup, selectedDays, selectedChartType)
                    }
                    binding.loading.root.visibility = View.GONE
                } catch (ex: Exception) {
                    if (!detached && _binding != null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }
            }

            override fun onFailure(
                call: Call<ChartResponse>,
                t: Throwable
            ) {
                if (detached || _binding == null) {
                    return
                }
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Builds the filter sheet with three spinners. Each change redraws at once from ressup, and
     * confirm only closes the sheet.
     */
    private fun showFilterSettingsDialog() {
        val sheetView =
            layoutInflater.inflate(R.layout.sheet_shareholders_filter_settings, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheetView)
        ScreenHelpers.showSheet(Helpers.Factory, dialog, true, 3)

        val container: ViewGroup = sheetView.findViewById(R.id.container)
        Helpers.Factory.applyFontToViewGroup(container, false)

        ScreenHelpers.applyBoldFontById(sheetView, R.id.txt_title, "findViewById(...)", Helpers.Factory, false)

        ScreenHelpers.applyFontById(sheetView, R.id.txt_confirm, "findViewById(...)", Helpers.Factory, false)

        val spinnerName: Spinner = sheetView.findViewById(R.id.spinner_name)
        val spinnerPercent: Spinner = sheetView.findViewById(R.id.spinner_percent)
        val spinnerEnterExit: Spinner = sheetView.findViewById(R.id.spinner_enter_exit)

        initSpinnerName = true
        // Position 0 is the "all" entry, matching id 0. Names follow the first appearance in the
        // date-sorted history, so selectedShareholderNameId must index this same ordering.
        val spinnerValues = ArrayList<String>()
        spinnerValues.add("همه")
        for (history in globalShareholdersHistory!!) {
            if (!spinnerValues.contains(history.holderName)) {
                spinnerValues.add(history.holderName)
            }
        }
        spinnerName.adapter = StringSpinnerAdapter(requireContext(), spinnerValues.toTypedArray(), true)
        // The selection is set before the listener is attached. Because every listener ignores a
        // position equal to the stored id, the initial callback does not redraw.
        spinnerName.setSelection(selectedShareholderNameId, false)
        spinnerName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (selectedShareholderNameId != position) {
                    selectedShareholderNameId = position
                    selectedShareholderName = spinnerValues[position]
                    if (globalShareholdersHistory != null) {
                        ressup?.let { generateChart(it, selectedDays, selectedChartType) }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }


        val spinnerPercentValues = ArrayList<String>()
        spinnerPercentValues.add("همه")
        // Items 1 to 5 must stay in the same order as the when below, which maps positions back to
        // thresholds.
        spinnerPercentValues.add("بزرگتر از %${String.format("%.2f", maxPercent)}%")
        spinnerPercentValues.add("بزرگتر از %${String.format("%.2f", middleUp)}%")
        spinnerPercentValues.add("بزرگتر از %${String.format("%.2f", middle)}%")
        spinnerPercentValues.add("بزرگتر از %${String.format("%.2f", middleDown)}%")
        spinnerPercentValues.add("بزرگتر از %${String.format("%.2f", minPercent)}%")
        spinnerPercent.adapter = StringSpinnerAdapter(requireContext(), spinnerPercentValues.toTypedArray(), true)
        spinnerPercent.setSelection(selectedShareholderPercentId, false)
        spinnerPercent.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (selectedShareholderPercentId != position) {
                    selectedShareholderPercentId = position
                    selectedShareholderPercent = when (spinnerPercent.selectedItemPosition) {
                        1 -> {
                            maxPercent
                        }
                        2 -> {
                            middleUp
                        }
                        3 -> {
                            middle
                        }
                        4 -> {
                            middleDown
                        }
                        5 -> {
                            minPercent
                        }
                        else -> {
                            0f
                        }
                    }
                    if (globalShareholdersHistory != null) {
                        ressup?.let { generateChart(it, selectedDays, selectedChartType) }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        // Positions 0 to 3 match the enter/exit cases in generateChart: no filter, mode 1, mode 2,
        // and the else branch.
        val spinnerEnterExitValues = arrayOf("همه", "ورود جدید", "خروج کامل", "افزایش یا کاهش درصد")
        spinnerEnterExit.adapter = StringSpinnerAdapter(requireContext(), spinnerEnterExitValues, true)
        spinnerEnterExit.setSelection(selectedShareholderEnterExitId, false)
        spinnerEnterExit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, p3: Long) {
                if (selectedShareholderEnterExitId != position) {
                    selectedShareholderEnterExitId = position
                    if (globalShareholdersHistory != null) {
                        ressup?.let { generateChart(it, selectedDays, selectedChartType) }
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {}
        }

        val confirm: TextView = sheetView.findViewById(R.id.txt_confirm)
        confirm.setOnClickListener { onConfirmClick(dialog, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // Toggles through the segmented control with notify=true, so its listener sets
            // selectedChartType and redraws. From type 2 it switches to 1. The icon and title then
            // advertise the other mode.
            R.id.action_candle -> {
                if (selectedChartType == 1) {
                    binding.segmentedChartType.setSelectedIndex(0, animate = true, notify = true)
                    item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.newic_chart_line)
                    item.title = "نمایش خطی"
                } else {
                    binding.segmentedChartType.setSelectedIndex(1, animate = true, notify = true)
                    item.icon = ContextCompat.getDrawable(requireContext(), R.drawable.newic_chart_candle)
                    item.title = "نمایش شمعی"
                }
                return true
            }
            R.id.action_filter -> {
                showFilterSettingsDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A limit of -2 with no registered phone number pops the screen, opens registration and shows
     * a warning. A positive limit shows the limit panel instead of the chart. Everything else,
     * including -2 for a registered user, hides the panel and draws.
     */
    fun showResSup(ressup: ChartResponse?, days: Int, chartType: Int) {
        if (ressup == null || detached || _binding == null) {
            return
        }
        if (ressup.limit?.toInt() == -2 && (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank())) {
            findNavController().popBackStack()
            findNavController().navigate(
                R.id.navigation_register
            )
            SnackbarHelper.messenger.showWarningShort(
                binding.root,
                "برای مشاهده نمودار حقیقی/حقوقی باید ثبت نام کنید"
            )
            Helpers.Factory.logEvent("Compare Ind Ins Chart Register Alert")
            return
        } else if (ressup.limit != null && ressup.limit!!.toInt() > 0) {
            binding.limit.root.visibility = View.VISIBLE
            Helpers.Factory.logEvent("Compare Ind Ins Chart Limit Alert")
            return
        } else {
            binding.limit.root.visibility = View.GONE
            generateChart(ressup, days, chartType)
        }
    }

    private fun onRetryClick(view: View) {
        // Sends the same request as the first load.
        loadResSup()
    }

    /**
     * Without a phone number the user goes to registration. Without an active membership they go
     * to the membership screen with a source tag. The event is logged in every case, even when
     * nothing navigates.
     */
    private fun onPurchaseClick(v: View) {
        if (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank()) {
            findNavController().navigate(
                R.id.navigation_register
            )
        } else if (!AppState.currentUser!!.hasActiveMembership()) {
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Resistance Support Chart Limit")
            findNavController().navigate(R.id.navigation_membership, bundle)
        }
        Helpers.Factory.logEvent("Resistance Support Chart Limit Purchase")
    }

    override fun onDetach() {
        // Resets the shared MyChart.axisWidth and then marks the fragment detached so pending
        // callbacks stop.
        MyChart.axisWidth = 0f
        detached = true
        super.onDetach()
    }

    /**
     * Both comparators sort ascending by date through compareValues.
     */
    class ShareholderHistoryDateComparator : Comparator<CallShareholder.ShareholderHistory> {
        override fun compare(lhs: CallShareholder.ShareholderHistory, rhs: CallShareholder.ShareholderHistory): Int {
            return compareValues(lhs.date, rhs.date)
        }
    }

    class ShareholderHistoryDateSorter : Comparator<CallShareholder.ShareholderHistory> {
        override fun compare(lhs: CallShareholder.ShareholderHistory, rhs: CallShareholder.ShareholderHistory): Int {
            return compareValues(lhs.date, rhs.date)
        }
    }

    companion object {
        // The sheet's confirm (also run by DialogClickListener).
        @JvmStatic
        fun onConfirmClick(dialog: BottomSheetDialog, view: View) {
            // Only dismisses the sheet, because each spinner has already applied its filter and
            // redrawn.
            dialog.dismiss()
        }
    }
}
