package ir.lorritor.bourse.ui.option

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.App
import ir.lorritor.bourse.ChartMarkerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.PurchaseClickListener
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.databinding.FragmentOptionStrategyBinding
import ir.tapsell.plus.hg2
import ir.tapsell.plus.i85
import ir.tapsell.plus.jg2
import ir.tapsell.plus.k25
import ir.tapsell.plus.l75
import ir.tapsell.plus.tf2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OptionStrategyFragment : Fragment() {

    private var _binding: FragmentOptionStrategyBinding? = null
    private var globalOptionAssistantResult: OptionApi.OptionAssistantResult? = null
    private var detached = false
    private var initTable = false
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private var selectedStocks: ArrayList<String>? = null
    private var globalOptionStocks: ArrayList<OptionApi.OptionStock>? = null
    private var allStocksSelected = false
    /**
     * This is public and reassigned on every strategy selection.
     */
    @JvmField
    var isLong = true
    private var defaultStrategy: String = ""
    private var selectAll = true

    private fun plot(
        context: Context,
        chart: LineChart,
        xAxisValuesBuy: ArrayList<String>,
        lineEntriesBuy: ArrayList<Entry>,
        xAxisValuesSell: ArrayList<String>,
        lineEntriesSell: ArrayList<Entry>,
        priceSpot: Int,
        priceBreakEven: Int,
        cost: Int
    ) {
        chart.xAxis.r(4f, 8f, 0f)
        chart.axisRight.r(4f, 8f, 0f)
        chart.axisLeft.r(4f, 8f, 0f)

        chart.xAxis.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)
        chart.axisRight.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)
        chart.axisLeft.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)


        val customLabelFormatter = object : k25(0) {
            override fun h(value: Float): String {
                // Customize the label text based on the value
                val formatedTargetPrice: Int =
                    roundToFirstTrailingZero(value)
                return Helpers.formatNumber(formatedTargetPrice)
            }
        }

        chart.axisLeft.y0(customLabelFormatter)
        chart.axisRight.y0(customLabelFormatter)


        chart.setHighlightPerDragEnabled(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setMaxHighlightDistance(500f)

        val jg: jg2? = jg2(lineEntriesBuy, "Option Buy")
        jg?.let {
            it.F = jg2.a.LINEAR
            it.r1(i85.a.LEFT)
            it.a(true)
            it.f2(2f)
            it.t2(1.5f)
            it.x1(ContextCompat.getColor(chart.context, R.color.colorChartCandleGreen))
            it.X(false)
            it.N = false
            it.O = false
            it.S1(Color.RED)
            it.J(12f)
        }

        val jg1: jg2? = jg2(lineEntriesSell, "Option Sell")
        jg1?.let {
            it.F = jg2.a.LINEAR
            it.r1(i85.a.LEFT)
            it.a(true)
            it.f2(2f)
            it.t2(1.5f)
            it.x1(ContextCompat.getColor(chart.context, R.color.colorChartCandleRed))
            it.X(false)
            it.N = false
            it.O = false
            it.S1(Color.RED)
            it.J(12f)
        }


        val dataSets = ArrayList<jg2>()

        // Whichever series has more entries goes into the data set first; on equal sizes the buy
        // series comes first.
        if (lineEntriesBuy.size >= lineEntriesSell.size) {
            jg?.let { dataSets.add(it) }
            jg1?.let { dataSets.add(it) }
        } else {
            jg1?.let { dataSets.add(it) }
            jg?.let { dataSets.add(it) }
        }

        // The marker receives only the buy x-axis labels and the cost, and it serves both series.
        val customMarkerView =
            ChartMarkerView(
                chart.context,
                R.layout.marker_custom_option,
                xAxisValuesBuy,
                cost
            )
        chart.marker = customMarkerView
        chart.setDrawMarkers(true)

        chart.xAxis.h(ContextCompat.getColor(chart.context, R.color.colorTextBlack))

        chart.axisLeft.h(ContextCompat.getColor(chart.context, R.color.colorTextBlack))

        chart.axisRight.h(ContextCompat.getColor(chart.context, R.color.colorTextBlack))


        val priceSpotFa = "قیمت نماد پایه ${Helpers.formatNumber(priceSpot)}"

        val limitLinePriceSpot = tf2(priceSpot.toFloat(), priceSpotFa).apply {
            i = ContextCompat.getColor(chart.context, R.color.colorTextGray)
            A(1f)
            h(ContextCompat.getColor(chart.context, R.color.colorTextGray))
            i(11f)
            n(20f, 15f, 0f)
            // The spot and break-even labels always sit on opposite sides of their lines. When
            // spot <= break-even, the spot label is on the left and the break-even label is on the
            // right, so the two labels do not overlap.
            m = if (priceSpot <= priceBreakEven)
                tf2.a.LEFT_TOP
            else
                tf2.a.RIGHT_TOP
        }
        limitLinePriceSpot.j(
            App.fontPersian
        )
        chart.xAxis.m(limitLinePriceSpot)


        val priceBreakEvenFa = "قیمت سر به سر ${Helpers.formatNumber(priceBreakEven)}"

        val limitLinePriceBreakEven = tf2(priceBreakEven.toFloat(), priceBreakEvenFa).apply {
            i = ContextCompat.getColor(chart.context, R.color.colorTextGray)
            A(1f)
            h(ContextCompat.getColor(chart.context, R.color.colorTextGray))
            i(11f)
            n(20f, 15f, 0f)
            m = if (priceSpot <= priceBreakEven)
                tf2.a.RIGHT_TOP
            else
                tf2.a.LEFT_TOP
        }

        limitLinePriceBreakEven.j(
            App.fontPersian
        )
        chart.xAxis.m(limitLinePriceBreakEven)


        chart.description.g(false)
        chart.xAxis.R = l75.a.BOTTOM

        chart.xAxis.j(
            App.fontPersian
        )
        chart.xAxis.q0(true)
        chart.xAxis.p0(1f)
        chart.xAxis.u0(8)
        chart.xAxis.D0(-45f)
        chart.setExtraBottomOffset(Helpers.dpToPx(1))
        chart.axisRight.g(true)
        chart.axisLeft.j(
            App.fontPersian
        )
        chart.axisRight.j(
            App.fontPersian
        )

        // Customize appearance of Y-axis
        chart.axisLeft.p0(10f)
        chart.axisLeft.q0(true)
        chart.axisLeft.u0(8)
        chart.axisRight.p0(10f)
        chart.axisRight.q0(true)
        chart.axisRight.u0(8)
        Helpers.styleChartAxes(chart.xAxis, chart.axisLeft, chart.axisRight)

        // enable touch gestures
        chart.setTouchEnabled(true)

        // enable dragging, disable scaling
        chart.isDragEnabled = true
        chart.setScaleEnabled(false)

        chart.setPinchZoom(false)


        // Hide legend
        chart.legend.g(false)

        // If setting the data throws, the exception is dropped and the chart keeps whatever it
        // showed before.
        try {
            chart.data = hg2(dataSets, 0)
            chart.invalidate()
        } catch (ex: Exception) {
        }
    }

    private fun runOptionAssistant(
        stocks: ArrayList<String>,
        strategies: ArrayList<String>
    ) {
        // The fragment may already be detached or its view destroyed. `_binding` is checked here
        // because `binding` is used right after.
        if (detached || _binding == null) {
            return
        }

        // A cached result is reused whatever stocks or strategies are passed. The cache is cleared
        // only when going back from the result table, which forces a new request.
        if (globalOptionAssistantResult != null) {
            showOptionAssistant()
            return
        }

        binding.recyclerStocks.visibility = View.INVISIBLE
        binding.recyclerStrategies.visibility = View.INVISIBLE
        binding.tableSortableWarrant.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE


        val service = RetrofitClient.createService(OptionApi::class.java)


        val call = service.postAssistant(stocks, strategies)
        call.enqueue(object : Callback<OptionApi.OptionAssistantResult> {
            override fun onFailure(call: Call<OptionApi.OptionAssistantResult>, throwable: Throwable) {
                // The callback can arrive after the view is gone, so the same guard is needed
                // again.
                if (detached || _binding == null) {
                    return
                }

                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<OptionApi.OptionAssistantResult>,
                response: Response<OptionApi.OptionAssistantResult>
            ) {
                if (detached || _binding == null) {
                    return
                }
                try {
                    val items = response.body()
                    // A missing body, as Retrofit returns for an unsuccessful response, shows the
                    // error view. This return happens before loading is hidden.
                    if (items == null) {
                        binding.error.root.visibility = View.VISIBLE
                        return
                    }
                    if (items.isResult) {
                        globalOptionAssistantResult = items
                        showOptionAssistant()
                    } else {
                        // With no result and a blank message, nothing is shown beyond hiding the
                        // loading view.
                        if (!items.message.isNullOrBlank()) {
                            binding.limit.txtLimit.text = items.message
                            binding.limit.root.visibility = View.VISIBLE
                            binding.limit.btnPurchase.text = "خرید اشتراک آپشن"
                            binding.limit.btnPurchase.setOnClickListener(PurchaseClickListener(requireContext(), (requireActivity() as MainActivity).switchTo))
                        }
                    }

                    binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                    print("")
                }
            }
        })
    }

    fun selectStrategy(strategy: String) {
        // Matching ignores case and checks substrings. "Call Spread" gives isLong true and sends
        // "spread". "Put Spread" gives false and sends "spread". "Long Straddle" gives true and
        // sends "straddle".
        isLong = strategy.lowercase().contains("long") || strategy.lowercase().contains("call")
        val str = if (strategy.lowercase().contains("spread")) {
            "spread"
        } else {
            strategy
        }
        val st2 = if (strategy.lowercase().contains("straddle")) {
            "straddle"
        } else {
            str
        }
        // The checks run in sequence and a later match overrides an earlier one. A name matching
        // none, such as "Married", is sent unchanged with its original case.
        val st3 = if (strategy.lowercase().contains("strangle")) {
            "strangle"
        } else {
            st2
        }
        // selectedStocks is set only by the next-button handler, so it must run before this.
        runOptionAssistant(selectedStocks!!, arrayListOf(st3))
    }

    companion object {
        private fun OptionStrategyFragment.onCreateViewFirstClick(
            view: View
        ) {
            val stocks = arrayListOf<String>()
            // globalOptionStocks must already be loaded, or this throws.
            for (stock in globalOptionStocks!!) {
                if (stock.selected) {
                    stocks.add(stock.idValue)
                }
            }
            // With nothing selected the user stays on the stock list and sees an error.
            if (stocks.isEmpty()) {
                SnackbarHelper.showErrorLong(binding.root, "نمادی انتخاب نشده است!")
                return
            }

            selectedStocks = stocks

            showStrategies(
                stocks,
                arrayListOf(
                    "Call Spread", "Put Spread", "Married", "Covered", "Long Straddle",
                    "Short Straddle", "Long Strangle", "Short Strangle"
                )
            )

            binding.btnNext.visibility = View.GONE
            binding.btnSelectAll.visibility = View.GONE

            binding.btnPrevious.visibility = View.VISIBLE


            // With no default strategy, the user picks one from the list. Otherwise the request
            // starts immediately with the default.
            if (defaultStrategy.isEmpty()) {
                return
            }
            runOptionAssistant(selectedStocks!!, arrayListOf(defaultStrategy))

        }

        private fun OptionStrategyFragment.onCreateViewSecondClick(
            view: View
        ) {
            // The button text names the next action: while all stocks are selected it offers to
            // remove all.
            if (!allStocksSelected) {
                allStocksSelected = true
                binding.btnSelectAll.text = "حذف همه"
            } else {
                allStocksSelected = false
                binding.btnSelectAll.text = "انتخاب همه"
            }
            for (stock in globalOptionStocks!!) {
                stock.selected = allStocksSelected
            }
            // Every stock's selected flag has changed, so the whole list is redrawn.
            viewAdapter.notifyDataSetChanged()
        }

        private fun OptionStrategyFragment.onCreateViewThirdClick(
            view: View
        ) {
            // Before a table is shown, "previous" returns to the stock list. After a table is
            // shown, it returns to the strategy list.
            if (!initTable) {

                binding.recyclerStocks.visibility = View.VISIBLE
                binding.recyclerStrategies.visibility = View.GONE
                binding.btnNext.visibility = View.VISIBLE


                if (selectAll) {
                    binding.btnSelectAll.visibility = View.VISIBLE
                }

                binding.btnPrevious.visibility = View.GONE
            } else {
                // back to strategies
                binding.recyclerStrategies.visibility = View.VISIBLE
                binding.tableSortableWarrant.visibility = View.GONE
                binding.txtEmpty.visibility = View.GONE


                // reset stuff
                globalOptionAssistantResult = null
                initTable = false
                binding.tableSortableWarrant.clear()
                binding.tableSortableWarrant.resetSorting()
            }
            // With a default strategy there is no strategy list to return to, so this goes
            // straight to the stock list and reloads it. That overrides the visibility set just
            // above.
            if (defaultStrategy.isNotEmpty()) {
                // to stocks
                binding.recyclerStocks.visibility = View.VISIBLE
                binding.recyclerStrategies.visibility = View.GONE
                binding.btnNext.visibility = View.VISIBLE


                if (selectAll) {
                    binding.btnSelectAll.visibility = View.VISIBLE
                }

                binding.btnPrevious.visibility = View.GONE
                loadOptionStocks()
            }
            // This restores the button text to match a selection that is still complete.
            if (allStocksSelected) {
                binding.btnSelectAll.text = "حذف همه"
            }

        }
    }
}
