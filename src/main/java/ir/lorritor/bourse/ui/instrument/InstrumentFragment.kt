package ir.lorritor.bourse.ui.instrument

import ir.tapsell.plus.DispatchRunnable3
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.AdsHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.BuySellAdapter
import ir.lorritor.bourse.adapters.NewsAdapter
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.databinding.FragmentInstrumentBinding
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.GuidelineAnimationListener
import ir.tapsell.plus.SerializableHolders
import ir.tapsell.plus.TechnicalSheet
import ir.tapsell.plus.WatcherManager
import ir.tapsell.plus.ScreenHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The instrument screen (`navigation_instrument`, args `id` and `title`): prices, candle, queue,
 * individual/institutional trades, efficiency, prediction, option leverage and the buttons that
 * open the instrument's other pages (chart, trading history, group, shareholders, fundamentals,
 * codal, news, notes, supervisor messages, comments).
 */
class InstrumentFragment : Fragment() {

    /** Receives the new count of alarms or notes after the sheets change them. */
    interface CountListener {
        fun onCountChanged(count: Int)
    }

    /**
     * One order-book row: level [index] of the buy and of the sell queue. A side without that
     * level reads as zeros.
     */
    open class BuySellRow(
        buyLevels: List<InstrumentService.DepthLevel>?,
        sellLevels: List<InstrumentService.DepthLevel>?,
        index: Int,
    ) {
        val buyCount: Int = buyLevels?.getOrNull(index)?.num ?: 0
        val buyVolume: Long = buyLevels?.getOrNull(index)?.volume ?: 0L
        val buyPrice: Int = buyLevels?.getOrNull(index)?.value ?: 0
        val sellCount: Int = sellLevels?.getOrNull(index)?.num ?: 0
        val sellVolume: Long = sellLevels?.getOrNull(index)?.volume ?: 0L
        val sellPrice: Int = sellLevels?.getOrNull(index)?.value ?: 0
    }

    /** The same row under the name the watchlist uses. */
    class OrderRow(
        buyLevels: List<InstrumentService.DepthLevel>?,
        sellLevels: List<InstrumentService.DepthLevel>?,
        index: Int,
    ) : BuySellRow(buyLevels, sellLevels, index)

    var _binding: FragmentInstrumentBinding? = null
    val binding get() = _binding!!

    lateinit var mContext: Context
    var detached = false

    var instrumentId: String = ""
    var instrumentTitle: String? = null
    var instrument: InstrumentService.Instrument? = null
    var instrumentPredict: InstrumentService.InstrumentPredict? = null
    var instrumentCompareEfficiency: InstrumentService.CompareEfficiencyResult? = null
    private var selectedEfficiencyType = 1
    private var selectedCompareEfficiencyType = 1
    private var selectedCompareEfficiencyTime = 0
    /** The day chart's form, the segmented control's index: 0 candles, 1 a close line. */
    private var selectedChartType = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        detached = false
    }

    override fun onDetach() {
        super.onDetach()
        detached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentInstrumentBinding.inflate(inflater, container, false)
        instrumentId = arguments?.getString("id") ?: ""
        instrumentTitle = arguments?.getString("title")
        (activity as? AppCompatActivity)?.supportActionBar?.title = instrumentTitle

        Helpers.styleSwipeRefresh(binding.swiperefresh)
        val id = instrumentId
        binding.swiperefresh.setOnRefreshListener { onCreateViewTextChanged(this, id) }
        binding.error.btnRetry.setOnClickListener { loadInstrument() }

        binding.includeInstrumentBullishBearish.btnPredictBullish.setOnClickListener { predict(1) }
        binding.includeInstrumentBullishBearish.btnPredictBearish.setOnClickListener { predict(-1) }

        binding.segmentedEfficiencyType.setOnSegmentSelectedListener {
            selectedEfficiencyType = it + 1
            instrument?.let { i -> showEfficiency(i) }
        }
        binding.segmentedChartType.setSelectedIndex(selectedChartType)
        binding.segmentedChartType.setOnSegmentSelectedListener {
            selectedChartType = it
            instrument?.let { i -> showDayChart(i) }
        }

        setupButtons()
        loadInstrument()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (_binding != null) {
            val relativeAd = binding.relativeAd
            relativeAd.post(DispatchRunnable3(7, this, relativeAd))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.instrument_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_signal -> {
                val sheetView = layoutInflater.inflate(R.layout.sheet_alarms, null)
                AlarmsBottomSheet(mContext, binding.root, findNavController(), instrumentId, instrumentTitle ?: "", countListener(R.id.action_signal))
                    .show(sheetView)
                return true
            }
            R.id.action_note -> {
                val sheetView = layoutInflater.inflate(R.layout.sheet_notes, null)
                NotesBottomSheet(mContext, binding.root, findNavController(), layoutInflater, instrumentId, instrumentTitle ?: "", countListener(R.id.action_note))
                    .showSheet(sheetView)
                return true
            }
            R.id.action_star -> {
                WatcherManager(mContext, binding.root, findNavController(), instrumentId)
                    .showWatcherSheet(layoutInflater.inflate(R.layout.sheet_watcher, null), ImageView(mContext))
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /** Keeps the instrument's alarm or note count in step with the sheets. */
    private fun countListener(itemId: Int) = object : CountListener {
        override fun onCountChanged(count: Int) {
            if (itemId == R.id.action_signal) instrument?.alarmCount = count else instrument?.noteCount = count
        }
    }

    private fun args() = bundleOf("id" to instrumentId, "title" to instrumentTitle)

    private fun setupButtons() {
        val nav = findNavController()
        binding.btnTradingHistory.setOnClickListener { nav.navigate(R.id.navigation_trading_history, args()) }
        binding.btnShareholders.setOnClickListener { nav.navigate(R.id.navigation_shareholders, args()) }
        binding.btnShareholdersHistory.setOnClickListener { nav.navigate(R.id.navigation_shareholders_history, args()) }
        binding.btnFundamental.setOnClickListener { nav.navigate(R.id.navigation_fundamental, args()) }
        binding.btnDollarValue.setOnClickListener { nav.navigate(R.id.navigation_dollar_value, args()) }
        binding.btnChat.setOnClickListener { nav.navigate(R.id.navigation_chat, args()) }
        binding.btnGroup.setOnClickListener {
            val bundle = args()
            bundle.putString("sc", instrument?.let { runCatching { it.sectorCode }.getOrNull() })
            nav.navigate(R.id.navigation_group, bundle)
        }
        binding.btnOptionChain.setOnClickListener { nav.navigate(R.id.navigation_option_chain, args()) }
        binding.btnOption.setOnClickListener { nav.navigate(R.id.navigation_option) }
        // The option room, as the option hub's «گفتگو» opens it.
        binding.btnOptionChat.setOnClickListener { nav.navigate(R.id.navigation_social_tabs, bundleOf("id" to "آپشن", "title" to "آپشن")) }
        binding.includeInstrumentMoreInfo.txtCodal.setOnClickListener {
            nav.navigate(R.id.navigation_codal, bundleOf("instrument_name" to instrumentTitle, "capital" to false))
        }
        binding.includeInstrumentMoreInfo.txtWatcherMessage.setOnClickListener {
            // The supervisor messages are asked by the instrument's code (its "sc", the insCode), passed as "ic".
            val ic = instrument?.let { runCatching { it.sectorCode }.getOrNull() } ?: return@setOnClickListener
            nav.navigate(R.id.navigation_watcher_message, bundleOf("ic" to ic))
        }
        binding.imgNewsMore.setOnClickListener {
            nav.navigate(R.id.navigation_news, bundleOf("instrument_id" to instrumentId, "instrument_name" to instrumentTitle))
        }
        binding.btnAdvancedChart.setOnClickListener {
            val intent = Intent(mContext, XChartActivity::class.java)
            intent.putExtra("id", instrumentId)
            intent.putExtra("title", instrumentTitle)
            startActivity(intent)
        }
        binding.btnCompareIndIns.setOnClickListener { openCompareIndIns() }
        binding.includeInstrumentSignals.txtHeaderTechnical.setOnClickListener { TechnicalSheet().show(requireActivity(), instrumentId, nav) }
        binding.txtBuySellTableMore.setOnClickListener { showMarketDepth() }
        binding.includeInstrumentMoreInfo.txtMarketCap.setOnClickListener { view ->
            val holder = SerializableHolders.LongHolder()
            holder.value = (instrument?.numberOfShares ?: 0L) * (instrument?.firstPrice ?: 0)
            onMarketCapClick(this, holder, view)
        }
        // The instrument's strategies, under its name, as the strategy pages take it.
        binding.btnStrategy.setOnClickListener { nav.navigate(R.id.navigation_strategy, bundleOf("instrument_name" to (instrumentTitle ?: ""))) }
        binding.txtBuySellTableChart.setOnClickListener {
            val i = instrument ?: return@setOnClickListener
            MarketDepthSheet.showDepthChart(mContext, layoutInflater, buySellRows(i), i.lowAllowedPrice, i.highAllowedPrice, i.price, loading = false)
        }
        binding.imgRemoveAd.setOnClickListener {
            SocialActions2.showConfirmDialog(
                mContext, "حذف تبلیغات", "با خرید اشتراک، تبلیغات نمایش داده نمی شود.",
                "خرید اشتراک", "انصراف", MembershipNavigationListener(this)
            )
        }
        binding.cardSignalsMore.setOnClickListener { nav.navigate(R.id.navigation_signals) }
        binding.txtNewsMore.setOnClickListener { binding.imgNewsMore.callOnClick() }
        binding.btnRessup.setOnClickListener { openResSup() }
    }

    private fun openCompareIndIns() {
        val i = instrument ?: return
        val intent = Intent(mContext, CompareIndInsActivity::class.java)
        intent.putExtra("id", instrumentId)
        intent.putExtra("title", instrumentTitle)
        intent.putExtra("last_ltp", i.lastTradePrice)
        intent.putExtra("last_op", i.openPrice)
        intent.putExtra("last_lp", i.lowPrice)
        intent.putExtra("last_hp", i.highPrice)
        intent.putExtra("last_fp", i.firstPrice)
        intent.putExtra("last_vol", i.totalTradeVolume)
        intent.putExtra("last_ind_buy_vol", i.individualBuyVolume)
        intent.putExtra("last_ind_sell_vol", i.individualSellVolume)
        intent.putExtra("last_ins_buy_vol", i.institutionalBuyVolume)
        intent.putExtra("last_ins_sell_vol", i.institutionalSellVolume)
        intent.putExtra("last_ind_buy_num", i.individualBuyCount)
        intent.putExtra("last_ind_sell_num", i.individualSellCount)
        intent.putExtra("last_ins_buy_num", i.institutionalBuyCount)
        intent.putExtra("last_ins_sell_num", i.institutionalSellCount)
        startActivity(intent)
    }

    /** Rows of the whole queue, level by level, for the market-depth sheet. */
    private fun buySellRows(i: InstrumentService.Instrument): ArrayList<BuySellRow> {
        val buy = runCatching { ArrayList(i.buyQueue.values) }.getOrNull()
        val sell = runCatching { ArrayList(i.sellQueue.values) }.getOrNull()
        val rows = ArrayList<BuySellRow>()
        val count = maxOf(buy?.size ?: 0, sell?.size ?: 0)
        for (index in 0 until count) rows.add(BuySellRow(buy, sell, index))
        return rows
    }

    private fun showMarketDepth() {
        val i = instrument ?: return
        MarketDepthSheet.showDepthRows(mContext, layoutInflater, buySellRows(i), i.lowAllowedPrice, i.highAllowedPrice, i.price, loading = false)
    }

    fun loadInstrument() {
        if (_binding == null) return
        binding.error.root.visibility = View.GONE
        if (instrument == null) binding.loading.root.visibility = View.VISIBLE
        RetrofitClient.createService(InstrumentService::class.java)
            .getDayInfo(instrumentId, instrumentTitle ?: "", true, true)
            .enqueue(object : Callback<InstrumentService.Instrument> {
                override fun onResponse(call: Call<InstrumentService.Instrument>, response: Response<InstrumentService.Instrument>) {
                    if (detached || _binding == null) return
                    binding.swiperefresh.isRefreshing = false
                    val body = response.body()
                    if (body == null || body.notFound == true) {
                        showError()
                        return
                    }
                    val previous = instrument
                    try {
                        showInstrument(body)
                    } catch (e: Exception) {
                        instrument = previous
                        showError()
                        Helpers.showToast(mContext, "خطا در نمایش اطلاعات")
                        return
                    }
                    binding.loading.root.visibility = View.GONE
                    binding.progressRefresh.visibility = View.GONE
                    Helpers.logEvent("Instrument")
                }

                override fun onFailure(call: Call<InstrumentService.Instrument>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.swiperefresh.isRefreshing = false
                    showError()
                }
            })
    }

    private fun showError() {
        binding.loading.root.visibility = View.GONE
        binding.progressRefresh.visibility = View.GONE
        if (instrument == null) {
            binding.error.root.visibility = View.VISIBLE
            binding.scrollInstrument.visibility = View.GONE
        }
    }

    fun showInstrument(instrument: InstrumentService.Instrument) {
        this.instrument = instrument
        val b = binding
        b.txtName.text = instrument.symbolName
        b.txtFname.text = instrument.fullName
        b.txtBazar.text = instrument.getBazarTitle()
        b.txtSector.text = instrument.sectorName ?: ""
        b.txtLastUpdate.text = runCatching { instrument.formattedModifiedDate }.getOrDefault("")

        // Yesterday's price (p) is the reference; fp is the day's final price.
        b.scrollInstrument.visibility = View.VISIBLE
        b.viewPrices.updatePrices(
            instrument.price, instrument.lowAllowedPrice, instrument.highAllowedPrice,
            instrument.lowPrice, instrument.highPrice, instrument.lastTradePrice, instrument.firstPrice,
            instrument.totalTradeVolume
        )
        b.viewPrices.binding.btnIndicatorPriceHighHide.setOnClickListener {
            Helpers.showTooltip(mContext, it, "بالاترین قیمت معامله شده امروز", instrument.highPrice.toLong(), ScreenHelpers.roundScaled(instrument.highPrice - instrument.price, instrument.price, 10000f) / 100f)
        }
        b.viewPrices.binding.btnIndicatorPriceLowHide.setOnClickListener {
            Helpers.showTooltip(mContext, it, "پایین ترین قیمت معامله شده امروز", instrument.lowPrice.toLong(), ScreenHelpers.roundScaled(instrument.lowPrice - instrument.price, instrument.price, 10000f) / 100f)
        }
        b.viewCandle.updateCandleLayout(
            instrument.openPrice, instrument.lastTradePrice, instrument.lowPrice, instrument.highPrice,
            instrument.lowAllowedPrice, instrument.highAllowedPrice
        )
        b.txtCandleName.text = b.viewCandle.describeCandle(instrument.openPrice, instrument.lastTradePrice, instrument.lowPrice, instrument.highPrice)
        b.viewBaseVolPercent.updateGuideline(instrument.totalTradeVolume, instrument.baseVolume)
        b.txtBaseVolPercent.text = b.viewBaseVolPercent.formatBaseVolPercent(instrument.totalTradeVolume, instrument.baseVolume)
        // With no trade yet there is no candle to name and no volume to measure.
        b.txtCandleName.visibility = if (instrument.totalTradeVolume > 0) View.VISIBLE else View.GONE
        b.txtBaseVolPercent.visibility = b.txtCandleName.visibility

        b.txtTtv.text = Helpers.prettyCount(instrument.totalTradeVolume)
        b.txtTtn.text = Helpers.formatNumber(instrument.totalTradeNumber)
        b.txtTv.text = Helpers.prettyCount(instrument.totalTradeVolume.toDouble() * instrument.lastTradePrice)
        b.txtBaseVol.text = Helpers.prettyCount(instrument.baseVolume)
        b.txtAvgVol.text = Helpers.prettyCount(instrument.averageVolumeOneMonth)
        showNav(instrument)

        val more = b.includeInstrumentMoreInfo
        // A day with no EPS or float (a fund's) reads "-", as P/S does.
        more.txtEps.text = if (instrument.eps == 0f) "-" else Helpers.formatNumber(instrument.eps.toInt())
        more.txtPe.text = if (instrument.pe == 0f) "-" else instrument.pe.toString()
        more.txtGpe.text = if (instrument.gpe == 0f) "-" else instrument.gpe.toString()
        // psr is sales per share: P/S is the price over it, as the group and filter rows show it ("-" without one).
        more.txtPs.text = if (instrument.priceToSalesRatio <= 0f) "-" else (Math.round(instrument.firstPrice / instrument.priceToSalesRatio * 100) / 100f).toString()
        more.txtFloatPer.text = if (instrument.floatPercent == 0f) "-" else "%${instrument.floatPercent}"
        more.txtStockCount.text = Helpers.prettyCount(instrument.numberOfShares)
        more.txtMarketCap.text = Helpers.prettyCount(instrument.numberOfShares.toDouble() * instrument.firstPrice)

        showIndIns(instrument)
        showBuySellSum(instrument)
        showDayChart(instrument)
        showEfficiency(instrument)
        showPredict(instrument)
        InstrumentFunctions.bindBuyerPowerChart(mContext, b, instrument)

        if (instrument.option != null) {
            b.cardOption.visibility = View.VISIBLE
            b.cardShowOptionLeverage.visibility = View.VISIBLE
            b.cardShowOptionLeverage.setOnClickListener {
                InstrumentFunctions.showOptionParametersSheet(mContext, layoutInflater, instrument)
            }
            val option = instrument.option!!
            b.includeInstrumentOption.txtOptionStrikePrice.text = Helpers.formatNumber(option.strikePrice)
            b.includeInstrumentOption.txtOptionType.text = option.getTypeLabel()
            b.includeInstrumentOption.txtOptionContractSize.text = Helpers.formatNumber(option.contractSize)
            // The end date is in epoch seconds.
            b.includeInstrumentOption.txtOptionEndDate.text = Helpers.formatDate(Date(option.endDate * 1000), "Y/m/d")
            b.includeInstrumentOption.txtOptionInitMargin.text = Helpers.formatNumber(option.initMargin)
            b.includeInstrumentOption.txtOptionLowPosition.text = Helpers.formatNumber(option.lowOpenContract)
            b.includeInstrumentOption.txtOptionMaxPosition.text = Helpers.formatNumber(option.maxOpenContract)
            b.includeInstrumentOption.txtOptionMaxInd.text = Helpers.formatNumber(option.maxOpenHaghighi)
            b.includeInstrumentOption.txtOptionMaxIns.text = Helpers.formatNumber(option.maxOpenHoghughi)
            b.includeInstrumentOption.txtOptionCanContract.text = if (option.canOpenContract) "دارد" else "ندارد"
        } else {
            b.cardOption.visibility = View.GONE
            b.cardShowOptionLeverage.visibility = View.GONE
        }
        loadCompareEfficiency(instrument)
        loadSignals(instrument)
        showNews(instrument)
    }

    private fun showIndIns(i: InstrumentService.Instrument) {
        val ind = binding.includeInd
        ind.txtBuyCountIndIns.text = Helpers.formatNumber(i.individualBuyCount)
        ind.txtSellCountIndIns.text = Helpers.formatNumber(i.individualSellCount)
        ind.txtBuyVolumeIndIns.text = Helpers.prettyCount(i.individualBuyVolume)
        ind.txtSellVolumeIndIns.text = Helpers.prettyCount(i.individualSellVolume)
        val ins = binding.includeIns
        ins.txtBuyCountIndIns.text = Helpers.formatNumber(i.institutionalBuyCount)
        ins.txtSellCountIndIns.text = Helpers.formatNumber(i.institutionalSellCount)
        ins.txtBuyVolumeIndIns.text = Helpers.prettyCount(i.institutionalBuyVolume)
        ins.txtSellVolumeIndIns.text = Helpers.prettyCount(i.institutionalSellVolume)

        // Per-capita buy and sell of individuals, in toman-free rial amounts.
        val perCapita = binding.includeInstrumentPerCapita
        val buyPer = if (i.individualBuyCount > 0) i.individualBuyVolume.toDouble() * i.lastTradePrice / i.individualBuyCount else 0.0
        val sellPer = if (i.individualSellCount > 0) i.individualSellVolume.toDouble() * i.lastTradePrice / i.individualSellCount else 0.0
        perCapita.txtBuyPercapita.text = Helpers.prettyCount(buyPer)
        perCapita.txtSellPercapita.text = Helpers.prettyCount(sellPer)
        perCapita.txtBuySellPower.text = if (sellPer > 0) String.format("%.2f", buyPer / sellPer) else "-"
        val money = (i.individualBuyVolume - i.individualSellVolume).toDouble() * i.lastTradePrice
        perCapita.txtHeaderEnterMoney.text = if (money < 0) "خروج پول حقیقی" else "ورود پول حقیقی"
        perCapita.txtEnterMoney.text = Helpers.prettyCount(Math.abs(money))
    }

    private fun showBuySellSum(i: InstrumentService.Instrument) {
        binding.txtBuyCountSum.text = Helpers.formatNumber(i.totalBuyCount)
        binding.txtSellCountSum.text = Helpers.formatNumber(i.totalSellCount)
        binding.txtBuyVolumeSum.text = Helpers.prettyCount(i.totalBuyVolume)
        binding.txtSellVolumeSum.text = Helpers.prettyCount(i.totalSellVolume)
        val total = i.totalBuyVolume + i.totalSellVolume
        val buyShare = if (total > 0) i.totalBuyVolume.toFloat() / total else 0.5f
        animateGuideline(binding.guidelineBuyVolumeSum, buyShare)
        animateGuideline(binding.guidelineSellVolumeSum, 1f - buyShare)
        showBuySellTable(i)
    }

    /** The queue's levels under the sums, in the rows the market-depth sheet lists them in. */
    private fun showBuySellTable(i: InstrumentService.Instrument) {
        val rows = buySellRows(i)
        val maxVolume = rows.maxOfOrNull { maxOf(it.buyVolume, it.sellVolume) } ?: 0L
        val adapter = BuySellAdapter(rows, i.price, i.lowAllowedPrice, i.highAllowedPrice, maxVolume)
        binding.linearBuySellTable.removeAllViews()
        for (position in rows.indices) {
            val holder = adapter.onCreateViewHolder(binding.linearBuySellTable, 0)
            adapter.onBindViewHolder(holder, position)
            binding.linearBuySellTable.addView(holder.itemView)
        }
    }

    /**
     * The day's bars as candles or a close line over volume bars, as the broker's symbol page
     * draws its day chart; the card is hidden with no points.
     */
    private fun showDayChart(i: InstrumentService.Instrument) {
        val labels = ArrayList<String>()
        val closes = ArrayList<Entry>()
        val candles = ArrayList<CandleEntry>()
        val volumes = ArrayList<BarEntry>()
        val colors = ArrayList<Int>()
        val barColors = ArrayList<Int>()
        var lastTime = 0L
        val day = i.dayChart
        if (day != null) for (k in day.t.indices) {
            val close = day.c[k].toFloat()
            // A point needs a positive close and a time other than the last kept point's.
            if (close <= 0 || day.t[k] == lastTime) continue
            lastTime = day.t[k]
            val x = closes.size.toFloat()
            val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply { timeInMillis = lastTime }
            labels.add(cal.get(Calendar.HOUR_OF_DAY).toString() + ":" + cal.get(Calendar.MINUTE))
            closes.add(Entry(x, close))
            val open = day.o[k].toFloat()
            candles.add(CandleEntry(x, day.h[k].toFloat(), day.l[k].toFloat(), open, close))
            volumes.add(BarEntry(x, day.v[k].toFloat(), 0))
            ScreenHelpers.addParsedColor(if (close >= open) "#C843A047" else "#C8e53935", barColors)
            ScreenHelpers.addColorResource(mContext, if (close >= open) R.color.colorChartCandleGreen else R.color.colorChartCandleRed, colors)
        }
        if (closes.isEmpty()) {
            binding.cardDaychart.visibility = View.GONE
            return
        }
        binding.cardDaychart.visibility = View.VISIBLE
        binding.daychart.clear()
        binding.daychart.invalidate()
        if (selectedChartType == 1) {
            MyChart.setupCombinedChart(binding.daychart, labels, null, closes, volumes, null, null, colors, barColors, true)
        } else {
            MyChart.setupCombinedChart(binding.daychart, labels, candles, null, volumes, null, null, colors, barColors)
        }
    }

    private fun animateGuideline(guideline: Guideline, to: Float) {
        val animator = ValueAnimator.ofFloat(0f, to)
        animator.duration = 500
        animator.addUpdateListener(GuidelineAnimationListener(guideline, 2))
        animator.start()
    }

    private fun showEfficiency(i: InstrumentService.Instrument) {
        val percents = InstrumentFunctions.getEfficiencyPercents(i, selectedEfficiencyType)
        // Each percent under its period, 2 years first as getEfficiencyPercents lists them.
        val views = intArrayOf(R.id.txt_efficiency_y2, R.id.txt_efficiency_y1, R.id.txt_efficiency_m6, R.id.txt_efficiency_m3, R.id.txt_efficiency_m1, R.id.txt_efficiency_w1)
        percents.forEachIndexed { k, fraction ->
            val percent = Math.round(fraction * 10000f) / 100f
            val view = binding.linearEfficiency.findViewById<TextView>(views[k])
            view.text = "%$percent"
            Helpers.colorByPercent(view, percent)
        }
    }

    /** A fund's NAV card, as the broker's symbol page fills it: shown only with a NAV and its time. */
    private fun showNav(i: InstrumentService.Instrument) {
        if (i.nav <= 0 || i.navText.isNullOrBlank()) {
            binding.cardNav.visibility = View.GONE
            return
        }
        binding.txtNav.text = Helpers.formatCount(i.nav.toLong())
        binding.txtNavt.text = i.navText
        var pNav = "%.1f".format((i.lastTradePrice - i.nav).toFloat() / i.nav * 100)
        // Values just below zero format as "-0.0" and are shown as "0.0".
        if (pNav == "-0.0") pNav = "0.0"
        binding.txtPnav.text = pNav + "%"
        binding.cardNav.visibility = View.VISIBLE
    }

    private fun loadCompareEfficiency(i: InstrumentService.Instrument) {
        val sc = runCatching { i.sectorCode }.getOrNull() ?: return
        binding.loadingCompareEfficiency.visibility = View.VISIBLE
        RetrofitClient.createService(InstrumentService::class.java).getCompareEfficiency(sc)
            .enqueue(object : Callback<InstrumentService.CompareEfficiencyResult> {
                override fun onResponse(call: Call<InstrumentService.CompareEfficiencyResult>, response: Response<InstrumentService.CompareEfficiencyResult>) {
                    if (detached || _binding == null) return
                    binding.loadingCompareEfficiency.visibility = View.GONE
                    val result = response.body() ?: return
                    instrumentCompareEfficiency = result
                    InstrumentFunctions.updateCompareEfficiency(i, result, selectedCompareEfficiencyType, selectedCompareEfficiencyTime)
                }

                override fun onFailure(call: Call<InstrumentService.CompareEfficiencyResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loadingCompareEfficiency.visibility = View.GONE
                }
            })
    }

    private fun predict(vote: Int) {
        val i = instrument ?: return
        binding.includeInstrumentBullishBearish.btnPredictBullish.isEnabled = false
        binding.includeInstrumentBullishBearish.btnPredictBearish.isEnabled = false
        RetrofitClient.createService(InstrumentService::class.java).getDayInfoPredict(instrumentId, vote)
            .enqueue(PredictCallback(this, i))
    }

    /** Shows the day's bullish/bearish votes; the vote buttons stay until the user has voted. */
    fun showPredict(instrument: InstrumentService.Instrument) {
        val predict = instrumentPredict ?: instrument.predict
        val b = binding.includeInstrumentBullishBearish
        if (predict == null || predict.hide) {
            binding.cardInstrumentBullishBearish.visibility = View.GONE
            return
        }
        binding.cardInstrumentBullishBearish.visibility = View.VISIBLE
        val bullish = predict.bullish ?: 0
        val bearish = predict.bearish ?: 0
        val total = bullish + bearish
        val voted = predict.me != 0 || predict.close
        b.btnPredictBullish.isEnabled = !voted
        b.btnPredictBearish.isEnabled = !voted
        b.groupResult.visibility = if (voted) View.VISIBLE else View.GONE
        b.txtBullishCount.text = Helpers.formatNumber(bullish)
        b.txtBearishCount.text = Helpers.formatNumber(bearish)
        val bullishPercent = if (total > 0) Math.round(bullish * 100f / total) else 0
        b.txtBullishPercent.text = "%$bullishPercent"
        b.txtBearishPercent.text = "%${if (total > 0) 100 - bullishPercent else 0}"
    }

    /** Loads the instrument's signals into the signals card. */
    private fun loadSignals(i: InstrumentService.Instrument) {
        binding.loadingSignals.visibility = View.VISIBLE
        RetrofitClient.createService(InstrumentService::class.java).getSignals(i.instrumentId)
            .enqueue(object : Callback<InstrumentService.InstrumentSignals> {
                override fun onResponse(call: Call<InstrumentService.InstrumentSignals>, response: Response<InstrumentService.InstrumentSignals>) {
                    if (detached || _binding == null) return
                    binding.loadingSignals.visibility = View.GONE
                    val signals = response.body() ?: return
                    i.signals = signals
                    showSignals(signals)
                }

                override fun onFailure(call: Call<InstrumentService.InstrumentSignals>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loadingSignals.visibility = View.GONE
                }
            })
    }

    /** Each row's icon tells whether its signal stands for the instrument; the res/sup row also gives the levels. */
    private fun showSignals(s: InstrumentService.InstrumentSignals) {
        val b = binding.includeInstrumentSignals
        val rows = listOf(
            b.imgAssembly to s.assembly, b.imgHammer to s.hammer, b.imgMaxVolume to s.maxVolume,
            b.imgPattern to s.patterns?.firstOrNull(), b.imgPullback to s.pullback, b.imgQueueGone to s.queueGone,
            b.imgTechnical to s.technical, b.imgTomorrowQueue to s.tomorrowQueue, b.imgRessup2 to s.ressup
        )
        for ((img, signal) in rows) img.setImageResource(if (signal != null) R.drawable.newic_signal_exist else R.drawable.newic_signal_not_exist)
        b.txtRessup2.text = s.ressup?.levels?.let { "${Helpers.formatNumber(it.support)} - ${Helpers.formatNumber(it.resistance)}" } ?: ""
    }

    /** The instrument's news, listed as the news page lists them. */
    private fun showNews(i: InstrumentService.Instrument) {
        val news = i.news
        binding.linearNews.visibility = if (news.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (news.isNullOrEmpty()) return
        // As on the news page, the ad takes row 3 in place of a copy of the first item.
        if (news.size > 3 && AdsHub.canShowNewsAd()) news.add(3, news[0])
        binding.recyclerNews.isNestedScrollingEnabled = false
        binding.recyclerNews.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerNews.adapter = NewsAdapter(news, findNavController(), PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("news_show_desc", true))
    }

    /** The instrument's support/resistance chart, opened as a res/sup signal row opens it. */
    private fun openResSup() {
        val i = instrument ?: return
        val bundle = args()
        bundle.putInt("days", i.signals?.ressup?.levels?.days ?: 0)
        bundle.putString("last_date", runCatching { Helpers.formatDate(i.modifiedDate, "y/m/d") }.getOrDefault(""))
        bundle.putInt("last_ltp", i.lastTradePrice)
        bundle.putInt("last_op", i.openPrice)
        bundle.putInt("last_lp", i.lowPrice)
        bundle.putInt("last_hp", i.highPrice)
        bundle.putInt("last_fp", i.firstPrice)
        bundle.putLong("last_vol", i.totalTradeVolume)
        findNavController().navigate(R.id.navigation_ressup, bundle)
    }

    companion object {

        /** Swipe-to-refresh: loads the instrument [id] again. */
        @JvmStatic
        fun onCreateViewTextChanged(fragment: InstrumentFragment, id: String) {
            if (fragment._binding == null) return
            fragment.instrumentId = id
            fragment.binding.progressRefresh.visibility = View.VISIBLE
            fragment.loadInstrument()
        }

        /** Loads the banner ad into the fragment's ad row once the view is laid out. */
        @JvmStatic
        fun onStartLambda(fragment: InstrumentFragment?, relativeAd: RelativeLayout?) {
            if (fragment == null || fragment.detached || fragment._binding == null) return
            AdsHub.loadStandardBanner(
                fragment.mContext, fragment.binding.bannerTapsell, fragment.binding.bannerAdivery, relativeAd,
                object : AdsHub.AdCallback {
                    override fun onAdLoaded() {
                        relativeAd?.visibility = View.VISIBLE
                    }

                    override fun onError(message: String) {
                        relativeAd?.visibility = View.GONE
                    }
                }
            )
        }

        @JvmStatic
        fun onGuidelineAnimationUpdate(guideline: Guideline, animation: ValueAnimator) {
            guideline.setGuidelinePercent(animation.animatedValue as Float)
        }

        /** Shows the market value in full digits. */
        @JvmStatic
        fun onMarketCapClick(fragment: InstrumentFragment, holder: SerializableHolders.LongHolder, view: View?) {
            Helpers.showToast(fragment.mContext, Helpers.formatNumber(holder.value))
        }

        /** A hint's action marks it as seen under [key], so it is not shown again. */
        @JvmStatic
        fun onHintAction(preferences: SharedPreferences, key: String?, popup: Any?, view: View?) {
            preferences.edit().putBoolean(key, true).apply()
        }

        @JvmStatic
        fun onShowCaseClick(preferences: SharedPreferences, view: View?) {
            preferences.edit().putBoolean("showcase_instrument", true).apply()
            view?.visibility = View.GONE
        }

        @JvmStatic
        fun onSecondShowCaseClick(preferences: SharedPreferences, view: View?) {
            preferences.edit().putBoolean("showcase_instrument2", true).apply()
            view?.visibility = View.GONE
        }
    }
}
