package ir.lorritor.bourse.ui.option

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.data.Entry
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyBuyPut
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyCovered
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyInsurance
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategySpread
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStraddle
import ir.lorritor.bourse.calls.OptionApi.OptionAssistantStrategyStrangle
import ir.lorritor.bourse.calls.OptionApi.OptionStock
import ir.lorritor.bourse.calls.OptionApi.OptionStocksResult
import ir.lorritor.bourse.calls.OptionApi.OptionStrategyType
import ir.lorritor.bourse.databinding.FragmentOptionStrategyBinding
import ir.tapsell.plus.vg2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OptionStrategyFragment : Fragment() {
    /**
     * This caches the stock list for this fragment instance so reloads skip the network call.
     */
    private var globalOptionStocks: ArrayList<OptionStock>? = null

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
        // The row count comes from the first non-null list in this fixed order, so callers pass
        // exactly one list. With none, the count stays 0 and no rows are added.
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

        for (index in 0..<count) {

            val row = TableRow(requireContext())
            val params = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            row.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            row.gravity = Gravity.CENTER
            // Odd indices use newUITableRow and even ones newUITableRow2, starting with index 0 on
            // newUITableRow2.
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

            // Each branch reads only its own list with !!, so the list passed must be the one
            // matching strategyType or the first row throws. married and covered both read the
            // covered list.
            when (strategyType) {
                OptionStrategyType.spread -> {
                    // Spread rows take their label from the item itself rather than from type.
                    createSpreadRow(row, spread!![index].label, spread[index])
                }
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

            binding.tableSortableWarrant.addRow(row)

            // Empty row with the same style, added alongside the content row
            val emptyRow = TableRow(requireContext())
            emptyRow.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            emptyRow.gravity = Gravity.CENTER

            // The fixed row uses the same stripe colour as its content row. Exactly one fixed row
            // is added per content row, so both sides keep equal row counts and matching stripes.
            emptyRow.setBackgroundColor(
                if (index % 2 == 1) {
                    ContextCompat.getColor(requireContext(), R.color.newUITableRow)
                } else {
                    ContextCompat.getColor(requireContext(), R.color.newUITableRow2)
                }
            )
            emptyRow.addView(createTextView(""))
            binding.tableSortableWarrant.addFixedRow(emptyRow)
        }
    }

    private fun createTextView(text: String, color: Int = R.color.newUIGray1): TextView {
        val tv = TextView(requireContext())
        tv.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        tv.gravity = Gravity.CENTER
        // The size is floored to a whole pixel and set in px units, so it is not scaled a second
        // time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(
            vg2.b(requireContext(), color, tv, 1, 11f).toDouble()
        ).toFloat())
        tv.text = text
        return tv
    }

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
        // The icon is square, size dp on each side, 16 by default.
        imageViewParams.width = Helpers.dpToPx(size)
        imageViewParams.height = Helpers.dpToPx(size)
        imageView.layoutParams = imageViewParams
        imageView.setImageResource(resource)

        layout.addView(imageView)
        layout.addView(createTextView(name))
        return layout
    }

    /**
     * The formatted price sits above its coloured percent change.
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
        // The default locale formats to one decimal, so 3.456 shows as "3.5%" and -0.04 as
        // "-0.0%".
        textView.text = String.format("%.1f%%", pricePercent)
        // Forcing LTR keeps the sign, digits and percent in their written order inside a
        // right-to-left layout.
        textView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        textView.textDirection = View.TEXT_DIRECTION_INHERIT
        // Positive values show green, negative red, and exactly zero gray.
        if (pricePercent > 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGreen))
        } else if (pricePercent < 0) {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIRed))
        } else {
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIGray1))
        }
        // Setting 11f applies sp units, and reading textSize back returns pixels. The value is
        // floored and reapplied in px, so at density 2.75 with font scale 1, 11sp = 30.25px
        // becomes 30px.
        textView.textSize = 11f
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Math.floor(textView.textSize.toDouble()).toFloat()
        )
        layout.addView(createTextView(Helpers.formatNumber(price)))
        layout.addView(textView)
        return layout
    }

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
        // The status icon is fixed at 8dp square.
        imageViewParams.width = Helpers.dpToPx(8)
        imageViewParams.height = Helpers.dpToPx(8)
        imageView.layoutParams = imageViewParams
        val stateRes = Helpers.statusIconRes(state, stateCode)
        imageView.setImageResource(stateRes)
        layout.addView(imageView)
        layout.addView(createTextView(name))
        return layout
    }

    /**
     * The symbol is shown in blue above its price in parentheses, for example "(12,500)" if
     * formatNumber groups thousands with commas.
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
     * Only the codes 1, -1, 4 and 5 have labels. Any other code, including 0, shows a blue dash.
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
     * Only the risk levels 0, 1, 3 and 5 are mapped, so 2, 4 and any other value show a dash.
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
        // The chart's price range is widened in proportion to getDiffDay. If it returns 20, pad =
        // 20 * 0.5 * 3.5 / 100 = 0.35, and a spot of 10,000 spans 6,500 to 13,500. A pad of 1 or
        // more puts minPrice at zero or below.
        val pad = getDiffDay(endDate) * .5 * 3.5 / 100f
        // The cost is negated so a long strangle sits at a loss between the strikes; isShort flips
        // it back to a gain. For example, cost 500 gives -500 when long and +500 when short.
        val actualCost = -cost
        val lineEntries: ArrayList<Entry>
        val otherLineEntries: ArrayList<Entry>
        // isShort swaps the two series. The six-point line with both tails goes to
        // otherLineEntries, which is the sell list when short and the buy list when long. The
        // other list gets only the four points between the break-evens.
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
        // The strikes are ordered so that actualPutStrike <= actualCallStrike even when the two
        // arrive swapped.
        val actualPutStrike = if (callStrike < putStrike) callStrike else tempPutStrike
        val actualCallStrike = if (callStrike < putStrike) tempPutStrike else callStrike
        val minPrice = (spotPrice * (1 - pad)).toInt()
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
        // Points are added in ascending price order: minPrice, lowerBE, the two strikes, upperBE,
        // maxPrice. This holds only if lowerBE <= putStrike, callStrike <= upperBE and the pad
        // range encloses both break-evens, because line chart entries are expected sorted by x.
        addLine(otherLineEntries, minPrice, beforeFirstPoint)
        addLine(otherLineEntries, lowerBE, 0)
        addLine(otherLineEntries, actualPutStrike, actualCost2)
        addLine(otherLineEntries, actualCallStrike, actualCost2)
        addLine(otherLineEntries, upperBE, 0)
        addLine(otherLineEntries, maxPrice, afterSecondPoint)
        addLine(lineEntries, lowerBE, 0)
        addLine(lineEntries, actualPutStrike, actualCost2)
        addLine(lineEntries, actualCallStrike, actualCost2)
        addLine(lineEntries, upperBE, 0)
    }

    /**
     * This is valid only while the view exists, and !! throws outside that window. Async callbacks
     * therefore check _binding before touching views.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentOptionStrategyBinding? = null
    /**
     * This is checked by the network callbacks, which may return after the fragment has left.
     */
    private var detached = false
    private fun loadOptionStocks() {
        binding.error.root.visibility = View.GONE
        // A cached list is shown directly with no request, so the loading view is never shown in
        // that case.
        if (globalOptionStocks != null) {
            showOptionStocks(globalOptionStocks!!)
            return
        } else {
            binding.txtEmpty.visibility = View.GONE
            binding.loading.root.visibility = View.VISIBLE
        }
        val optionApi =
            RetrofitClient.createService(OptionApi::class.java)
        optionApi.getStocks().enqueue(object :
            Callback<OptionStocksResult> {
            override fun onFailure(call: Call<OptionStocksResult?>, t: Throwable) {
                // The callback can arrive after the view is gone, so the error view is shown only
                // while it still exists.
                if (!detached && _binding != null) {
                    binding.error.root.visibility = View.VISIBLE
                }
            }

            override fun onResponse(
                call: Call<OptionStocksResult?>,
                response: Response<OptionStocksResult>
            ) {
                if (detached || _binding == null) {
                    return
                }
                // Any exception while showing the list is caught and ignored. Because showing runs
                // before the loading view is hidden, loading stays visible in that case.
                try {
                    val result = response.body()
                    if (result != null) {
                        globalOptionStocks = result.stocksValue
                        showOptionStocks(globalOptionStocks!!)
                        binding.loading.root.visibility = View.GONE
                    } else {
                        // Retrofit gives a null body for unsuccessful responses, which lands here.
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    companion object {
        /**
         * Chart and detail clicks open the same dialog, with the strangle as the fifth argument
         * and every other argument null.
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

    }
}
