/*
 * Shows intraday market-flow charts for one symbol code, by default "xxI" or the "sc" argument,
 * fetched through MarketFlowApi with Retrofit. loadMarketFlow sends the symbol and the optional
 * picked day (time, in epoch seconds), and its callback shows the membership limit panel or the
 * error panel, or passes the result to showMarketFlow on the first success and to generateChart
 * after that. generateChart turns the first group's parallel arrays into four charts and records
 * the last loaded day, which lets the date picker and onDatePicked tell a latest-day load from a
 * historical one. While the fragment is started, a handler loop may reload every 30 seconds, but
 * only when no day is picked. Views are reached through _binding, which exists only between
 * onCreateView and onDestroyView, so callbacks check it and the detached flag first.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.DispatchRunnable2
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.FragmentMarketFlowBinding
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import ir.tapsell.plus.JalaliCalendar
import com.github.mikephil.charting.data.LineData
import ir.tapsell.plus.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.XAxis
import ir.tapsell.plus.SyncedChartsGestureListener
import ir.tapsell.plus.JalaliDate
import ir.tapsell.plus.MarketFlowApi

import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketFlowFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView; reading binding at those times throws,
     * which is why every async path checks _binding first.
     */
    private var _binding: FragmentMarketFlowBinding? = null
    private val binding get() = _binding!!
    /**
     * Picked day in epoch seconds, at noon; null means the latest day is loaded, and only then
     * does the refresh tick reload.
     */
    private var time: Long? = null
    /**
     * Timestamp in seconds of the last point of a latest-day load; the picker opens on this day
     * when no day is picked.
     */
    private var timeLast: Long? = null
    private var symbolCode = "xxI"
    /**
     * Same day as "Y/m/d" text; onDatePicked compares a picked day with it to fall back to a
     * latest-day load.
     */
    private var timeLastString: String? = null
    private var timeString: String? = null

    /**
     * While null, the next successful response goes through showMarketFlow; after that, responses
     * go straight to generateChart.
     */
    private var globalMarketFlowResult: MarketFlowApi.MarketFlowResult? = null
    /**
     * Index into marketFlows of the charted group; nothing in this class changes it, so group 0 is
     * shown.
     */
    private var selectedGroup = 0

    // Auto-refresh
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Created on the first start and reused afterwards, so the same instance can be removed from
     * refreshHandler.
     */
    private var refreshRunnable: Runnable? = null

    // Set in onDetach(); network callbacks check it (together with _binding) before touching the views.
    private var detached = false
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * True until the first result is shown; it picks the full-screen loader over the small refresh
     * progress and gates menu setup.
     */
    private var firstLoad = true
    private var showETF = true

    /**
     * Labels come from formatCount with a base of 1000, with every ".0" removed from the text;
     * used only on the right axis of the buy/sell chart.
     */
    class WholeNumberAxisFormatter() : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return Helpers.Factory.formatCount(value.toLong(), 1000).replace(".0", "", ignoreCase = false)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMarketFlowBinding.inflate(inflater, container, false)
        val root: View = binding.root
        Helpers.Factory.setButtonIcon(requireContext(), binding.btnDateMarketFlow, R.drawable.ic_history_black_24dp)
        binding.btnDateMarketFlow.setOnClickListener { openDatePicker(it) }

        // The "sc" argument overrides the default symbol code; missing arguments or a missing key
        // keep it.
        if (arguments != null) {
            val sc = requireArguments().getString("sc")
            if (sc != null) {
                symbolCode = sc
            }
        }

        // Resetting the shared width makes the first chart drawn measure it again, and the charts
        // after it reuse that width so their right axes line up.
        MyChart.axisWidth = 0f
        // Set before loading so loadMarketFlow shows the full-screen loader rather than the small
        // progress bar.
        firstLoad = true
        loadMarketFlow()

        Helpers.Factory.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        binding.error.btnRetry.setOnClickListener { reloadOnRetry(it) }
        Helpers.Factory.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener { reloadOnSwipe() }
        // The swipe gesture starts disabled; the listener above only runs if something enables it.
        binding.swiperefresh.isEnabled = false

        // Membership limit alert CTA
        binding.limit.btnPurchase.text = "خرید یا ارتقا اشتراک"
        binding.limit.btnPurchase.setOnClickListener { openMembershipOrRegister(it) }

        Helpers.Factory.applyFontToViewGroup(root as ViewGroup, false)

        return root
    }

    /**
     * Builds every series from the selected group's parallel arrays, all indexed like time, then
     * draws the buy/sell and positive/negative line charts, the direction bars (members only) and
     * the trade-value chart, and finally fills in the update label and market status.
     */
    private fun generateChart(marketFlowResult: MarketFlowApi.MarketFlowResult) {
        val groupMarketFlow = marketFlowResult.marketFlows[selectedGroup]
        val xVal = ArrayList<String>()
        val buyValL1 = ArrayList<Entry>()
        val sellValL2 = ArrayList<Entry>()
        val posL3 = ArrayList<Entry>()
        val negL4 = ArrayList<Entry>()
        val buyDirB1 = ArrayList<BarEntry>()
        val sellDirB2 = ArrayList<BarEntry>()
        val buyDirC1 = ArrayList<Int>()
        val sellDirC2 = ArrayList<Int>()
        val tradevalB3 = ArrayList<BarEntry>()
        var previousTime: Long = 0
        var c = 0f
        for (i in groupMarketFlow.time.indices) {
            val now = groupMarketFlow.time[i]
            // Consecutive equal timestamps are counted once: time [100, 100, 160] yields x
            // positions 0 and 1, taken from indexes 0 and 2.
            if (now != previousTime) {
                val time = Date(now * 1000)
                xVal.add(Helpers.Factory.formatDate(time, "H:i"))
                // Buy, sell and trade values are multiplied by 1,000,000 before conversion, so 2.5
                // becomes 2,500,000.
                buyValL1.add(Entry(c, (groupMarketFlow.buyVal[i] * 1000000).toFloat()))
                sellValL2.add(Entry(c, (groupMarketFlow.sellVal[i] * 1000000).toFloat()))
                posL3.add(Entry(c, groupMarketFlow.positive[i].toFloat()))
                negL4.add(Entry(c, groupMarketFlow.negative[i].toFloat()))
                // buyDir may be shorter than time, in which case the bars stop while the lines
                // continue; sellDir is read at the same index, so it must be at least as long as
                // buyDir.
                if (i < groupMarketFlow.buyDir.size) {
                    buyDirB1.add(BarEntry(c, groupMarketFlow.buyDir[i].toFloat(), 0))
                    sellDirB2.add(BarEntry(c, groupMarketFlow.sellDir[i].toFloat(), 0))
                    // The same direction values, truncated to Int, go to setupIndInsChart as a
                    // separate list next to the bars.
                    buyDirC1.add(groupMarketFlow.buyDir[i].toFloat().toInt())
                    sellDirC2.add(groupMarketFlow.sellDir[i].toFloat().toInt())
                }
                tradevalB3.add(BarEntry(c, (groupMarketFlow.tradeVal[i] * 1000000).toFloat(), 0))
                c += 1f
                previousTime = now
            }
        }
        // The buy/sell chart is drawn first, so it is the one that measures the shared right-axis
        // width, and only it gets the whole-number formatter.
        generatePosNegChart(binding.chartBuySell, buyValL1, sellValL2, xVal, true)
        generatePosNegChart(binding.chartPosNeg, posL3, negL4, xVal)
        val currentUser = AppState.currentUser
        // Only a user whose hasActiveMembership() is exactly true sees the direction bars;
        // everyone else gets a red no-data message on that chart.
        if (currentUser != null && currentUser.hasActiveMembership() == true) {
            val setupLineChart = ArrayList<ArrayList<BarEntry>>()
            setupLineChart.add(buyDirB1)
            setupLineChart.add(sellDirB2)
            val listColor = arrayOf(buyDirC1, sellDirC2)
            MyChart.setupIndInsChart(binding.chartBuydirSelldir, xVal, setupLineChart, null, arrayListOf(*listColor), combined = true, showAxisLeft = true, showAxisRight = true, showValues = true)
        } else {
            binding.chartBuydirSelldir.setNoDataText("مشاهده این نمودار نیازمند خرید اشتراک می باشد")
            binding.chartBuydirSelldir.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
            binding.chartBuydirSelldir.setNoDataTextTypeface(App.fontPersian)
            binding.chartBuydirSelldir.invalidate()
        }
        val setupLineChart1 = ArrayList<ArrayList<BarEntry>>()
        setupLineChart1.add(tradevalB3)
        MyChart.setupMarketFlowChart(binding.chartTradeval, xVal, setupLineChart1, containBar = false, showAxisRight = true)
        // Each chart's gesture listener is built with that chart first and the other three after
        // it.
        binding.chartBuySell.onChartGestureListener = SyncedChartsGestureListener(binding.chartBuySell, binding.chartTradeval, binding.chartPosNeg, binding.chartBuydirSelldir)
        binding.chartPosNeg.onChartGestureListener = SyncedChartsGestureListener(binding.chartPosNeg, binding.chartBuySell, binding.chartTradeval, binding.chartBuydirSelldir)
        binding.chartBuydirSelldir.onChartGestureListener = SyncedChartsGestureListener(binding.chartBuydirSelldir, binding.chartBuySell, binding.chartPosNeg, binding.chartTradeval)
        binding.chartTradeval.onChartGestureListener = SyncedChartsGestureListener(binding.chartTradeval, binding.chartBuySell, binding.chartPosNeg, binding.chartBuydirSelldir)
        // A historical load shows the picked day's text; a latest-day load shows the last
        // timestamp and records it in timeLast and timeLastString for the picker and onDatePicked.
        if (time != null)
            binding.txtLastUpdate.text = timeString
        else {
            // Reads the final element, so the group's time array must not be empty; an exception
            // here lands in the response's catch.
            val last = groupMarketFlow.time[groupMarketFlow.time.size - 1]
            Helpers.Factory.formatDate(Date(last * 1000), "Y/m/d H:i")
            binding.txtLastUpdate.text = Helpers.Factory.formatDateTimeSpannable(requireContext(), Date(last * 1000))
            timeLast = last
            timeLastString = Helpers.Factory.formatDate(Date(last * 1000), "Y/m/d")
        }
        if (marketFlowResult.isMarketOpen) {
            binding.txtStatus.text = "بازار باز"
            binding.imgStatus.setImageResource(R.drawable.ic_status_open_24dp)
        } else {
            binding.txtStatus.text = "بازار بسته"
            binding.imgStatus.setImageResource(R.drawable.ic_status_close_24dp)
        }
    }

    /**
     * Puts two line series on one chart, the first in green and the second in red, with both y
     * axes starting at 0; the right axis's width and both maxima are set only after the data is
     * applied.
     */
    private fun generatePosNegChart(chart: LineChart, valuesL1: ArrayList<Entry>, values2L2: ArrayList<Entry>, labels: ArrayList<String>, roundToInt: Boolean = false) {
        if (roundToInt) chart.axisRight.setValueFormatter(WholeNumberAxisFormatter())
        chart.xAxis.setDrawLabels(false)
        chart.isDoubleTapToZoomEnabled = false
        chart.axisLeft.setAxisMinimum(0f)
        chart.axisRight.setAxisMinimum(0f)
        chart.axisRight.removeAllLimitLines()
        chart.axisLeft.removeAllLimitLines()
        chart.setMinOffset(8f)


        // Labels are matched by x position, which generateChart numbers 0, 1, 2… in the same order
        // as the labels.
        chart.xAxis.setValueFormatter(IndexAxisValueFormatter(labels))
        chart.xAxis.enableGridDashedLine(4f, 8f, 0f)
        chart.axisRight.enableGridDashedLine(4f, 8f, 0f)
        chart.xAxis.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)
        chart.axisRight.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)

        val setBuyChart = LineDataSet(valuesL1, "Buy")
        setBuyChart.F = LineDataSet.Mode.HORIZONTAL_BEZIER
        val modeBuy = setBuyChart.F
        setBuyChart.setAxisDependency(YAxis.AxisDependency.LEFT)
        setBuyChart.setHighlightEnabled(false)
        setBuyChart.setLineWidth(1.5f)
        setBuyChart.setColor(ContextCompat.getColor(chart.context, R.color.newUIGreen))
        setBuyChart.setDrawValues(false)
        setBuyChart.N = false
        setBuyChart.setHighLightColor(Color.RED)
        setBuyChart.setValueTextSize(12f)
        setBuyChart.E = false

        chart.xAxis.setTextColor(ContextCompat.getColor(chart.context, R.color.newUIGray1))
        chart.axisRight.setTextColor(ContextCompat.getColor(chart.context, R.color.newUIGray1))
        val lineData = LineData(setBuyChart)
        val setSellChart = LineDataSet(values2L2, "Sell")
        setSellChart.F = modeBuy
        setSellChart.setHighlightEnabled(false)
        setSellChart.setLineWidth(1.5f)
        setSellChart.setColor(ContextCompat.getColor(chart.context, R.color.newUIRed))
        setSellChart.setDrawValues(false)
        setSellChart.N = false
        setSellChart.O = false
        lineData.addDataSet(setSellChart)
        // Once a width is stored, this chart's right axis is fixed to exactly that width.
        if (MyChart.axisWidth > 0f) {
            chart.axisRight.setMinWidth(MyChart.axisWidth)
            chart.axisRight.setMaxWidth(MyChart.axisWidth)
        }
        chart.description.setEnabled(false)
        chart.setDrawMarkers(false)
        chart.xAxis.R = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setTypeface(App.fontPersian)
        chart.xAxis.setGranularityEnabled(true)
        chart.xAxis.setLabelCount(8)
        chart.xAxis.setLabelRotationAngle(-45f)
        chart.setExtraBottomOffset(Helpers.Factory.dpToPx(1).toFloat())
        chart.axisLeft.setEnabled(false)
        chart.axisRight.setTypeface(App.fontPersian)
        Helpers.Factory.styleChartAxes(chart.xAxis, chart.axisLeft, chart.axisRight)
        chart.setTouchEnabled(true)
        chart.isDragEnabled = true
        chart.setScaleEnabled(true)
        chart.setPinchZoom(false)
        chart.legend.setEnabled(false)
        chart.data = lineData

        // The width measurement and ceiling below come after the data is set and drawn.
        chart.invalidate()

        // Setting width of the RightYAxis
        if (MyChart.axisWidth == 0f) {
            val myLabelBuy = chart.axisRight
            val duration = chart.rendererLeftYAxis.paintAxisLabels.measureText(myLabelBuy.getLongestLabel())
            val axisWidthValue = (1.8f * duration) / (App.context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
            chart.axisRight.setMinWidth(axisWidthValue)
            chart.axisRight.setMaxWidth(axisWidthValue)
            // axisWidth is 0 in this branch, so any positive width is stored and later calls take
            // the fixed-width branch above.
            if (axisWidthValue > MyChart.axisWidth) MyChart.axisWidth = axisWidthValue
        }
        // Multiplies the right axis's G by 1.1 and applies it as the maximum of both axes, so 200
        // becomes 220.
        val labelAxis = (chart.axisRight.G * 1.1).toFloat()
        chart.axisRight.setAxisMaximum(labelAxis)
        chart.axisLeft.setAxisMaximum(labelAxis)
    }

    /**
     * Opens a Jalali date picker limited to today or earlier, preselecting the picked day, else
     * the last loaded day, else today.
     */
    private fun showDatePickerDialog() {
        val now = JalaliCalendar()
        val t = JalaliDate()
        // Opens on the picked date if one exists. Otherwise it opens on the last loaded day, which
        // a latest-day load records in timeLast; without it the picker opens on today.
        if (time != null && time!! > 0) {
            t.setTimeInMillis(time!! * 1000)
        } else {
            timeLast?.let { t.setTimeInMillis(it * 1000) }
        }
        // Noon is used so the chosen calendar day is read back from the picker unchanged.
        now.set(t.year, t.month, t.day, 12, 0, 0)
        val dpd = DatePickerDialog.newInstance(
                DatePickerDialog.d.JALALI,
                { view, year, monthOfYear, dayOfMonth -> onDatePicked(view, year, monthOfYear, dayOfMonth) },
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
        )
        dpd.setFont(App.fontPersian)
        dpd.setOkText("انتخاب")
        dpd.setCancelText("انصراف")
        dpd.autoDismiss(true)
        if (Helpers.Factory.isDarkTheme()) dpd.setThemeDark(true)
        dpd.setMaxDate(JalaliCalendar())
        dpd.show(parentFragmentManager, "Datepickerdialog")
    }

    /**
     * Ignored if the view is gone, since loadMarketFlow would touch binding.
     */
    private fun onDatePicked(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        if (detached || _binding == null) return
        val c = JalaliCalendar()
        // set the date chosen by user
        c.set(year, monthOfYear, dayOfMonth, 12, 0, 0)
        timeString = Helpers.Factory.formatDate(Date(c.timeInMillis), "Y/m/d")
        // Seconds, as the API and the picker expect; the milliseconds are divided by 1000.
        time = c.timeInMillis / 1000
        // When the picked day formats to the same "Y/m/d" as timeLastString, time is cleared so
        // the request is a latest-day one and auto-refresh works again.
        if (timeString == timeLastString) time = null // user chose last day, we load it as last day
        loadMarketFlow()
    }

    /**
     * Hides the error panel, shows a loader, and fetches the flow for symbolCode and time; every
     * callback path hides the loaders again unless the view is gone.
     */
    private fun loadMarketFlow() {
        binding.error.root.visibility = View.GONE
        if (firstLoad)
            binding.loading.root.visibility = View.VISIBLE
        else
            binding.progressRefresh.visibility = View.VISIBLE
        val apiService = RetrofitClient.factory.createService(MarketFlowApi::class.java)
        apiService.marketFlow(symbolCode, time).enqueue(object : Callback<MarketFlowApi.MarketFlowResult> {
            override fun onFailure(call: Call<MarketFlowApi.MarketFlowResult>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.progressRefresh.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(call: Call<MarketFlowApi.MarketFlowResult>, response: Response<MarketFlowApi.MarketFlowResult>) {
                try {
                    if (detached || _binding == null) return
                    val list = response.body()
                    if (list != null) {
                        // result false with membership true shows the limit panel instead of
                        // charts; a non-blank server message replaces the default text.
                        if (!list.result && list.membership) {
                            binding.limit.txtLimit.text = "این گزینه فقط برای اعضای دارای اشتراک قابل دسترس است"
                            if (!list.message.isNullOrBlank()) binding.limit.txtLimit.text = list.message
                            binding.limit.root.visibility = View.VISIBLE
                            Helpers.Factory.logEvent("Market Flow Limit Alert")
                        } else {
                            if (globalMarketFlowResult == null) {
                                globalMarketFlowResult = list
                                showMarketFlow(list)
                            } else {
                                // A historical day whose first group is null keeps the previous
                                // charts and only shows a snackbar.
                                if (time != null && list.marketFlows[0] == null)
                                    SnackbarHelper.messenger.showErrorLong(binding.root, "روند بازار برای تاریخ انتخابی وجود ندارد!")
                                else {
                                    globalMarketFlowResult = list
                                    generateChart(list)
                                }
                            }
                        }
                        binding.loading.root.visibility = View.GONE
                        binding.progressRefresh.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.progressRefresh.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.progressRefresh.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * First-success path: enables the options menu once, clears firstLoad so later loads use the
     * small progress bar, then draws the charts.
     */
    private fun showMarketFlow(marketFlowResult: MarketFlowApi.MarketFlowResult) {
        val groupNames = ArrayList<String>()
        if (firstLoad) {
            setHasOptionsMenu(true)
        }
        for (group in marketFlowResult.marketFlows) {
            groupNames.add(group.name)
        }
        firstLoad = false
        generateChart(marketFlowResult)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.market_flow_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Setup custom history button in ActionBar
        val historyItem = menu.findItem(R.id.action_market_flow_history)
        val actionView = historyItem.actionView
        // The action view takes taps itself, so this listener forwards them through
        // onHistoryActionClick to onOptionsItemSelected.
        actionView?.setOnClickListener { onHistoryActionClick(historyItem, it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_market_flow_history -> {
                // Clicking the date button routes the menu action to the same picker.
                binding.btnDateMarketFlow.performClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so callbacks that arrive later find _binding null and return.
        _binding = null
    }

    override fun onStart() {
        // The sound flag and refresh loop are switched on here and off in onStop, so they hold
        // only while the fragment is started.
        AppState.soundEnabled = true
        startRefreshLoop()
        super.onStart()
    }

    override fun onStop() {
        AppState.soundEnabled = false
        stopRefreshLoop()
        super.onStop()
    }

    // ── Auto-refresh ─────────────────────────────────────────────

    /**
     * Start the 30-second refresh loop for the Market Flow screen.
     * Runs only while maintenanceMode or isBeforeMarketOpen() allows it.
     * Skips refresh if a date is manually selected (historical view).
     */
    private fun startRefreshLoop() {
        // The loop is posted only under these AppState conditions; otherwise no reload is
        // scheduled.
        if (AppState.maintenanceMode || AppState.isBeforeMarketOpen()) {
            if (refreshRunnable == null) {
                refreshRunnable = DispatchRunnable2(this, 20)
            } else {
                // A runnable left from an earlier start is first removed from the handler so only
                // one post is queued.
                stopRefreshLoop()
            }
            refreshHandler.postDelayed(refreshRunnable!!, 30_000)
        }
    }

    /**
     * One refresh tick — reload Market Flow data.
     */
    private fun refreshTick() {
        try {
            // Only auto-refresh if viewing today's data (no manual date picked)
            if (time == null) {
                loadMarketFlow()
            }
        } catch (e: Exception) {
            // swallow
        }

        // Re-schedule
        refreshHandler.postDelayed(refreshRunnable!!, 30_000)
    }

    private fun stopRefreshLoop() {
        // The runnable stays assigned so the next start reuses it.
        refreshRunnable?.let {
            refreshHandler.removeCallbacks(it)
        }
    }

    private fun reloadOnRetry(view: View) {
        loadMarketFlow()
    }

    private fun reloadOnSwipe() {
        loadMarketFlow()
        // Loading shows progressRefresh, so the swipe spinner is cleared at once.
        if (binding.swiperefresh.isRefreshing)
            binding.swiperefresh.isRefreshing = false
    }

    private fun openDatePicker(view: View) {
        showDatePickerDialog()
    }

    private fun openMembershipOrRegister(view: View) {
        val user = AppState.currentUser
        // Users with a phone number go to membership, others to registration
        if (user != null && !user.phoneNumber.isNullOrBlank()) {
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("source", "Market Flow Limit")
            findNavController().navigate(R.id.navigation_membership, bundle)
        } else {
            findNavController().navigate(R.id.navigation_register)
        }
        // Logged for both the membership and the registration route.
        Helpers.Factory.logEvent("Market Flow Limit Purchase")
    }

    private fun onHistoryActionClick(item: MenuItem, view: View) {
        onOptionsItemSelected(item)
    }

    companion object {
        /** The refresh loop's tick (DispatchRunnable2 mode 20). */
        @JvmStatic
        fun refreshTick(fragment: MarketFlowFragment) {
            fragment.refreshTick()
        }

        // The history action view's tap (also run by IndexedClickListener selector 7).
        fun onHistoryActionClick(fragment: MarketFlowFragment, item: MenuItem, view: View) {
            // Forwards to the instance method so the caller needs no access to the private member.
            fragment.onHistoryActionClick(item, view)
        }
    }
}
