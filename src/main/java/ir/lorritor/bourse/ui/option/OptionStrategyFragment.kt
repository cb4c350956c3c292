/*
 * Runs a three-step option strategy screen. The first step is a three-column grid of base stocks
 * from OptionApi.getStocks, the second a list of strategy names, and the third a sortable table
 * built from OptionApi.postAssistant for the selected stocks and one strategy. Each table row can
 * open a bottom sheet with a payoff chart. Fragment fields carry state between steps and survive
 * view recreation: the cached stocks, the selected stock ids, the cached assistant result, the
 * isLong flag and initTable, which records whether headers are built. Calls run in this order:
 * loadOptionStocks, then Next (onCreateViewFirstClick), showStrategies, selectStrategy,
 * runOptionAssistant, showOptionAssistant, createTable and the create*Row builders; sort changes
 * re-enter showOptionAssistant, and chart taps go to showOptionStrategyChartDialog,
 * fillIntermediatePointsOptimized and plot.
 */
package ir.lorritor.bourse.ui.option

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.ChartMarkerView
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.PurchaseClickListener
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TableSortableComponent
import ir.lorritor.bourse.adapters.OptionStockAdapter
import ir.lorritor.bourse.adapters.OptionStrategyAdapter
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyBuyPut
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyCovered
import ir.tapsell.plus.OptionClickListener2
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyInsurance
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategySpread
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStraddle
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStrangle
import ir.lorritor.bourse.calls.OptionApi.OptionStock
import ir.lorritor.bourse.calls.OptionApi.OptionStocksResult
import ir.lorritor.bourse.calls.OptionApi.OptionStrategyType
import ir.lorritor.bourse.databinding.FragmentOptionStrategyBinding
import com.github.mikephil.charting.data.LineData
import ir.tapsell.plus.YAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.components.XAxis
import ir.tapsell.plus.LimitLine
import ir.tapsell.plus.CallDetailMapper
import ir.tapsell.plus.CallDetailValueMapper
import ir.tapsell.plus.CallDetailsMapper
import ir.tapsell.plus.CallDetailsMapper2
import ir.tapsell.plus.CallItemMapper
import ir.tapsell.plus.CallItemsMapper
import ir.tapsell.plus.CallResultMapper
import ir.tapsell.plus.CallsItemMapper
import ir.tapsell.plus.ItemTextMapper
import ir.tapsell.plus.ItemValueMapper
import ir.tapsell.plus.LegQuantitySelector
import ir.tapsell.plus.OptionValueMapper
import ir.tapsell.plus.PriceValueSelector
import ir.tapsell.plus.StrategyQuantityMapper
import ir.tapsell.plus.TextHelpers
import java.util.ArrayList
import java.util.Date
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.round
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ir.tapsell.plus.CallDataLambda
import ir.tapsell.plus.ItemToStringFunction
import ir.tapsell.plus.ExpiryDiffFunction

class OptionStrategyFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks and the show* methods
     * test it, because the binding getter would throw between those two calls.
     */
    private var _binding: FragmentOptionStrategyBinding? = null

    /**
     * Filled from the first successful getStocks response and reused afterwards, so
     * loadOptionStocks makes no request while it is non-null. It is dropped when showing a
     * response throws. getBaseStockName and the selection buttons also read it.
     */
    private var globalOptionStocks: ArrayList<OptionApi.OptionStock>? = null

    /**
     * The last assistant response whose result flag was true. While it is set, runOptionAssistant
     * redraws it without a request and onCreateView rebuilds the table from it.
     * showOptionAssistant also writes its merged and sorted lists back into it. Previous clears it
     * when leaving the table.
     */
    private var globalOptionAssistantResult: OptionApi.OptionAssistantResult? = null

    /**
     * False until showOptionAssistant has added the column headers and built the header row, true
     * after that. Later redraws, such as sort changes, then only replace the body rows.
     * onCreateView and Previous reset it so the headers are built again.
     */
    private var initTable = false

    @JvmField var isLong = true

    /* ---------------- RV ---------------- */

    private lateinit var recyclerView: RecyclerView

    /**
     * Replaced with a new OptionStockAdapter on each showOptionStocks call. Select-all calls
     * notifyDataSetChanged on it after changing the stocks' selected flags.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    /**
     * A three-column GridLayoutManager for the stock grid, created in onCreateView.
     */
    private lateinit var viewManager: RecyclerView.LayoutManager

    /**
     * Points at binding.recyclerStrategies and is reassigned on every showStrategies call,
     * together with its manager and adapter.
     */
    private lateinit var recyclerViewStrategy: RecyclerView

    /**
     * An OptionStrategyAdapter whose item tap is routed to selectStrategy.
     */
    private lateinit var viewAdapterStrategy: RecyclerView.Adapter<*>

    /**
     * A fresh vertical LinearLayoutManager is created for each showStrategies call.
     */
    private lateinit var viewManagerStrategy: RecyclerView.LayoutManager

    /**
     * Ids of the stocks that were selected when Next was pressed. selectStrategy dereferences it
     * with !!, so a strategy tap depends on Next having stored it first.
     */
    private var selectedStocks: ArrayList<String>? = null

    /**
     * Taken from the "strategy" argument. When it is non-empty, Next sends this strategy to the
     * assistant straight away, and Previous always returns to the stock grid.
     */
    var defaultStrategy = ""

    /**
     * Toggle state of the select-all button. It decides both the button text and the value written
     * to every stock's selected flag.
     */
    private var allStocksSelected = false

    /**
     * The "select_all" argument, true by default. When false, the select-all button stays hidden
     * in every step.
     */
    private var selectAll = true

    /**
     * Becomes true in onDetach, and nothing in this class sets it back. Async callbacks and the
     * show* methods return early once it is set.
     */
    private var detached = false

    /**
     * Appends one chart point, converting the integers to floats. Call order does not matter for
     * drawing, because fillIntermediatePointsOptimized sorts the list by x afterwards.
     */
    private fun addLine(lineEntries: ArrayList<Entry>, x: Int, y: Int) {
        lineEntries.add(Entry(x.toFloat(), y.toFloat()))
    }

    /* ---------------- ساخت ردیف‌های جدول ---------------- */

    private fun createBuyPutRow(
        row: TableRow,
        type: String,
        singleBearCall: OptionApi.OptionAssistantStrategyBuyPut,
    ) {
        // Builds a singleBearCall row of nine cells: symbol with ask, leverage, break-even, spot,
        // base stock with strike, days and date, volume, bid, and chart icon. The count matches
        // the eight headers from showOptionAssistant plus the chart header, so the columns line
        // up.
        val allottedSymbol = singleBearCall.option.symbol
        // The ask side of the option, shown in brackets under the symbol. It falls back to 0 when
        // the option has no sell entry.
        val queuePrice = singleBearCall.option.sell?.price ?: 0   // اگر null بود 0

        // Tapping the symbol cell navigates to the instrument screen for that option symbol.
        val firstCol = createTextViewStock(allottedSymbol, queuePrice).apply {
            setOnClickListener {
                openInstrument(singleBearCall.option.symbol)
            }
        }
        row.addView(firstCol)

        /* اهرم */
        val leverageText = createTextView(
            "%d".format(singleBearCall.leverage.roundToInt())
        )
        // Leverage is rounded to the nearest whole number before "%d", because a float would make
        // String.format throw.
        row.addView(leverageText)

        // Break-even with its percent distance from the strike. For example, break-even 900
        // against strike 1000 gives (900 - 1000) * 100 / 1000 = -10.0%, shown in red.
        row.addView(
            createTextViewPercent(
                price = singleBearCall.priceBreakEven,
                pricePercent = percentDif(singleBearCall.priceBreakEven,
                    singleBearCall.option.strike.toInt())
            )
        )

        // The underlying spot price, compared with the strike in the same way.
        row.addView(
            createTextViewPercent(
                price = singleBearCall.option.spotPrice.toInt(),
                pricePercent = percentDif(singleBearCall.option.spotPrice.toInt(),
                    singleBearCall.option.strike.toInt())
            )
        )

        /* نماد سهام پایه | قیمت اعمال */
        val strikeCol = createTextViewStock(
            stock = getBaseStockName(singleBearCall.option.baseStockId),
            price = singleBearCall.option.strike.toInt()
        ).apply {
            // The base stock's name is resolved from its id through the cached stock list, and
            // that name is the title passed on navigation.
            setOnClickListener {
                openInstrument(getBaseStockName(singleBearCall.option.baseStockId))
            }
        }
        row.addView(strikeCol)

        /* شمار روزهای مانده | تاریخ سررسید */
        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(singleBearCall.option.endDate),
                    getEndDate(singleBearCall.option.endDate)
                )
            )
        )

        // Volume goes through Helpers.Factory.formatNumber for display.
        row.addView(
            createTextView(
                Helpers.Factory.formatNumber(singleBearCall.volume)
            )
        )

        // The option.buy price is compared with the strategy cost. addView returns Unit, so the
        // elvis branch runs only when option.buy is null, and a "-" cell then keeps the column
        // count unchanged.
        singleBearCall.option.buy?.let { sell ->
            row.addView(
                createTextViewPercent(sell.price,
                    percentDif(sell.price, singleBearCall.cost))
            )
        } ?: row.addView(createTextView("-"))

        // The chart icon opens the payoff sheet through the buyput parameter. There, option.type
        // selects the put or call shape.
        row.addView(
            createImageView(
                R.drawable.newic_chart_line,
                View.OnClickListener {
                    showOptionStrategyChartDialog(buyput = singleBearCall)
                }
            )
        )
    }

    /**
     * Builds a covered-call row of eight cells: type label, symbol with spot and bid, max-profit
     * gap, days, volume, spot, break-even and chart icon. The count matches the seven covered
     * headers plus the chart header.
     */
    private fun createCoveredRow(
        row: TableRow,
        type: String,
        covered: OptionApi.OptionAssistantStrategyCovered
    ) {
        // The first cell shows the type string that createTable passes in, "CoveredCall" for this
        // table.
        row.addView(createTextView(type))

        row.addView(
            createTextView(
                "%s\n(%s, %s)".format(
                    covered.option.symbol,
                    Helpers.Factory.formatNumber(covered.option.spotPrice.toInt()),
                    Helpers.Factory.formatNumber(covered.option.buy?.price)
                )
            )
        )

        // getBreakEvenGap feeds "%d", so it has to be an integral value. Its share of
        // getSpotPremiumDiff is computed in float, so a zero divisor prints Infinity or NaN
        // instead of throwing.
        row.addView(
            createTextView(
                "%d\n(%.1f%%)".format(
                    covered.getBreakEvenGap(),
                    covered.getBreakEvenGap() * 100f / covered.getSpotPremiumDiff()
                )
            )
        )

        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(covered.option.endDate),
                    getEndDate(covered.option.endDate)
                )
            )
        )

        // Volume is formatted raw with "%d", unlike the other tables, which use formatNumber.
        row.addView(createTextView("%d".format(covered.volume)))

        // The option's spotPrice is shown with its percent distance from the strategy's own
        // priceSpot field. The two are separate fields of the response.
        row.addView(
            createTextView(
                "%s\n(%.1f%%)".format(
                    Helpers.Factory.formatNumber(covered.option.spotPrice.toInt()),
                    percentDif(covered.option.spotPrice.toInt(), covered.priceSpot)
                )
            )
        )

        // Break-even, also measured against priceSpot.
        row.addView(
            createTextView(
                "%s\n(%.1f%%)".format(
                    Helpers.Factory.formatNumber(covered.priceBreakEven),
                    percentDif(covered.priceBreakEven, covered.priceSpot)
                )
            )
        )

        // OptionClickListener2 is the click target for both the icon and the whole row. The
        // integer argument is 0 here and 1 for the row.
        row.addView(
            createImageView(
                R.drawable.newic_chart_line,
                OptionClickListener2(this, covered, 0)
            )
        )

        /* کلیک روی کل ردیف هم نمودار را باز می‌کند */
        row.setOnClickListener(OptionClickListener2(this, covered, 1))

        // This drawable replaces the striped background colour that createTable set before calling
        // the builder.
        row.background = ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_table_row_bottom_line_green)
    }

    /**
     * Builds a singleBullCall row of eight cells with no chart icon. That matches the eight
     * singleBullCall headers, since shouldShowChart is false for this list.
     */
    private fun createDeferredCallRow(
        row: TableRow,
        type: String,
        singleBullCall: OptionApi.OptionAssistantStrategyBuyPut
    ) {
        val firstCol = createTextView(
            singleBullCall.option.symbol,
            R.color.newUIBlue
        ).apply {
            setOnClickListener {
                openInstrument(singleBullCall.option.symbol)
            }
        }
        row.addView(firstCol)

        /* اهرم */
        row.addView(
            createTextView(
                "%d".format(singleBullCall.leverage.roundToInt())
            )
        )

        // Cost is shown with the percent that getCostRatio returns, coloured by its sign.
        row.addView(
            createTextViewPercent(
                price        = singleBullCall.cost,
                pricePercent = singleBullCall.getCostRatio()
            )
        )

        // Break-even, measured against the strike.
        row.addView(
            createTextViewPercent(
                price        = singleBullCall.priceBreakEven,
                pricePercent = percentDif(
                    singleBullCall.priceBreakEven,
                    singleBullCall.option.strike.toInt()
                )
            )
        )

        // Base stock name with the strike in brackets. Tapping it opens the base stock's
        // instrument screen.
        val baseCol = createTextViewStock(
            stock = getBaseStockName(singleBullCall.option.baseStockId),
            price = singleBullCall.option.strike.toInt()
        ).apply {
            setOnClickListener {
                openInstrument(getBaseStockName(singleBullCall.option.baseStockId))
            }
        }
        row.addView(baseCol)

        /* شمار روزهای مانده و تاریخ سررسید */
        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(singleBullCall.option.endDate),
                    getEndDate(singleBullCall.option.endDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatNumber(singleBullCall.volume)
            )
        )

        // The bid, measured against cost, as in the singleBearCall row, with "-" when there is no
        // buy side.
        singleBullCall.option.buy?.let { sell ->
            row.addView(
                createTextViewPercent(
                    sell.price,
                    percentDif(sell.price, singleBullCall.cost)
                )
            )
        } ?: row.addView(createTextView("-"))
    }

    /**
     * Builds a doubleProfit row of eight cells: symbol, bid as a percent of strike, spot, target
     * price, days, volume, base stock with strike, and ask. It has no chart icon, matching the
     * eight headers.
     */
    private fun createDoubleProfitRow(
        row: TableRow,
        type: String,
        doubleProfit: OptionApi.OptionAssistantStrategyInsurance
    ) {
        row.addView(
            createTextView(
                doubleProfit.option.symbol,
                R.color.newUIBlue
            ).apply {
                setOnClickListener {
                    openInstrument(doubleProfit.option.symbol)
                }
            }
        )

        // Needs option.buy to be non-null, because !! throws otherwise. The percent is the bid's
        // share of the strike rather than a difference: bid 50 at strike 1000 shows 5.0%.
        row.addView(
            createTextViewPercent(
                doubleProfit.option.buy!!.price,
                doubleProfit.option.buy!!.price *
                        100.0 / doubleProfit.option.strike
            )
        )

        // Spot price with its percent distance from the strike.
        row.addView(
            createTextViewPercent(
                doubleProfit.option.spotPrice.toInt(),
                percentDif(
                    doubleProfit.option.spotPrice.toInt(),
                    doubleProfit.option.strike.toInt()
                )
            )
        )

        // getTargetPrice is called twice: once for the value and once for its distance from the
        // strike.
        row.addView(
            createTextViewPercent(
                doubleProfit.getTargetPrice(),
                percentDif(
                    doubleProfit.getTargetPrice(),
                    doubleProfit.option.strike.toInt()
                )
            )
        )

        /* روزهای مانده | تاریخ سررسید */
        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(doubleProfit.option.endDate),
                    getEndDate(doubleProfit.option.endDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatNumber(doubleProfit.volume)
            )
        )

        /* نماد سهم پایه | قیمت اعمال */
        row.addView(
            createTextViewStock(
                stock = getBaseStockName(doubleProfit.option.baseStockId),
                price = doubleProfit.option.strike.toInt()
            ).apply {
                setOnClickListener {
                    openInstrument(getBaseStockName(doubleProfit.option.baseStockId))
                }
            }
        )

        // The ask is measured against the bid, so this row also depends on option.buy being
        // non-null.
        doubleProfit.option.sell?.let { sell ->
            row.addView(
                createTextViewPercent(
                    sell.price,
                    percentDif(
                        sell.price,
                        doubleProfit.option.buy!!.price
                    )
                )
            )
        } ?: row.addView(createTextView("-"))
    }

    /**
     * A 24dp square icon cell with TableRow layout params, so it can be added directly to a row.
     * The listener is attached here.
     */
    private fun createImageView(
        resource: Int,
        listener: View.OnClickListener,
    ): ImageView {
        val optionImage = ImageView(requireContext())
        val p = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        // The WRAP_CONTENT values given to the constructor are overwritten by these fixed pixel
        // sizes.
        p.width = Helpers.Factory.dpToPx(24)
        p.height = Helpers.Factory.dpToPx(24)
        optionImage.layoutParams = p
        optionImage.setImageResource(resource)
        optionImage.setOnClickListener(listener)
        return optionImage
    }

    /**
     * Builds an insurance row of seven cells: symbol, cost, spot, base stock with strike, days,
     * volume and bid. There is no chart icon, matching the seven insurance headers.
     */
    private fun createInsuranceRow(
        row: TableRow,
        type: String,
        insurance: OptionApi.OptionAssistantStrategyInsurance
    ) {
        row.addView(
            createTextView(insurance.option.symbol, R.color.newUIBlue).apply {
                setOnClickListener {
                    openInstrument(insurance.option.symbol)
                }
            }
        )

        // Cost is shown as a negative share of the strike. Cost 50 at strike 1000 gives 50 *
        // -100.0 / 1000 = -5.0%, which is drawn red.
        row.addView(
            createTextViewPercent(
                price = insurance.cost,
                pricePercent = insurance.cost * -100.0 / insurance.option.strike
            )
        )

        row.addView(
            createTextViewPercent(
                price        = insurance.option.spotPrice.toInt(),
                pricePercent = percentDif(
                    insurance.option.spotPrice.toInt(),
                    insurance.option.strike.toInt()
                )
            )
        )

        /* سهم پایه */
        row.addView(
            createTextViewStock(
                stock = getBaseStockName(insurance.option.baseStockId),
                price = insurance.option.strike.toInt()
            ).apply {
                setOnClickListener {
                    openInstrument(getBaseStockName(insurance.option.baseStockId))
                }
            }
        )

        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(insurance.option.endDate),
                    getEndDate(insurance.option.endDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatNumber(insurance.volume)
            )
        )

        // The bid, measured against cost, with "-" when there is no buy side.
        insurance.option.buy?.let { sell ->
            row.addView(
                createTextViewPercent(
                    sell.price,
                    percentDif(sell.price, insurance.cost)
                )
            )
        } ?: row.addView(createTextView("-"))
    }

    /**
     * Builds a singleBullCallLast row of eight cells. The base stock cell shows the spot price
     * rather than the strike, matching the header text for this table.
     */
    private fun createLastDayRow(row: TableRow, type: String, singleBullCallLast: OptionAssistantStrategyBuyPut) {
        val symbolView = createTextView(singleBullCallLast.option.symbol, R.color.newUIBlue)
        symbolView.setOnClickListener { openInstrument(singleBullCallLast.option.symbol) }
        row.addView(symbolView)
        row.addView(createTextView(String.format("%d", singleBullCallLast.leverage.roundToInt())))
        // The ask price, or 0 when there is no sell side. It is shown without a percent.
        row.addView(createTextView(Helpers.formatNumber(singleBullCallLast.option.sell?.price ?: 0)))
        // The percent comes straight from getPriceBreakEvenRatioValue instead of percentDif.
        row.addView(createTextViewPercent(singleBullCallLast.priceBreakEven, singleBullCallLast.getPriceBreakEvenRatioValue()))
        // Base stock name with the option's spot price in brackets.
        val baseStockView = createTextViewStock(
            getBaseStockName(singleBullCallLast.option.baseStockId),
            singleBullCallLast.option.spotPrice.toInt()
        )
        baseStockView.setOnClickListener {
            openInstrument(getBaseStockName(singleBullCallLast.option.baseStockId))
        }
        row.addView(baseStockView)
        row.addView(
            createTextView(
                String.format(
                    "%d\n%s",
                    getDiffDay(singleBullCallLast.option.endDate),
                    getEndDate(singleBullCallLast.option.endDate)
                )
            )
        )
        row.addView(createTextView(Helpers.formatNumber(singleBullCallLast.volume)))
        // Bid measured against ask. With no ask the base is 0, so percentDif's double division
        // yields Infinity rather than an exception.
        if (singleBullCallLast.option.buy != null) {
            val bidPrice = singleBullCallLast.option.buy!!.price
            row.addView(
                createTextViewPercent(
                    bidPrice,
                    percentDif(singleBullCallLast.option.buy!!.price, singleBullCallLast.option.sell?.price ?: 0)
                )
            )
            // Returning here skips the "-" cell, so exactly one bid cell is added either way.
            return
        }
        row.addView(createTextView("-"))
    }

    /**
     * Builds a leverage row of ten cells. The cells are symbol with ask, leverage, break-even and
     * strike measured against spot, base stock with spot, days, volume, bid, market direction, and
     * chart icon. The count matches the eight leverage headers, the market header (21) and the
     * chart header.
     */
    private fun createLeverageRow(row: TableRow, type: String, singleBearCall: OptionAssistantStrategyBuyPut) {
        // The ask price goes in brackets under the symbol, with 0 when there is no sell side.
        val symbolView = createTextViewStock(
            singleBearCall.option.symbol,
            if (singleBearCall.option.sell != null) singleBearCall.option.sell!!.price else 0
        )
        symbolView.setOnClickListener { openInstrument(singleBearCall.option.symbol) }
        row.addView(symbolView)
        row.addView(createTextView(String.format("%d", singleBearCall.leverage.roundToInt())))
        // Unlike the singleBearCall table, break-even and strike here are both measured against
        // spot, not against the strike.
        row.addView(
            createTextViewPercent(
                singleBearCall.priceBreakEven,
                percentDif(singleBearCall.priceBreakEven, singleBearCall.option.spotPrice.toInt())
            )
        )
        // Strike with its percent distance from spot.
        row.addView(
            createTextViewPercent(
                singleBearCall.option.strike,
                percentDif(singleBearCall.option.strike, singleBearCall.option.spotPrice.toInt())
            )
        )
        val baseStockView = createTextViewStock(
            getBaseStockName(singleBearCall.option.baseStockId),
            singleBearCall.option.spotPrice.toInt()
        )
        baseStockView.setOnClickListener {
            openInstrument(getBaseStockName(singleBearCall.option.baseStockId))
        }
        row.addView(baseStockView)
        row.addView(
            createTextView(
                String.format(
                    "%d\n%s",
                    getDiffDay(singleBearCall.option.endDate),
                    getEndDate(singleBearCall.option.endDate)
                )
            )
        )
        row.addView(createTextView(Helpers.formatNumber(singleBearCall.volume)))
        // Bid measured against ask, or "-" without a bid. Either way the cell count stays at ten.
        if (singleBearCall.option.buy != null) {
            val bidPrice = singleBearCall.option.buy!!.price
            row.addView(
                createTextViewPercent(
                    bidPrice,
                    percentDif(singleBearCall.option.buy!!.price, singleBearCall.option.sell?.price ?: 0)
                )
            )
        } else {
            row.addView(createTextView("-"))
        }
        // gainSide becomes a coloured label through createViewMarket.
        row.addView(createViewMarket(singleBearCall.gainSide))
        row.addView(createImageView(R.drawable.newic_chart_line, View.OnClickListener {
            showOptionStrategyChartDialog(buyput = singleBearCall)
        }))
    }

    /**
     * Builds a married-put row of eight cells: type, symbol with strike and ask, cost, guaranteed
     * price, days, volume, strike, and chart icon. The count matches the seven married headers
     * plus the chart header.
     */
    private fun createMarriedRow(row: TableRow, type: String, covered: OptionAssistantStrategyCovered) {
        row.addView(createTextView(type))
        val symbol = covered.option.symbol
        // The strike is formatted once and used in the symbol cell's brackets.
        val strike = Helpers.formatNumber(covered.option.strike)
        val askValue = covered.option.sell
        row.addView(
            createTextView(
                String.format("%s\n(%s, %s)", symbol, strike, Helpers.formatNumber(askValue?.price))
            )
        )
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(covered.cost))))
        // The guaranteed price is strike minus premium. Strike 1000 and premium 80 give 920, which
        // against priceSpot 1000 shows -8.0%.
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(covered.option.strike - covered.premium),
                    percentDif(covered.option.strike - covered.premium, covered.priceSpot)
                )
            )
        )
        row.addView(
            createTextView(
                String.format(
                    "%d\n%s",
                    getDiffDay(covered.option.endDate),
                    getEndDate(covered.option.endDate)
                )
            )
        )
        row.addView(createTextView(String.format("%d", covered.volume)))
        // Strike, measured against priceSpot.
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(covered.option.strike),
                    percentDif(covered.option.strike, covered.priceSpot)
                )
            )
        )
        row.addView(createImageView(R.drawable.newic_chart_line, OptionClickListener2(this, covered, 3)))
        row.setOnClickListener(OptionClickListener2(this, covered, 2))
        row.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_table_row_bottom_line_green)
    }

    /**
     * Builds a spread row of fifteen cells. The cells are label, buy leg, sell leg, cost, days,
     * volume, leverage, break-even, max profit with its price, max loss with its price, market,
     * risk and chart icon. The count matches the twelve spread headers plus the 21, 22 and chart
     * headers. The type argument receives the spread's label.
     */
    private fun createSpreadRow(row: TableRow, type: String, spread: OptionAssistantStrategySpread) {
        row.addView(createTextView(type))
        // The buy leg shows its strike and its ask (sell side) in brackets.
        val symbol1 = spread.buyOption.symbol
        val strike1 = Helpers.formatNumber(spread.buyOption.strike)
        val askValue = spread.buyOption.sell
        row.addView(
            createTextView(
                String.format("%s\n(%s, %s)", symbol1, strike1, Helpers.formatNumber(askValue?.price))
            )
        )
        // The sell leg shows its strike and its bid (buy side) in brackets.
        val symbol2 = spread.sellOption.symbol
        val strike2 = Helpers.formatNumber(spread.sellOption.strike)
        val bidValue = spread.sellOption.buy
        row.addView(
            createTextView(
                String.format("%s\n(%s, %s)", symbol2, strike2, Helpers.formatNumber(bidValue?.price))
            )
        )
        // Cost is formatted as a plain number.
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(spread.cost))))
        // Days left and the end date are taken from the buy leg only.
        row.addView(
            createTextView(
                String.format(
                    "%d\n%s",
                    getDiffDay(spread.buyOption.endDate),
                    getEndDate(spread.buyOption.endDate)
                )
            )
        )
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(spread.volume))))
        // Leverage is printed with two decimals, unlike the rounded "%d" used in the single-option
        // rows.
        row.addView(createTextView(String.format("%.2f", spread.leverage)))
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(spread.priceBreakEven),
                    percentDif(spread.priceBreakEven, spread.priceSpot)
                )
            )
        )
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(spread.maxProfit))))
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(spread.priceMaxProfit),
                    percentDif(spread.priceMaxProfit, spread.priceSpot)
                )
            )
        )
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(spread.maxLoss))))
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(spread.priceMaxLoss),
                    percentDif(spread.priceMaxLoss, spread.priceSpot)
                )
            )
        )
        // Direction and risk sit just before the chart icon. showOptionAssistant re-applies the
        // font to these cells by counting back from the row's end.
        row.addView(createViewMarket(spread.gainSide))
        row.addView(createViewRisk(spread.risk))
        row.addView(createImageView(R.drawable.newic_chart_line, View.OnClickListener {
            showOptionStrategyChartDialog(spread = spread)
        }))
        row.setOnClickListener { showOptionStrategyChartDialog(spread = spread) }
        // a positive value is a drawable resource for the row background
        if (spread.extra > 0) {
            row.background = ContextCompat.getDrawable(requireContext(), spread.extra)
        }
    }

    /**
     * Builds a straddle row of ten cells: both legs with ask, leverage, cost, upper and lower
     * break-even, days, volume, base stock with spot, and chart icon. The count matches the nine
     * straddle headers plus the chart header.
     */
    private fun createStraddleRow(row: TableRow, type: String, straddle: OptionAssistantStrategyStraddle) {
        val straddleIsLong = !straddle.isShort
        // Both legs need a sell side, because !! throws otherwise.
        val callView = createTextViewStock(straddle.c1.symbol, straddle.c1.sell!!.price)
        callView.setOnClickListener { openInstrument(straddle.c1.symbol) }
        row.addView(callView)
        val putView = createTextViewStock(straddle.c2.symbol, straddle.c2.sell!!.price)
        putView.setOnClickListener { openInstrument(straddle.c2.symbol) }
        row.addView(putView)
        // Leverage is rounded to an Int so that "%d" accepts it.
        row.addView(createTextView(String.format("%d", straddle.leverage.roundToInt())))
        row.addView(createTextView(Helpers.formatNumber(straddle.cost)))
        // Both break-evens are measured against the straddle's spotPrice. Upper 1100 and lower 900
        // at spot 1000 show +10.0% and -10.0%.
        row.addView(
            createTextViewPercent(
                straddle.upperBE,
                percentDif(straddle.upperBE, straddle.spotPrice)
            )
        )
        row.addView(
            createTextViewPercent(
                straddle.lowerBE,
                percentDif(straddle.lowerBE, straddle.spotPrice)
            )
        )
        row.addView(
            createTextView(
                String.format(
                    "%d\n%s",
                    getDiffDay(straddle.c1.endDate),
                    getEndDate(straddle.c1.endDate)
                )
            )
        )
        row.addView(createTextView(Helpers.formatNumber(straddle.volume)))
        val baseStockView = createTextViewStock(
            getBaseStockName(straddle.c1.baseStockId),
            straddle.c1.spotPrice.toInt()
        )
        baseStockView.setOnClickListener { openInstrument(getBaseStockName(straddle.c1.baseStockId)) }
        row.addView(baseStockView)
        row.addView(createImageView(R.drawable.newic_chart_line, View.OnClickListener {
            showOptionStrategyChartDialog(straddle = straddle)
        }))
    }

    /**
     * Builds a strangle row of thirteen cells. The count matches the ten strangle headers plus the
     * 21, 22 and chart headers. The first cell shows the strangle's label rather than the type
     * argument.
     */
    private fun createStrangleRow(row: TableRow, type: String, strangle: OptionAssistantStrategyStrangle) {
        val isBuy = !strangle.isShort
        // bid prices for long strangles, ask prices otherwise
        val callPrice: Int? = if (isBuy) {
            strangle.call.buy?.price
        } else {
            strangle.call.sell?.price
        }
        val putPrice: Int? = if (isBuy) {
            strangle.put.buy?.price
        } else {
            strangle.put.sell?.price
        }
        // The label was set to LongStrangle or ShortStrangle when showOptionAssistant merged the
        // lists.
        row.addView(createTextView(strangle.label))
        row.addView(
            createTextView(
                String.format("%s\n(%s)", strangle.call.symbol, Helpers.formatNumber(callPrice))
            )
        )
        row.addView(
            createTextView(
                String.format("%s\n(%s)", strangle.put.symbol, Helpers.formatNumber(putPrice))
            )
        )
        // Only the call leg's strike is shown, under the single strike header.
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(strangle.call.strike))))
        row.addView(createTextView(String.format("%s", Helpers.formatNumber(strangle.cost))))
        // The column follows the fragment-wide isLong set by the last chip-driven show*Data call,
        // not !strangle.isShort, so every strangle row built in one pass shows the same column kind.
        // The format string and its argument are picked by the same flag: "%.2f" always receives
        // leverage and "%s" the formatted income cap (gain). Splitting the two conditions would let
        // String.format throw IllegalFormatConversionException.
        val isLong = this.isLong
        row.addView(
            createTextView(
                String.format(
                    if (isLong) "%.2f" else "%s",
                    if (isLong) strangle.leverage else Helpers.formatNumber(strangle.gain)
                )
            )
        )
        row.addView(
            createTextView(
                String.format(
                    "%d\n%s",
                    getDiffDay(strangle.call.endDate),
                    getEndDate(strangle.call.endDate)
                )
            )
        )
        row.addView(createTextView(String.format("%d", strangle.volume)))
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(strangle.upperBE),
                    percentDif(strangle.upperBE, strangle.spotPrice)
                )
            )
        )
        row.addView(
            createTextView(
                String.format(
                    "%s\n(%.1f%%)",
                    Helpers.formatNumber(strangle.lowerBE),
                    percentDif(strangle.lowerBE, strangle.spotPrice)
                )
            )
        )
        // Direction and risk come before the chart icon, in the order of headers 21 and 22.
        row.addView(createViewMarket(strangle.gainSide))
        row.addView(createViewRisk(strangle.risk))
        row.addView(createImageView(R.drawable.newic_chart_line, View.OnClickListener {
            showOptionStrategyChartDialog(strangle = strangle)
        }))
        row.setOnClickListener { showOptionStrategyChartDialog(strangle = strangle) }
        // a positive value is a drawable resource for the row background
        if (strangle.extra > 0) {
            row.background = ContextCompat.getDrawable(requireContext(), strangle.extra)
        }
    }

    /**
     * Non-null view of _binding. It throws if read after onDestroyView, so every async path checks
     * _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Shows the stock grid from a given list. A new adapter is created each time, and the selected
     * flags live on the OptionStock objects, so a cached list keeps its selections.
     */
    private fun showOptionStocks(optionStocks: ArrayList<OptionApi.OptionStock>) {
        if (detached || _binding == null) {
            return
        }

        // The adapter is kept in viewAdapter, where select-all can refresh it.
        viewAdapter = OptionStockAdapter(optionStocks)

        recyclerView.adapter = viewAdapter

        // The empty-state text shows only when the list has no stocks.
        if (optionStocks.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
        } else {
            binding.txtEmpty.visibility = View.GONE
        }
    }

    /**
     * Switches from the stock grid to the strategy list. The grid becomes INVISIBLE, not GONE, and
     * keeps its layout space.
     */
    private fun showStrategies(
        stocks: ArrayList<String>,
        strategies: ArrayList<String>
    ) {
        if (detached || _binding == null) {
            return
        }

        // The table's visibility is left alone here, so callers set it when they need to.
        binding.recyclerStocks.visibility = View.INVISIBLE
        binding.recyclerStrategies.visibility = View.VISIBLE
        viewManagerStrategy = LinearLayoutManager(context)

        recyclerViewStrategy = binding.recyclerStrategies.apply {
            setHasFixedSize(true)
            layoutManager = viewManagerStrategy
        }

        // Each tap on a strategy name calls selectStrategy with that name.
        viewAdapterStrategy = OptionStrategyAdapter(
            strategies
        ) { selectStrategy(it) }

        recyclerViewStrategy.adapter = viewAdapterStrategy
    }

    /**
     * endDate is in seconds since the epoch, so it is multiplied by 1000 for Date. The output
     * pattern is interpreted by Helpers.Factory.formatDate.
     */
    fun getEndDate(date: Long): String {
        val endDate = Date(date * 1000)
        val format = Helpers.Factory.formatDate(endDate, "Y/m/d")

        return format
    }

    /**
     * Days from the server clock to endDate, rounded up. 36 hours left gives ceil(1.5) = 2. An
     * option that ended 12 hours ago gives ceil(-0.5), which prints as 0.
     */
    fun getDiffDay(date: Long): Int {
        return ceil(((date * 1000 - AppState.serverClock.time) / 86400000f))
            .toInt()
    }

    /**
     * Inflates the view, reads the arguments, and then either restores the strategy table from the
     * cached result or starts loading the stock grid.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOptionStrategyBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // requireArguments throws if the fragment was created without arguments. A missing
        // "strategy" key gives an empty string.
        defaultStrategy = requireArguments().getString("strategy", "")

        if (defaultStrategy.isNotEmpty()) {
            // The action bar title is replaced only when a default strategy is set, and only when
            // the host is MainActivity.
            val actionBar = (activity as? MainActivity)?.supportActionBar
            actionBar?.title = requireArguments().getString("title", "")
        }

        // The stock grid uses three columns with fixed-size items.
        viewManager = GridLayoutManager(context, 3)

        recyclerView = binding.recyclerStocks.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }

        // A false value hides the select-all button both now and whenever Previous brings the grid
        // back.
        selectAll = requireArguments().getBoolean("select_all", true)

        Helpers.Factory.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )

        binding.error.btnRetry.setOnClickListener {
            loadOptionStocks()
        }

        // Fields belong to the fragment object, not its view, so a cached result survives
        // onDestroyView. Clearing rows and resetting initTable lets showOptionAssistant rebuild
        // the headers in the new view.
        if (globalOptionAssistantResult != null) {
            initTable = false
            binding.tableSortableWarrant.clearRows()
            binding.tableSortableWarrant.removeAllViewTags()
            // The table is drawn first. showStrategies then rebuilds the strategy list behind it,
            // so Previous has something to return to.
            showOptionAssistant()
            // When no stocks were stored, an empty list is passed. showStrategies does not read
            // its stocks argument.
            showStrategies(
                selectedStocks ?: arrayListOf(),
                strategyNames()
            )
            // These assignments override the visibility that showStrategies set, so only the table
            // is visible after restoring.
            binding.recyclerStocks.visibility = View.INVISIBLE
            binding.recyclerStrategies.visibility = View.INVISIBLE
            binding.tableSortableWarrant.visibility = View.VISIBLE

            binding.btnNext.visibility = View.GONE
            binding.btnSelectAll.visibility = View.GONE
            binding.btnPrevious.visibility = View.VISIBLE
        } else {
            // Without a cached result the screen starts at the stock grid: from the cached stocks
            // if present, otherwise from a network request.
            loadOptionStocks()
            if (!selectAll) {
                binding.btnSelectAll.visibility = View.GONE
            }
        }

        // Next takes the selected stocks to the strategy list (or straight to the default
        // strategy), select-all toggles every stock, previous steps back.
        binding.btnNext.setOnClickListener { onCreateViewFirstClick(it) }

        binding.btnSelectAll.setOnClickListener { onCreateViewSecondClick(it) }

        binding.btnPrevious.setOnClickListener { onCreateViewThirdClick(it) }

        Helpers.Factory.applyFontToViewGroup(root as ViewGroup, false)

        return root
    }

    /**
     * Dropping the binding stops pending callbacks from touching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Marks the fragment detached before the superclass runs, so callbacks arriving later bail
     * out.
     */
    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Densifies a polyline in place so the chart has points to highlight between corners. With
     * fewer than two entries the list is left untouched; otherwise it is sorted by x first.
     */
    fun fillIntermediatePointsOptimized(
        entries: MutableList<Entry>,
        maxPointsPerSegment: Int = 10
    ) {
        // Lists with zero or one point are returned as they are, without sorting.
        if (entries.size < 2) return

        // اطمینان از مرتب بودن لیست (فقط در صورت لزوم)
        if (entries.size > 1) entries.sortBy { it.x }

        // The new list is built separately because entries is read by index during the loop.
        val result = ArrayList<Entry>()

        for (i in 0 until entries.size - 1) {
            val current = entries[i]
            val next = entries[i + 1]

            result.add(current)

            // The gap is truncated to an Int. Points one unit apart, or sharing an x value, get
            // nothing inserted between them.
            val dx = abs(next.x - current.x).toInt()
            if (dx > 1) {
                // The step is gap / maxPointsPerSegment, with a minimum of 1. Segment (100,0) to
                // (125,50) gives step 2 and adds x = 102, 104 … 124, with y = 0 + 2 * (x - 100),
                // so 20 at x = 110.
                val step = max(1, dx / maxPointsPerSegment)
                var x = current.x.toInt() + step
                // Inserted x values stay strictly below the next point, so the next corner is not
                // duplicated when it is added on the following pass.
                while (x < next.x) {
                    // محاسبه y با استفاده از تابع mathematics
                    val y = findYFromPoints(
                        current.x.toInt(),
                        next.x.toInt(),
                        current.y.toInt(),
                        next.y.toInt(),
                        x
                    )
                    result.add(Entry(x.toFloat(), y.toFloat()))
                    x += step
                }
            }
        }

        // The loop adds only the left end of each segment, so the final corner is appended here.
        result.add(entries.last())

        // جایگزین کردن لیست اصلی
        entries.clear()
        // The caller's list object is refilled rather than replaced, so the list later passed to
        // plot holds the densified points.
        entries.addAll(result)
    }

    /**
     * Navigates to the instrument screen with an empty id and the given name as the title. A null
     * name is passed on as a null title.
     */
    fun openInstrument(name: String?) {
        val args = Bundle()

        // The target screen receives the symbol only as "title"; the id is left empty.
        args.putString("id", "")
        args.putString("title", name)

        findNavController().navigate(R.id.navigation_instrument, args)
    }

    /**
     * Linear search of the cached stocks by id. It returns "-" when the stocks are not loaded or
     * the id is unknown. The sort selectors call it once per comparison.
     */
    fun getBaseStockName(baseStockId: String): String {
        return globalOptionStocks?.find { it.id == baseStockId }?.name ?: "-"
    }

    /**
     * Rounds to the nearest whole number, then to the nearest ten. kotlin.math.round sends ties to
     * the even neighbour, so 1235 → 123.5 → 124 → 1240, while 1225 → 122.5 → 122 → 1220.
     */
    fun roundToFirstTrailingZero(value: Float): Int {
        return round(round(value).toInt() / 10.0f).toInt() * 10
    }

    /**
     * Adds one striped content row per item to the sortable table, plus a matching fixed row.
     * strategyType picks the row builder, and that builder's list must be the one passed, because
     * the when dereferences it with !!.
     */
    private fun createTable(
        strategyType: OptionStrategyType,
        type: String,
        spread: List<OptionAssistantStrategySpread>? = null,
        covered: List<OptionAssistantStrategyCovered>? = null,
        straddle: List<OptionAssistantStrategyStraddle>? = null,
        strangle: List<OptionAssistantStrategyStrangle>? = null,
        insurance: List<OptionAssistantStrategyInsurance>? = null,
        buyPut: List<OptionAssistantStrategyBuyPut>? = null,
        leverage: List<OptionAssistantStrategyBuyPut>? = null,
        doubleProfit: List<OptionAssistantStrategyInsurance>? = null,
        deferredCall: List<OptionAssistantStrategyBuyPut>? = null,
        lastDay: List<OptionAssistantStrategyBuyPut>? = null,
    ) {
        // The row count comes from the first non-null list in parameter order. A call that passes
        // several lists takes its count from the first of them.
        var count = 0
        if (spread != null) {
            count = spread.size
        } else if (covered != null) {
            count = covered.size
        } else if (straddle != null) {
            count = straddle.size
        } else if (strangle != null) {
            count = strangle.size
        } else if (insurance != null) {
            count = insurance.size
        } else if (buyPut != null) {
            count = buyPut.size
        } else if (leverage != null) {
            count = leverage.size
        } else if (doubleProfit != null) {
            count = doubleProfit.size
        } else if (deferredCall != null) {
            count = deferredCall.size
        } else if (lastDay != null) {
            count = lastDay.size
        }

        // Zero items add no rows. Headers and the empty-state view are handled by
        // showOptionAssistant.
        for (index in 0..<count) {

            val row = TableRow(requireContext())
            val params = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            row.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            row.gravity = Gravity.CENTER
            // Odd indexes get newUITableRow and even indexes newUITableRow2. The fixed row below
            // repeats the same choice so the two tables stripe together.
            if (index % 2 == 1) {
                row.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.newUITableRow
                    )
                )
            } else {
                row.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.newUITableRow2
                    )
                )
            }
            createTextView("").visibility = View.INVISIBLE

            // Each builder appends cells to the row in header order. An unhandled type leaves the
            // row with no cells, but the row is still added.
            when (strategyType) {
                OptionStrategyType.spread -> {
                    // Spread rows receive the label assigned during merging (BullCall, BearCall,
                    // BullPut or BearPut) as their type text.
                    createSpreadRow(row, spread!![index].label, spread[index])
                }
                // The married and covered tables both read the covered parameter, because both
                // hold OptionAssistantStrategyCovered items.
                OptionStrategyType.married -> {
                    createMarriedRow(row, type, covered!![index])
                }
                OptionStrategyType.covered -> {
                    createCoveredRow(row, type, covered!![index])
                }
                OptionStrategyType.straddle -> {
                    createStraddleRow(row, type, straddle!![index])
                }
                OptionStrategyType.strangle -> {
                    createStrangleRow(row, type, strangle!![index])
                }
                OptionStrategyType.insurance -> {
                    createInsuranceRow(row, type, insurance!![index])
                }
                OptionStrategyType.buyput -> {
                    createBuyPutRow(row, type, buyPut!![index])
                }
                OptionStrategyType.leverage -> {
                    createLeverageRow(row, type, leverage!![index])
                }
                OptionStrategyType.doubleprofit -> {
                    createDoubleProfitRow(row, type, doubleProfit!![index])
                }
                OptionStrategyType.deferredcall -> {
                    createDeferredCallRow(row, type, deferredCall!![index])
                }
                OptionStrategyType.lastday -> {
                    createLastDayRow(row, type, lastDay!![index])
                }
                else -> {}
            }

            // The content row goes to the component's sortable body. The empty row below goes to
            // addFixedRow.
            binding.tableSortableWarrant.addRow(row)

            // Empty row with the same style, added alongside the content row
            val emptyRow = TableRow(requireContext())
            // Same vertical padding and stripe as the content row it accompanies.
            emptyRow.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            emptyRow.gravity = Gravity.CENTER

            emptyRow.setBackgroundColor(
                if (index % 2 == 1) {
                    ContextCompat.getColor(requireContext(), R.color.newUITableRow)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.newUITableRow2)
                }
            )
            // A single empty text cell gives the fixed row the same text height as a normal cell.
            emptyRow.addView(createTextView(""))
            binding.tableSortableWarrant.addFixedRow(emptyRow)
        }
    }

    /**
     * The basic table cell: wrap-sized, centred, with 4dp side padding. Its pixel text size is the
     * floor of what TextHelpers.setTextColorAndGetSize returns for this view and colour resource.
     */
    private fun createTextView(text: String, color: Int = R.color.newUIGray1): TextView {
        val tv = TextView(requireContext())
        tv.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        tv.gravity = Gravity.CENTER
        tv.setPadding(Helpers.dpToPx(4), 0, Helpers.dpToPx(4), 0)
        // The size is applied in COMPLEX_UNIT_PX, so the returned value is used as pixels without
        // further scaling.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(
            TextHelpers.setTextColorAndGetSize(requireContext(), color, tv, 1, 11f).toDouble()
        ).toFloat())
        tv.text = text
        return tv
    }

    /**
     * A horizontal cell with a square icon of size dp and a text label. The layout has a 16dp
     * right margin, and the icon an 8dp left margin.
     */
    private fun createTextViewImage(name: String, resource: Int, size: Int = 16): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, Helpers.dpToPx(16), 0)
        layout.layoutParams = layoutParams
        layout.setOrientation(LinearLayout.HORIZONTAL)
        layout.setGravity(Gravity.CENTER_VERTICAL)

        val imageView = ImageView(requireContext())
        val imageViewParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT,
        )
        imageViewParams.setMargins(
            Helpers.dpToPx(8), 0, 0, 0
        )
        imageViewParams.width = Helpers.dpToPx(size)
        imageViewParams.height = Helpers.dpToPx(size)
        imageView.layoutParams = imageViewParams
        imageView.setImageResource(resource)

        layout.addView(imageView)
        layout.addView(createTextView(name))
        return layout
    }

    /**
     * A two-line cell: the formatted price on top and its percent below, coloured green when
     * positive, red when negative and grey otherwise.
     */
    private fun createTextViewPercent(price: Int, pricePercent: Double): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = layoutParams
        layout.setOrientation(LinearLayout.VERTICAL)
        layout.setGravity(Gravity.CENTER)
        val textView = TextView(requireContext())
        val textViewPrams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = textViewPrams
        textView.gravity = Gravity.CENTER
        // One decimal followed by a percent sign. For example, 12.345 gives "12.3%".
        textView.text = String.format("%.1f%%", pricePercent)
        // Left-to-right layout keeps the sign, digits and percent sign in that order even inside a
        // right-to-left row.
        textView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        textView.textDirection = View.TEXT_DIRECTION_INHERIT
        // NaN is neither above nor below zero, so it falls through to grey.
        if (pricePercent > 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
        } else if (pricePercent < 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGray1))
        }
        // Setting 11 stores 11 sp. Reading textSize back returns pixels, which are then floored
        // and set again as a pixel size, dropping any fraction.
        textView.textSize = 11f
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Math.floor(textView.textSize.toDouble()).toFloat()
        )
        // The price line is an ordinary createTextView cell in the default grey.
        layout.addView(createTextView(Helpers.formatNumber(price)))
        layout.addView(textView)
        return layout
    }

    /**
     * A label with an 8dp status dot whose drawable comes from Helpers.statusIconRes(state,
     * stateCode).
     */
    private fun createTextViewState(name: String, state: Boolean, stateCode: Int): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, Helpers.dpToPx(16), 0)
        layout.layoutParams = layoutParams
        layout.setOrientation(LinearLayout.HORIZONTAL)
        layout.setGravity(Gravity.CENTER_VERTICAL)
        val imageView = ImageView(requireContext())
        val imageViewParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT,
        )
        imageViewParams.setMargins(
            Helpers.dpToPx(8), 0, 0, 0

        )
        imageViewParams.width = Helpers.dpToPx(8)
        imageViewParams.height = Helpers.dpToPx(8)
        imageView.layoutParams = imageViewParams
        // Picking the icon is left to Helpers; this method only sizes and places it.
        val stateRes = Helpers.statusIconRes(state, stateCode)
        imageView.setImageResource(stateRes)
        layout.addView(imageView)
        layout.addView(createTextView(name))
        return layout
    }

    /**
     * A two-line cell: the name in blue, with the formatted price in brackets below it in grey.
     */
    private fun createTextViewStock(stock: String, price: Int): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = layoutParams
        layout.setOrientation(LinearLayout.VERTICAL)
        layout.setGravity(Gravity.CENTER)
        layout.addView(createTextView(stock, R.color.newUIBlue))
        layout.addView(createTextView("(" + Helpers.formatNumber(price) + ")"))
        return layout
    }

    /**
     * Maps a gainSide code to a coloured Persian label: 1 green, -1 red, 4 blue, 5 orange. Any
     * other value shows "-" in blue.
     */
    private fun createViewMarket(direction: Int): TextView {
        return when (direction) {
            1 -> createTextView("صعودی", R.color.newUIGreen)

            -1 -> createTextView("نزولی", R.color.newUIRed)

            4 -> createTextView("کم نوسان", R.color.newUIBlue)

            5 -> createTextView("پر نوسان", R.color.newUIOrange)

            else -> createTextView("-", R.color.newUIBlue)
        }
    }

    /**
     * Maps a risk code to a coloured label: 0 blue, 1 green, 3 orange, 5 red. Other values,
     * including 2 and 4, show "-".
     */
    private fun createViewRisk(risk: Int): TextView {
        return when (risk) {
            0 -> createTextView("بدون ریسک", R.color.newUIBlue)

            1 -> createTextView("کم", R.color.newUIGreen)

            3 -> createTextView("متوسط", R.color.newUIOrange)

            5 -> createTextView("زیاد", R.color.newUIRed)

            else -> createTextView("-", R.color.newUIBlue)
        }
    }

    /**
     * Fills two payoff lists for a two-strike position. One list gets six points that extend to a
     * price range around spot; the other gets only the four corner points between the break-evens.
     */
    private fun drawLinesStrangle(
        lineEntriesBuy: ArrayList<Entry>,
        lineEntriesSell: ArrayList<Entry>,
        spotPrice: Int,
        cost: Int,
        putStrike: Int,
        callStrike: Int,
        lowerBE: Int,
        upperBE: Int,
        isShort: Boolean,
        endDate: Long,
    ) {
        // The range widens by 1.75% of spot per day to expiry. 20 days gives pad 0.35, so prices
        // span spot × 0.65 to spot × 1.35. Zero days collapse both ends onto spot.
        val pad = getDiffDay(endDate) * .5 * 3.5 / 100f
        val actualCost = -cost
        val lineEntries: ArrayList<Entry>
        val otherLineEntries: ArrayList<Entry>
        // Short positions use +cost for the flat middle, and the buy list receives the four
        // corners. Long positions use -cost, and the buy list receives the six-point line instead.
        val actualCost2 = if (isShort) {
            lineEntries = lineEntriesBuy
            otherLineEntries = lineEntriesSell
            actualCost * -1
        } else {
            otherLineEntries = lineEntriesBuy
            lineEntries = lineEntriesSell
            actualCost
        }
        val tempPutStrike = putStrike
        // The strikes are swapped when needed so the lower one sits next to lowerBE and the higher
        // next to upperBE.
        val actualPutStrike = if (callStrike < putStrike) callStrike else tempPutStrike
        val actualCallStrike = if (callStrike < putStrike) tempPutStrike else callStrike
        // Range ends are truncated to Int after scaling spot.
        val minPrice = (spotPrice * (1 - pad)).toInt()
        // The outer y values extend the break-even-to-strike lines out to the range ends through
        // findYFromPoints.
        val beforeFirstPoint =
            findYFromPoints(lowerBE, actualPutStrike, 0, actualCost2, minPrice)
        val maxPrice = (spotPrice * (1 + pad)).toInt()
        val afterSecondPoint = findYFromPoints(
            actualCallStrike,
            upperBE,
            actualCost2,
            0,
            maxPrice
        )
        // The six-point line in left-to-right order: low end, lower break-even, both strikes at
        // the flat value, upper break-even, high end.
        addLine(otherLineEntries, minPrice, beforeFirstPoint)
        addLine(otherLineEntries, lowerBE, 0)
        addLine(otherLineEntries, actualPutStrike, actualCost2)
        addLine(otherLineEntries, actualCallStrike, actualCost2)
        addLine(otherLineEntries, upperBE, 0)
        addLine(otherLineEntries, maxPrice, afterSecondPoint)
        // The four-point line repeats the same corners without the range ends.
        addLine(lineEntries, lowerBE, 0)
        addLine(lineEntries, actualPutStrike, actualCost2)
        addLine(lineEntries, actualCallStrike, actualCost2)
        addLine(lineEntries, upperBE, 0)
    }

    /**
     * Shows the stock grid, requesting the stocks only when none are cached. The retry button is
     * pointed back at this method before the request goes out.
     */
    private fun loadOptionStocks() {
        binding.error.root.visibility = View.GONE
        // The cached path returns before touching the loading view.
        if (globalOptionStocks != null) {
            showOptionStocks(globalOptionStocks!!)
            return
        } else {
            binding.txtEmpty.visibility = View.GONE
            binding.loading.root.visibility = View.VISIBLE
        }
        // A retry from the error view requests the stock list again instead of repeating some
        // other call.
        binding.error.btnRetry.setOnClickListener { loadOptionStocks() }
        val optionApi =
            RetrofitClient.createService(OptionApi::class.java)
        // Retrofit runs Android callbacks on the main thread, so the views are updated directly
        // inside them.
        optionApi.getStocks().enqueue(object :
            Callback<OptionStocksResult> {
            // Errors are shown only while the view exists; the loading view is hidden at the same
            // time.
            override fun onFailure(call: Call<OptionStocksResult?>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }

            // A response that arrives after the view is gone is dropped, and nothing is cached
            // from it.
            override fun onResponse(
                call: Call<OptionStocksResult?>,
                response: Response<OptionStocksResult>
            ) {
                if (detached || _binding == null) {
                    return
                }
                // Any exception while showing the list shows the error view, and retry asks again.
                try {
                    val result = response.body()
                    if (result != null) {
                        // Caching happens before display, so the next loadOptionStocks call takes
                        // the cached path. A null body shows the error view.
                        globalOptionStocks = result.stocks
                        showOptionStocks(globalOptionStocks!!)
                        binding.loading.root.visibility = View.GONE
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // Clearing the cache means the next retry requests the list again instead of
                    // showing data that failed to display.
                    globalOptionStocks = null
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Holds the JVM-static click entry points, plus the button handlers written as private
     * extensions of the fragment. Because they are nested in the class, they can read its private
     * fields.
     */
    companion object {
        /** The strategies the assistant offers, in the list's order. */
        private fun strategyNames() = arrayListOf(
            "Call Spread", "Put Spread", "Married", "Covered", "Long Straddle",
            "Short Straddle", "Long Strangle", "Short Strangle"
        )

        // The covered row's chart icon, the covered row, the married row and its chart icon all
        // open the chart dialog of the row's strategy.
        @JvmStatic
        fun onStrategyItemClick(fragment: OptionStrategyFragment, covered: OptionAssistantStrategyCovered, view: View) {
            fragment.showOptionStrategyChartDialog(covered = covered)
        }

        @JvmStatic
        fun onCoveredRowClick(fragment: OptionStrategyFragment, covered: OptionAssistantStrategyCovered, view: View) {
            fragment.showOptionStrategyChartDialog(covered = covered)
        }

        @JvmStatic
        fun onMarriedRowClick(fragment: OptionStrategyFragment, covered: OptionAssistantStrategyCovered, view: View) {
            fragment.showOptionStrategyChartDialog(covered = covered)
        }

        @JvmStatic
        fun onMarriedRowChartClick(fragment: OptionStrategyFragment, covered: OptionAssistantStrategyCovered, view: View) {
            fragment.showOptionStrategyChartDialog(covered = covered)
        }

        // The sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onSheetCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * The strangle goes in as the fifth positional argument of showOptionStrategyChartDialog,
         * and the earlier strategy parameters are null.
         */
        private fun onStrangleChartClick(
            fragment: OptionStrategyFragment,
            strangle: OptionAssistantStrategyStrangle,
            view: View,
        ) {
            fragment.showOptionStrategyChartDialog(null, null, null, null, strangle)
        }

        private fun onStrangleDetailClick(
            fragment: OptionStrategyFragment,
            strangle: OptionAssistantStrategyStrangle,
            view: View,
        ) {
            fragment.showOptionStrategyChartDialog(null, null, null, null, strangle)
        }

        /**
         * The Next button. It collects the ids of the selected stocks in list order, stores them,
         * switches to the strategy list, and runs the default strategy straight away if one was
         * given.
         */
        private fun OptionStrategyFragment.onCreateViewFirstClick(
            view: View
        ) {
            // Stock ids are collected in the cached list's order, and that order is what the
            // assistant request receives.
            val stocks = arrayListOf<String>()
            // Nothing happens until globalOptionStocks is loaded.
            for (stock in globalOptionStocks ?: return) {
                if (stock.selected) {
                    stocks.add(stock.id)
                }
            }
            // With no stock selected, an error snackbar appears and nothing changes.
            if (stocks.isEmpty()) {
                SnackbarHelper.showErrorLong(binding.root, "نمادی انتخاب نشده است!")
                return
            }

            // selectStrategy and the default-strategy call below both read this list.
            selectedStocks = stocks

            showStrategies(
                stocks,
                strategyNames()
            )

            binding.btnNext.visibility = View.GONE
            binding.btnSelectAll.visibility = View.GONE

            binding.btnPrevious.visibility = View.VISIBLE


            // Without a default strategy, the user picks one from the list, which triggers
            // selectStrategy.
            if (defaultStrategy.isEmpty()) {
                return
            }
            // The default name is sent exactly as given, without the normalisation in
            // selectStrategy, and isLong keeps its current value (true unless a strategy was
            // picked earlier).
            runOptionAssistant(selectedStocks!!, arrayListOf(defaultStrategy))

        }

        /**
         * The select-all button. It flips allStocksSelected and its text, writes the new value to
         * every cached stock, and refreshes the grid. The cached stocks must be loaded, because of
         * the !! below.
         */
        private fun OptionStrategyFragment.onCreateViewSecondClick(
            view: View
        ) {
            if (!allStocksSelected) {
                allStocksSelected = true
                binding.btnSelectAll.text = "حذف همه"
            } else {
                allStocksSelected = false
                binding.btnSelectAll.text = "انتخاب همه"
            }
            // Every stock receives the same value, so a partial manual selection is overwritten.
            for (stock in globalOptionStocks!!) {
                stock.selected = allStocksSelected
            }
            // The whole adapter is refreshed, because every item's selected flag may have changed.
            viewAdapter.notifyDataSetChanged()
        }

        /**
         * The Previous button. From the strategy list it returns to the stock grid. From the table
         * it returns to the strategy list and drops the cached result, so the next pick asks the
         * server again.
         */
        private fun OptionStrategyFragment.onCreateViewThirdClick(
            view: View
        ) {
            // When initTable is false, no table has been drawn yet, so the screen being left is
            // the strategy list.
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


                // reset stuff: the sort and the kept sideways position, so the next table opens at its start
                globalOptionAssistantResult = null
                initTable = false
                binding.tableSortableWarrant.clear()
                binding.tableSortableWarrant.reset()
            }
            // With a default strategy there is no list to return to, so the stock grid is shown
            // whatever the branch above did.
            if (defaultStrategy.isNotEmpty()) {
                // to stocks
                binding.recyclerStocks.visibility = View.VISIBLE
                binding.recyclerStrategies.visibility = View.GONE
                binding.btnNext.visibility = View.VISIBLE


                if (selectAll) {
                    binding.btnSelectAll.visibility = View.VISIBLE
                }

                binding.btnPrevious.visibility = View.GONE
                // Uses the cached stocks when present, so no request is made on this path after
                // the first load.
                loadOptionStocks()
            }
            // Restores the button's "deselect all" text when every stock is still selected.
            if (allStocksSelected) {
                binding.btnSelectAll.text = "حذف همه"
            }

        }
    }

    /**
     * Styles the payoff chart and loads the two data sets: profit points in green and loss points
     * in red. It also adds dashed vertical lines at the spot and break-even prices.
     */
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
        // Dashed grid lines on all three axes: 4 units drawn, 8 skipped, starting at phase 0.
        chart.xAxis.enableGridDashedLine(4f, 8f, 0f)
        chart.axisRight.enableGridDashedLine(4f, 8f, 0f)
        chart.axisLeft.enableGridDashedLine(4f, 8f, 0f)

        chart.xAxis.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)
        chart.axisRight.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)
        chart.axisLeft.h = ContextCompat.getColor(chart.context, R.color.newUIChartDash)


        // Y labels are rounded to the nearest ten before formatting, so a value of 1234.6 is
        // labelled as 1240.
        val customLabelFormatter = object : DefaultAxisValueFormatter(0) {
            override fun getFormattedValue(value: Float): String {
                // Customize the label text based on the value
                val formatedTargetPrice: Int =
                    roundToFirstTrailingZero(value)
                return Helpers.formatNumber(formatedTargetPrice)
            }
        }

        // Both Y axes share the same rounding formatter.
        chart.axisLeft.setValueFormatter(customLabelFormatter)
        chart.axisRight.setValueFormatter(customLabelFormatter)


        // Highlighting responds to both drags and taps, within a maximum distance of 500.
        chart.setHighlightPerDragEnabled(true)
        chart.setHighlightPerTapEnabled(true)
        chart.setMaxHighlightDistance(500f)

        // The profit set is drawn linearly on the left axis, without value labels, and in the
        // green candle colour.
        val jg: LineDataSet? = LineDataSet(lineEntriesBuy, "Option Buy")
        jg?.let {
            it.F = LineDataSet.Mode.LINEAR
            it.setAxisDependency(YAxis.AxisDependency.LEFT)
            it.setHighlightEnabled(true)
            it.setLineWidth(2f)
            it.setCircleRadius(1.5f)
            it.setColor(ContextCompat.getColor(chart.context, R.color.colorChartCandleGreen))
            it.setDrawValues(false)
            it.N = false
            it.O = false
            it.setHighLightColor(Color.RED)
            it.setValueTextSize(12f)
        }

        // The loss set uses the same settings, in the red candle colour.
        val jg1: LineDataSet? = LineDataSet(lineEntriesSell, "Option Sell")
        jg1?.let {
            it.F = LineDataSet.Mode.LINEAR
            it.setAxisDependency(YAxis.AxisDependency.LEFT)
            it.setHighlightEnabled(true)
            it.setLineWidth(2f)
            it.setCircleRadius(1.5f)
            it.setColor(ContextCompat.getColor(chart.context, R.color.colorChartCandleRed))
            it.setDrawValues(false)
            it.N = false
            it.O = false
            it.setHighLightColor(Color.RED)
            it.setValueTextSize(12f)
        }


        val dataSets = ArrayList<LineDataSet>()

        // The set with more points is placed first in the data list; on a tie the profit set comes
        // first.
        if (lineEntriesBuy.size >= lineEntriesSell.size) {
            jg?.let { dataSets.add(it) }
            jg1?.let { dataSets.add(it) }
        } else {
            jg1?.let { dataSets.add(it) }
            jg?.let { dataSets.add(it) }
        }

        // The marker receives xAxisValuesBuy and the cost. The dialog passes an empty label list
        // here.
        val customMarkerView =
            ChartMarkerView(
                chart.context,
                R.layout.marker_custom_option,
                xAxisValuesBuy,
                cost
            )
        chart.marker = customMarkerView
        chart.setDrawMarkers(true)

        chart.xAxis.setTextColor(ContextCompat.getColor(chart.context, R.color.colorTextBlack))

        chart.axisLeft.setTextColor(ContextCompat.getColor(chart.context, R.color.colorTextBlack))

        chart.axisRight.setTextColor(ContextCompat.getColor(chart.context, R.color.colorTextBlack))


        // A dashed vertical line at the spot price on the X axis, labelled in Persian with the
        // formatted price.
        val priceSpotFa = "قیمت نماد پایه ${Helpers.formatNumber(priceSpot)}"

        val limitLinePriceSpot = LimitLine(priceSpot.toFloat(), priceSpotFa).apply {
            lineColor = ContextCompat.getColor(chart.context, R.color.colorTextGray)
            setLineWidth(1f)
            setTextColor(ContextCompat.getColor(chart.context, R.color.colorTextGray))
            setTextSize(11f)
            enableDashedLine(20f, 15f, 0f)
            // The labels face away from each other. With spot 1000 and break-even 1100, the spot
            // label sits left of its line and the break-even label right of its own.
            labelPosition = if (priceSpot <= priceBreakEven)
                LimitLine.LabelPosition.LEFT_TOP
            else
                LimitLine.LabelPosition.RIGHT_TOP
        }
        limitLinePriceSpot.setTypeface(
            App.fontPersian
        )
        chart.xAxis.addLimitLine(limitLinePriceSpot)


        val priceBreakEvenFa = "قیمت سر به سر ${Helpers.formatNumber(priceBreakEven)}"

        // The break-even line uses the same style, with the label sides reversed.
        val limitLinePriceBreakEven = LimitLine(priceBreakEven.toFloat(), priceBreakEvenFa).apply {
            lineColor = ContextCompat.getColor(chart.context, R.color.colorTextGray)
            setLineWidth(1f)
            setTextColor(ContextCompat.getColor(chart.context, R.color.colorTextGray))
            setTextSize(11f)
            enableDashedLine(20f, 15f, 0f)
            labelPosition = if (priceSpot <= priceBreakEven)
                LimitLine.LabelPosition.RIGHT_TOP
            else
                LimitLine.LabelPosition.LEFT_TOP
        }

        limitLinePriceBreakEven.setTypeface(
            App.fontPersian
        )
        chart.xAxis.addLimitLine(limitLinePriceBreakEven)


        chart.description.setEnabled(false)
        chart.xAxis.R = XAxis.XAxisPosition.BOTTOM

        chart.xAxis.setTypeface(
            App.fontPersian
        )
        // X labels: step of at least 1, about 8 labels, rotated -45 degrees.
        chart.xAxis.setGranularityEnabled(true)
        chart.xAxis.setGranularity(1f)
        chart.xAxis.setLabelCount(8)
        chart.xAxis.setLabelRotationAngle(-45f)
        // A 1dp extra bottom offset, converted to pixels, is added below the chart.
        chart.setExtraBottomOffset(Helpers.dpToPx(1).toFloat())
        chart.axisRight.setEnabled(true)
        chart.axisLeft.setTypeface(
            App.fontPersian
        )
        chart.axisRight.setTypeface(
            App.fontPersian
        )

        // Customize appearance of Y-axis
        chart.axisLeft.setGranularity(10f)
        chart.axisLeft.setGranularityEnabled(true)
        chart.axisLeft.setLabelCount(8)
        chart.axisRight.setGranularity(10f)
        chart.axisRight.setGranularityEnabled(true)
        chart.axisRight.setLabelCount(8)
        Helpers.styleChartAxes(chart.xAxis, chart.axisLeft, chart.axisRight)

        // enable touch gestures
        chart.setTouchEnabled(true)

        // enable dragging, disable scaling
        chart.isDragEnabled = true
        // Dragging stays enabled, while scaling and pinch zoom are off, so the view pans without
        // zooming.
        chart.setScaleEnabled(false)

        chart.setPinchZoom(false)


        // Hide legend
        chart.legend.setEnabled(false)

        // Setting the data and redrawing are wrapped together. An exception from either is caught,
        // and the sheet stays open.
        try {
            chart.data = LineData(dataSets)
            chart.invalidate()
        } catch (ex: Exception) {
        }
    }

    /**
     * Requests the assistant table for the given stocks and strategies and draws it. It returns
     * early when the view is gone or a cached result can be redrawn.
     */
    private fun runOptionAssistant(
        stocks: ArrayList<String>,
        strategies: ArrayList<String>
    ) {
        // Calls made after the view is destroyed do nothing.
        if (detached || _binding == null) {
            return
        }

        // A cached result wins over the arguments: the earlier table is redrawn even if a
        // different strategy was passed.
        if (globalOptionAssistantResult != null) {
            showOptionAssistant()
            return
        }

        // The lists are made INVISIBLE and the table area becomes visible before the request, so
        // the loading view shows over an empty table.
        binding.recyclerStocks.visibility = View.INVISIBLE
        binding.recyclerStrategies.visibility = View.INVISIBLE
        binding.tableSortableWarrant.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE


        val service = RetrofitClient.createService(OptionApi::class.java)


        // Retry is bound to these exact arguments, replacing the stock-loading retry set earlier.
        binding.error.btnRetry.setOnClickListener { runOptionAssistant(stocks, strategies) }
        // stocks and strategies are sent as the request's two lists. selectStrategy passes a
        // single name.
        val call = service.postAssistant(stocks, strategies)
        call.enqueue(object : Callback<OptionApi.OptionAssistantResult> {
            // A failure that arrives after the view is gone changes nothing.
            override fun onFailure(call: Call<OptionApi.OptionAssistantResult>, throwable: Throwable) {
                if (detached || _binding == null) {
                    return
                }

                binding.loading.root.visibility = View.GONE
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
                    // error view, with the loading view hidden.
                    if (items == null) {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                        return
                    }
                    // Only a true result flag is cached and drawn.
                    if (items.result) {
                        globalOptionAssistantResult = items
                        showOptionAssistant()
                    } else {
                        // A false result with a message shows the limit panel with a purchase
                        // button. With a blank message, only the loading view is hidden.
                        if (!items.message.isNullOrBlank()) {
                            binding.limit.txtLimit.text = items.message
                            binding.limit.root.visibility = View.VISIBLE
                            binding.limit.btnPurchase.text = "خرید اشتراک آپشن"
                            // requireActivity is cast to MainActivity, and the cast throws with
                            // any other host. That exception is caught below and shows the error
                            // view.
                            binding.limit.btnPurchase.setOnClickListener(PurchaseClickListener(requireContext(), (requireActivity() as MainActivity).switchTo))
                        }
                    }

                    // Hides the loading view for both the success and the limit outcomes.
                    binding.loading.root.visibility = View.GONE
                } catch (e: Exception) {
                    print("")
                    // Dropped so that retry asks again instead of redrawing the same result.
                    globalOptionAssistantResult = null
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Turns a tapped strategy name into the request name and sets isLong. "Call Spread" becomes
     * "spread" with isLong true, "Short Straddle" becomes "straddle" with isLong false, and
     * "Married" is sent unchanged.
     */
    fun selectStrategy(strategy: String) {
        // The name is lowercased, so both "Long" and "Call" count. No listed name contains both
        // "long" and "short".
        isLong = strategy.lowercase().contains("long") || strategy.lowercase().contains("call")
        // The three checks run in sequence, each overriding the previous result. The listed names
        // match at most one of them.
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
        val st3 = if (strategy.lowercase().contains("strangle")) {
            "strangle"
        } else {
            st2
        }
        // selectedStocks must already be set by Next; otherwise !! throws.
        runOptionAssistant(selectedStocks!!, arrayListOf(st3))
    }

    /**
     * Draws the cached result into the sortable table. It picks the first non-empty strategy
     * family in a fixed order, adds headers on the first draw, sorts that family by the table's
     * current sort state, and then adds the rows.
     */
    private fun showOptionAssistant() {
        if (detached || _binding == null)
            return
        // With no cached result, this falls back to loading the stock grid data. Visibility is
        // left unchanged.
        if (globalOptionAssistantResult == null) {
            loadOptionStocks()
            return
        }
        val item = globalOptionAssistantResult!!

        binding.txtEmpty.visibility = View.GONE

        // The sort field and direction are read from the table component before its rows are
        // cleared.
        val sortBy = binding.tableSortableWarrant.sortField
        val sortBySeqEnum = binding.tableSortableWarrant.sortDirection

        // Each sort change redraws through this method. The listener is replaced on every call, so
        // only one is active.
        binding.tableSortableWarrant.sortChangeListener =
            object : TableSortableComponent.SortChangeListener {
                override fun onSortChanged(
                    selectedOption: Int,
                    sortAsc: Boolean,
                    sortDesc: Boolean
                ) {
                    showOptionAssistant()
                }
            }

        // Only body rows are cleared; headers stay until initTable is reset elsewhere.
        binding.tableSortableWarrant.clearTableRows()

        // The spread branch is taken when any of the four spread lists has items. The branches
        // below are tried in order, and only the first non-empty family is drawn.
        if (!item.bullCall.isNullOrEmpty() ||
            !item.bearCall.isNullOrEmpty() ||
            !item.bullPut.isNullOrEmpty() ||
            !item.bearPut.isNullOrEmpty()
        ) {
            // Merged once per result object. The isLong value at the first draw decides the
            // contents, and later redraws reuse the merged list.
            if (item.spreads == null) {
                item.spreads = ArrayList()
                // Long picks the two call spread lists with green rows; otherwise the two put
                // spread lists are used with red rows. Both lists of the chosen side must be
                // non-null, because !! throws otherwise.
                if (isLong) {
                    item.bearCall!!.forEach {
                        it.label = "BearCall"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        (item.spreads as ArrayList).add(it)
                    }
                    item.bullCall!!.forEach {
                        it.label = "BullCall"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        (item.spreads as ArrayList).add(it)
                    }
                } else {
                    item.bearPut!!.forEach {
                        it.label = "BearPut"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        (item.spreads as ArrayList).add(it)
                    }
                    item.bullPut!!.forEach {
                        it.label = "BullPut"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        (item.spreads as ArrayList).add(it)
                    }
                }
            }

            // The second argument of addHeader is the sort field id that the when below switches
            // on. addTextHeader takes no id.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader("خرید", 1, 16)
                binding.tableSortableWarrant.addHeader("فروش", 2, 16)
                binding.tableSortableWarrant.addHeader("هزینه", 5, 4)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 6, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 7, 4)
                binding.tableSortableWarrant.addHeader("امتیاز", 8, 4)
                binding.tableSortableWarrant.addHeader("بهترین\nحالت", 9, 8)
                binding.tableSortableWarrant.addHeader("بیشترین\nسود", 3, 8)
                binding.tableSortableWarrant.addHeader("سر به سر", 10, 8)
                binding.tableSortableWarrant.addHeader("حداکثر\nضرر", 4, 8)
                binding.tableSortableWarrant.addHeader("بدترین\nحالت", 11, 8)
            }

            // Direction 0 sorts ascending and any other value descending. Unknown field ids fall
            // back to ascending break-even. The sorted copy is stored back, so the next redraw
            // starts from this order.
            item.spreads =
                item.spreads!!.sortedWith(
                    when (sortBy) {
                        // The ask of the buy leg, with 0 when it has no sell side.
                        1 -> sort(
                            { it.buyOption.sell?.price ?: 0 },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.sellOption.buy?.price ?: 0 },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            CallResultMapper.INSTANCE as (OptionAssistantStrategySpread) -> Int,
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.maxLoss },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.buyOption.endDate },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.volume },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.score },
                            sortBySeqEnum
                        )
                        9 -> sort(
                            ItemValueMapper.INSTANCE as (OptionAssistantStrategySpread) -> Int,
                            sortBySeqEnum
                        )
                        10 -> sort(
                            ItemToStringFunction.INSTANCE as (OptionAssistantStrategySpread) -> Int,
                            sortBySeqEnum
                        )
                        11 -> sort(
                            { it.priceMaxLoss },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.gainSide },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallsItemMapper.INSTANCE as (OptionAssistantStrategySpread) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()
            // The merged list goes in as the spread parameter, and each row takes its type text
            // from its own label.
            createTable(
                OptionApi.OptionStrategyType.spread,
                "Spread",
                item.spreads
            )
        } else if (!item.marriedPut.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader("خرید", 1, 16)
                binding.tableSortableWarrant.addHeader("هزینه", 2, 4)
                binding.tableSortableWarrant.addHeader("تضمین\nقیمت", 5, 8)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 3, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 4, 4)
                binding.tableSortableWarrant.addHeader("سر به سر", 6, 8)
            }

            // Married puts are sorted the same way. Unknown fields fall back to break-even, and
            // the result is stored back into the response object.
            item.marriedPut =
                item.marriedPut!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.option.sell?.price ?: 0 },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.volume },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            ExpiryDiffFunction.INSTANCE as (OptionAssistantStrategyCovered) -> Int,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.priceBreakEven },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            CallDetailsMapper2.INSTANCE as (OptionAssistantStrategyCovered) -> Int,
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallDetailMapper.INSTANCE as (OptionAssistantStrategyCovered) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()

            // Passed positionally as the second list, which is createTable's covered parameter,
            // and drawn by createMarriedRow.
            createTable(
                OptionApi.OptionStrategyType.married,
                "MarriedPut",
                null,
                item.marriedPut
            )
        } else if (!item.coveredCall.isNullOrEmpty()) {
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader("فروش", 1, 16)
                binding.tableSortableWarrant.addHeader("بیشترین\nسود", 2, 8)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 3, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 4, 4)
                binding.tableSortableWarrant.addHeader("بهترین\nحالت", 5, 8)
                binding.tableSortableWarrant.addHeader("سر به سر", 6, 8)
            }

            // Covered calls sort by bid (field 1), profit gap (2), end date, volume and
            // break-even, with the same fallback.
            item.coveredCall =
                item.coveredCall!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.option.buy?.price ?: 0 },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.getBreakEvenGap() },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.volume },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            CallDetailValueMapper.INSTANCE as (OptionAssistantStrategyCovered) -> Int,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.priceBreakEven },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            CallDetailsMapper2.INSTANCE as (OptionAssistantStrategyCovered) -> Int,
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallDetailMapper.INSTANCE as (OptionAssistantStrategyCovered) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()

            // Also passed as the covered parameter, but strategyType covered sends the items to
            // createCoveredRow.
            createTable(
                OptionApi.OptionStrategyType.covered,
                "CoveredCall",
                null,
                item.coveredCall
            )
        } else if (!item.longStraddle.isNullOrEmpty() || !item.shortStraddle.isNullOrEmpty()) {
            // Straddles are merged once, like spreads: only the long list with green rows, or only
            // the short list with red rows. The chosen list must be non-null.
            if (item.straddles == null) {
                item.straddles = ArrayList()
                if (isLong) {
                    item.longStraddle!!.forEach {
                        it.label = "LongStraddle"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        (item.straddles as ArrayList).add(it)
                    }
                } else {
                    item.shortStraddle!!.forEach {
                        it.label = "ShortStraddle"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        (item.straddles as ArrayList).add(it)
                    }
                }
            }

            // Straddle headers are all text headers, whose wording follows isLong. The sort cases
            // below exist, but no header here carries an id.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader(
                    if (isLong) "خرید\n(قیمت)" else "فروش\n(قیمت)",
                    24
                )
                binding.tableSortableWarrant.addTextHeader(
                    if (isLong) "خرید\n(قیمت)" else "فروش\n(قیمت)",
                    24
                )
                binding.tableSortableWarrant.addTextHeader(if (isLong) "اهرم" else "سقف\nدرآمد", 4)
                binding.tableSortableWarrant.addTextHeader(if (isLong) "هزینه" else "وجه\nتضمین", 8)
                binding.tableSortableWarrant.addTextHeader("سر به سر\nبالا", 8)
                binding.tableSortableWarrant.addTextHeader("سر به سر\nپایین", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
            }

            // Sort selectors must return a single Comparable type for each case.
            item.straddles =
                item.straddles!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            StrategyQuantityMapper(this) as (OptionAssistantStrategyStraddle) -> Int,
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { (if (isLong) it.c2.sell else it.c2.buy)?.price ?: 0 },
                            sortBySeqEnum
                        )
                        // gain is converted to Float so that both branches match the Float
                        // leverage.
                        3 -> sort(
                            { if (isLong) it.leverage else it.gain.toFloat() },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.gain },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.upperBE },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.lowerBE },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.c1.endDate },
                            sortBySeqEnum
                        )
                        9 -> sort(
                            { it.volume },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.gainSide },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.risk },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.upperBE, second.upperBE)
                        }
                    }
                ).toMutableList()
            // Passed as the third positional list, which is createTable's straddle parameter.
            createTable(
                OptionApi.OptionStrategyType.straddle,
                "Straddle",
                null,
                null,
                item.straddles
            )
        } else if (!item.longStrangle.isNullOrEmpty() || !item.shortStrangle.isNullOrEmpty()) {
            // Strangles are merged once in the same way as straddles, with LongStrangle or
            // ShortStrangle labels.
            if (item.strangles == null) {
                item.strangles = ArrayList()
                if (isLong) {
                    item.longStrangle!!.forEach {
                        it.label = "LongStrangle"
                        it.extra = R.drawable.bg_table_row_bottom_line_green
                        (item.strangles as ArrayList).add(it)
                    }
                } else {
                    item.shortStrangle!!.forEach {
                        it.label = "ShortStrangle"
                        it.extra = R.drawable.bg_table_row_bottom_line_red
                        (item.strangles as ArrayList).add(it)
                    }
                }
            }

            // Header words switch between buy and sell, cost and guarantee, and leverage and
            // income cap, following isLong.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("استراتژی", 16)
                binding.tableSortableWarrant.addHeader(if (isLong) "خرید" else "فروش", 1, 16)
                binding.tableSortableWarrant.addHeader(if (isLong) "خرید" else "فروش", 2, 16)
                binding.tableSortableWarrant.addHeader("قیمت\nاعمال", 3, 8)
                binding.tableSortableWarrant.addHeader(if (isLong) "هزینه" else "وجه\nتضمین", 4, 8)
                binding.tableSortableWarrant.addHeader(if (isLong) "اهرم" else "سقف\nدرآمد", 5, 4)
                binding.tableSortableWarrant.addHeader("روز\nسررسید", 6, 4)
                binding.tableSortableWarrant.addHeader("تعداد", 7, 4)
                binding.tableSortableWarrant.addHeader("سر به سر\nبالا", 8, 8)
                binding.tableSortableWarrant.addHeader("سر به سر\nپایین", 9, 8)
            }

            // Strangles sort by leg price, strike, cost or leverage, end date, volume and
            // break-evens. Unknown fields fall back to ascending upper break-even.
            item.strangles =
                item.strangles!!.sortedWith(
                    when (sortBy) {
                        // Long strangles sort on the call's ask, short ones on its bid, with 0
                        // when missing.
                        1 -> sort(
                            { (if (isLong) it.call.sell else it.call.buy)?.price ?: 0 },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            LegQuantitySelector(this) as (OptionAssistantStrategyStrangle) -> Int,
                            sortBySeqEnum
                        )
                        3 -> sort(
                            CallItemsMapper.INSTANCE as (OptionAssistantStrategyStrangle) -> Int,
                            sortBySeqEnum
                        )
                        4 -> sort(
                            CallItemsMapper.INSTANCE as (OptionAssistantStrategyStrangle) -> Int,
                            sortBySeqEnum
                        )
                        5 -> sort(
                            OptionValueMapper(this) as (OptionAssistantStrategyStrangle) -> Float,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.call.endDate },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.volume },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.upperBE },
                            sortBySeqEnum
                        )
                        9 -> sort(
                            { it.lowerBE },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.gainSide },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.risk },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.upperBE, second.upperBE)
                        }
                    }
                ).toMutableList()

            // Passed as the fourth positional list, which is the strangle parameter.
            createTable(
                OptionApi.OptionStrategyType.strangle,
                "Strangle",
                null,
                null,
                null,
                item.strangles
            )
        } else if (!item.insurance.isNullOrEmpty()) {
            // Insurance shows seven headers, and only the cost and strike headers carry sort ids.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید", 20)
                binding.tableSortableWarrant.addHeader("هزینه", 2, 4)
                binding.tableSortableWarrant.addHeader("تضمین\nقیمت", 3, 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            // Unknown fields fall back to ascending getTargetPrice.
            item.insurance =
                item.insurance!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.option.sell?.price ?: 0 },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.option.strike },
                            sortBySeqEnum
                        )
                        // Sorting by base stock name compares the looked-up strings
                        // alphabetically, and "-" stands in for unknown ids.
                        4 -> sort(
                            { getBaseStockName(it.option.baseStockId) },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.gain },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.gainSide },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.risk },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.getTargetPrice(), second.getTargetPrice())
                        }
                    }
                ).toMutableList()

            // Passed as the fifth positional list, which is the insurance parameter.
            createTable(
                OptionApi.OptionStrategyType.insurance,
                "Insurance",
                null,
                null,
                null,
                null,
                item.insurance
            )
        } else if (!item.singleBearCall.isNullOrEmpty()) {
            // singleBearCall shows eight headers, and only leverage (id 2) is sortable from them.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید\n(قیمت)", 12)
                binding.tableSortableWarrant.addHeader("اهرم", 2, 4)
                binding.tableSortableWarrant.addTextHeader("سر به سر", 8)
                binding.tableSortableWarrant.addTextHeader("شکست", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            // Sorts on leverage, strike, end date or base stock name. Unknown fields fall back to
            // ascending break-even.
            item.singleBearCall =
                item.singleBearCall!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            PriceValueSelector.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.leverage },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            ItemTextMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.option.strike },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            CallDetailsMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Double,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { getBaseStockName(it.option.baseStockId) },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            CallDataLambda.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallItemMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()

            // Passed as the sixth positional list, buyPut, so createBuyPutRow draws these rows.
            createTable(
                OptionApi.OptionStrategyType.buyput,
                "SingleBearCall",
                null,
                null,
                null,
                null,
                null,
                item.singleBearCall
            )
        } else if (!item.singleBullCall.isNullOrEmpty()) {
            // singleBullCall headers: leverage, maximum loss and break-even carry ids 4, 2 and 3.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید", 20)
                binding.tableSortableWarrant.addHeader("اهرم", 4, 4)
                binding.tableSortableWarrant.addHeader("حداکثر\nضرر", 2, 8)
                binding.tableSortableWarrant.addHeader("سر به سر", 3, 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            // Field 2 sorts by cost and field 4 by leverage, matching those header ids.
            item.singleBullCall =
                item.singleBullCall!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            PriceValueSelector.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            ItemTextMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.leverage },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            CallDetailsMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Double,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { getBaseStockName(it.option.baseStockId) },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            CallDataLambda.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallItemMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()

            // Passed as the tenth positional list, deferredCall, so createDeferredCallRow draws
            // these rows.
            createTable(
                OptionApi.OptionStrategyType.deferredcall,
                "SingleBullCall",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                item.singleBullCall
            )
        } else if (!item.singleBullCallLast.isNullOrEmpty()) {
            // singleBullCallLast has two sortable headers, ids 2 and 4.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید", 24)
                binding.tableSortableWarrant.addHeader("اهرم", 2, 4)
                binding.tableSortableWarrant.addTextHeader("قیمت", 12)
                binding.tableSortableWarrant.addHeader("معادل\nفردا", 4, 12)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(پایانی)", 12)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 20)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            // Field 2 sorts by cost. The remaining cases use mapper objects or strategy fields.
            item.singleBullCallLast =
                item.singleBullCallLast!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            PriceValueSelector.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            PriceValueSelector.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        4 -> sort(
                            CallDetailsMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Double,
                            sortBySeqEnum
                        )
                        5 -> sort(
                            CallDetailsMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Double,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { getBaseStockName(it.option.baseStockId) },
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            CallDataLambda.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallItemMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()

            // Passed as the last positional list, lastDay, so createLastDayRow draws these rows.
            createTable(
                OptionApi.OptionStrategyType.lastday,
                "SingleBullCallLast",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                item.singleBullCallLast
            )
        } else if (!item.leverages.isNullOrEmpty()) {
            // The leverage header has id 3 here, and the when below has no case 2.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("خرید\n(قیمت)", 12)
                binding.tableSortableWarrant.addHeader("اهرم", 3, 4)
                binding.tableSortableWarrant.addTextHeader("سر به سر", 8)
                binding.tableSortableWarrant.addTextHeader("شکست", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nتقاضا", 8)
            }

            // Field 3 sorts by leverage and field 4 by gain. Unknown fields fall back to ascending
            // break-even.
            item.leverages =
                item.leverages!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            PriceValueSelector.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.leverage },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.gain },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            CallDetailsMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Double,
                            sortBySeqEnum
                        )
                        6 -> sort(
                            ItemTextMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        7 -> sort(
                            { getBaseStockName(it.option.baseStockId) },
                            sortBySeqEnum
                        )
                        8 -> sort(
                            { it.option.endDate },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            CallDataLambda.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        22 -> sort(
                            CallItemMapper.INSTANCE as (OptionAssistantStrategyBuyPut) -> Int,
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.priceBreakEven, second.priceBreakEven)
                        }
                    }
                ).toMutableList()

            // Passed as the seventh positional list, leverage, so createLeverageRow draws these
            // rows.
            createTable(
                OptionApi.OptionStrategyType.leverage,
                "Leverage",
                null,
                null,
                null,
                null,
                null,
                null,
                item.leverages
            )
        } else if (!item.doubleProfit.isNullOrEmpty()) {
            // doubleProfit headers: income (id 2) and strike (id 3) are sortable.
            if (!initTable) {
                binding.tableSortableWarrant.addTextHeader("فروش", 20)
                binding.tableSortableWarrant.addHeader("درآمد", 2, 4)
                binding.tableSortableWarrant.addHeader("قیمت\nاعمال", 3, 8)
                binding.tableSortableWarrant.addTextHeader("سر به سر", 8)
                binding.tableSortableWarrant.addTextHeader("روز\nسررسید", 16)
                binding.tableSortableWarrant.addTextHeader("تعداد", 8)
                binding.tableSortableWarrant.addTextHeader("نماد پایه\n(قیمت)", 8)
                binding.tableSortableWarrant.addTextHeader("بهترین\nعرضه", 8)
            }

            // The cases cover cost, gain, strike, spot, base name and target price. Unknown fields
            // fall back to ascending target price.
            item.doubleProfit =
                item.doubleProfit!!.sortedWith(
                    when (sortBy) {
                        1 -> sort(
                            { it.cost },
                            sortBySeqEnum
                        )
                        2 -> sort(
                            { it.gain },
                            sortBySeqEnum
                        )
                        3 -> sort(
                            { it.option.strike },
                            sortBySeqEnum
                        )
                        4 -> sort(
                            { it.option.spotPrice },
                            sortBySeqEnum
                        )
                        5 -> sort(
                            { getBaseStockName(it.option.baseStockId) },
                            sortBySeqEnum
                        )
                        6 -> sort(
                            { it.getTargetPrice() },
                            sortBySeqEnum
                        )
                        21 -> sort(
                            { it.gainSide },
                            sortBySeqEnum
                        )
                        22 -> sort(
                            { it.risk },
                            sortBySeqEnum
                        )
                        else -> Comparator { first, second ->
                            compareValues(first.getTargetPrice(), second.getTargetPrice())
                        }
                    }
                ).toMutableList()

            // Passed as the eighth positional list, doubleProfit.
            createTable(
                OptionApi.OptionStrategyType.doubleprofit,
                "DoubleProfit",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                item.doubleProfit
            )
        } else {
            // When every family is empty, the empty-state text replaces the table.
            binding.txtEmpty.visibility = View.VISIBLE
            binding.tableSortableWarrant.visibility = View.GONE
        }

        // shouldLargerSpace2 adds the column sorted by 21, shouldLargerSpace the one sorted by 22
        var shouldLargerSpace = false
        var shouldLargerSpace2 = false

        // Leverages get only the market column. Spreads and strangles, or a response with nothing
        // in the other families, get both the market and risk columns.
        if (!item.leverages.isNullOrEmpty()) {
            shouldLargerSpace2 = true
        } else if (item.marriedPut.isNullOrEmpty() &&
            item.coveredCall.isNullOrEmpty() &&
            item.insurance.isNullOrEmpty() &&
            item.doubleProfit.isNullOrEmpty() &&
            item.singleBearCall.isNullOrEmpty() &&
            item.longStraddle.isNullOrEmpty() &&
            item.shortStraddle.isNullOrEmpty() &&
            item.singleBullCall.isNullOrEmpty() &&
            item.singleBullCallLast.isNullOrEmpty()
        ) {
            shouldLargerSpace = true
            shouldLargerSpace2 = true
        }

        // Insurance, doubleProfit, singleBullCall and singleBullCallLast rows have no chart icon,
        // so their tables get no chart header.
        val shouldShowChart = item.insurance.isNullOrEmpty() &&
            item.doubleProfit.isNullOrEmpty() &&
            item.singleBullCall.isNullOrEmpty() &&
            item.singleBullCallLast.isNullOrEmpty()

        // Trailing headers and the header row are built on the first draw only. Redraws after a
        // sort reuse them.
        if (!initTable) {
            if (shouldLargerSpace2)
                binding.tableSortableWarrant.addHeader("مناسب\nبازار", 21, 8)
            if (shouldLargerSpace)
                binding.tableSortableWarrant.addHeader("ریسک\nاستراتژی", 22, 8)
            if (shouldShowChart)
                binding.tableSortableWarrant.addTextHeader("نمودار", 12)

            // These calls must follow the last addHeader or addTextHeader call so that every
            // column is included.
            binding.tableSortableWarrant.buildHeaderRow3()
            binding.tableSortableWarrant.buildSecondTable()

            binding.tableSortableWarrant.hideSecondTable()
            // The header row scrolls sideways with the body, as the option chain's does.
            binding.tableSortableWarrant.setScrollListeners(View.FOCUS_LEFT)
        }

        // Runs on every draw, after the rows were added by createTable.
        binding.tableSortableWarrant.refreshTables()

        // Re-applies the helper font to the market and risk cells. Rows that have both columns end
        // with market, risk and icon, so those cells sit at childCount - 3 and - 2. Leverage rows
        // end with market and icon, so their cell is at - 2.
        if (shouldLargerSpace2 || shouldLargerSpace) {
            val tlTable = binding.tableSortableWarrant.getBinding().tableWarrant

            for (idx in 0 until tlTable.childCount) {
                val row = tlTable.getChildAt(idx)

                // Every child of tableWarrant must be a TableRow, because this cast throws
                // otherwise.
                val row1 = row as TableRow
                val headerHelper = Helpers.Factory

                // Both flags mean a row ends with market, risk and chart icon. Otherwise only the
                // market cell is touched.
                if (shouldLargerSpace2 && shouldLargerSpace) {
                    headerHelper.applyFontToView(
                        row1.getChildAt(row1.childCount - 2)
                    )
                    headerHelper.applyFontToView(
                        row1.getChildAt(row1.childCount - 3)
                    )
                } else {
                    headerHelper.applyFontToView(
                        row1.getChildAt(row1.childCount - 2)
                    )
                }
            }
        }

        // The sort state is pushed back to the component after the rows are rebuilt.
        binding.tableSortableWarrant.setSortState()

        // Set at the end so the next redraw skips all header building.
        initTable = true
    }

    /**
     * Opens a bottom sheet with the payoff chart for one strategy. The first non-null argument,
     * checked in order spread, married, covered, straddle, strangle, buyput, selects the shape. If
     * all are null, the chart gets empty lists and zero prices.
     */
    fun showOptionStrategyChartDialog(
        spread: OptionApi.OptionAssistantStrategySpread? = null,
        married: OptionApi.OptionAssistantStrategyCovered? = null,
        covered: OptionApi.OptionAssistantStrategyCovered? = null,
        straddle: OptionApi.OptionAssistantStrategyStraddle? = null,
        strangle: OptionApi.OptionAssistantStrategyStrangle? = null,
        buyput: OptionApi.OptionAssistantStrategyBuyPut? = null,
    ) {
        // Inflated with no parent, because the dialog supplies the container.
        val contentView = layoutInflater.inflate(R.layout.sheet_option_strategy_chart, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(contentView)
        Helpers.applyDialogWindowFlags(dialog)
        // The sheet is shown first. Expanded state and the non-draggable behaviour are set
        // afterwards on its behavior.
        dialog.show()
        dialog.dismissWithAnimation = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false

        val textTitle = contentView.findViewById<TextView>(R.id.txt_title)
        val container = contentView.findViewById<ViewGroup>(R.id.container)
        Helpers.applyFontToViewGroup(container, false)
        Helpers.applyLightFontToView(textTitle, false)

        val textCancel = contentView.findViewById<TextView>(R.id.txt_cancel)
        // Cancel only dismisses the sheet.
        textCancel.setOnClickListener { onSheetCancelClick(dialog, it) }

        val chart = contentView.findViewById<LineChart>(R.id.chart_market_depth)
        // An empty no-data text keeps the chart blank until data is set.
        chart.setNoDataText("")

        // profitPoints become the green "Option Buy" set, and lossPoints the red "Option Sell"
        // set.
        val profitPoints = arrayListOf<Entry>()
        val lossPoints = arrayListOf<Entry>()
        // Both label lists stay empty. xAxes reaches the marker, and the other is passed to plot
        // without being read.
        val xAxes = arrayListOf<String>()
        val xAxesRangeNone = arrayListOf<String>()

        // These default to 0, and that value reaches plot when no branch matches.
        var priceSpotChart = 0
        var priceBreakEvenChart = 0
        var costPerShareChart = 0

        // spread
        if (spread != null) {
            textTitle.text =
                "نمودار خرید ${spread.buyOption.symbol} و فروش ${spread.sellOption.symbol}"

            priceSpotChart = spread.priceSpot
            priceBreakEvenChart = spread.priceBreakEven
            costPerShareChart = 0

            // A bullish spread rises from 0 at break-even to maxProfit at priceMaxProfit, then
            // stays flat out to findMax. With BE 1050, max profit 150 at 1200, and spot 1000, the
            // points are (1050,0), (1200,150), (1500,150).
            if (spread.gainSide == 1) {
                profitPoints.add(
                    Entry(
                        spread.priceBreakEven.toFloat(),
                        0.0f
                    )
                )
                profitPoints.add(
                    Entry(
                        spread.priceMaxProfit.toFloat(),
                        spread.maxProfit.toFloat()
                    )
                )
                profitPoints.add(
                    Entry(
                        findMax(
                            spread.priceSpot,
                            spread.priceMaxProfit
                        ),
                        spread.maxProfit.toFloat()
                    )
                )
            } else {
                profitPoints.add(
                    Entry(
                        findMin(
                            spread.priceSpot,
                            spread.priceMaxProfit
                        ),
                        spread.maxProfit.toFloat()
                    )
                )
                profitPoints.add(
                    Entry(
                        spread.priceMaxProfit.toFloat(),
                        spread.maxProfit.toFloat()
                    )
                )
                profitPoints.add(
                    Entry(
                        spread.priceBreakEven.toFloat(),
                        0.0f
                    )
                )
            }

            // The loss side mirrors this. Bullish spreads stay flat at -maxLoss from findMin up to
            // priceMaxLoss, then rise to 0 at break-even. With max loss 50 at 1000 and spot 1000,
            // the points are (500,-50), (1000,-50), (1050,0).
            if (spread.gainSide == 1) {
                lossPoints.add(
                    Entry(
                        findMin(
                            spread.priceSpot,
                            spread.priceMaxLoss
                        ),
                        -spread.maxLoss.toFloat()
                    )
                )
                lossPoints.add(
                    Entry(
                        spread.priceMaxLoss.toFloat(),
                        -spread.maxLoss.toFloat()
                    )
                )
                lossPoints.add(
                    Entry(
                        spread.priceBreakEven.toFloat(),
                        0.0f
                    )
                )
            } else {
                lossPoints.add(
                    Entry(
                        spread.priceBreakEven.toFloat(),
                        0.0f
                    )
                )
                lossPoints.add(
                    Entry(
                        spread.priceMaxLoss.toFloat(),
                        -spread.maxLoss.toFloat()
                    )
                )
                lossPoints.add(
                    Entry(
                        findMax(
                            spread.priceSpot,
                            spread.priceMaxLoss
                        ),
                        -spread.maxLoss.toFloat()
                    )
                )
            }
        }
        // married
        else if (married != null) {
            textTitle.text =
                "نمودار خرید ${married.option.symbol}"

            // Married charts use priceSpot and priceBreakEven for the two vertical lines and pass
            // cost 0 to the marker.
            priceSpotChart = married.priceSpot
            priceBreakEvenChart = married.priceBreakEven
            costPerShareChart = 0

            // The profit list runs from optionMin to break-even along the line through break-even
            // (y 0) and strike (y -premium). The loss list goes from break-even to the strike and
            // then stays flat to 1.5 × spot.
            val candlePrice = married.priceBreakEven
            val optionPrice = married.option.strike
            val premium = -married.premium
            // Half of spot starts the range, unless that lies above break-even; then half the
            // strike is used instead.
            var optionMin = (married.priceSpot * 0.5F).toInt()
            if (optionMin > candlePrice) {
                optionMin = (married.option.strike * 0.5F).toInt()
            }

            // profit
            addLine(profitPoints, optionMin, findYFromPoints(candlePrice, optionPrice, 0, premium, optionMin))
            addLine(profitPoints, candlePrice, 0)
            // loss
            addLine(lossPoints, candlePrice, 0)
            // The flat part stays at -premium from the strike out to 1.5 × spot.
            addLine(lossPoints, optionPrice, premium)
            addLine(lossPoints, (married.priceSpot * 1.5).toInt(), premium)
        }
        // covered
        else if (covered != null) {
            textTitle.text =
                "نمودار فروش ${covered.option.symbol}"

            priceSpotChart = covered.priceSpot
            priceBreakEvenChart = covered.priceBreakEven
            costPerShareChart = 0

            // The profit list is flat at premium from half of spot to the strike, then falls to 0
            // at break-even. The loss list continues that slope from break-even to candleMax.
            val optionPrice = covered.option.strike
            val candlePrice = covered.priceBreakEven
            val premium = covered.premium
            // The range is widened when break-even is within 20% of the right end. With spot 1000
            // and BE 1300, candleMax 1500 is only 15.4% above BE, so it becomes 2000.
            var candleMax = (covered.priceSpot * 1.5F).toInt()
            // widen the range when the break-even lies too close to its right edge
            if (percentDif(candleMax, candlePrice) < 20.0) {
                candleMax = (covered.priceSpot * 2.0F).toInt()
            }
            // Extends the strike-to-break-even line. With strike 1200, BE 1300, premium 100 and
            // candleMax 2000: slope -1, so y = 100 - 800 = -700.
            val candleMaxY = findYFromPoints(optionPrice, candlePrice, premium, 0, candleMax)

            // profit
            addLine(profitPoints, (covered.priceSpot * 0.5F).toInt(), premium)
            addLine(profitPoints, optionPrice, premium)
            addLine(profitPoints, candlePrice, 0)
            // loss
            addLine(lossPoints, candlePrice, 0)
            addLine(lossPoints, candleMax, candleMaxY)
        }
        // straddle
        else if (straddle != null) {
            // The sheet title uses the sell wording for a short straddle and the buy wording for a
            // long one.
            val sellTitle =
                if (straddle.isShort) "فروش" else "خرید"

            textTitle.text =
                "نمودار $sellTitle ${straddle.c1.symbol} و $sellTitle ${straddle.c2.symbol}"

            priceSpotChart = straddle.spotPrice
            // The lower break-even is the break-even line passed to plot, and the straddle's cost
            // goes to the marker.
            priceBreakEvenChart = straddle.lowerBE
            costPerShareChart = straddle.cost

            // Different strikes are drawn the strangle way, passing the first option's end date.
            // Equal strikes take the single-apex shape below.
            if (straddle.c1.strike != straddle.c2.strike) {
                // implement strangle
                drawLinesStrangle(
                    profitPoints,
                    lossPoints,
                    straddle.spotPrice,
                    costPerShareChart,
                    straddle.c1.strike,
                    straddle.c2.strike,
                    straddle.lowerBE,
                    straddle.upperBE,
                    straddle.isShort,
                    straddle.c1.endDate,
                )
            } else {
                // Equal strikes give a V shape. For a long straddle at strike 1000 with cost 100,
                // BEs 900 and 1100, and spot 1000, the profit list is (500,400), (900,0),
                // (1000,-100), (1100,0), (1500,400).
                val candlePriceL = straddle.lowerBE
                val optionValue = straddle.c1.strike
                var premium = -costPerShareChart
                // a short position flips the sign and swaps which list gets the outer segments
                val fullLine: ArrayList<Entry>
                val edgeLine: ArrayList<Entry>
                if (straddle.isShort) {
                    premium *= -1
                    edgeLine = profitPoints
                    fullLine = lossPoints
                } else {
                    fullLine = profitPoints
                    edgeLine = lossPoints
                }
                val candlePriceH = straddle.upperBE
                // The outer points sit at half and 1.5 × spot, on the extended
                // break-even-to-strike lines.
                val candleMin = (priceSpotChart * 0.5).toInt()
                val candleMinY = findYFromPoints(candlePriceL, optionValue, 0, premium, candleMin)
                val candleMax = (priceSpotChart * 1.5).toInt()
                val candleMaxY = findYFromPoints(optionValue, candlePriceH, premium, 0, candleMax)

                // The five-point line spans the whole range.
                addLine(fullLine, candleMin, candleMinY)
                addLine(fullLine, candlePriceL, 0)
                addLine(fullLine, optionValue, premium)
                addLine(fullLine, candlePriceH, 0)
                addLine(fullLine, candleMax, candleMaxY)

                // The three-point line repeats only the V between the break-evens.
                addLine(edgeLine, candlePriceL, 0)
                addLine(edgeLine, optionValue, premium)
                addLine(edgeLine, candlePriceH, 0)
            }
        }
        // strangle
        else if (strangle != null) {
            val sellTitle =
                if (strangle.isShort) "فروش" else "خرید"

            textTitle.text =
                "نمودار $sellTitle ${strangle.call.symbol} و $sellTitle ${strangle.put.symbol}"

            priceSpotChart = strangle.spotPrice
            priceBreakEvenChart = strangle.lowerBE
            costPerShareChart = strangle.cost

            // The same layout as the straddle, with a flat bottom between the two strikes. Short
            // positions flip the sign and swap the lists.
            val candlePriceL = strangle.lowerBE
            var optionValueL = strangle.put.strike
            var premium = -costPerShareChart
            // a short position flips the sign and swaps which list gets the outer segments
            val fullLine: ArrayList<Entry>
            val edgeLine: ArrayList<Entry>
            if (strangle.isShort) {
                edgeLine = profitPoints
                premium *= -1
                fullLine = lossPoints
            } else {
                edgeLine = lossPoints
                fullLine = profitPoints
            }
            var optionValueH = strangle.call.strike
            val candlePriceH = strangle.upperBE
            // The strikes are swapped so that optionValueL is the lower one, whichever leg it
            // belongs to.
            if (optionValueH < optionValueL) {
                val lower = optionValueH
                optionValueH = optionValueL
                optionValueL = lower
            }
            // The range is half to 1.5 × spot. Unlike drawLinesStrangle, it does not depend on
            // days to expiry.
            val candleMin = (priceSpotChart * 0.5).toInt()
            val candleMinY = findYFromPoints(candlePriceL, optionValueL, 0, premium, candleMin)
            val candleMax = (priceSpotChart * 1.5).toInt()
            val candleMaxY = findYFromPoints(optionValueH, candlePriceH, premium, 0, candleMax)

            // Six points across the range: both extensions, both break-evens, and both strikes at
            // the premium level.
            addLine(fullLine, candleMin, candleMinY)
            addLine(fullLine, candlePriceL, 0)
            addLine(fullLine, optionValueL, premium)
            addLine(fullLine, optionValueH, premium)
            addLine(fullLine, candlePriceH, 0)
            addLine(fullLine, candleMax, candleMaxY)

            addLine(edgeLine, candlePriceL, 0)
            addLine(edgeLine, optionValueL, premium)
            addLine(edgeLine, optionValueH, premium)
            addLine(edgeLine, candlePriceH, 0)
        }
        // buy put option
        else if (buyput != null) {
            textTitle.text =
                "نمودار خرید ${buyput.option.symbol}"

            // The option's spot is converted to Int for the chart, and cost is passed to the
            // marker.
            priceSpotChart =
                buyput.option.spotPrice
                    .toInt()
            priceBreakEvenChart =
                buyput.priceBreakEven
            costPerShareChart =
                buyput.cost

            // type 2 (put) draws profit left of break-even and a flat loss to the right, and 1
            // (call) mirrors that. Any other value leaves both lists empty, so only spot, break-even and
            // cost reach the chart.
            if (buyput.option.type == 2) {
                // For a put, break-even and strike are the two corners, and -cost is the flat loss
                // level.
                val optionPrice =
                    buyput.priceBreakEven
                val optionPriceExercise =
                    buyput.option.strike
                val candlePrice1 =
                    -buyput.cost
                // Half of spot starts the range, unless that lies above break-even; then half the
                // strike is used.
                var optionMin =
                    (priceSpotChart * 0.5F).toInt()
                if (optionMin > optionPrice) {
                    optionMin =
                        (buyput.option.strike * 0.5F).toInt()
                }
                // profit
                addLine(
                    profitPoints,
                    optionMin,
                    findYFromPoints(optionPrice, optionPriceExercise, 0, candlePrice1, optionMin)
                )
                addLine(profitPoints, optionPrice, 0)

                // loss
                addLine(lossPoints, optionPrice, 0)
                // The loss list is flat at -cost from the strike out to 1.5 × the option's spot.
                addLine(lossPoints, optionPriceExercise, candlePrice1)
                addLine(lossPoints, (buyput.option.spotPrice * 1.5).toInt(), candlePrice1)
            } else if (buyput.option.type == 1) {
                // For a call, the loss list is flat at -cost from half the strike up to the
                // strike, then rises to 0 at break-even. The profit list continues that slope.
                val optionPriceExercise =
                    buyput.option.strike
                val optionPrice = buyput.priceBreakEven
                val candlePrice1 =
                    -buyput.cost
                // The right end is 1.5 × spot, or 1.5 × strike if that would fall short of
                // break-even.
                var candlePrice2 =
                    (priceSpotChart * 1.5F).toInt()
                if (candlePrice2 < optionPrice) {
                    candlePrice2 =
                        (buyput.option.strike * 1.5F).toInt()
                }
                // With strike 1000, BE 1100, cost 100 and spot 1000: slope 1, so at 1500 the point
                // is y = -100 + 500 = 400.
                val candlePrice2Y =
                    findYFromPoints(optionPriceExercise, optionPrice, candlePrice1, 0, candlePrice2)
                // loss
                addLine(lossPoints, (optionPriceExercise * 0.5F).toInt(), candlePrice1)
                addLine(lossPoints, optionPriceExercise, candlePrice1)
                addLine(lossPoints, optionPrice, 0)
                // profit
                addLine(profitPoints, optionPrice, 0)
                addLine(profitPoints, candlePrice2, candlePrice2Y)
            }
        }

        // Both lists are sorted and densified before plotting, so corner order in the branches
        // does not matter.
        fillIntermediatePointsOptimized(profitPoints)
        fillIntermediatePointsOptimized(lossPoints)

        // Spot, break-even and cost set the two vertical lines and the marker's cost.
        plot(
            requireContext(),
            chart,
            xAxes,
            profitPoints,
            xAxesRangeNone,
            lossPoints,
            priceSpotChart,
            priceBreakEvenChart,
            costPerShareChart,
        )
    }

    /**
     * Builds a comparator from a selector. Direction 0 is ascending and every other value
     * descending. The selector runs on both items for each comparison.
     */
    fun <T, R : Comparable<R>> sort(
        selector: (T) -> R,
        sortDirection: Int
    ): Comparator<T> {
        // The direction value is the integer taken from the table component's sortDirection.
        return if (sortDirection == 0) {
            AscendingSelectorComparator(selector)
        } else {
            DescendingSelectorComparator(selector)
        }
    }

    /**
     * compareValues treats null as smaller than any value, and otherwise uses the natural order.
     */
    private class AscendingSelectorComparator<T, R : Comparable<R>>(
        private val selector: (T) -> R
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(selector(a), selector(b))
    }

    /**
     * Swapping the arguments reverses the natural order.
     */
    private class DescendingSelectorComparator<T, R : Comparable<R>>(
        private val selector: (T) -> R
    ) : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues(selector(b), selector(a))
    }

    /**
     * The right edge of a flat segment: 1.5 × spot when that exceeds the other price, otherwise
     * 1.2 × that price. Spot 1000 with price 1600 gives 1920.
     */
    private fun findMax(priceSpot: Int, priceMaxLoss: Int): Float {
        return if (priceSpot * 1.5 > priceMaxLoss) {
            (priceSpot * 1.5).toFloat()
        } else {
            (priceMaxLoss * 1.2).toFloat()
        }
    }

    /**
     * The left edge: half of spot when that is below the other price, otherwise 0.8 × that price.
     * Spot 1000 with price 400 gives 320.
     */
    private fun findMin(priceSpot: Int, priceMaxLoss: Int): Float {
        return if (priceSpot * 0.5 < priceMaxLoss) {
            (priceSpot * 0.5).toFloat()
        } else {
            (priceMaxLoss * 0.8).toFloat()
        }
    }

    // y at x on the line through (x1, y1) and (x2, y2)
    private fun findYFromPoints(
        x1: Int,
        x2: Int,
        y1: Int,
        y2: Int,
        x: Int,
    ): Int {
        // Float slope through the two points. Through (900,0) and (1000,-100) the slope is -1, so
        // x = 500 gives 400.
        val slope = (y2 - y1).toFloat() / (x2 - x1)
        // toInt truncates toward zero, so 2.7 gives 2 and -2.7 gives -2. Equal x1 and x2 make the
        // slope infinite or NaN, and toInt then yields Int.MAX_VALUE, Int.MIN_VALUE or 0.
        return (y1 + slope * (x - x1)).toInt()
    }

    /**
     * Percent change from base to price: 1100 against 1000 gives 10.0 and 900 gives -10.0. A base
     * of 0 gives Infinity or NaN in double arithmetic instead of throwing.
     */
    fun percentDif(price: Int, base: Int): Double {
        return (price.toDouble() - base) * 100 / base
    }
}
