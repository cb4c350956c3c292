/*
 * Shows the instruments of one industry group, fetched by the "sc" argument, as a sortable table
 * of candle, price, last price and name cells. loadGroup either redraws from the cached
 * globalGroup or enqueues a Retrofit call. A non-null response body is posted to the main thread
 * after 100 ms through DispatchRunnable3, while a failure or empty body shows the error view with
 * a retry button. showGroup re-sorts globalGroup by the two spinner indexes and rebuilds every row
 * below the table's header. Row taps navigate to the instrument screen with the row's id and
 * title. Both asynchronous paths check detached and _binding before touching views, because
 * results can arrive after the view is gone.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.DispatchRunnable3
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.InstrumentCandleComponent
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.IndustryService
import ir.lorritor.bourse.databinding.FragmentIndustriesGroupBinding
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.TextHelpers
import kotlin.math.roundToInt
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IndustriesGroupFragment : Fragment() {

    private var _binding: FragmentIndustriesGroupBinding? = null
    /**
     * This throws between onDestroyView and the next onCreateView. Asynchronous code therefore
     * checks _binding, not binding.
     */
    val binding get() = _binding!!
    private var instrumentSC: String = ""
    /**
     * While this is null, loadGroup goes to the network. Once it is non-null, loadGroup only
     * redraws, and each sort overwrites the list in place.
     */
    var globalGroup: List<IndustryService.IndustryInstrument>? = null
    /**
     * This is an index into the group_sort spinner, matched against the cases in showGroup.
     */
    private var sortField: Int = 3
    /**
     * A value of 0 sorts descending; any other spinner position sorts ascending.
     */
    private var sortDirection: Int = 0

    /**
     * Set in onDetach and never cleared here. It stops late callbacks and redraws from building
     * views for a fragment no longer attached.
     */
    private var detached = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentIndustriesGroupBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        // If "sc" is absent, instrumentSC keeps its initial value, and that value is what
        // fetchIndustryGroups receives. requireArguments throws if no arguments were set at all.
        requireArguments().getString("sc")?.let { instrumentSC = it }

        // Table Filters
        binding.spinnerSort.adapter = StringSpinnerAdapter(
            requireContext(), resources.getStringArray(R.array.group_sort)
        )
        binding.spinnerSortAsc.adapter = StringSpinnerAdapter(
            requireContext(), resources.getStringArray(R.array.group_sort_asc)
        )
        // The initial selection matches sortField before the listener is attached.
        binding.spinnerSort.setSelection(sortField)
        binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val sel = binding.spinnerSort.selectedItemPosition
                // The spinner reports its current selection when it is laid out. Because this
                // equals the stored index, the guard skips a redundant re-sort and redraw.
                if (sel == sortField) return
                sortField = sel
                showGroup()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        binding.spinnerSortAsc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                val sel = binding.spinnerSortAsc.selectedItemPosition
                // This uses the same guard for the direction spinner, so only a real change
                // re-sorts the rows.
                if (sel == sortDirection) return
                sortDirection = sel
                showGroup()
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // This call comes before the retry button is set up, but the button can only appear after
        // a failed fetch, and the fetch always completes later.
        loadGroup()

        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry,
            R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }

        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the Retrofit callback and showGroup can tell that the view is
        // gone.
        _binding = null
    }

    override fun onDetach() {
        // The flag is raised before super so that any callback queued during detach already sees
        // it.
        detached = true
        super.onDetach()
    }

    private fun loadGroup() {
        // Cached data is redrawn without a request. showGroup calls loadGroup only when the list
        // is null, so the two calls cannot loop.
        if (globalGroup != null) {
            showGroup()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        RetrofitClient.create(IndustryService::class.java)
            .fetchIndustryGroups(instrumentSC)
            .enqueue(object : Callback<IndustryService.IndustryGroupResult> {
                override fun onFailure(call: Call<IndustryService.IndustryGroupResult>, t: Throwable) {
                    // A failure arriving after detach or onDestroyView leaves the views alone.
                    if (detached || _binding == null) return

                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }

                override fun onResponse(
                    call: Call<IndustryService.IndustryGroupResult>,
                    response: Response<IndustryService.IndustryGroupResult>
                ) {
                    // If reading the body throws, the method returns and the loading view stays as
                    // it was.
                    val body = try {
                        response.body()
                    } catch (ignore: Exception) {
                        return
                    }

                    val me = this@IndustriesGroupFragment
                    try {
                        if (body != null) {
                            // The parsed body is handed to DispatchRunnable3 together with this
                            // fragment and the code 6, and run on the main looper 100 ms later.
                            // The loading view is not hidden on this path.
                            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(6, me, body), 100)
                            return
                        }

                        // A null body, for example from an unsuccessful HTTP response, shows the
                        // error view so the user can retry.
                        me.binding.loading.root.visibility = View.GONE
                        me.binding.error.root.visibility = View.VISIBLE

                    } catch (ignore: Exception) {
                    }
                }
            })
    }

    fun showGroup() {
        // This guard is needed because both spinner listeners and delayed posts can call this
        // method after the view is destroyed.
        if (detached || _binding == null) return

        if (globalGroup == null) {
            loadGroup()
            return
        }

        // The sorted list replaces globalGroup, so every later sort starts from this order, and
        // sortedWith is stable. The rows carry no sales per share, so P/S (3) keeps the order.
        val sortKey: ((IndustryService.IndustryInstrument) -> Float)? = when (sortField) {
            // This key is the fractional change from closingPrice. For example, ltp 1100 and
            // closingPrice 1000 give 0.1, which ranks above 0.05 when descending.
            0 -> { o -> (o.ltp - o.closingPrice).toFloat() / o.closingPrice }
            1 -> { o -> o.pe }
            2 -> { o -> o.eps }
            // This key is the share count times fp, computed in float. For example, 2,000,000
            // shares at fp 1500 give 3.0E9.
            4 -> { o -> o.numberOfStock.toFloat() * o.fp }
            5 -> { o -> o.e30 }
            6 -> { o -> o.e365 }
            else -> null
        }
        if (sortKey != null) globalGroup = globalGroup?.sortedWith(
            if (sortDirection == 0) compareByDescending(sortKey) else compareBy(sortKey)
        )

        // Index 0, the header row, is kept, and all data rows are removed before rebuilding. With
        // only the header present, this removes zero views.
        binding.tableGroup.removeViews(1, binding.tableGroup.childCount - 1)
        for (i in 0 until globalGroup?.size!!) {
            val symbol = globalGroup!![i]

            //row
            val row = TableRow(requireContext())
            row.layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            row.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            row.gravity = Gravity.CENTER
            // Rows alternate between two background colours: even indexes use newUITableRow and
            // odd indexes use newUITableRow2.
            row.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (i % 2 == 0) R.color.newUITableRow
                    else R.color.newUITableRow2
                )
            )
            //cell (0)
            row.addView(createTextView(if (symbol.influence) "*" else ""))

            //cell (1) - candle
            row.addView(createCandle(symbol))

            //cell (2)
            row.addView(createTextViewPercent(symbol.fp.toFloat(), symbol.closingPrice.toFloat()))

            //cell (3)
            row.addView(createTextViewPercent(symbol.ltp.toFloat(), symbol.closingPrice.toFloat()))

            //cell (4)
            row.addView(createTextViewStateBazar(symbol.name, symbol.state, symbol.stateCode))

            // Each listener captures its own row's symbol, so the tap opens that instrument even
            // after a later re-sort replaces globalGroup.
            row.setOnClickListener { onInstrumentClick(symbol, this, it) }

            binding.tableGroup.addView(row)
        }

        // This runs after all rows are added, so the new rows are covered too.
        Helpers.setRtlLayoutRecursively(binding.tableGroup)
    }

    private fun createCandle(instrument: IndustryService.IndustryInstrument): View {
        val frameLayout = FrameLayout(requireContext())
        frameLayout.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            Helpers.dpToPx(30)
        ).apply { gravity = Gravity.CENTER }

        // A candle is drawn only when op, lp, hp and ltp are all positive. Otherwise the empty 30
        // dp frame still fills the cell so the columns stay aligned.
        if (instrument.op > 0 &&
            instrument.lp > 0 && instrument.hp > 0 &&
            instrument.ltp > 0
        ) {

            val newInstrumentCandleComponent = InstrumentCandleComponent(requireContext())
            val frameLayoutParam = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            // The component is attached to the frame before its layout is updated with the
            // instrument's prices. The low and high are passed twice, as the last four arguments.
            frameLayout.addView(newInstrumentCandleComponent, frameLayoutParam)
            newInstrumentCandleComponent.updateCandleLayout(
                instrument.op,
                instrument.ltp,
                instrument.lp,
                instrument.hp,
                instrument.lp,
                instrument.hp,
            )
        }

        return frameLayout
    }

    private fun createEfficiency(eff1: String, eff2: String): LinearLayout {
        val rootLayout = LinearLayout(requireContext())
        rootLayout.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.gravity = Gravity.CENTER

        rootLayout.addView(createTextView(eff1))
        rootLayout.addView(createTextView(eff2))

        return rootLayout
    }

    // Create LayoutParams
    private fun createParams(weight: Float): TableRow.LayoutParams {
        return TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.WRAP_CONTENT
        ).apply {
            this.weight = weight
        }
    }

    // Create TextView helper
    private fun createTextView(text: String, c: Int = R.color.newUILabelPrimary): TextView {
        return TextView(requireContext()).apply {
            layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER
            // The size returned by TextHelpers.setTextColorAndGetSize for colour c is floored to
            // whole pixels and applied in px units.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(TextHelpers.setTextColorAndGetSize(requireContext(), c, this, 1, 12.0F).toDouble()).toFloat())
            this.text = text
        }
    }

    // Create TextView helper % format
    private fun createTextViewPercent(price: Float, priceYesterday: Float): LinearLayout {
        val rootLayout = LinearLayout(requireContext())
        rootLayout.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.gravity = Gravity.CENTER

        val percent = TextView(requireContext())
        percent.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, Helpers.dpToPx(1), 0, 0)
        }
        percent.gravity = Gravity.CENTER
        var perc: Float = 0F
        if (priceYesterday > 0)
            // The change is kept to two decimals. For example, price 1012.345 against 1000 gives
            // 0.012345 × 10000 = 123.45, which rounds to 123 and divides to 1.23. When
            // priceYesterday is 0 or less, perc stays 0 and the text uses the neutral colour.
            perc =
                (((price - priceYesterday) / priceYesterday) * 10000).roundToInt() / 100F
        TextHelpers.setPrefixedValue("%", perc, percent)
        percent.setTextColor(
            if (perc > 0) ContextCompat.getColor(
                requireContext(),
                R.color.newUIGreen
            ) else if (perc < 0) ContextCompat.getColor(
                requireContext(),
                R.color.newUIRed
            ) else ContextCompat.getColor(
                requireContext(),
                R.color.newUILabelPrimary
            )
        )
        percent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.toFloat())
        // The size is first set as 12 sp, then re-applied as the floored pixel value of that size,
        // so the text sits on a whole pixel size.
        percent.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Math.floor(percent.textSize.toDouble()).toFloat()
        )

        // The price is truncated to an Int before formatting, so any fraction is dropped from the
        // displayed value.
        rootLayout.addView(createTextView(Helpers.formatNumber(price.toInt())))
        rootLayout.addView(percent)

        return rootLayout
    }

    // Create name cell with market state icon
    private fun createTextViewStateBazar(name: String, state: Boolean, stateCode: Int): LinearLayout {
        val rootLayout = LinearLayout(requireContext())
        rootLayout.layoutParams = TableRow.LayoutParams(
            0,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        rootLayout.setPadding(0, 0, Helpers.dpToPx(8), 0)
        rootLayout.orientation = LinearLayout.VERTICAL
        rootLayout.gravity = Gravity.RIGHT

        val rowRootLayout = LinearLayout(requireContext())
        rowRootLayout.orientation = LinearLayout.HORIZONTAL
        rowRootLayout.gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT

        val bubble = ImageView(requireContext())
        bubble.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(8, 0, 0, 0)
            width = Helpers.dpToPx(8)
            height = Helpers.dpToPx(8)
        }

        // The dot icon is chosen by Helpers.statusIconRes from both state and stateCode.
        bubble.setImageResource(Helpers.statusIconRes(state, stateCode))

        rowRootLayout.addView(createTextView(name))
        rowRootLayout.addView(bubble)

        rootLayout.addView(rowRootLayout)

        return rootLayout
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: IndustriesGroupFragment, view: View) {
            // If globalGroup is already loaded, this only redraws. Otherwise it hides the error
            // view and fetches again.
            with(fragment) {
                loadGroup()
            }
        }

        // A row's tap (also run by IndexedClickListener selector 4).
        fun onInstrumentClick(symbol: IndustryService.IndustryInstrument, fragment: IndustriesGroupFragment, view: View) {
            with(fragment) {
                val args = Bundle()
                args.putString("id", symbol.id)
                args.putString("title", symbol.name)
                // The destination receives only the instrument's id and its name as title.
                findNavController().navigate(R.id.navigation_instrument, args)
            }
        }
    }
}
