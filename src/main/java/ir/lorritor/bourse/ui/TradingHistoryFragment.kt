/*
 * Shows a table of daily trading history for one instrument, whose id comes from the "id" fragment
 * argument. onCreateView stores that id and starts loadTradingHistory, which swaps the error panel
 * for the loading panel and fetches chart data asynchronously. The callback hands a usable
 * response to showTradingHistory, which computes adjustment multipliers over the whole price
 * series and then adds one row per day for at most the last 60 entries. The detached flag and the
 * nullable binding are shared with the callbacks, so a reply arriving after the view or fragment
 * is gone touches no views.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickDispatcher5
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.InstrumentService.ChartResponse
import ir.lorritor.bourse.databinding.FragmentTradingHistoryBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import kotlin.math.floor
import kotlin.math.roundToInt

class TradingHistoryFragment : Fragment() {

    companion object {
        /**
         * Reruns the same fetch that onCreateView starts; loadTradingHistory hides the error panel
         * again before requesting.
         */
        internal fun onRetryClick(fragment: TradingHistoryFragment, view: View) {
            fragment.loadTradingHistory()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; callbacks test it for null before using
     * binding, which throws when it is null.
     */
    private var _binding: FragmentTradingHistoryBinding? = null

    private val binding get() = _binding!!
    /**
     * Only assigned when the "id" argument is present, and loadTradingHistory reads it, so that
     * argument is a precondition for loading.
     */
    private lateinit var instrumentId: String
    /**
     * Set in onDetach and checked together with _binding so late network replies are ignored.
     */
    private var detached = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {


        _binding = FragmentTradingHistoryBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val instrumentId = requireArguments().getString("id")
        if (instrumentId != null) {
            this.instrumentId = instrumentId
        }

        loadTradingHistory()

        Helpers.setButtonIcon(
            requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
        )

        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 13))
        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        return root
    }

    /**
     * Builds a centered table cell in the primary label color, used for plain values and as the
     * price part of percent cells.
     */
    private fun createTextView(txt: String): TextView {
        val textView = TextView(requireContext())
        val paramsText =
            TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.layoutParams = paramsText
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        // Rounds the pixel size down to a whole pixel: 11dp at a density of 2.625 gives 28.875px,
        // which is re-set as 28px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textView.textSize.toDouble()).toFloat())
        textView.text = txt
        return textView
    }

    /**
     * Builds a cell with the price, cut to an integer by toInt, followed by its percent change
     * from priceYesterday, green above zero, red below and neutral at zero.
     */
    private fun createTextViewPercent(price: Float, priceYesterday: Float): LinearLayout {

        val linearLayout = LinearLayout(requireContext())
        val paramLy = TableRow.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = paramLy
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER
        val textView = TextView(requireContext())
        val params = TableRow.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(8, 0, 0, 0)
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER
        var change = 0f
        // A zero or negative priceYesterday leaves change at 0, which avoids the division and
        // gives the neutral color.
        if (priceYesterday > 0) {
            // Scales to hundredths of a percent so rounding keeps two decimals: 101.234 against
            // 100 gives 123.4, rounded to 123, then 1.23.
            change = (price - priceYesterday) / priceYesterday * 10000f
            change = change.roundToInt() / 100f
        }
        // Renders as "(%" followed by the value and ")", for example "(%1.23)".
        textView.text = "${"(%"}$change)"
        textView.setTextColor(
            if (change > 0) ContextCompat.getColor(requireContext(), R.color.newUIGreen)
            else if (change < 0) ContextCompat.getColor(requireContext(), R.color.newUIRed)
            else ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
        )
        // Same whole-pixel rounding as in createTextView, from a 10dp base.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textView.textSize.toDouble()).toFloat())
        val linearLayout2Child = createTextView(Helpers.formatNumber(price.toInt()))
        linearLayout.addView(linearLayout2Child)
        linearLayout.addView(textView)
        return linearLayout
    }

    /**
     * Hides the error panel and shows the loading panel before every request, so a retry starts
     * from the same state as the first load.
     */
    private fun loadTradingHistory() {
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val apiService = RetrofitClient.factory.createService(InstrumentService::class.java)
        val call = apiService.ressupHistory(instrumentId, true)
        call.enqueue(object : Callback<InstrumentService.ChartResponse> {
            override fun onResponse(
                call: Call<ChartResponse>, response: Response<ChartResponse>
            ) {
                try {
                    // The reply can arrive after onDestroyView or onDetach; both are checked so no
                    // view of a released binding is touched.
                    if (!detached && _binding != null) {
                        val instrumentDetailModel = response.body()
                        // finalPrices is checked separately in showTradingHistory.
                        if (instrumentDetailModel != null && instrumentDetailModel.times != null && instrumentDetailModel.closes != null) {
                            showTradingHistory(instrumentDetailModel)
                        } else {
                            binding.error.root.visibility = View.VISIBLE
                        }
                        // Loading is hidden whether rows were built or the error panel was shown.
                        binding.loading.root.visibility = View.GONE
                    }
                } catch (_: Exception) {
                }
            }

            // On a transport failure the loading panel is swapped for the error panel, whose retry
            // button runs loadTradingHistory again.
            override fun onFailure(call: Call<ChartResponse>, t: Throwable) {
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Returns without drawing when finalPrices is missing or empty, as well as when the view is
     * gone.
     */
    private fun showTradingHistory(tradingHistory: ChartResponse) {
        if (detached || _binding == null || tradingHistory.finalPrices == null || tradingHistory.finalPrices.size == 0) return

        // Only the last 60 entries of times are shown: with 100 entries the loop covers indices 40
        // to 99, and with fewer than 60 it starts at 0.
        var startIndex = tradingHistory.times.size - 60
        if (startIndex < 0) startIndex = 0

        val endIndex = tradingHistory.times.size - 1

        val adMultipliers = ArrayList<Float>()
        val adjustedClose = ArrayList<Float>()
        // Keys of adjustments are indices into finalPrices; the sorted map yields them in
        // ascending order for the scan below.
        val adjustmentMap = tradingHistory.adjustments?.toSortedMap()
        for (i in 0 until tradingHistory.finalPrices.size) {
            if (adjustmentMap == null) {
                adMultipliers.add(1f)
            } else {
                // Find the first adjustment index after i and the last one at or before i
                var nextKey = -1
                var prevKey = -1
                var isAdjustmentIndex = false
                for ((key, _) in adjustmentMap) {
                    val index = key!!
                    // Because keys arrive ascending, nextKey takes the first key above i, while
                    // prevKey keeps being overwritten and ends as the last key at or below i.
                    if (i < index && nextKey == -1) nextKey = index
                    if (i >= index) prevKey = index
                    if (i == index) isAdjustmentIndex = true
                }
                // Only an index that is itself a key gets a multiplier other than 1: with
                // adjustments {10: 0.5, 20: 0.8}, index 10 gets 0.5 / 0.8 = 0.625, index 20 (no
                // later key) gets 0.8, and index 15 gets 1.
                if (prevKey != -1 && nextKey != -1 && isAdjustmentIndex) {
                    adMultipliers.add(adjustmentMap[prevKey]!! / adjustmentMap[nextKey]!!)
                } else if (prevKey != -1 && isAdjustmentIndex) {
                    adMultipliers.add(adjustmentMap[prevKey]!!)
                } else {
                    adMultipliers.add(1f)
                }
            }
            // adjustedClose stays index-aligned with finalPrices, with one entry per close.
            adjustedClose.add(adMultipliers[i] * tradingHistory.finalPrices[i])
        }

        // Holds the timestamp of the last row drawn, so consecutive entries with the same time
        // produce one row.
        var lastDate: Long = 0
        // Toggles only when a row is actually added, so skipped entries do not break the
        // alternating row colors.
        var everyOther = true

        for (i in startIndex..endIndex) {
            val dateUnix = tradingHistory.times[i]
            // Entries with a non-positive close are skipped and do not update lastDate.
            if (tradingHistory.closes[i] <= 0 || dateUnix == lastDate) {
                continue
            }
            // times holds seconds, multiplied by 1000 for the milliseconds Date expects.
            val theDate = Helpers.formatDate(Date(dateUnix * 1000), "y/m/d")
            lastDate = dateUnix
            val tableRow = TableRow(requireContext())

            val paramRow = TableRow.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tableRow.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            tableRow.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (everyOther) R.color.newUITableRow
                    else R.color.newUITableRow2
                )
            )


            // The base is the previous adjusted close; index 0 has none, so the day's own adjusted
            // price is used instead.
            val priceYesterday = if (i > 0) adjustedClose[i - 1]
                    else tradingHistory.finalPrices[i] * adMultipliers[i]

            // The first cell compares finalPrices with that base and the second compares closes
            // with the same base.
            val linearLayout2Parent = createTextViewPercent(
                tradingHistory.finalPrices[i],
                priceYesterday
            )
            val linearLayout1Parent = createTextViewPercent(
                tradingHistory.closes[i],
                priceYesterday
            )
            // volumes is read with the same index as times, so it must be at least as long.
            val textView4Parent = createTextView(Helpers.formatNumber((tradingHistory.volumes[i])))
            val textView5Parent = createTextView(theDate)
            tableRow.addView(linearLayout2Parent)
            tableRow.addView(linearLayout1Parent)
            tableRow.addView(textView4Parent)
            tableRow.addView(textView5Parent)
            // Inserting at position 1 keeps the table's first child in place and puts each row
            // added later above those added before it; the table must already hold at least one
            // child.
            binding.tableTradingHistory.addView(tableRow, 1)
            everyOther = !everyOther
        }

        // Runs after all rows are added so the new rows also get the right-to-left layout.
        Helpers.setRtlLayoutRecursively(binding.tableTradingHistory)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; callbacks arriving afterwards see null and skip their view
        // updates.
        _binding = null
    }

    override fun onDetach() {
        // Raises the flag that the network callbacks check before touching views.
        detached = true
        super.onDetach()
    }

}
