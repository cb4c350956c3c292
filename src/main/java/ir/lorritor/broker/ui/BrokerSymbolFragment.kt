/*
 * Shows the detail screen for one market symbol and lets the user open a buy or sell order panel
 * for it. onCreateView starts three requests at once: symbol info with its order queue, intraday
 * price history, and the remaining asset. The symbol-info callback then chains the
 * individual/institutional trade, NAV and fundamental requests. The Streamer pushes field updates
 * that overwrite the loaded model objects in place, and the same show methods then redraw the
 * screen, so those objects and the view binding are state shared by the network and stream paths.
 * Every async path checks detached and _binding before touching views, because replies can arrive
 * after the view is gone.
 */
package ir.lorritor.broker.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.lightstreamer.client.Subscription
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MyChart
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.databinding.BuySellRowBinding
import ir.lorritor.bourse.databinding.FragmentBrokerSymbolBinding
import ir.lorritor.broker.BrokerState
import ir.lorritor.broker.MainBrokerActivity
import ir.lorritor.broker.OrderStatusMessages
import ir.lorritor.broker.Streamer
import ir.tapsell.plus.BrokerApi
import ir.tapsell.plus.BrokerSymbolInfoAndQueue
import ir.tapsell.plus.BrokerMarketDataApi
import ir.tapsell.plus.BrokerTodayOrder
import ir.tapsell.plus.BrokerFundamentalResponse
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.BrokerFundNav
import ir.tapsell.plus.BrokerPriceHistoryBar
import ir.tapsell.plus.TextHelpers
import ir.tapsell.plus.BrokerSymbolInfo
import ir.tapsell.plus.BrokerFundNavResponse
import ir.tapsell.plus.BrokerAssetResponse
import ir.tapsell.plus.BrokerOrderQueue
import ir.tapsell.plus.BrokerIndividualInstitutionalTrade
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ir.tapsell.plus.BrokerSymbolClickListener

class BrokerSymbolFragment : Fragment() {
    /**
     * Non-null only while the order panel is open. showBuySellDialog creates it, the panel's close
     * listener sets it back to null, and taps on queue prices or volumes forward their numbers
     * into it through safe calls, so those taps do nothing when no panel is open.
     */
    @JvmField var buySellComponent: BuySellComponent? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. Async callbacks test it for null before
     * reading through binding, because binding throws when this is null.
     */
    private var _binding: FragmentBrokerSymbolBinding? = null

    /**
     * Holds the last symbol info and queue passed to showSymbolInfoAndQueue. Stream updates write
     * into these same objects, and populatePerCapita and showSymbolEtfNavInfo read prices from
     * them.
     */
    private var symbolInfoAndQueue: BrokerSymbolInfoAndQueue? = null
    /**
     * Stays null until the first individual/institutional response has been shown. Until then,
     * stream updates for those fields change nothing.
     */
    private var symbolIndInsInfo: BrokerIndividualInstitutionalTrade? = null

    private var symbolId: String? = null
    /**
     * Set in onDetach and never reset. Network callbacks and the stream handler check it so they
     * skip all work for a fragment that is no longer attached.
     */
    private var detached: Boolean = false

    /**
     * buyPrice and sellPrice prefill the order panel. populateTableBuySell overwrites them only
     * when the top queue row has an in-range price, so otherwise the previous values remain.
     */
    private var buyPrice: Long? = null
    private var sellPrice: Long? = null
    /**
     * Remaining asset from loadSymbolRemainAsset, handed to the order panel. It stays null if that
     * request fails or has not replied yet.
     */
    private var asset: Long? = null

    /**
     * Read from the "edit" argument. While true, a successful symbol load opens the panel
     * automatically and the panel is not given a prefilled price. Closing the panel clears it.
     */
    private var edit: Boolean = false

    /**
     * Guards initStreamer, which is reached from both onCreateView and onStart, so only one
     * subscription exists at a time. finishStreamer clears it in onStop, which lets the next
     * onStart subscribe again.
     */
    private var streamSubscribed: Boolean = false
    private var stockSubscribe: Subscription? = null

    /**
     * Static entry points that take the fragment as an explicit argument, plus state held at class
     * level rather than per instance.
     */
    companion object Factory {
        @JvmStatic
        fun showAvgVolumeTooltip(fragment: BrokerSymbolFragment, view: View) {
            fragment.showTooltip(view, "میانگین حجم 1 ماهه", null, null)
        }

        @JvmStatic
        fun onRetryClick(fragment: BrokerSymbolFragment, view: View) {
            fragment.loadSymbolInfoAndQueue()
        }

        @JvmStatic
        fun onBuyClick(fragment: BrokerSymbolFragment, view: View) {
            fragment.onBuyButtonClick()
        }

        @JvmStatic
        fun onSellClick(fragment: BrokerSymbolFragment, view: View) {
            fragment.onSellButtonClick()
        }

        /**
         * Per-frame step for setEfficiencyAnimation: moves the guideline to the animator's current
         * fraction.
         */
        fun onGuidelineAnimationUpdate(view: Guideline, animation: ValueAnimator) {
            view.setGuidelinePercent( animation.animatedValue as Float )
        }

        /**
         * Kept in the companion, so it is shared by every instance of this fragment and outlives
         * any single one. Its r value decides which side the edit flow opens, and closing the
         * panel sets it to null.
         */
        var editOrder: BrokerTodayOrder? = null
    }

    /**
     * -1 means generateDayChart has not run yet. On that first run it becomes 0 (candles) and the
     * segment listener is installed. 1 selects the closing-price line.
     */
    var selectedChartType = -1

    // Calculate percentage difference helper
    private fun computePercent(base: Int, value: Int): Float {
        // A zero base returns 0, so ScreenHelpers.roundScaled never receives base 0 from here.
        return if (base == 0) {
            0f
        } else {
            // A zero base returns 0 to avoid dividing by it. Otherwise the value-minus-base
            // difference, scaled by ScreenHelpers.roundScaled with factor 10000, is divided by 100
            // to give a percent with two decimal places.
            ScreenHelpers.roundScaled(value - base, base, 10000f) / 100f
        }
    }

    /**
     * Clears the shared secondaryBuilder slot before unsubscribing, so no further updates are
     * routed to this fragment. Resets the flag so onStart can subscribe again.
     */
    private fun finishStreamer() {
        Streamer.secondaryBuilder = null
        Streamer.unsubscribe(stockSubscribe)
        this.streamSubscribed = false
    }

    /**
     * Turns history bars into chart entries that share one x index: a closing-price line, candles,
     * volume bars, and two parallel colour lists. It then draws the chart type selected in
     * selectedChartType.
     */
    fun generateDayChart(priceHistories: List<BrokerPriceHistoryBar>?) {
        // With no bars, the whole chart card is removed and nothing is drawn.
        if (priceHistories == null || priceHistories.size == 0) {
            binding.cardDaychart.visibility = View.GONE
            return
        }

        val closingPrices = mutableListOf<Entry>()
        val labelTimes = mutableListOf<String>()
        val candles = mutableListOf<CandleEntry>()
        val volumes = mutableListOf<BarEntry>()
        val colorsMap = mutableListOf<Int>()
        val percentagesMap = mutableListOf<Int>()

        var index = 0
        // Only a bar whose time differs from the bar just before it is kept. A repeated timestamp
        // further back in the list is still accepted.
        var lastTimeMillis = 0L

        priceHistories.forEach { item ->
            val timeMillis = item.a
            // Bar prices are read by position: b[0] open, b[1] and b[2] the candle's high and low
            // shadows, b[3] close. Volume is c[0].
            val closingPrice = item.b[3].toFloat()

            // Skips bars with a non-positive close or a null or repeated time. Because index only
            // advances for kept bars, x values stay contiguous: bars at times t1, t1, t2 give x =
            // 0 and 1.
            if (!(closingPrice <= 0) && (timeMillis != null && timeMillis != lastTimeMillis)) {
                lastTimeMillis = timeMillis!!
                val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply {
                    timeInMillis = lastTimeMillis
                }
                // Labels are hour:minute in GMT with no zero padding, so 09:05 GMT becomes "9:5".
                labelTimes.add(cal.get(Calendar.HOUR_OF_DAY).toString() + ":" + cal.get(Calendar.MINUTE))
                closingPrices.add(Entry(index.toFloat(), closingPrice))

                // Add candle data
                val openPrice = item.b[0].toFloat()
                candles.add(
                    CandleEntry(
                        index.toFloat(),
                        item.b[1].toFloat(),
                        item.b[2].toFloat(),
                        openPrice,
                        closingPrice
                    )
                )

                // Add volumes
                val vol = item.c[0].toFloat()
                volumes.add(BarEntry(index.toFloat(), vol, 0))
                // Color coding: closing price against opening price
                if (closingPrice >= openPrice) {
                    // Green when close >= open, red otherwise. The same comparison fills
                    // percentagesMap with parsed colour strings and colorsMap with resource
                    // colours, one entry per kept bar, keeping both lists aligned with the volume
                    // bars.
                    ScreenHelpers.addParsedColor("#C843A047", percentagesMap)
                } else {
                    ScreenHelpers.addParsedColor("#C8e53935", percentagesMap)
                }
                if (closingPrice >= openPrice) {
                    ScreenHelpers.addColorResource(requireContext(), R.color.colorChartCandleGreen, colorsMap)
                } else {
                    ScreenHelpers.addColorResource(requireContext(), R.color.colorChartCandleRed, colorsMap)
                }
                index++
            }
        }

        // Clears the previous drawing first, because a segment change calls this method again on
        // the same chart.
        binding.daychart.clear()
        binding.daychart.invalidate()
        // Runs only on the first call. The listener captures this call's priceHistories, so
        // switching segments redraws from that list even after a later reload.
        if (this.selectedChartType == -1) {
            this.selectedChartType = 0
            binding.segmentedChartType.setSelectedIndex(this.selectedChartType)
            binding.segmentedChartType.setOnSegmentSelectedListener { selectedIndex ->
                this.selectedChartType = selectedIndex
                generateDayChart(priceHistories)
            }
        }
        // Type 1 passes the closing-price entries and volumes with no candles.
        if (this.selectedChartType == 1) {
            MyChart.setupCombinedChart(
                binding.daychart,
                labelTimes,
                null,
                closingPrices,
                volumes,
                null,
                null,
                colorsMap,
                percentagesMap,
                true
            )
        } else if (this.selectedChartType == 0) {
            // Type 0 draws candles only when at least one bar survived the filter. Otherwise the
            // chart stays cleared.
            if (candles.size > 0) {
                MyChart.setupCombinedChart(
                    binding.daychart,
                    labelTimes,
                    candles,
                    null,
                    volumes,
                    null,
                    null,
                    colorsMap,
                    percentagesMap
                )
            }
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Returns an empty string for null or blank input. Known market type strings map to fixed
     * labels, and anything else is returned unchanged unless one of the prefix rules below matches
     * it.
     */
    private fun getMarketName(market: String?): String {
        if (market == null || market.isBlank()) return ""

        var marketName = market
        marketName = when (marketName) {
            "MarketType.ExchangeStock" -> "بورس"
            "MarketType.BuyOption" -> "اختیار خرید"
            "MarketType.BourseKala" -> "بورس کالا"
            "MarketType.BourseKalaGovahi" -> "گواهی بورس کالا"
            "MarketType.ETFFix" -> "صندوق ثابت"
            "MarketType.Bond" -> "مرابحه"
            "MarketType.SellOption" -> "اختیار فروش"
            "MarketType.ETFStock" -> "صندوق سهامی"
            "MarketType.FaraBourseStock" -> "فرابورس"
            "MarketType.FaraBourseBase" -> "فرابورس پایه"
            "MarketType.TSEFuture" -> "آتی"
            else -> marketName
        }

        // Only unmatched values can still carry these prefixes, because matched ones were already
        // replaced by labels. For example, "MarketType.ETFX" falls through the when and then gets
        // the generic fund label.
        if (marketName.startsWith("MarketType.BourseKalaGovahi")) {
            marketName = "گواهی بورس کالا"
        }

        // any other ETF market type
        if (marketName.startsWith("MarketType.ETF")) {
            marketName = "صندوق"
        }

        return marketName
    }


    /**
     * Subscribes to live prices for symbolId. symbolId must already be set, and onCreateView reads
     * it before calling this.
     */
    private fun initStreamer() {
        if (this.streamSubscribed) return

        // Streamer.secondaryBuilder is a single slot, so installing it here replaces any handler
        // another screen put there. The handler copies the update into a map and moves the work
        // onto the UI thread.
        Streamer.secondaryBuilder = { itemName, updateInfo ->
            val info = updateInfo.toMap()
            // As on the stream's thread, an update the loaded model can't take (no queue yet) is dropped.
            activity?.runOnUiThread { if (!detached) try { onStreamerUpdate(itemName, info) } catch (_: Exception) {} }
        }
        // symbolId!! throws if the "id" argument was missing.
        stockSubscribe = Streamer.subscribePrices(this.symbolId!!)
        this.streamSubscribed = true
    }


    private fun onStreamerUpdate(itemName: String?, updateInfo: Map<String, String?>) {
        // Accepts an update when the item name contains the symbol id, ignoring case. Other items
        // are ignored.
        if (itemName!!.lowercase().contains(this.symbolId!!.lowercase())) {
            val fieldNames = updateInfo.keys
            for (fieldName in fieldNames) {
                val fieldValue = updateInfo[fieldName]
                val symbol = symbolInfoAndQueue?.a
                val indIns = symbolIndInsInfo
                val queue = symbolInfoAndQueue?.b?.a

                // Each field name writes one property of the loaded models. Suffix _1 to _5
                // addresses queue rows 0 to 4. In those rows, a and b are best buy and sell
                // prices, d and c their quantities, and e and f their order counts. A value that
                // is not a number throws on parsing; earlier fields stay applied, but the redraw
                // below is skipped.
                when (fieldName) {
                    "LowPrice" -> symbol?.t = fieldValue?.toLong()
                    "TradeDate" -> symbol?.n = fieldValue
                    "LastTradedPrice" -> symbol?.b = fieldValue?.toLong()
                    "TotalNumberOfTrades" -> symbol?.k = fieldValue?.toLong()
                    "SymbolStateId" -> symbol?.f = fieldValue?.toLong()
                    "TotalTradeValue" -> symbol?.l = fieldValue?.toLong()
                    "IndInstTrade_Institutional_SellNumber" -> indIns?.m = fieldValue?.toDouble()
                    "IndInstTrade_Institutional_BuyNumber" -> indIns?.j = fieldValue?.toDouble()
                    "IndInstTrade_Institutional_SellVolume" -> indIns?.l = fieldValue?.toDouble()
                    "IndInstTrade_Institutional_BuyVolume" -> indIns?.i = fieldValue?.toDouble()
                    "HighPrice" -> symbol?.s = fieldValue?.toLong()
                    "TotalNumberOfSharesTraded" -> symbol?.j = fieldValue?.toLong()
                    "IndInstTrade_Individual_BuyNumber" -> indIns?.d = fieldValue?.toDouble()
                    "IndInstTrade_Individual_SellNumber" -> indIns?.g = fieldValue?.toDouble()
                    "ClosingPrice" -> symbol?.c = fieldValue?.toLong()
                    "IndInstTrade_Individual_BuyVolume" -> indIns?.c = fieldValue?.toDouble()
                    "IndInstTrade_Individual_SellVolume" -> indIns?.f = fieldValue?.toDouble()
                    "BestSellLimitQuantity_1" -> queue!![0].c = fieldValue?.toLong()
                    "BestSellLimitQuantity_2" -> queue!![1].c = fieldValue?.toLong()
                    "BestSellLimitQuantity_3" -> queue!![2].c = fieldValue?.toLong()
                    "BestSellLimitQuantity_4" -> queue!![3].c = fieldValue?.toLong()
                    "BestSellLimitQuantity_5" -> queue!![4].c = fieldValue?.toLong()
                    "BestBuyLimitPrice_1" -> queue!![0].a = fieldValue?.toLong()
                    "BestBuyLimitPrice_2" -> queue!![1].a = fieldValue?.toLong()
                    "BestBuyLimitPrice_3" -> queue!![2].a = fieldValue?.toLong()
                    "BestBuyLimitPrice_4" -> queue!![3].a = fieldValue?.toLong()
                    "BestBuyLimitPrice_5" -> queue!![4].a = fieldValue?.toLong()
                    "NumberOfOrdersAtBestSell_1" -> queue!![0].f = fieldValue?.toLong()
                    "NumberOfOrdersAtBestSell_2" -> queue!![1].f = fieldValue?.toLong()
                    "NumberOfOrdersAtBestSell_3" -> queue!![2].f = fieldValue?.toLong()
                    "NumberOfOrdersAtBestSell_4" -> queue!![3].f = fieldValue?.toLong()
                    "NumberOfOrdersAtBestSell_5" -> queue!![4].f = fieldValue?.toLong()

                    "BestSellLimitPrice_1" -> queue!![0].b = fieldValue?.toLong()
                    "BestSellLimitPrice_2" -> queue!![1].b = fieldValue?.toLong()
                    "BestSellLimitPrice_3" -> queue!![2].b = fieldValue?.toLong()
                    "BestSellLimitPrice_4" -> queue!![3].b = fieldValue?.toLong()
                    "BestSellLimitPrice_5" -> queue!![4].b = fieldValue?.toLong()
                    "NumberOfOrdersAtBestBuy_1" -> queue!![0].e = fieldValue?.toLong()
                    "NumberOfOrdersAtBestBuy_2" -> queue!![1].e = fieldValue?.toLong()
                    "NumberOfOrdersAtBestBuy_3" -> queue!![2].e = fieldValue?.toLong()
                    "NumberOfOrdersAtBestBuy_4" -> queue!![3].e = fieldValue?.toLong()
                    "NumberOfOrdersAtBestBuy_5" -> queue!![4].e = fieldValue?.toLong()
                    "BestBuyLimitQuantity_1" -> queue!![0].d = fieldValue?.toLong()
                    "BestBuyLimitQuantity_2" -> queue!![1].d = fieldValue?.toLong()
                    "BestBuyLimitQuantity_3" -> queue!![2].d = fieldValue?.toLong()
                    "BestBuyLimitQuantity_4" -> queue!![3].d = fieldValue?.toLong()
                    "BestBuyLimitQuantity_5" -> queue!![4].d = fieldValue?.toLong()
                }
            }
            // The model objects were changed in place above. Views are redrawn from them with
            // byStream = true (this already runs on the UI thread).
            refreshStreamedViews()
        }
    }

    /**
     * Redraws from the in-place-updated models. The individual/institutional part redraws only
     * after its first network load has stored symbolIndInsInfo.
     */
    private fun refreshStreamedViews() {
        if (this.symbolInfoAndQueue != null) {
            showSymbolInfoAndQueue(this.symbolInfoAndQueue!!, true)
        }
        if (this.symbolIndInsInfo != null) {
            showSymbolIndInstTrade(this.symbolIndInsInfo!!)
        }
    }

    /**
     * Reinstalled on every showPrices call, so each update replaces the listeners. The price shown
     * is the value captured now, while each percent is recomputed at tap time from symbol, which
     * stream updates keep changing.
     */
    private fun initTooltips(symbol: BrokerSymbolInfo) {
        // Any of these seven fields being null throws here, before any listener is set.
        val priceFirst = symbol.u!!
        val priceMin = symbol.e!!
        val priceMax = symbol.d!!
        val priceLow = symbol.t!!
        val priceHigh = symbol.s!!
        val priceLast = symbol.b!!
        val priceFinal = symbol.c!!

        binding.viewPrices.binding.txtPriceMin.setOnClickListener {
            showTooltip(it, "کمترین قیمت مجاز امروز", priceMin, null)
        }

        binding.viewPrices.binding.txtPriceFirst.setOnClickListener {
            showTooltip(it, "قیمت دیروز", priceFirst, null)
        }

        binding.viewPrices.binding.txtPriceMax.setOnClickListener {
            showTooltip(it, "بیشترین قیمت مجاز امروز", priceMax, null)
        }

        // Percent is measured against u, the same base the price view receives as priceFirst.
        // Example: u = 1000, b = 1050 gives 5.0.
        binding.viewPrices.binding.txtPriceLast.setOnClickListener {
            showTooltip(
                binding.viewPrices.binding.txtPriceLast,
                "آخرین قیمت معامله شده", priceLast, computePercent(
                    symbol.u!!.toInt(),
                    symbol.b!!.toInt()
                )
            )
        }

        binding.viewPrices.binding.imgPointerPriceLast.setOnClickListener {
            showTooltip(
                it,
                "آخرین قیمت معامله شده", priceLast, computePercent(
                    symbol.u!!.toInt(),
                    symbol.b!!.toInt()
                )
            )
        }


        binding.viewPrices.binding.txtPriceFinal.setOnClickListener {
            showTooltip(
                binding.viewPrices.binding.txtPriceFinal,
                "قیمت پایانی", priceFinal, computePercent(
                    symbol.u!!.toInt(),
                    symbol.c!!.toInt()
                )
            )
        }
        binding.viewPrices.binding.imgPointerPriceFinal.setOnClickListener {
            showTooltip(
                it,
                "قیمت پایانی", priceFinal, computePercent(
                    symbol.u!!.toInt(),
                    symbol.c!!.toInt()
                )
            )
        }

        binding.viewPrices.binding.btnIndicatorPriceLowHide.setOnClickListener {
            showTooltip(
                it,
                "پایین ترین قیمت معامله شده امروز",
                priceLow,
                computePercent(symbol.u!!.toInt(), symbol.t!!.toInt())
            )
        }
        binding.viewPrices.binding.btnIndicatorPriceHighHide.setOnClickListener {
            showTooltip(
                it,
                "بالاترین قیمت معامله شده امروز",
                priceHigh,
                computePercent(symbol.u!!.toInt(), symbol.s!!.toInt())
            )
        }

        // The click listener gets this fragment and the code 0.
        binding.txtAvgVolHeader.setOnClickListener(BrokerSymbolClickListener(this, 0))
    }

    // Load ETF NAV information for the symbol
    private fun loadSymbolEtfNavInfo() {
        // Errors and failures are ignored, so the NAV card keeps whatever state it had.
        val callback = object : BrokerMarketDataApi.NavListener {
            override fun onError(code: Int, msg: String) {}

            override fun onSuccess(responseBody: BrokerFundNavResponse?) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                // Only the first entry is shown. An empty list hides the NAV card.
                val etfNavInfo = responseBody!!.a.firstOrNull() ?: run {
                    binding.cardNav.visibility = View.GONE
                    return
                }
                showSymbolEtfNavInfo(etfNavInfo)
            }

            override fun onFailure(t: Throwable) {}
        }
        // symbolId is passed unchecked, and profile must be non-null or this throws.
        BrokerState.profile!!.nav(this.symbolId, callback)
    }

    // Load fundamental information of the symbol
    private fun loadSymbolFundamentalInfo() {
        val callback = object : BrokerMarketDataApi.FundamentalListener {
            override fun onError(code: Int, msg: String) {}

            // A null body throws on !!, since only detachment and a missing binding are checked.
            override fun onSuccess(responseBody: BrokerFundamentalResponse?) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                showSymbolFundamentalInfo(responseBody!!)
            }

            override fun onFailure(t: Throwable) {}
        }
        BrokerState.profile!!.fundamental(this.symbolId, callback)
    }

    // Load symbol institutional/individual trade information
    private fun loadSymbolIndInstTrade() {
        val callback = object : BrokerMarketDataApi.IndInstListener {
            override fun onError(code: Int, msg: String) {}

            override fun onSuccess(responseBody: BrokerIndividualInstitutionalTrade?) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                showSymbolIndInstTrade(responseBody!!)
            }

            override fun onFailure(t: Throwable) {}
        }
        BrokerState.profile!!.indInst(this.symbolId, callback)
    }

    // Load symbol information and order queue
    private fun loadSymbolInfoAndQueue() {
        // Stops when the view is gone or no API config exists. This also makes the retry button
        // and swipe refresh do nothing in that state.
        if (this.detached || this._binding == null || BrokerState.apiConfig == null) return

        // Shows the loading overlay and hides any earlier error before the request starts.
        binding.loading.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        val callback = object : BrokerMarketDataApi.SymbolListener {
            override fun onError(code: Int, msg: String) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                // When the unauthorized handler takes the code, it returns early and leaves the
                // loading overlay as it is.
                if (OrderStatusMessages.handleUnauthorized(
                        code.toString(),
                        msg,
                        findNavController()
                    )
                ) return
                SnackbarHelper.showErrorLong(binding.root, msg)
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                binding.scrollInstrument.visibility = View.GONE
                binding.linearLayout2.visibility = View.GONE
            }

            // The shown symbol data must be stored before the chained requests reply, because
            // per-capita values and NAV premium read prices from symbolInfoAndQueue.
            override fun onSuccess(data: BrokerSymbolInfoAndQueue?) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                showSymbolInfoAndQueue(data!!)
                // Continue with additional requests
                loadSymbolIndInstTrade()
                loadSymbolEtfNavInfo()
                loadSymbolFundamentalInfo()

                // loading complete
                binding.loading.root.visibility = View.GONE
                binding.scrollInstrument.visibility = View.VISIBLE
                binding.linearLayout2.visibility = View.VISIBLE
                // In edit mode, the order side comes from editOrder.r: one value opens the buy
                // panel and another the sell panel. Any other value opens nothing. The return
                // stops the sell check after a buy click.
                if (edit) {
                    // click buy button
                    if (editOrder?.r != null && editOrder?.r == 65L) {
                        binding.btnBuy.performClick()
                        return
                    }
                }
                if (edit) {
                    // click sell button
                    if (editOrder?.r != null && editOrder?.r == 86L) binding.btnSell.performClick()
                }
            }

            // A transport failure shows a fixed message and the same error layout as onError, but
            // skips the unauthorized check.
            override fun onFailure(t: Throwable) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                SnackbarHelper.showErrorLong(
                    binding.root,
                    "مشکلی در دریافت اطلاعات سهم به وجود آمد!"
                )
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
                binding.scrollInstrument.visibility = View.GONE
                binding.linearLayout2.visibility = View.GONE
            }
        }
        BrokerState.profile!!.symbol(symbolId, callback)
    }

    // Load symbol price history for chart display
    private fun loadSymbolPriceHistory() {
        // The chart is hidden but keeps its layout space while the progress indicator shows.
        binding.daychart.visibility = View.INVISIBLE
        binding.progressDaychart.visibility = View.VISIBLE

        val callback = object : BrokerMarketDataApi.HistoryListener {
            override fun onError(code: Int, msg: String) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                binding.progressDaychart.visibility = View.INVISIBLE
                binding.cardDaychart.visibility = View.GONE
            }

            override fun onSuccess(body: List<BrokerPriceHistoryBar>?) {
                if (this@BrokerSymbolFragment.detached || _binding == null) return
                showSymbolPriceHistory(body!!)
                binding.daychart.visibility = View.VISIBLE
                binding.progressDaychart.visibility = View.INVISIBLE
            }

            // A failure follows the error path: progress is hidden and the chart card is removed.
            override fun onFailure(t: Throwable) = onError(0, "")
        }
        // If the request fails, the progress is hidden and the chart card is removed.
        BrokerState.profile!!.history(this.symbolId, '5', 1, "candlestick", callback)
    }

    // Load remaining asset for symbol trading
    private fun loadSymbolRemainAsset() {
        // Errors and failures are ignored, leaving asset at its previous value (null at first).
        val callback = object : BrokerApi.Listener<BrokerAssetResponse> {
            override fun onError(code: String?, msg: String?) {
            }

            override fun onSuccess(data: BrokerAssetResponse?) {
                // A null response body sets asset to null.
                asset = data?.e
            }

            override fun onFailure(t: Throwable) {
            }
        }
        BrokerState.apiConfig!!.asset(this.symbolId, callback)
    }

    /**
     * Reloads only symbol info and its chained requests, not history or asset. The swipe spinner
     * stops at once, because the loading overlay shows progress instead.
     */
    private fun onSwipeRefresh() {
        loadSymbolInfoAndQueue()
        if (binding.swiperefresh.isRefreshing) binding.swiperefresh.isRefreshing = false
    }

    private fun onBuyButtonClick() {
        // Falls back to price 0 when no in-range queue price has been seen.
        showBuySellDialog(binding.root, true, buyPrice ?: 0)
    }

    private fun onSellButtonClick() {
        showBuySellDialog(binding.root, false, sellPrice ?: 0)
    }

    /**
     * Fills the individual (includeInd) and institutional (includeIns) panels. Fields c, d, f, g
     * are individual buy volume, buy count, sell volume and sell count; i, j, l, m are the
     * institutional ones. Any null field throws, and the catch stops the rest of the method
     * silently, so earlier views keep their new values and later ones keep their old values.
     */
    @SuppressLint("SetTextI18n")
    private fun populateIndIns(indInsInfo: BrokerIndividualInstitutionalTrade) {
        try {
            // realBuy is individual buy volume and buyValue is institutional buy volume.
            val realBuy = indInsInfo.c!!.toDouble()
            val buyValue = indInsInfo.i!!.toDouble()

            val fullPercent = 1F

            val realBuyPercent = realBuy / (realBuy + buyValue)
            // The buy guideline maps the individual share into the 0.6 to 1.0 band. Example: c =
            // 300, i = 100 gives share 0.75 and guideline 0.6 + 0.3 = 0.9.
            val realBuyGuidelinePercent = (fullPercent * 0.6F) + (realBuyPercent * (fullPercent * 0.4F))

            // When both volumes are 0 the share is 0/0 = NaN, and the guideline is left where it
            // was.
            if (!realBuyGuidelinePercent.isNaN()) {
                binding.includeInd.guidelineBuy.setGuidelinePercent(realBuyGuidelinePercent.toFloat())
            }

            val realSell = indInsInfo.f!!.toDouble()
            val sellValue = indInsInfo.l!!.toDouble()

            val sellPercent = realSell / (realSell + sellValue)
            // The sell guideline maps the share into the 0.4 to 0 band, moving left as the
            // individual share grows. A share of 0.25 gives 0.4 - 0.1 = 0.3.
            val sellGuidelinePercent = (fullPercent * (0.4F)) - (sellPercent * (fullPercent * 0.4F))

            if (!sellGuidelinePercent.isNaN()) {
                binding.includeInd.guidelineSell.setGuidelinePercent(sellGuidelinePercent.toFloat())
            }

            binding.includeInd.txtTitleIndIns.text = "حقیقی"
            binding.includeInd.txtBuyVolumeIndIns.text = Helpers.formatNumber(indInsInfo.c?.roundToLong())
            binding.includeInd.txtBuyCountIndIns.text = Helpers.formatNumber(indInsInfo.d?.roundToLong())
            binding.includeInd.txtSellVolumeIndIns.text = Helpers.formatNumber(indInsInfo.f?.roundToLong())
            binding.includeInd.txtSellCountIndIns.text = Helpers.formatNumber(indInsInfo.g?.roundToLong())
            val realBustVolPercent = indInsInfo.c!!.toDouble() / (indInsInfo.c!!.toDouble() + indInsInfo.i!!.toDouble())
            if (!realBustVolPercent.isNaN()) binding.includeInd.txtBuyVolumePercentIndIns.text =
                ((realBustVolPercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            val realBustCountPercent = indInsInfo.d!!.toDouble() / (indInsInfo.d!!.toDouble() + indInsInfo.j!!.toDouble())
            if (!realBustCountPercent.isNaN()) binding.includeInd.txtBuyCountPercentIndIns.text =
                ((realBustCountPercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            val realSellVolPercent = indInsInfo.f!!.toDouble() / (indInsInfo.f!!.toDouble() + indInsInfo.l!!.toDouble())
            if (!realSellVolPercent.isNaN()) binding.includeInd.txtSellVolumePercentIndIns.text =
                ((realSellVolPercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            val realSellCountPercent = indInsInfo.g!!.toDouble() / (indInsInfo.g!!.toDouble() + indInsInfo.m!!.toDouble())
            if (!realSellCountPercent.isNaN()) binding.includeInd.txtSellCountPercentIndIns.text =
                ((realSellCountPercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            // The institutional share uses the same bands, measured against the same totals as the
            // individual panel, so the two shares add up to 1.
            val buyValueGuide = fullPercent * 0.6F + fullPercent * (0.4F) * (indInsInfo.i!!
                .toDouble() / (indInsInfo.c!!.toDouble() + indInsInfo.i!!.toDouble()))
            if (!buyValueGuide.isNaN()) binding.includeIns.guidelineBuy.setGuidelinePercent(
                buyValueGuide.toFloat()
            )

            // fullPercent * (fullPercent * 0.4F) equals 0.4, the same start point as the
            // individual sell guideline.
            val sellValueGuide = fullPercent * (fullPercent * 0.4F) - fullPercent * (0.4F) * (indInsInfo.l!!
                .toDouble() / (indInsInfo.f!!.toDouble() + indInsInfo.l!!.toDouble()))
            if (!sellValueGuide.isNaN()) binding.includeIns.guidelineSell.setGuidelinePercent(
                sellValueGuide.toFloat()
            )

            binding.includeIns.txtTitleIndIns.text = "حقوقی"
            binding.includeIns.txtBuyVolumeIndIns.text = Helpers.formatNumber(indInsInfo.i?.roundToLong())
            binding.includeIns.txtBuyCountIndIns.text = Helpers.formatNumber(indInsInfo.j?.roundToLong())
            binding.includeIns.txtSellVolumeIndIns.text = Helpers.formatNumber(indInsInfo.l?.roundToLong())
            binding.includeIns.txtSellCountIndIns.text = Helpers.formatNumber(indInsInfo.m?.roundToLong())


            val buyValuePercent = indInsInfo.i!!.toDouble() / (indInsInfo.c!!.toDouble() + indInsInfo.i!!.toDouble())
            if (!buyValuePercent.isNaN())
                binding.includeIns.txtBuyVolumePercentIndIns.text = ((buyValuePercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            val buyCountPercent = indInsInfo.j!!.toDouble() / (indInsInfo.d!!.toDouble() + indInsInfo.j!!.toDouble())
            if (!buyCountPercent.isNaN()) binding.includeIns.txtBuyCountPercentIndIns.text =
                ((buyCountPercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            val sellValuePercent = indInsInfo.l!!.toDouble() / (indInsInfo.f!!.toDouble() + indInsInfo.l!!.toDouble())
            if (!sellValuePercent.isNaN()) binding.includeIns.txtSellVolumePercentIndIns.text =
                ((sellValuePercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }

            val sellCountPercent = indInsInfo.m!!.toDouble() / (indInsInfo.g!!.toDouble() + indInsInfo.m!!.toDouble())
            if (!sellCountPercent.isNaN()) binding.includeIns.txtSellCountPercentIndIns.text =
                ((sellCountPercent * 10000).roundToInt() / 100.0).toString().let { "(%$it)" }
        } catch (_: Exception) {
        }
    }

    /**
     * Needs symbolInfoAndQueue to be loaded already. Otherwise the !! throws and the catch leaves
     * the whole panel unchanged. Volumes are in shares, and multiplying by a price turns them into
     * money.
     */
    private fun populatePerCapita(indInsInfo: BrokerIndividualInstitutionalTrade) {
        try {
            // closing price when enough shares traded, otherwise last price
            var finalPrice: Long? = symbolInfoAndQueue!!.a!!.j!!.toLong()
            // j is shares traded and v is the base volume. For example, j = 500 and v = 1000 picks
            // the last price b instead of the closing price c.
            if (finalPrice!! >= symbolInfoAndQueue!!.a!!.v!!) {
                finalPrice = symbolInfoAndQueue!!.a!!.c
            } else {
                finalPrice = symbolInfoAndQueue!!.a!!.b
            }

            // calc count buy and sell per capita
            var countPerCapitaBuy = 0L
            var countPerCapitaSell = 0L

            // حقیقی
            if (indInsInfo.d!! > 0) {
                // Per-capita buy = individual buy volume × price ÷ individual buyer count. For
                // example, 1000 × 5000 ÷ 10 = 500000. A zero count leaves the value at 0 and keeps
                // the old text.
                countPerCapitaBuy =
                    ((indInsInfo.c!! * finalPrice!!) / indInsInfo.d!!).toLong()
                binding.includeInstrumentPerCapita.txtBuyPercapita.text = Helpers.formatCount(countPerCapitaBuy)
            }
            if (indInsInfo.g!! > 0) {
                countPerCapitaSell =
                    ((indInsInfo.f!! * finalPrice!!) / indInsInfo.g!!).toLong()
                binding.includeInstrumentPerCapita.txtSellPercapita.text = Helpers.formatCount(countPerCapitaSell)
            }

            // highlight the larger per capita value
            binding.includeInstrumentPerCapita.txtBuyPercapita.setTextColor(
                if (countPerCapitaBuy > countPerCapitaSell) {
                    ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                }
            )
            binding.includeInstrumentPerCapita.txtSellPercapita.setTextColor(
                if (countPerCapitaSell > countPerCapitaBuy) {
                    ContextCompat.getColor(requireContext(), R.color.newUIRed)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                }
            )

            // ورود پول حقیقی
            val money =
                indInsInfo.c!!.toDouble() - indInsInfo.f!!.toDouble()

            // text ورود خروج پول
            binding.includeInstrumentPerCapita.txtHeaderEnterMoney.text =
                (if (money < 0) "خروج پول حقیقی" else "ورود پول حقیقی")

            // money
            val absMoney = abs(money)
            // money is individual buy volume minus sell volume in shares. Its absolute value times
            // the chosen price gives the amount shown, and its sign picks the header and the
            // colour.
            binding.includeInstrumentPerCapita.txtEnterMoney.text =
                Helpers.formatCount((finalPrice!! * absMoney).toLong())

            binding.includeInstrumentPerCapita.txtEnterMoney.setTextColor(
                if (money > 0.0) {
                    ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                } else if (money < 0.0) {
                    ContextCompat.getColor(requireContext(), R.color.newUIRed)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                }
            )

            // قدرت خرید و فروش حقیقی
            var countBuySellPower: Double = 0.0
            // Power is buy per capita ÷ sell per capita, rounded to two decimals. For example,
            // 600000 ÷ 400000 gives 150 after × 100, then 1.5. It stays 0 when no sell per capita
            // exists.
            if (countPerCapitaSell > 0) {
                countBuySellPower =
                    ((countPerCapitaBuy.toDouble() / countPerCapitaSell) * 100).roundToLong() / 100.0
            }
            binding.includeInstrumentPerCapita.txtBuySellPower.text = countBuySellPower.toString()

            // Above 1 is green and between 0 and 1 is red. Exactly 0 or exactly 1 keeps the
            // neutral colour.
            binding.includeInstrumentPerCapita.txtBuySellPower.setTextColor(
                if (countBuySellPower > 1) {
                    ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                } else if (countBuySellPower > 0 && countBuySellPower < 1) {
                    ContextCompat.getColor(requireContext(), R.color.newUIRed)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                }
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Draws up to five queue rows into linearBuySellTable, reusing existing row views. It then
     * fills the totals and derives buyPrice and sellPrice. limitMin and limitMax are the allowed
     * price band, and first is the base that price percents are measured against.
     */
    @SuppressLint("SetTextI18n")
    private fun populateTableBuySell(buySellRows: List<BrokerOrderQueue.a>, limitMin: Int, limitMax: Int, first: Int) {
        // find the largest volume among the first five rows
        var sumVolumeRow = 0L
        // The scale for the volume bars is the single largest buy or sell quantity among the first
        // five rows, not a sum. A null d or c there throws.
        var countIterator = 0
        for (row in buySellRows) {
            countIterator++

            if (countIterator > 5) break
            if (row.d!! > sumVolumeRow) sumVolumeRow = row.d!!
            if (row.c!! > sumVolumeRow) sumVolumeRow = row.c!!
        }

        countIterator = 0
        // fill the first five rows
        for (row in buySellRows) {
            countIterator++

            if (countIterator > 5) break
            var rowBinding: BuySellRowBinding? = null

            // reuse an existing row view when available
            val tableRow: View? =
                if (countIterator <= 5) {
                    // Row views are taken from child index 1 onward, so child 0 is never bound by
                    // this loop. A missing child leads to a newly inflated row.
                    if (countIterator < binding.linearBuySellTable.childCount) {
                        binding.linearBuySellTable.getChildAt(countIterator).apply {
                            rowBinding = BuySellRowBinding.bind(this)
                        }
                    } else {
                        null
                    }
                } else {
                    if ((countIterator - 1) < binding.linearBuySellTableMore.childCount) {
                        binding.linearBuySellTableMore.getChildAt(countIterator - 6).apply {
                            rowBinding = BuySellRowBinding.bind(this)
                        }
                    } else {
                        null
                    }
                }

            // A new row gets small vertical padding and the screen's font before use. It is
            // appended, so it fills the next free index for later calls.
            if (tableRow == null) {
                val layInflater = BuySellRowBinding.inflate(LayoutInflater.from(context))
                rowBinding = layInflater
                val itemView = layInflater.root
                layInflater.containerBuySell.setPadding(0, Helpers.dpToPx(2), 0, Helpers.dpToPx(2))
                if (countIterator <= 5) {
                    binding.linearBuySellTable.addView(itemView)
                } else {
                    binding.linearBuySellTableMore.addView(itemView)
                }
                Helpers.applyFontToViewGroup(itemView, false)
            }

            // values
            val orderBuyCount = row.e ?: 0L
            val orderBuyVolume = row.d ?: 0L
            val orderBuyPrice = row.a ?: 0L
            val orderSellCount = row.f ?: 0L
            val orderSellVolume = row.c ?: 0L
            val orderSellPrice = row.b ?: 0L


            with(rowBinding!!) {
                txtBuyCount.text = orderBuyCount.toString()
                txtBuyVolume.text = Helpers.formatNumber(orderBuyVolume)
                txtBuyPrice.text = Helpers.formatNumber(orderBuyPrice)
                txtSellCount.text = orderSellCount.toString()
                txtSellVolume.text = Helpers.formatNumber(orderSellVolume)
                txtSellPrice.text = Helpers.formatNumber(orderSellPrice)

                // Taps parse the displayed formatted text back into a number by stripping commas,
                // and pass it to the open order panel if there is one.
                txtBuyPrice.setOnClickListener {
                    val price = txtBuyPrice.text.toString().replace(",", "").toLongOrNull()
                    buySellComponent?.setPrice(price!!)
                }
                txtSellPrice.setOnClickListener {
                    val price = txtSellPrice.text.toString().replace(",", "").toLongOrNull()
                    buySellComponent?.setPrice(price!!)
                }
                txtBuyVolume.setOnClickListener {
                    val volume = txtBuyVolume.text.toString().replace(",", "").toLongOrNull()
                    buySellComponent?.setVolume(volume!!)
                }
                txtSellVolume.setOnClickListener {
                    val volume = txtSellVolume.text.toString().replace(",", "").toLongOrNull()
                    buySellComponent?.setVolume(volume!!)
                }

                // A zero price shows no percent. Otherwise the percent is measured from first,
                // with green above, red below and neutral at exactly 0.
                if (orderBuyPrice == 0L) {
                    txtBuyPricePercent.text = ""
                } else {
                    val percent = ScreenHelpers.roundScaled(orderBuyPrice - first, first, 10000f) / 100f
                    TextHelpers.setPrefixedValue("%", percent, txtBuyPricePercent)
                    txtBuyPricePercent.setTextColor(
                        if (percent > 0) {
                            ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                        } else if (percent < 0) {
                            ContextCompat.getColor(requireContext(), R.color.newUIRed)
                        } else {
                            ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                        }
                    )
                }

                if (orderSellPrice == 0L) {
                    txtSellPricePercent.text = ""
                } else {
                    val percent = ScreenHelpers.roundScaled(orderSellPrice - first, first, 10000f) / 100f
                    TextHelpers.setPrefixedValue("%", percent, txtSellPricePercent)
                    txtSellPricePercent.setTextColor(
                        if (percent > 0) {
                            ContextCompat.getColor(requireContext(), R.color.newUIGreen)
                        } else if (percent < 0) {
                            ContextCompat.getColor(requireContext(), R.color.newUIRed)
                        } else {
                            ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
                        }
                    )
                }

                // Volume as a fraction of the largest quantity. When every quantity is 0, the 0/0
                // NaN becomes 0.
                val percentBuyVolume = (orderBuyVolume.toDouble() / sumVolumeRow)
                    .let { if (it.isNaN()) 0.0 else it }

                // Buy bars grow right from 0.675 up to 0.9. For example, 500 of a largest 2000
                // gives 0.25 × 0.225 + 0.675 = 0.73125.
                val guideBuyVolumePercent = ((percentBuyVolume * 0.225F) + 0.675F)
                // animate from the last stored position, if any
                val buyGuideBuyVolumeAnimationFrom =
                    guidelineBuyVolume.tag?.toString()?.toFloat() ?: guideBuyVolumePercent.toFloat()

                setEfficiencyAnimation(guidelineBuyVolume, buyGuideBuyVolumeAnimationFrom, guideBuyVolumePercent.toFloat())
                guidelineBuyVolume.tag = guideBuyVolumePercent.toFloat()

                val percentSellVolume = (orderSellVolume.toDouble() / sumVolumeRow)
                    .let { if (it.isNaN()) 0.0 else it }

                // Sell bars grow left from 0.325 down to 0.1. With the same 0.25 share this gives
                // 0.26875.
                val guideSellVolumePercent = (0.325F) - (percentSellVolume * 0.225F)
                val buyGuideSellVolumeAnimationFrom =
                    guidelineSellVolume.tag?.toString()?.toFloat() ?: guideSellVolumePercent.toFloat()

                setEfficiencyAnimation(guidelineSellVolume, buyGuideSellVolumeAnimationFrom, guideSellVolumePercent.toFloat())
                guidelineSellVolume.tag = guideSellVolumePercent.toFloat()

                // is disable
                imgBuyDisable.visibility = View.GONE
                txtBuyVolume.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
                // A buy price below the band or not positive marks the row disabled, and the
                // volume takes the price text's colour. Sell rows use the upper limit in the same
                // way.
                if (orderBuyPrice < limitMin || orderBuyPrice <= 0) {
                    imgBuyDisable.visibility = View.VISIBLE
                    txtBuyVolume.setTextColor(txtBuyPrice.currentTextColor)
                }

                imgSellDisable.visibility = View.GONE
                txtSellVolume.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
                if (orderSellPrice > limitMax || orderSellPrice <= 0) {
                    imgSellDisable.visibility = View.VISIBLE
                    txtSellVolume.setTextColor(txtSellPrice.currentTextColor)
                }
            }
        }

        // These links are only hidden here. Nothing in this method shows them again when rows
        // later arrive.
        if (buySellRows.isEmpty()) {
            binding.txtBuySellTableMore.visibility = View.GONE
            binding.txtBuySellTableChart.visibility = View.GONE
        }

        // calc sum values
        var sumBuyCount = 0
        var sumBuyVolume = 0L
        var sumSellCount = 0
        var sumSellVolume = 0L

        // Totals cover every row, not just the five shown. A null count or quantity in any row
        // throws.
        buySellRows.forEach { row ->
            sumBuyCount += row.e!!.toInt()
            sumBuyVolume += row.d!!
            sumSellCount += row.f!!.toInt()
            sumSellVolume += row.c!!
        }


        binding.txtBuyCountSum.text = Helpers.formatNumber(sumBuyCount)
        TextHelpers.setFormattedNumber(sumBuyVolume, Helpers, binding.txtBuyVolumeSum)
        binding.txtSellCountSum.text = Helpers.formatNumber(sumSellCount)
        TextHelpers.setFormattedNumber(sumSellVolume, Helpers, binding.txtSellVolumeSum)

        if (sumBuyCount == 0 && sumSellCount == 0) {
            binding.relativeBuySellSumHeader.visibility = View.GONE
            binding.containerBuySellSum.visibility = View.GONE
        }

        // init prices
        if (buySellRows.isNotEmpty()) {
            // buyPrice takes row 0's best sell price, the price a buy can match. sellPrice takes
            // row 0's best buy price. Each is set only when it is positive and inside [limitMin,
            // limitMax].
            if (buySellRows[0].b!! > 0) {
                if ((limitMin <= buySellRows[0].b!!) && (buySellRows[0].b!! <= limitMax)) {
                    buyPrice = buySellRows[0].b!!
                }
            }
        }

        if (buySellRows.isNotEmpty()) {
            if (buySellRows[0].a!! > 0) {
                if ((limitMin <= buySellRows[0].a!!) && (buySellRows[0].a!! <= limitMax)) {
                    sellPrice = buySellRows[0].a!!
                }
            }
        }

        // If only one side was ever set, the other copies it. For example, with no sell orders
        // buyPrice falls back to the best buy price.
        if (buyPrice == null) buyPrice = sellPrice
        if (sellPrice == null) sellPrice = buyPrice
    }

    /**
     * Animates a guideline between two fractions over 300 ms with ease-in-out. A new call on the
     * same guideline starts another animator without cancelling any earlier one.
     */
    private fun setEfficiencyAnimation(view: Guideline, from: Float, to: Float) {
        val animator = ValueAnimator()
        animator.setFloatValues(from, to)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation -> onGuidelineAnimationUpdate(view, animation) }
        animator.duration = 300
        animator.start()
    }

    /**
     * Does nothing without a logged-in account. Otherwise it builds a new panel inside the
     * fragment's layout, shows the dim background, hides the activity's bottom navigation and
     * scrolls the queue into view.
     */
    private fun showBuySellDialog(anchor: View, isBuy: Boolean, first: Long) {
        if (BrokerState.account == null) return
        this.buySellComponent = BuySellComponent(requireContext(), anchor)
        // symbolId!! throws if it is not set. asset may still be null if its request has not
        // returned.
        this.buySellComponent!!.setupOrder(this.symbolId!!, isBuy, asset, edit)
        // In edit mode no price is pushed, leaving the value set up by setupOrder in edit mode.
        if (!edit) buySellComponent!!.setPrice(first)
        // Closing undoes everything this method set up and ends edit mode, including the shared
        // editOrder.
        buySellComponent!!.setOnCloseClickListener(object : BuySellComponent.CloseClickListener {
            override fun onClose() {
                binding.imgBuySellDialogBackground.visibility = View.GONE
                binding.linearBuySellDialog.removeAllViews()
                (activity as? MainBrokerActivity)?.showBottomNav()
                buySellComponent = null
                edit = false
                editOrder = null
            }
        })
        binding.linearBuySellDialog.addView(buySellComponent)
        binding.imgBuySellDialogBackground.visibility = View.VISIBLE
        (activity as? MainBrokerActivity)?.hideBottomNav()
        // Posted so the scroll runs after layout, once linearBuySellTable.bottom reflects the
        // added panel.
        binding.scrollInstrument.post(Runnable { binding.scrollInstrument.smoothScrollTo(0, binding.linearBuySellTable.bottom) })
    }

    /**
     * Requires all nine price fields. A null one throws before anything is drawn. byStream is
     * passed on to the price view as streamUpdate.
     */
    private fun showPrices(symbol: BrokerSymbolInfo, byStream: Boolean = false) {
        val first = symbol.u!!
        val min = symbol.e!!
        val max = symbol.d!!
        val low = symbol.t!!
        val high = symbol.s!!
        val last = symbol.b!!
        val final = symbol.c!!
        val quantity = symbol.j!!
        val maxQuantity = symbol.v!!

        // Re-binding here keeps the tooltip prices in step with each stream update.
        initTooltips(symbol)

        // show numbers
        binding.viewPrices.updatePrices(
            priceFirst = first.toInt(),
            priceMin = min.toInt(),
            priceMax = max.toInt(),
            priceLow = low.toInt(),
            priceHigh = high.toInt(),
            priceLast = last.toInt(),
            priceFinal = final.toInt(),
            tradeVolume = quantity,
            streamUpdate = byStream
        )

        binding.viewPrices.showPercentages()

        // The candle and base-volume views are still computed, but the lines below set them to
        // GONE, so they never appear from this method.
        binding.viewCandle.updateCandleLayout(0, last.toInt(), low.toInt(), high.toInt(), low.toInt(), high.toInt())
        val candleName = binding.viewCandle.describeCandle(0, last.toInt(), low.toInt(), high.toInt())
        binding.txtCandleName.text = candleName

        // update base quantity guideline
        binding.viewBaseVolPercent.updateGuideline(quantity, maxQuantity)

        // update quantity percentage text
        binding.txtBaseVolPercent.text = binding.viewBaseVolPercent.formatBaseVolPercent(quantity, maxQuantity)

        // hide the candle and base volume views
        binding.viewCandle.visibility = View.GONE
        binding.txtCandleName.visibility = View.GONE
        binding.viewBaseVolPercent.visibility = View.GONE
        binding.txtBaseVolPercent.visibility = View.GONE
    }

    /**
     * Hides the card when NAV is not positive or its time text is missing or blank. Otherwise it
     * shows NAV, its time, and how far the last price sits from NAV.
     */
    @SuppressLint("SetTextI18n")
    private fun showSymbolEtfNavInfo(etfNavInfo: BrokerFundNav) {
        // show cardNav only with a positive NAV and a NAV time
        if (!(etfNavInfo.a!! > 0) || etfNavInfo.c == null || etfNavInfo.c!!.isBlank()) {
            binding.cardNav.visibility = View.GONE
            return
        }

        // fill data
        binding.txtNav.text = Helpers.formatCount(etfNavInfo.a!!.toLong())
        binding.txtNavt.text = etfNavInfo.c
        // Premium = (last price − NAV) ÷ NAV × 100. For example, last 10500 and NAV 10000 give
        // 5.0. It needs symbolInfoAndQueue, which exists because this request is chained after the
        // symbol load.
        val pNav =
            ((this.symbolInfoAndQueue?.a!!.b!!.toFloat() - etfNavInfo.a!!.toFloat()) / etfNavInfo.a!!.toFloat() * 100)
        var pNavString = "%.1f".format(pNav)
        // Small negative values that round to -0.0 are shown as 0.0.
        if (pNavString == "-0.0") pNavString = "0.0"
        binding.txtPnav.text = pNavString + "%"
        binding.cardNav.visibility = View.VISIBLE
    }

    /**
     * The link and message views are hidden on every call. Values are rounded to two decimals by ×
     * 100, roundToLong, ÷ 100; for example, 3.14159 becomes 314 and then 3.14. The c, k, m, i and
     * o fields are read with !!, so a null in any of them throws.
     */
    @SuppressLint("SetTextI18n")
    private fun showSymbolFundamentalInfo(fundamentalInfo: BrokerFundamentalResponse) {
        binding.includeInstrumentMoreInfo.txtCodal.visibility = View.GONE
        binding.includeInstrumentMoreInfo.txtWatcherMessage.visibility = View.GONE

        binding.includeInstrumentMoreInfo.txtTsetmc.visibility = View.GONE

        // Returns only when both e and d are null. If just one is null, its text is left empty.
        if (fundamentalInfo.e == null && fundamentalInfo.d == null) return

        binding.includeInstrumentMoreInfo.txtEps.text =
            fundamentalInfo.e?.let { (it.times(100).roundToLong()).div(100f).toString() } ?: ""

        binding.includeInstrumentMoreInfo.txtPe.text =
            fundamentalInfo.d?.let { (it.times(100).roundToLong()).div(100f).toString() } ?: ""

        binding.includeInstrumentMoreInfo.txtGpe.text =
            (fundamentalInfo.c!!.times(100).roundToLong()).div(100f).toString()

        binding.includeInstrumentMoreInfo.txtHeaderPs.text = "DPS"
        binding.includeInstrumentMoreInfo.txtPs.text =
            (fundamentalInfo.k!!.times(100).roundToLong()).div(100f).toString()

        // m is a fraction shown as a percent: 0.253 becomes "%25.30". The same applies to i below.
        binding.includeInstrumentMoreInfo.txtFloatPer.text =
            "%" + String.format("%.2f", fundamentalInfo.m!!.times(100.0))

        binding.includeInstrumentMoreInfo.txtHeaderStockCount.text = "سال مالی"
        binding.includeInstrumentMoreInfo.txtStockCount.text = fundamentalInfo.l

        binding.includeInstrumentMoreInfo.txtHeaderMarketCap.text = "بازده یک ساله"
        binding.includeInstrumentMoreInfo.txtMarketCap.text =
            "%" + String.format("%.2f", fundamentalInfo.i!!.times(100.0))

        binding.txtAvgVol.text = Helpers.formatCount(fundamentalInfo.o!!.roundToLong())
    }

    /**
     * Populates first and stores second, so stream updates only reach this object once it has been
     * fully shown at least once.
     */
    private fun showSymbolIndInstTrade(indInsInfo: BrokerIndividualInstitutionalTrade) {
        populateIndIns(indInsInfo)
        populatePerCapita(indInsInfo)
        this.symbolIndInsInfo = indInsInfo
    }

    /**
     * Called both by the network load and by stream refreshes. It also stores the model object, so
     * later stream updates write into the instance shown here.
     */
    private fun showSymbolInfoAndQueue(symbolInfoAndQueue: BrokerSymbolInfoAndQueue, byStream: Boolean = false) {
        if (this.detached || _binding == null) return
        // A response without symbol info throws here.
        val symbol = symbolInfoAndQueue.a!!
        val queue = symbolInfoAndQueue.b
        // show values
        binding.txtName.text = symbol.w
        binding.txtFname.text = ""
        // The market label comes from getMarketName, which returns an empty string when C is null
        // or blank.
        binding.txtBazar.text = getMarketName(symbol.C)
        binding.txtSector.text = symbol.y
        binding.txtLastUpdate.text = symbol.n
        // show status
        binding.imgStatus.setImageResource(
            when (symbol.f) {
                1L -> R.drawable.newic_status_open_24dp // open
                2L -> R.drawable.newic_status_opening_24dp // opening
                else -> R.drawable.newic_status_close_24dp // close
            }
        )
        // show whole values
        if (symbol.v!! > 0) binding.txtBaseVol.text = Helpers.formatCount(symbol.v!!)
        binding.txtTtn.text = Helpers.formatCount(symbol.k!!)
        binding.txtTtv.text = Helpers.formatCount(symbol.j!!)
        binding.txtTv.text = Helpers.formatCount(symbol.l!!)
        // showPrices runs before the queue table, so the table's limits and base come from the
        // same symbol fields that were just drawn.
        showPrices(symbol, byStream)
        this.symbolInfoAndQueue = symbolInfoAndQueue
        // show queues if queue exist
        queue?.a?.let { positions ->
            populateTableBuySell(
                buySellRows = positions,
                limitMin = symbol.e?.toInt()!!,
                limitMax = symbol.d?.toInt()!!,
                first = symbol.u?.toInt()!!
            )
        }
    }

    /**
     * Kept as the history entry point so the chart can also be rebuilt through generateDayChart
     * directly.
     */
    private fun showSymbolPriceHistory(priceHistoryInfo: List<BrokerPriceHistoryBar>) {
        generateDayChart(priceHistoryInfo)
    }

    /**
     * Delegates to Helpers, which receives the text, an optional price and an optional percent.
     */
    private fun showTooltip(anchorView: View, text: String, price: Long?, percent: Float?) =
        Helpers.showTooltip(requireContext(), anchorView, text, price, percent)

    /**
     * Reads the "id" and "edit" arguments before any request starts, because every request and the
     * stream use symbolId. requireArguments throws if no arguments were passed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrokerSymbolBinding.inflate(inflater, container, false)
        val root = binding.root
        this.symbolId = requireArguments().getString("id")
        this.edit = requireArguments().getBoolean("edit")
        // The three loads run at the same time. Only the symbol load chains further requests.
        loadSymbolInfoAndQueue()
        loadSymbolPriceHistory()
        loadSymbolRemainAsset()
        // initStreamer guards against double-subscribing
        initStreamer()
        val retryButton = binding.error.btnRetry
        Helpers.setButtonIcon(requireContext(), retryButton, R.drawable.ic_refresh_black_24dp)
        // Retry, buy and sell each get a BrokerSymbolClickListener built from this fragment and a
        // distinct code.
        binding.error.btnRetry.setOnClickListener(BrokerSymbolClickListener(this, 1))
        Helpers.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
        binding.btnBuy.setOnClickListener(BrokerSymbolClickListener(this, 2))
        binding.btnSell.setOnClickListener(BrokerSymbolClickListener(this, 3))
        Helpers.applyFontToViewGroup(root, false)
        // handle back press while this view is alive
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Registered against the view lifecycle, so the callback is removed with the view and back
        // navigates up in the nav graph.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return root
    }

    /**
     * Views are released here, but the fragment can still get callbacks. Those return early
     * because _binding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The flag is set before the superclass runs, so any callback arriving during or after detach
     * sees it.
     */
    override fun onDetach() {
        this.detached = true
        super.onDetach()
    }

    /**
     * Restores the bottom navigation that an open order panel hides, so leaving the screen never
     * keeps it hidden.
     */
    override fun onPause() {
        (activity as? MainBrokerActivity)?.showBottomNav()
        super.onPause()
    }

    /**
     * Resubscribes after a stop. On first start, onCreateView has already subscribed and the flag
     * makes this call do nothing.
     */
    override fun onStart() {
        this.initStreamer()
        super.onStart()
    }

    /**
     * Stops live updates while the fragment is not visible.
     */
    override fun onStop() {
        this.finishStreamer()
        super.onStop()
    }
}
