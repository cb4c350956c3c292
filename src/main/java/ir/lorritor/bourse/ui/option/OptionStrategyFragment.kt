package ir.lorritor.bourse.ui.option

import android.view.View
import android.widget.ImageView
import android.widget.TableRow
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.databinding.FragmentOptionStrategyBinding
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Each create*Row method appends cells to the given TableRow in a fixed order; inserting or
 * removing an addView shifts every later column.
 */
class OptionStrategyFragment : Fragment() {

    /* ---------------- binding ---------------- */

    private var _binding: FragmentOptionStrategyBinding? = null

    private var globalOptionStocks: ArrayList<OptionApi.OptionStock>? = null
    private var globalOptionAssistantResult: OptionApi.OptionAssistantResult? = null

    private var initTable = false
    var isLong = true

    /* ---------------- RV ---------------- */

    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager

    private lateinit var recyclerViewStrategy: RecyclerView
    private lateinit var viewAdapterStrategy: RecyclerView.Adapter<*>
    private lateinit var viewManagerStrategy: RecyclerView.LayoutManager
    private var selectedStocks: ArrayList<String>? = null
    var defaultStrategy = ""
    private var allStocksSelected = false
    private var selectAll = true
    private var detached = false

    /**
     * MPAndroidChart entries take floats, so integer points are widened here; callers fill the
     * list in x order.
     */
    private fun addLine(lineEntries: ArrayList<Entry>, x: Int, y: Int) {
        lineEntries.add(Entry(x.toFloat(), y.toFloat()))
    }

    /* ---------------- ساخت ردیف‌های جدول ---------------- */

    private fun createBuyPutRow(
        row: TableRow,
        type: String,
        singleBearCall: OptionApi.SingleCall,
    ) {
        val allottedSymbol = singleBearCall.optionValue.name
        // A missing far queue shows as price 0 rather than a dash, unlike the near-queue cell
        // below.
        val queuePrice = singleBearCall.optionValue.queueFar?.priceValue ?: 0   // اگر null بود 0

        val firstCol = createTextViewStock(allottedSymbol, queuePrice).apply {
            // Tapping the option name opens that instrument.
            setOnClickListener {
                openInstrument(singleBearCall.optionValue.name)
            }
        }
        row.addView(firstCol)

        /* اهرم */
        val leverageText = createTextView(
            "%d".format(singleBearCall.leverageValue.roundToInt())
        )
        row.addView(leverageText)

        row.addView(
            createTextViewPercent(
                price = singleBearCall.priceBreakEvenValue,
                pricePercent = percentDif(singleBearCall.priceBreakEvenValue,
                    singleBearCall.optionValue.strikePrice.toInt())
            )
        )

        row.addView(
            createTextViewPercent(
                price = singleBearCall.optionValue.lastPrice,
                pricePercent = percentDif(singleBearCall.optionValue.lastPrice,
                    singleBearCall.optionValue.strikePrice.toInt())
            )
        )

        /* نماد سهام پایه | قیمت اعمال */
        val strikeCol = createTextViewStock(
            stock = getBaseStockName(singleBearCall.optionValue.baseStockId),
            price = singleBearCall.optionValue.strikePrice.toInt()
        ).apply {
            // The base stock name is looked up again when the cell is tapped, not taken from the
            // label text.
            setOnClickListener {
                openInstrument(getBaseStockName(singleBearCall.optionValue.baseStockId))
            }
        }
        row.addView(strikeCol)

        /* شمار روزهای مانده | تاریخ سررسید */
        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(singleBearCall.optionValue.expiryDate),
                    getEndDate(singleBearCall.optionValue.expiryDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatCompactNumber(singleBearCall.volumeValue)
            )
        )

        // When there is no near queue a "-" cell is still added, so the chart icon stays in the
        // last column.
        singleBearCall.optionValue.queueNear?.let { sell ->
            row.addView(
                createTextViewPercent(sell.priceValue,
                    percentDif(sell.priceValue, singleBearCall.costValue))
            )
        } ?: row.addView(createTextView("-"))

        row.addView(
            createImageView(
                R.drawable.newic_chart_line,
                View.OnClickListener {
                    showOptionStrategyChartDialog(singleCall = singleBearCall)
                }
            )
        )
    }

    private fun createCoveredRow(
        row: TableRow,
        type: String,
        covered: OptionApi.Covered
    ) {
        // Covered rows start with the type label; the other builders start with the option name.
        row.addView(createTextView(type))

        row.addView(
            createTextView(
                "%s\n(%s, %s)".format(
                    covered.optionValue.name,
                    Helpers.Factory.formatCompactNumber(covered.optionValue.lastPrice),
                    Helpers.Factory.formatCompactNumber(covered.optionValue.queueNear?.priceValue)
                )
            )
        )

        // breakEvenGap must be an integer type for "%d". A gap of 150 on a spotPremiumDiff of 3000
        // prints "150\n(5.0%)". A zero diff prints Infinity or NaN.
        row.addView(
            createTextView(
                "%d\n(%.1f%%)".format(
                    covered.breakEvenGap,
                    covered.breakEvenGap * 100f / covered.spotPremiumDiff
                )
            )
        )

        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(covered.optionValue.expiryDate),
                    getEndDate(covered.optionValue.expiryDate)
                )
            )
        )

        // Volume is printed in full here, while the other builders pass it through
        // formatCompactNumber.
        row.addView(createTextView("%d".format(covered.volumeValue)))

        // This percent is the last price relative to the spot price, not to the strike as in the
        // other rows.
        row.addView(
            createTextView(
                "%s\n(%.1f%%)".format(
                    Helpers.Factory.formatCompactNumber(covered.optionValue.lastPrice),
                    percentDif(covered.optionValue.lastPrice, covered.priceSpotValue)
                )
            )
        )

        row.addView(
            createTextView(
                "%s\n(%.1f%%)".format(
                    Helpers.Factory.formatCompactNumber(covered.priceBreakEvenValue),
                    percentDif(covered.priceBreakEvenValue, covered.priceSpotValue)
                )
            )
        )

        row.addView(
            createImageView(
                R.drawable.newic_chart_line,
                View.OnClickListener {
                    showOptionStrategyChartDialog(covered = covered)
                }
            )
        )

        /* کلیک روی کل ردیف هم نمودار را باز می‌کند */
        row.setOnClickListener {
            showOptionStrategyChartDialog(covered = covered)
        }

        // The green bottom-line background marks covered rows. It is set after the cells are added
        // and replaces any earlier row background.
        row.background = ContextCompat.getDrawable(requireContext(),
            R.drawable.bg_table_row_bottom_line_green)
    }

    private fun createDeferredCallRow(
        row: TableRow,
        type: String,
        singleBullCall: OptionApi.SingleCall
    ) {
        val firstCol = createTextView(
            singleBullCall.optionValue.name,
            R.color.newUIBlue
        ).apply {
            setOnClickListener {
                openInstrument(singleBullCall.optionValue.name)
            }
        }
        row.addView(firstCol)

        /* اهرم */
        row.addView(
            createTextView(
                "%d".format(singleBullCall.leverageValue.roundToInt())
            )
        )

        // costRatio is shown as given, without going through percentDif like the other percent
        // cells.
        row.addView(
            createTextViewPercent(
                price        = singleBullCall.costValue,
                pricePercent = singleBullCall.costRatio
            )
        )

        row.addView(
            createTextViewPercent(
                price        = singleBullCall.priceBreakEvenValue,
                pricePercent = percentDif(
                    singleBullCall.priceBreakEvenValue,
                    singleBullCall.optionValue.strikePrice.toInt()
                )
            )
        )

        val baseCol = createTextViewStock(
            stock = getBaseStockName(singleBullCall.optionValue.baseStockId),
            price = singleBullCall.optionValue.strikePrice.toInt()
        ).apply {
            setOnClickListener {
                openInstrument(getBaseStockName(singleBullCall.optionValue.baseStockId))
            }
        }
        row.addView(baseCol)

        /* شمار روزهای مانده و تاریخ سررسید */
        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(singleBullCall.optionValue.expiryDate),
                    getEndDate(singleBullCall.optionValue.expiryDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatCompactNumber(singleBullCall.volumeValue)
            )
        )

        // As in the other rows, a missing near queue still adds a "-" cell to keep the column
        // count.
        singleBullCall.optionValue.queueNear?.let { sell ->
            row.addView(
                createTextViewPercent(
                    sell.priceValue,
                    percentDif(sell.priceValue, singleBullCall.costValue)
                )
            )
        } ?: row.addView(createTextView("-"))
    }

    private fun createDoubleProfitRow(
        row: TableRow,
        type: String,
        doubleProfit: OptionApi.Insurance
    ) {
        row.addView(
            createTextView(
                doubleProfit.optionValue.name,
                R.color.newUIBlue
            ).apply {
                setOnClickListener {
                    openInstrument(doubleProfit.optionValue.name)
                }
            }
        )

        // This row requires a near queue: the !! throws if queueNear is null. Example: a near
        // price of 500 with a strike of 10000 shows as 5%.
        row.addView(
            createTextViewPercent(
                doubleProfit.optionValue.queueNear!!.priceValue,
                doubleProfit.optionValue.queueNear!!.priceValue *
                        100f / doubleProfit.optionValue.strikePrice
            )
        )

        row.addView(
            createTextViewPercent(
                doubleProfit.optionValue.lastPrice,
                percentDif(
                    doubleProfit.optionValue.lastPrice,
                    doubleProfit.optionValue.strikePrice.toInt()
                )
            )
        )

        row.addView(
            createTextViewPercent(
                doubleProfit.targetPrice,
                percentDif(
                    doubleProfit.targetPrice,
                    doubleProfit.optionValue.strikePrice.toInt()
                )
            )
        )

        /* روزهای مانده | تاریخ سررسید */
        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(doubleProfit.optionValue.expiryDate),
                    getEndDate(doubleProfit.optionValue.expiryDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatCompactNumber(doubleProfit.volumeValue)
            )
        )

        /* نماد سهم پایه | قیمت اعمال */
        row.addView(
            createTextViewStock(
                stock = getBaseStockName(doubleProfit.optionValue.baseStockId),
                price = doubleProfit.optionValue.strikePrice.toInt()
            ).apply {
                setOnClickListener {
                    openInstrument(getBaseStockName(doubleProfit.optionValue.baseStockId))
                }
            }
        )

        // The far-queue percent is measured against the near-queue price, not the cost, so it also
        // needs queueNear to be non-null.
        doubleProfit.optionValue.queueFar?.let { sell ->
            row.addView(
                createTextViewPercent(
                    sell.priceValue,
                    percentDif(
                        sell.priceValue,
                        doubleProfit.optionValue.queueNear!!.priceValue
                    )
                )
            )
        } ?: row.addView(createTextView("-"))
    }

    private fun createImageView(
        resource: Int,
        listener: View.OnClickListener,
    ): ImageView {
        val optionImage = ImageView(requireContext())
        // The WRAP_CONTENT values are replaced just below by a fixed 24dp square, so every icon
        // cell has the same size.
        val p = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        p.width = Helpers.Factory.dpToPx(24)
        p.height = Helpers.Factory.dpToPx(24)
        optionImage.layoutParams = p
        optionImage.setImageResource(resource)
        optionImage.setOnClickListener(listener)
        return optionImage
    }

    private fun createInsuranceRow(
        row: TableRow,
        type: String,
        insurance: OptionApi.Insurance
    ) {
        row.addView(
            createTextView(insurance.optionValue.name, R.color.newUIBlue).apply {
                setOnClickListener {
                    openInstrument(insurance.optionValue.name)
                }
            }
        )

        // The cost is shown as a negative share of the strike. A cost of 200 on a strike of 10000
        // gives -2%. A zero strike gives an infinite or NaN percent, not an exception.
        row.addView(
            createTextViewPercent(
                price = insurance.costValue,
                pricePercent = insurance.costValue * -100f / insurance.optionValue.strikePrice
            )
        )

        row.addView(
            createTextViewPercent(
                price        = insurance.optionValue.lastPrice,
                pricePercent = percentDif(
                    insurance.optionValue.lastPrice,
                    insurance.optionValue.strikePrice.toInt()
                )
            )
        )

        /* سهم پایه */
        row.addView(
            createTextViewStock(
                stock = getBaseStockName(insurance.optionValue.baseStockId),
                price = insurance.optionValue.strikePrice.toInt()
            ).apply {
                setOnClickListener {
                    openInstrument(getBaseStockName(insurance.optionValue.baseStockId))
                }
            }
        )

        row.addView(
            createTextView(
                "%d\n%s".format(
                    getDiffDay(insurance.optionValue.expiryDate),
                    getEndDate(insurance.optionValue.expiryDate)
                )
            )
        )

        row.addView(
            createTextView(
                Helpers.Factory.formatCompactNumber(insurance.volumeValue)
            )
        )

        insurance.optionValue.queueNear?.let { sell ->
            row.addView(
                createTextViewPercent(
                    sell.priceValue,
                    percentDif(sell.priceValue, insurance.costValue)
                )
            )
        } ?: row.addView(createTextView("-"))
    }

}
