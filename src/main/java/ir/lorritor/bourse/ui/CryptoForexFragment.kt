/*
 * Shows a list of currencies filtered by a numeric type, which is chosen through a two-segment
 * control. The list is fetched once over Retrofit and then kept current by a price stream.
 * onCreateView sets up the list and calls loadCurrencies, whose response caches the data and calls
 * showCurrencies. showCurrencies rebuilds the adapter for the current type and subscribes the
 * stream, whose updates write into the shared Currency objects and refresh the adapter. onStart
 * resubscribes and onStop unsubscribes, while the detached flag and a null binding stop late
 * callbacks from touching views.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickHandler
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.BourseHub
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.adapters.CurrencyAdapter
import ir.lorritor.bourse.databinding.FragmentCryptoForexBinding
import ir.tapsell.plus.c61
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.CurrencyService
import ir.tapsell.plus.o43
import ir.tapsell.plus.TextHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.Date
import kotlin.math.floor

class CryptoForexFragment : Fragment() {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentCryptoForexBinding? = null
    /**
     * Set in onDetach and not cleared here; callbacks and showCurrencies check it so late
     * responses do nothing once the fragment leaves its activity.
     */
    private var detached = false
    @JvmField
    var type = 4
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    @JvmField
    var globalCurrencies: ArrayList<CurrencyService.Currency>? = null

    private var streamListener: o43? = null
    /**
     * Symbols subscribed by the last subscribeStream run, handed back to unsubscribeTags in
     * onStop.
     */
    private val streamTags = arrayListOf<String>()
    /**
     * True from a completed subscribeStream until the next onStop, so showCurrencies, which runs
     * on every segment change, does not subscribe twice.
     */
    private var streamSubscribed = false

    /**
     * Throws if read before onCreateView or after onDestroyView, which is why async paths check
     * _binding first.
     */
    val binding get() = _binding!!

    /**
     * The size starts at 12 and is replaced by whatever setTextColorAndGetSize returns after
     * applying the color, then floored and set in pixels.
     */
    private fun createTextView(text: String, color: Int = R.color.newUILabelPrimary): TextView {
        val textView = TextView(requireContext())
        textView.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        var textSize = 12f
        textSize = TextHelpers.setTextColorAndGetSize(requireContext(), color, textView, 1, textSize)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textSize))
        textView.text = text
        return textView
    }

    /**
     * Without cached data, shows the loading view and fetches asynchronously; each callback path
     * hides loading and either fills the list or shows the error view, whose retry leads back
     * here.
     */
    private fun loadCurrencies() {
        if (globalCurrencies != null) {
            showCurrencies()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        val client = RetrofitClient.createService(
            CurrencyService::class.java
        )
        val call = client.fetchCurrencies(true)
        call.enqueue(object : Callback<CurrencyService.CurrencyResult> {
            override fun onFailure(call: Call<CurrencyService.CurrencyResult>, t: Throwable) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                binding.error.root.visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<CurrencyService.CurrencyResult>,
                response: Response<CurrencyService.CurrencyResult>
            ) {
                if (detached || _binding == null) return
                binding.loading.root.visibility = View.GONE
                try {
                    val result = response.body()
                    if (result != null) {
                        showMarketHours(result.marketHours)
                        // Market hours are set before this block runs, so the length check in
                        // showCurrencies sees the new text; the delayed block itself does not
                        // check detached, but showCurrencies does.
                        Handler(Looper.getMainLooper()).postDelayed({
                            globalCurrencies = result.currencies
                            showCurrencies()
                        }, 100)
                    } else {
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    binding.error.root.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Also run by the segment listener: with no data it defers to loadCurrencies, otherwise it
     * replaces the adapter with a new one over the current type's subset.
     */
    fun showCurrencies() {
        if (detached || _binding == null) return
        if (globalCurrencies == null) {
            loadCurrencies()
            return
        }

        // For example, with five currencies of which two have type 5, segment 0 gives an adapter
        // of those two; they are the same objects as in globalCurrencies, so stream updates reach
        // them.
        val currencies = globalCurrencies!!.filter {
            it.type == type
        }.toList().toCollection(ArrayList())
        viewAdapter =
            CurrencyAdapter(currencies, findNavController())
        recyclerView.adapter = viewAdapter

        // The market-hours bar shows only for type 5, and only once its text is longer than 10
        // characters.
        if (type == 5 && binding.txtMarketHours.length() > 10) {
            binding.linearMarketHours.visibility = View.VISIBLE
        } else {
            binding.linearMarketHours.visibility = View.GONE
        }
        // Gets the full list, not the subset, so the stream covers all types; repeat calls return
        // early until onStop resets the flag.
        subscribeStream(globalCurrencies!!)
    }

    /**
     * Apart from hiding the bar on null, this only sets text, color and click; showCurrencies
     * decides visibility.
     */
    fun showMarketHours(marketHoursResult: CurrencyService.MarketHoursResult?) {
        if (marketHoursResult == null) {
            binding.linearMarketHours.visibility = View.GONE
            return
        }
        // closeTime must be non-null when the market is open, and openTime when it is closed, or !! throws.
        val txtMarketHours = if (marketHoursResult.open)
            "بازار باز (تا " + Helpers.formatDate(
                Date(marketHoursResult.closeTime!!),
                "l H:i"
            ) + ")"
        else
            "بازار بسته (تا " + Helpers.formatDate(
                Date(marketHoursResult.openTime!!),
                "l H:i"
            ) + ")"
        binding.txtMarketHours.text = txtMarketHours
        binding.txtMarketHours.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (marketHoursResult.open) R.color.newUIGreen else R.color.newUIRed
            )
        )
        // The sheet reads this same result object, so its table reflects the fetch that set this
        // listener.
        binding.linearMarketHours.setOnClickListener {
            showMarketHoursDialog(marketHoursResult)
        }
    }

    private fun showMarketHoursDialog(marketHoursResult: CurrencyService.MarketHoursResult) {
        val sheetView = layoutInflater.inflate(R.layout.sheet_forex_market_hours, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(sheetView)
        ScreenHelpers.showSheet(Helpers, dialog, true, 3)

        val table = sheetView.findViewById<TableLayout>(R.id.table_market_hours)
        // marketHours must be non-null, or !! throws when the bar is tapped; an even child count
        // gives newUITableRow and an odd one newUITableRow2, alternating row colors.
        marketHoursResult.marketHours!!.forEach { marketHour: CurrencyService.MarketHours ->
            val row = TableRow(requireContext())
            row.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            row.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), when (table.childCount % 2) {
                        0 -> R.color.newUITableRow
                        else -> R.color.newUITableRow2
                    }
                )
            )

            if (marketHour.open) {
                row.addView(createTextView("باز", R.color.newUIGreen))
            } else {
                row.addView(createTextView("بسته", R.color.newUIRed))
            }
            // Cells are added as status, end, start, name; the times are passed to Date as epoch
            // milliseconds.
            row.addView(createTextView(Helpers.formatDate(Date(marketHour.end), "l H:i")))
            row.addView(createTextView(Helpers.formatDate(Date(marketHour.start), "l H:i")))
            row.addView(createTextView(marketHour.name))
            table.addView(row)
        }

        // Handle cancel button
        val buttonCancel = sheetView.findViewById<TextView>(R.id.txt_cancel)
        buttonCancel.setOnClickListener { dismissDialog(dialog, it) }

        Helpers.setRtlLayoutRecursively(sheetView.findViewById(R.id.container))
        ScreenHelpers.applyBoldFontById(sheetView, R.id.txt_title, "findViewById(...)", Helpers, false)
        ScreenHelpers.applyFontById(sheetView, R.id.txt_cancel, "findViewById(...)", Helpers, false)

        dialog.show()
    }

    /**
     * The listener captures the list passed here, so it matches payloads only against currencies
     * from the call that subscribed.
     */
    private fun subscribeStream(currencies: ArrayList<CurrencyService.Currency>) {
        if (streamSubscribed) return
        streamSubscribed = false
        streamListener = object : o43 {
            override fun onNewMessages(tag: String?) {}

            override fun onData(streamPayload: c61?) {
                // Payloads are matched to currencies by getTradingSymbol(), and those for currencies outside the
                // list are dropped.
                val currency = currencies.firstOrNull {
                    it.getTradingSymbol() == streamPayload!!.a()
                } ?: return
                // Only entries matching "price" change the currency, and the value goes through
                // toFloat, so non-numeric text throws inside the callback.
                for (item in streamPayload!!.b()) {
                    if (item.a == "price") {
                        val newValue = item.c.toFloat()
                        // The replaced first value of close is kept in rate, one update behind. For
                        // example, with close[0] at 100 and a price of 101, rate becomes 100 and close[0]
                        // becomes 101.
                        currency.rate = currency.close[0].toFloat()
                        currency.close[0] = newValue
                    }
                }
                // Refreshes whichever adapter is current, for any type, after every payload that
                // matched a currency.
                viewAdapter.notifyDataSetChanged()
            }
        }
        streamTags.clear()
        currencies.forEach {
            // Blank symbols are skipped and never enter streamTags, so the listener goes to the
            // first non-blank one.
            if (!it.getTradingSymbol().isBlank()) {
                // Only the first subscribed tag carries the listener
                BourseHub.subscribePriceTag(
                    it.getTradingSymbol(), if (streamTags.isEmpty()) streamListener!! else null
                )
                streamTags.add(it.getTradingSymbol())
            }
        }
        // Set only after every tag is subscribed.
        streamSubscribed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCryptoForexBinding.inflate(inflater, container, false)
        val rootView = binding.root

        // Keeps the control in step with type when the view is recreated.
        binding.segmentedCurrency.setSelectedIndex(when (type) {
            4 -> 1
            5 -> 0
            else -> 1
        })
        // Segment 0 selects type 5 and every other index type 4; changing type re-filters the
        // cached list without a new fetch.
        binding.segmentedCurrency.setOnSegmentSelectedListener { index ->
            type = when (index) {
                0 -> 5
                1 -> 4
                else -> 4
            }
            showCurrencies()
        }

        viewManager = LinearLayoutManager(context)
        recyclerView = binding.recyclerCurrency.apply {
            setHasFixedSize(true)
            layoutManager = viewManager
        }
        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry ends in retryLoadCurrencies, which reuses cached data when present.
        binding.error.btnRetry.setOnClickListener(ClickHandler(this, 8))
        loadCurrencies()
        Helpers.applyFontToViewGroup(rootView, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached list and stream state stay on the fragment, while callbacks now return early
        // on the null binding.
        _binding = null
    }

    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Resubscribes after a stop only when a view and data exist; without cached data,
        // subscription instead happens when the fetch completes.
        if (_binding != null && globalCurrencies != null) subscribeStream(globalCurrencies!!)
    }

    override fun onStop() {
        // Passes the listener given to the first tag along with all stored tags; resetting the
        // flag lets the next onStart subscribe again.
        if (streamSubscribed) BourseHub.unsubscribeTags(
            streamTags, streamListener, useWs = true
        )
        streamSubscribed = false
        super.onStop()
    }

    companion object {
        // The error view's retry (also run by ClickHandler).
        @JvmStatic
        fun retryLoadCurrencies(fragment: CryptoForexFragment, view: View) {
            with(fragment) {
                // Reuses the cached list if present, otherwise refetches and shows loading.
                loadCurrencies()
            }
        }

        // The settings sheet's cancel (also run by DialogClickListener2).
        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }
    }
}
