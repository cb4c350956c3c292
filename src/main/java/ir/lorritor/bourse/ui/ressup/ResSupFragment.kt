package ir.lorritor.bourse.ui.ressup

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.CandleData
import com.github.mikephil.charting.data.CandleDataSet
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import ir.jalrorio.DrawableChart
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
import ir.lorritor.bourse.databinding.ErrorBinding
import ir.lorritor.bourse.databinding.FragmentRessupBinding
import ir.lorritor.bourse.databinding.FragmentRessupFullscreenBinding
import ir.lorritor.bourse.databinding.FragmentRessupIndicatorBinding
import ir.lorritor.bourse.databinding.LimitBinding
import ir.lorritor.bourse.ui.ChartActivity
import ir.tapsell.plus.AdjustToggleListener
import ir.tapsell.plus.CombinedData
import ir.tapsell.plus.LogScaleToggleListener
import ir.tapsell.plus.ResSupClickListener
import ir.tapsell.plus.ResSupDaysSelectionListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

/**
 * Resistance / support chart of one instrument: prices of the last selectedDays days with the
 * support and resistance lines the server computed for that span (and the pullback line when the
 * arguments carry one). Three layouts: the normal one (navigation_ressup), the full-screen one
 * (ChartActivity, "fullscreen") and the indicator one (IndicatorActivity, strategy arguments).
 */
class ResSupFragment : Fragment() {

    /** The indicators whose values a MacdMarkerView labels (K/D, ADX/+DI/-DI, EPS/DPS/capital ...). */
    enum class IndicatorType { MACD, STOCHRSI, Stoch, ADX, N52, Williams }

    /**
     * The views the helpers (ResSupSettings, ChartDrawingHolder, ChartValueListener) reach, taken
     * from whichever layout is shown; views a layout lacks stay null.
     */
    class ResSupBinding(
        val root: View,
        @JvmField val subtitleText: TextView?,
        @JvmField val activeDrawingButton: View?,
        @JvmField val firstToolButton: View?,
        @JvmField val secondToolButton: View?,
        @JvmField val thirdToolButton: View?,
        @JvmField val fourthToolButton: View?,
        val btnSettings: View,
        val layoutSettings: View?,
        val btnAdx: View? = null, val layoutAdx: View? = null,
        val btnMomentum: View? = null, val layoutMomentum: View? = null,
        val btnBollinger: View? = null, val layoutBollinger: View? = null,
        val btnPsar: View? = null, val layoutPsar: View? = null,
        val btnCci: View? = null, val layoutCci: View? = null,
        val btnRsi: View? = null, val layoutRsi: View? = null,
        val btnIchimoku: View? = null, val layoutIchimoku: View? = null,
        val btnStochastic: View? = null, val layoutStochastic: View? = null,
        val btnMacd: View? = null, val layoutMacd: View? = null,
        val btnRsistoch: View? = null, val layoutRsistoch: View? = null,
        val btnEma: View? = null, val layoutEma: View? = null,
        val btnWilliams: View? = null, val layoutWilliams: View? = null,
        val btnSma: View? = null, val layoutSma: View? = null,
        val btnMfi: View? = null, val layoutMfi: View? = null,
        val btnTema: View? = null, val layoutTema: View? = null,
    )

    lateinit var binding: ResSupBinding
    lateinit var chart: DrawableChart
    lateinit var indicator_adx: DrawableChart
    lateinit var indicator_cci: DrawableChart
    lateinit var indicator_macd: DrawableChart
    lateinit var indicator_mfi: DrawableChart
    lateinit var indicator_momentum: DrawableChart
    lateinit var indicator_rsi: DrawableChart
    lateinit var indicator_stoch_rsi: DrawableChart
    lateinit var indicator_stochastic: DrawableChart
    lateinit var indicator_williams: DrawableChart

    lateinit var prefs: SharedPreferences

    @JvmField
    var ressup: InstrumentService.ChartResponse? = null

    @JvmField
    var selectedDays = 30

    /** 0 candle, 1 line. */
    @JvmField
    var selectedChartType = 1

    @JvmField
    var selectedAdjust = false

    @JvmField
    var showLogScale = false

    var isIndex = false
    var showMarker = false

    private var instrumentId = ""
    private var fullscreen = false
    private var indicatorMode = false
    private var detached = false
    private var hasPullback = false
    private var pullbackResiA = 0.0
    private var pullbackResiB = 0.0
    private var lastDate = ""
    private var lastLtp = 0
    private var lastOp = 0
    private var lastLp = 0
    private var lastHp = 0

    private var error: ErrorBinding? = null
    private var limit: LimitBinding? = null
    private var loading: View? = null
    private var noRessup: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = requireArguments()
        fullscreen = args.getBoolean("fullscreen")
        indicatorMode = args.containsKey("strategy_timeframe")
        val segmentedTime: SegmentedComponent
        val segmentedChartType: SegmentedComponent
        val segmentedAdjust: SegmentedComponent
        var logScale: SegmentedComponent? = null
        var disableSegmentedTime: View
        if (indicatorMode) {
            val b = FragmentRessupIndicatorBinding.inflate(inflater, container, false)
            binding = ResSupBinding(
                b.root, b.txtInstrumentInfo, b.btnDelete, b.btnLine, b.btnChannel, b.btnFib,
                b.btnFibExtension, b.btnSettingsChart, null,
                b.btnSettingsAdx, b.relativeAdx, b.btnSettingsMomentum, b.relativeMomentum,
                b.btnSettingsBollinger, b.linearBollinger, b.btnSettingsPsar, b.linearPsar,
                b.btnSettingsCci, b.relativeCci, b.btnSettingsRsi, b.relativeRsi,
                b.btnSettingsIchimoku, b.linearIchimoku, b.btnSettingsStochastic, b.relativeStochastic,
                b.btnSettingsMacd, b.relativeMacd, b.btnSettingsStochRsi, b.relativeStochRsi,
                b.btnSettingsEma, b.linearEma, b.btnSettingsWilliams, b.relativeWilliams,
                b.btnSettingsSma, b.linearSma, b.btnSettingsMfi, b.relativeMfi,
                b.btnSettingsTema, b.linearTema
            )
            chart = b.chart
            indicator_adx = b.indicatorAdx
            indicator_cci = b.indicatorCci
            indicator_macd = b.indicatorMacd
            indicator_mfi = b.indicatorMfi
            indicator_momentum = b.indicatorMomentum
            indicator_rsi = b.indicatorRsi
            indicator_stoch_rsi = b.indicatorStochRsi
            indicator_stochastic = b.indicatorStochastic
            indicator_williams = b.indicatorWilliams
            segmentedTime = b.segmentedTime
            segmentedChartType = b.segmentedChartType
            segmentedAdjust = b.segmentedAdjust
            disableSegmentedTime = b.disableSegmentedTime
            limit = b.limit
            loading = b.loading
            noRessup = b.txtNoRessup
            b.btnClose.setOnClickListener(ResSupClickListener(this, 2))
            b.txtInstrument.text = args.getString("title")
            ResSupSettings.bindClickListeners(requireContext(), binding) { showResSup(ressup, selectedDays, selectedChartType) }
            ResSupSettings.bindChartSettingsButtons(requireContext(), binding, selectedDays, 0, selectedChartType, selectedAdjust) { days, _, type, adjust, _, _, _, log, _, marker ->
                selectedDays = days; selectedChartType = type; selectedAdjust = adjust; showLogScale = log; showMarker = marker
                showResSup(ressup, selectedDays, selectedChartType)
            }
            // The drawing tools draw on the price chart; delete removes the drawing being edited.
            val charts = arrayListOf<DrawableChart>(b.chart)
            val drawings = ChartDrawingHolder.manager
            b.btnLine.setOnClickListener { drawings.addDefaultDrawings(charts); drawings.updateButtons(binding, charts) }
            b.btnChannel.setOnClickListener { drawings.redrawAllCharts(charts, showLogScale); drawings.updateButtons(binding, charts) }
            b.btnFib.setOnClickListener { drawings.addRayDrawings(charts, showLogScale, prefs.getBoolean("options_show_4", false)); drawings.updateButtons(binding, charts) }
            b.btnFibExtension.setOnClickListener { drawings.addLevelDrawings(charts, showLogScale, prefs.getBoolean("options_show_4", false)); drawings.updateButtons(binding, charts) }
            b.btnDelete.setOnClickListener { drawings.deleteActiveDrawing(charts); drawings.updateButtons(binding, charts) }
        } else if (fullscreen) {
            val b = FragmentRessupFullscreenBinding.inflate(inflater, container, false)
            binding = ResSupBinding(b.root, b.txtInstrument, null, null, null, null, null, b.txtInstrument, null)
            chart = b.chart
            segmentedTime = b.segmentedTime
            segmentedChartType = b.segmentedChartType
            segmentedAdjust = b.segmentedAdjust
            logScale = b.txtLogScale
            disableSegmentedTime = b.disableSegmentedTime
            error = b.error
            limit = b.limit
            loading = b.loading
            noRessup = b.txtNoRessup
        } else {
            val b = FragmentRessupBinding.inflate(inflater, container, false)
            binding = ResSupBinding(b.root, b.txtInstrument, null, null, null, null, null, b.txtInstrument, null)
            chart = b.chart
            segmentedTime = b.segmentedTime
            segmentedChartType = b.segmentedChartType
            segmentedAdjust = b.segmentedAdjust
            logScale = b.txtLogScale
            disableSegmentedTime = b.disableSegmentedTime
            error = b.error
            limit = b.limit
            loading = b.loading.root
            noRessup = b.txtNoRessup
            setHasOptionsMenu(true)
        }

        chart.setNoDataText("")
        MyChart.labelsInThemeColour(chart)
        instrumentId = args.getString("id") ?: ""
        isIndex = args.getBoolean("is_index", false)
        lastDate = args.getString("last_date") ?: ""
        lastLtp = args.getInt("last_ltp")
        lastOp = args.getInt("last_op")
        lastLp = args.getInt("last_lp")
        lastHp = args.getInt("last_hp")
        // A missing last price, low or high falls back to the open, so the candle does not reach 0.
        if (lastOp > 0) {
            if (lastLtp == 0) lastLtp = lastOp
            if (lastLp == 0) lastLp = lastOp
            if (lastHp == 0) lastHp = lastOp
        }
        pullbackResiA = args.getDouble("pullback_resi_a")
        pullbackResiB = args.getDouble("pullback_resi_b")
        hasPullback = pullbackResiA != 0.0 || pullbackResiB != 0.0
        val days = args.getInt("days")
        if (days > 0) selectedDays = days
        val chartArg = args.getInt("chart", -1)
        if (chartArg >= 0) selectedChartType = chartArg

        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        onPreferencesReady(this, prefs)

        segmentedChartType.setSelectedIndex(selectedChartType)
        segmentedChartType.setOnSegmentSelectedListener { index ->
            if (index >= 0) {
                selectedChartType = index
                showResSup(ressup, selectedDays, selectedChartType)
            }
        }
        segmentedAdjust.setSelectedIndex(if (selectedAdjust) 1 else 0)
        val adjustListener = AdjustToggleListener(this)
        segmentedAdjust.setOnSegmentSelectedListener { index -> if (index >= 0) adjustListener.invoke(index) }
        logScale?.setSelectedIndex(if (showLogScale) 0 else 1)
        val logListener = LogScaleToggleListener(this)
        logScale?.setOnSegmentSelectedListener { index -> if (index >= 0) logListener.invoke(index) }

        segmentedTime.setSelectedIndex(daysToSegment(selectedDays))
        if (hasPullback) {
            // The pullback is drawn over its own span, so the time control is dimmed and covered.
            segmentedTime.alpha = 0.5f
            disableSegmentedTime.visibility = View.VISIBLE
        } else {
            val daysListener = ResSupDaysSelectionListener(this)
            segmentedTime.setOnSegmentSelectedListener { index -> if (index >= 0) daysListener.invoke(index) }
        }

        error?.btnRetry?.setOnClickListener(ResSupClickListener(this, 0))
        limit?.btnPurchase?.setOnClickListener(ResSupClickListener(this, 1))

        loadData()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.ressup_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_fullscreen) return false
        // The original arguments are forwarded, so the full-screen chart opens as this one did.
        val args = requireArguments()
        val intent = Intent(context, ChartActivity::class.java)
        intent.putExtra("id", instrumentId)
        intent.putExtra("title", args.getString("title"))
        intent.putExtra("days", selectedDays)
        intent.putExtra("chart", selectedChartType)
        intent.putExtra("last_date", args.getString("last_date"))
        intent.putExtra("last_ltp", args.getInt("last_ltp"))
        intent.putExtra("last_op", args.getInt("last_op"))
        intent.putExtra("last_lp", args.getInt("last_lp"))
        intent.putExtra("last_hp", args.getInt("last_hp"))
        intent.putExtra("last_fp", args.getInt("last_fp"))
        intent.putExtra("last_vol", args.getLong("last_vol"))
        intent.putExtra("pullback_resi_a", pullbackResiA)
        intent.putExtra("pullback_resi_b", pullbackResiB)
        intent.putExtra("pullback_history_date", args.getString("pullback_history_date"))
        intent.putExtra("pullback_history_epoch", args.getLong("pullback_history_epoch"))
        intent.putExtra("pullback_history_price", args.getInt("pullback_history_price"))
        intent.putExtra("is_index", isIndex)
        startActivity(intent)
        return true
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    fun loadData() {
        error?.root?.visibility = View.GONE
        loading?.visibility = View.VISIBLE
        val service = RetrofitClient.createService(InstrumentService::class.java)
        service.getRessup(instrumentId).enqueue(object : Callback<InstrumentService.ChartResponse> {
            override fun onResponse(
                call: Call<InstrumentService.ChartResponse>,
                response: Response<InstrumentService.ChartResponse>
            ) {
                if (detached || view == null) return
                loading?.visibility = View.GONE
                val body = response.body()
                if (body == null) {
                    error?.root?.visibility = View.VISIBLE
                    return
                }
                ressup = body
                showResSup(ressup, selectedDays, selectedChartType)
            }

            override fun onFailure(call: Call<InstrumentService.ChartResponse>, t: Throwable) {
                if (detached || view == null) return
                loading?.visibility = View.GONE
                error?.root?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Draws the last `days` bars (line of closes, or candles for chartType 0) with the support and
     * resistance lines of that span. A positive limit shows the purchase panel instead.
     */
    fun showResSup(ressup: InstrumentService.ChartResponse?, days: Int, chartType: Int) {
        if (ressup == null || detached || view == null) return
        val limitValue = ressup.limit
        // Status -2 sends unregistered users (no user or a blank phone) to registration.
        if (limitValue?.toInt() == -2 && (AppState.currentUser == null || AppState.currentUser!!.phoneNumber.isNullOrBlank())) {
            findNavController().popBackStack()
            findNavController().navigate(R.id.navigation_register)
            SnackbarHelper.messenger.showWarningShort(requireView(), "\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u0646\u0645\u0648\u062f\u0627\u0631 \u062d\u0645\u0627\u06cc\u062a \u0648 \u0645\u0642\u0627\u0648\u0645\u062a \u0628\u0627\u06cc\u062f \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f")
            return
        }
        if (limitValue != null && limitValue > 0) {
            limit?.root?.visibility = View.VISIBLE
            Helpers.Factory.logEvent("Resistance Support Chart Limit Alert")
            return
        }
        limit?.root?.visibility = View.GONE

        val times = ArrayList(ressup.times)
        // The line shows last prices (chart type 1) or final prices; candles close at the last price.
        val closes = ArrayList(if (chartType == 0 || chartType == 1 || ressup.finalPrices.isEmpty()) ressup.closes else ressup.finalPrices)
        val opens = ArrayList(ressup.opens)
        val lows = ArrayList(ressup.lows)
        val highs = ArrayList(ressup.highs)
        if (selectedAdjust) {
            // Each bar takes the factor of the smallest adjustment key at or above its index.
            val adjustMap = ressup.adjustments.toSortedMap()
            for (list in listOf(closes, opens, lows, highs)) {
                for (i in list.indices) {
                    val key = adjustMap.keys.firstOrNull { i <= it } ?: continue
                    list[i] = list[i] * adjustMap[key]!!
                }
            }
        }
        // The deal of the current session is appended when its date is newer than the last bar.
        if (lastDate.isNotBlank() && lastLtp > 0 && times.isNotEmpty()) {
            val lastBarDay = Helpers.Factory.formatDate(Date(times.last() * 1000), "Y/m/d")
            if (lastBarDay != lastDate) {
                times.add(times.last() + 86400)
                closes.add(lastLtp.toFloat())
                opens.add(lastOp.toFloat())
                lows.add(lastLp.toFloat())
                highs.add(lastHp.toFloat())
            }
        }

        val size = minOf(times.size, closes.size)
        val start = maxOf(0, size - days)
        if (size == 0 || start >= size) {
            noRessup?.visibility = View.VISIBLE
            chart.clear()
            return
        }
        noRessup?.visibility = View.GONE

        val lineEntries = ArrayList<Entry>()
        val candleEntries = ArrayList<CandleEntry>()
        for (i in start until size) {
            val x = (i - start).toFloat()
            lineEntries.add(Entry(x, scale(closes[i])))
            if (i < opens.size && i < lows.size && i < highs.size) {
                candleEntries.add(
                    CandleEntry(x, scale(highs[i]), scale(lows[i]), scale(opens[i]), scale(closes[i]))
                )
            }
        }

        val lineSets = ArrayList<LineDataSet>()
        if (chartType != 0 || candleEntries.isEmpty()) {
            val priceSet = LineDataSet(lineEntries, "price")
            priceSet.setColor(Color.rgb(33, 150, 243))
            priceSet.setDrawCircles(false)
            priceSet.setDrawValues(false)
            lineSets.add(priceSet)
        }
        val count = size - start
        val lines = linesFor(ressup, days)
        if (lines != null) {
            lineSets.add(trendSet(lines.first, count, "support", Color.rgb(76, 175, 80)))
            lineSets.add(trendSet(lines.second, count, "resistance", Color.rgb(244, 67, 54)))
        }
        if (hasPullback) {
            lineSets.add(
                trendSet(PatternsApi.Line(pullbackResiA, pullbackResiB), count, "pullback", Color.rgb(255, 152, 0))
            )
        }

        val data = CombinedData()
        data.setData(LineData(lineSets))
        if (chartType == 0 && candleEntries.isNotEmpty()) {
            val candleSet = CandleDataSet(candleEntries, "candles")
            candleSet.setIncreasingColor(Color.rgb(76, 175, 80))
            candleSet.setDecreasingColor(Color.rgb(244, 67, 54))
            candleSet.setDrawValues(false)
            data.setData(CandleData(candleSet))
        }
        // Steps for about three labels keep the dates apart on a narrow screen; under the chart, clear of the price labels.
        chart.xAxis.setLabelCount(3)
        chart.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        chart.xAxis.valueFormatter = IndexAxisValueFormatter((start until size).map { Helpers.Factory.formatDate(Date(times[it] * 1000), "y/m/d") })
        chart.setData(data)
        chart.invalidate()
    }

    /** Support and resistance lines (a x + b over the window's bar index) of the chosen span. */
    private fun linesFor(r: InstrumentService.ChartResponse, days: Int): Pair<PatternsApi.Line, PatternsApi.Line>? {
        val log = showLogScale
        return when (days) {
            30 -> if (log) Pair(r.sLine30Log, r.rLine30Log) else Pair(r.sLine30, r.rLine30)
            60 -> if (log) Pair(r.sLine60Log, r.rLine60Log) else Pair(r.sLine60, r.rLine60)
            90 -> if (log) Pair(r.sLine90Log, r.rLine90Log) else Pair(r.sLine90, r.rLine90)
            180 -> if (log) Pair(r.sLine180Log, r.rLine180Log) else Pair(r.sLine180, r.rLine180)
            270 -> if (log) Pair(r.sLine270Log, r.rLine270Log) else Pair(r.sLine270, r.rLine270)
            360 -> if (log) Pair(r.sLine360Log, r.rLine360Log) else Pair(r.sLine360, r.rLine360)
            720 -> if (log) Pair(r.sLine720Log, r.rLine720Log) else Pair(r.sLine720, r.rLine720)
            else -> null
        }
    }

    private fun trendSet(line: PatternsApi.Line?, count: Int, label: String, color: Int): LineDataSet {
        val entries = ArrayList<Entry>()
        if (line != null && count > 0) {
            entries.add(Entry(0f, line.b.toFloat()))
            entries.add(Entry((count - 1).toFloat(), (line.a * (count - 1) + line.b).toFloat()))
        }
        val set = LineDataSet(entries, label)
        set.setColor(color)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        return set
    }

    private fun scale(value: Float): Float =
        if (showLogScale && value > 0) ChartDrawingHolder.DrawingManager.log2(value) else value

    /** Chart value back to the price it stands for (undoes the log scale). */
    fun unScaleCbr(value: Float): Float = ChartDrawingHolder.DrawingManager.unlogValue(value, showLogScale)

    private fun daysToSegment(days: Int): Int = when (days) {
        720 -> 0
        360 -> 1
        270 -> 2
        180 -> 3
        90 -> 4
        60 -> 5
        else -> 6
    }

    companion object {
        /** Retry. */
        @JvmStatic
        fun onFirstAction(fragment: ResSupFragment, view: View) {
            fragment.loadData()
        }

        /** Purchase: unregistered users go to registration, members without membership to it. */
        @JvmStatic
        fun onSecondAction(fragment: ResSupFragment, view: View) {
            val user = AppState.currentUser
            if (user == null || user.phoneNumber.isNullOrBlank()) {
                fragment.findNavController().navigate(R.id.navigation_register)
            } else if (!user.hasActiveMembership()) {
                val bundle = Bundle()
                bundle.putString("source", "Resistance Support Chart Limit")
                // ChartActivity and IndicatorActivity have no navigation: MainActivity's opens the membership screen.
                if (fragment.fullscreen || fragment.indicatorMode) NavDeepLinkBuilder(fragment.requireContext())
                    .setComponentName(MainActivity::class.java).setGraph(R.navigation.mobile_navigation)
                    .setDestination(R.id.navigation_membership).setArguments(bundle).createTaskStackBuilder().startActivities()
                else fragment.findNavController().navigate(R.id.navigation_membership, bundle)
            }
            Helpers.Factory.logEvent("Resistance Support Chart Limit Purchase")
        }

        /** Close the full-screen host. */
        @JvmStatic
        fun onThirdAction(fragment: ResSupFragment, view: View) {
            fragment.activity?.finish()
        }

        /** Back to the whole chart. */
        @JvmStatic
        fun onDefaultAction(fragment: ResSupFragment, view: View) {
            fragment.chart.fitScreen()
        }

        @JvmStatic
        fun onPreferencesReady(fragment: ResSupFragment?, prefs: SharedPreferences?) {
            if (fragment == null || prefs == null) return
            fragment.prefs = prefs
            fragment.showLogScale = prefs.getBoolean("ressup_show_log", false)
        }

        /** The chart's show-case was seen. */
        @JvmStatic
        fun onResSupShowCaseClick(prefs: SharedPreferences, view: View) {
            prefs.edit().putBoolean("showcase_ressup", true).apply()
        }

        /** The full-screen menu item's show-case was seen. */
        @JvmStatic
        fun onMenuItemView(item: MenuItem, prefs: SharedPreferences, view: View) {
            prefs.edit().putBoolean("showcase_ressup_menu", true).apply()
        }

        @JvmStatic
        fun onInstrumentClick(fragment: ResSupFragment, id: String?, view: View) {
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.findNavController().navigate(R.id.navigation_instrument, bundle)
        }
    }
}
