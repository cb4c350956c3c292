/*
 * Shows a sortable table of put options that is fetched over Retrofit and cached in
 * globalPutOption. onCreateView registers eleven header columns on the table component, with
 * sortable field ids 0 to 10, and routes every sort change to showPutOptions before calling
 * loadPutOptions. loadPutOptions reuses the cached list when it has one. Otherwise it shows the
 * loading view and, when a body arrives, posts DispatchRunnable3 with the fragment and that body
 * to the main looper. showPutOptions re-sorts the cache and rebuilds two parallel row sets: full
 * data rows and separate name-and-status rows. The detached flag and the nullable binding stop
 * view work once the fragment or its view is gone.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.TableSortableComponent
import ir.lorritor.bourse.databinding.FragmentPutOptionBinding
import ir.tapsell.plus.TextHelpers
import ir.tapsell.plus.PutOptionService

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PutOptionFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; a null value tells asynchronous callbacks
     * that the views no longer exist.
     */
    private var _binding: FragmentPutOptionBinding? = null

    /**
     * Set to true in onDetach and never reset here; showPutOptions and onFailure return early
     * while it is true.
     */
    private var detached: Boolean = false

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, so
     * callbacks that may run late must check _binding first.
     */
    val binding get() = _binding!!


    /**
     * Null means no data has been loaded yet, which makes loadPutOptions fetch it; showPutOptions
     * replaces the list with its sorted copy, so the last order carries into the next sort.
     */
    var globalPutOption: List<PutOptionService.PutOption>? = null

    /**
     * Builds one centred, wrap-content table cell with 4dp of horizontal padding, and sets its
     * colour and pixel size through TextHelpers; every plain cell and every name label uses it.
     */
    private fun createTextView(text: String): TextView {
        val textView = TextView(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        textView.layoutParams = layoutParams
        textView.gravity = Gravity.CENTER
        textView.setPadding(Helpers.dpToPx(4), 0, Helpers.dpToPx(4), 0)
        // The size returned by TextHelpers.setTextColorAndGetSize is floored to whole pixels, so 30.6 becomes 30.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            kotlin.math.floor(
                TextHelpers.setTextColorAndGetSize(
                    requireContext(),
                    R.color.newUIGray1,
                    textView,
                    1,
                    11F
                ).toDouble()
            ).toFloat()
        )
        textView.text = text
        return textView
    }

    /**
     * Builds a horizontal cell with a coloured percent label followed by the formatted price from
     * createTextView; the label is green above zero, red below zero and gray at exactly zero.
     */
    private fun createTextViewPercent(price: Int, pricePercent: Float): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layout.layoutParams = layoutParams
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER

        val textViewPercent = TextView(requireContext())
        val layoutParams2 = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        // This margin of 8 is passed as raw pixels, not through Helpers.dpToPx as the other
        // spacing in this file is.
        layoutParams2.setMargins(8, 0, 0, 0)
        textViewPercent.layoutParams = layoutParams2
        textViewPercent.gravity = Gravity.CENTER
        // The Float is concatenated unrounded, so 12.5f shows "(%12.5)" and 1f/3 shows every digit
        // of 0.33333334.
        textViewPercent.text = "(%" + pricePercent + ")"
        textViewPercent.setTextColor(
            if (pricePercent > 0) ContextCompat.getColor(
                requireContext(),
                R.color.newUIGreen
            ) else if (pricePercent < 0) ContextCompat.getColor(
                requireContext(),
                R.color.newUIRed
            ) else ContextCompat.getColor(requireContext(), R.color.newUIGray1)
        )
        textViewPercent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        // Re-reads the 9dp size in pixels and floors it; at a density of 2.625, 9dp is 23.625px,
        // so the size becomes 23px.
        textViewPercent.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            kotlin.math.floor(textViewPercent.textSize.toDouble()).toFloat()
        )
        layout.addView(textViewPercent)

        val textViewPrice = createTextView(Helpers.formatNumber(price))
        layout.addView(textViewPrice)
        return layout
    }
    /**
     * Builds the symbol cell: an 8dp square status icon, chosen by Helpers.statusIconRes from
     * state and stateCode, followed by the name, with a 16dp end margin on the whole cell.
     */
    private fun createTextViewState(name: String, state: Boolean, stateCode: Int): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, Helpers.dpToPx(16), 0)
        layout.layoutParams = layoutParams
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL

        val imageView = ImageView(requireContext())
        val imageLayoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        imageLayoutParams.setMargins(Helpers.dpToPx(8), 0, 0, 0)
        // Fixed width and height override the WRAP_CONTENT values given to the constructor, so
        // every icon is 8dp square.
        imageLayoutParams.width = Helpers.dpToPx(8)
        imageLayoutParams.height = Helpers.dpToPx(8)
        imageView.layoutParams = imageLayoutParams

        imageView.setImageResource(
            Helpers.statusIconRes(
                state,
                stateCode
            )
        )
        layout.addView(imageView)
        val textViewName = createTextView(name)
        layout.addView(textViewName)
        return layout
    }

    /**
     * Returns to showPutOptions at once when data is cached. Because showPutOptions only calls
     * back here when the cache is null, the two methods cannot loop.
     */
    private fun loadPutOptions() {
        if (globalPutOption != null) {
            showPutOptions()
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        // Raises the loading view on the Z axis so it draws above the table while the request is
        // pending.
        ViewCompat.setTranslationZ(binding.loading.root, 10f)
        val apiService =
            RetrofitClient.createService(PutOptionService::class.java)
        val call = apiService.fetchPutOptions()
        call.enqueue(object : Callback<PutOptionService.PutOptionResult> {
            override fun onResponse(
                call: Call<PutOptionService.PutOptionResult>,
                response: Response<PutOptionService.PutOptionResult>
            ) {
                // Any exception thrown while handling the response is caught and dropped. This
                // includes the NullPointerException that binding throws if the view was destroyed
                // before the response arrived.
                try {
                    val data = response.body()
                    // Retrofit's body() is null for an unsuccessful HTTP response, and in that
                    // case the error view replaces the loading view.
                    if (data != null) {
                        // Only the delayed runnable receives the data; this branch does not hide
                        // the loading view.
                        Handler(Looper.getMainLooper())
                            .postDelayed(DispatchRunnable3(18, this@PutOptionFragment, data), 100)
                    } else {
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                } catch (ignored: Exception) {

                }

            }

            override fun onFailure(call: Call<PutOptionService.PutOptionResult>, t: Throwable) {
                // The failure can arrive after the view or the fragment is gone, so the views are
                // touched only while both still exist.
                if (!detached && _binding != null) {
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }

            }


        })
    }

    /**
     * Entered from loadPutOptions, from the sort listener and, through the runnable, after a
     * fetch. It draws nothing when detached or without a view, and starts a load when there is no
     * data yet.
     */
    fun showPutOptions() {
        if (detached || _binding == null)
            return

        globalPutOption ?: run {
            loadPutOptions()
            return
        }

        // The field ids match the numbers given to the headers in onCreateView, and any id above 9
        // falls to daily volume. For example, field 4 at direction 0 picks ByPercentDescending,
        // which puts the highest calcProfitPercent first. sortedWith is stable, so rows that tie
        // keep the order of the previous sort.
        val sortField = binding.tableSortablePutOption.sortField
        val sortDirection = binding.tableSortablePutOption.sortDirection
        // Direction 0 sorts the symbol column ascending and every other column descending
        globalPutOption =
            globalPutOption!!.sortedWith(
                when (sortField) {
                    0 -> if (sortDirection == 0) ByFormattedNameAscending() else ByFormattedNameDescending()
                    1 -> if (sortDirection == 0) ByEndPriceDescending() else ByEndPriceAscending()
                    2 -> if (sortDirection == 0) ByInstrumentLtpDescending() else ByInstrumentLtpAscending()
                    3 -> if (sortDirection == 0) ByBuyPriceDescending() else ByBuyPriceAscending()
                    4 -> if (sortDirection == 0) ByPercentDescending() else ByPercentAscending()
                    5 -> if (sortDirection == 0) ByPercentExcludingPriceDescending() else ByPercentExcludingPriceAscending()
                    6 -> if (sortDirection == 0) ByStartDateDescending() else ByStartDateAscending()
                    7 -> if (sortDirection == 0) ByEndDateDescending() else ByEndDateAscending()
                    8 -> if (sortDirection == 0) ByMaxBuyVolumeDescending() else ByMaxBuyVolumeAscending()
                    9 -> if (sortDirection == 0) ByVolumeDescending() else ByVolumeAscending()
                    else -> if (sortDirection == 0) ByDailyVolumeDescending() else ByDailyVolumeAscending()
                }
            )

        // Old rows are removed first; otherwise each sort change would append a second copy of the
        // table.
        binding.tableSortablePutOption.clearTableRows()
        for (i in 0 until globalPutOption!!.size) {
            val instrument = globalPutOption!![i]
            val row = TableRow(requireContext())
            val layoutParams = TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
            )
            row.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            row.gravity = Gravity.CENTER
            // Even indices use newUITableRow2 and odd ones use newUITableRow; the same colour goes
            // to the matching status row so both tables stripe in step.
            val backgroundColor = if (i % 2 == 1) {
                ContextCompat.getColor(requireContext(), R.color.newUITableRow)
            } else {
                ContextCompat.getColor(requireContext(), R.color.newUITableRow2)
            }
            row.setBackgroundColor(backgroundColor)

            val textViewInstrument = createTextViewState(
                instrument.instrument_name,
                instrument.instrument_state,
                instrument.instrument_stateCode
            )
            // An INVISIBLE view still takes up layout space, so the data row keeps the width of
            // the symbol cell while the visible copy is shown in rowState.
            textViewInstrument.visibility = View.INVISIBLE
            row.addView(textViewInstrument)

            // Cells are added in the same order as the header calls in onCreateView, so a new
            // column needs both a header and a cell at the same position.
            val textViewName = createTextView(instrument.name)
            row.addView(textViewName)

            val textViewEndPrice = createTextView(Helpers.formatNumber(instrument.end_price))
            row.addView(textViewEndPrice)

            val textViewLtpPrice = createTextView(Helpers.formatNumber(instrument.instrument_ltp))
            row.addView(textViewLtpPrice)

            val textviewBuyPrice = createTextView(Helpers.formatNumber(instrument.buy_price))
            row.addView(textviewBuyPrice)

            // A profit sent by the server is preferred, and calcPriceGap is used only when it is
            // absent. profitPercent must be non-null whenever profit is. A profit of zero or less
            // shows "-".
            if (instrument.profit != null) {
                if (instrument.profit!! > 0) {
                    val textViewProfit =
                        createTextViewPercent(instrument.profit!!, instrument.profit_percent!!)
                    row.addView(textViewProfit)
                } else {
                    row.addView(createTextView("-"))
                }
            } else {
                val profit = instrument.calcPriceGap()
                if (profit > 0) {
                    val textViewProfit =
                        createTextViewPercent(profit, instrument.calcProfitPercent())
                    row.addView(textViewProfit)
                } else {
                    row.addView(createTextView("-"))
                }
            }

            // This column uses calcPriceGap(true), which is the same value the
            // ByPercentExcludingPrice comparators sort on.
            val profit2 = instrument.calcPriceGap(true)
            // Only a gap greater than zero shows a value; zero or a negative gap shows "-".
            if (profit2 > 0) {
                // The percent comes from calcProfitPercent(true), the value that the
                // ByPercentExcludingPrice comparators order by.
                val textViewProfit2 = createTextViewPercent(profit2, instrument.calcProfitPercent(true))
                row.addView(textViewProfit2)
            } else {
                row.addView(createTextView("-"))
            }

            val textViewStartDate = createTextView(instrument.start_date)
            row.addView(textViewStartDate)

            val textViewEndDate = createTextView(instrument.end_date)
            row.addView(textViewEndDate)

            val textViewMaxVolume =
                createTextView(Helpers.formatNumber(instrument.max_buy_volume))
            row.addView(textViewMaxVolume)

            val textViewVolume = createTextView(Helpers.formatNumber(instrument.volume))
            row.addView(textViewVolume)

            val textViewDailyVolume =
                createTextView(Helpers.formatNumber(instrument.daily_volume))
            row.addView(textViewDailyVolume)

            // Opens the instrument screen with its id and title as arguments, then asks the table
            // component to save its state.
            row.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", instrument.instrument_id)
                bundle.putString("title", instrument.instrument_name)
                findNavController().navigate(R.id.navigation_instrument, bundle)

                binding.tableSortablePutOption.saveState()
            }

            // Each pass adds exactly one row through addWarrantRow and one through addWarrantRow2,
            // so index i refers to the same instrument in both tables.
            binding.tableSortablePutOption.addWarrantRow(row)

            val rowState = TableRow(requireContext())
            rowState.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
            rowState.gravity = Gravity.CENTER

            rowState.setBackgroundColor(backgroundColor)
            val textViewInstrument2 = createTextViewState(
                instrument.instrument_name,
                instrument.instrument_state,
                instrument.instrument_stateCode
            )
            rowState.addView(textViewInstrument2)
            // Carries the same navigation as the data row, so tapping either row opens the same
            // instrument.
            rowState.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("id", instrument.instrument_id)
                bundle.putString("title", instrument.instrument_name)
                findNavController().navigate(R.id.navigation_instrument, bundle)

                binding.tableSortablePutOption.saveState()
            }
            binding.tableSortablePutOption.addWarrantRow2(rowState)
        }

        // Runs once after every row has been added, refreshing the tables and then the sort
        // display.
        binding.tableSortablePutOption.refreshTables()
        binding.tableSortablePutOption.refreshSort()
    }

    /**
     * Header field ids 0 to 10 must stay in step with the when branches in showPutOptions and with
     * the cell order there. The name column is added with addTextHeader and has no field id, so no
     * branch sorts by it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPutOptionBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        binding.tableSortablePutOption.addSortableHeader("نماد", 0, 20)
        binding.tableSortablePutOption.addTextHeader("نام اوراق", 16)
        binding.tableSortablePutOption.addHeader("قیمت\nاِعمال", 1, 8)
        binding.tableSortablePutOption.addHeader("قیمت\nنماد اصلی", 2, 8)
        binding.tableSortablePutOption.addHeader("قیمت\nاوراق", 3, 8)
        // isDefaultSort marks field 4, the percent that includes the buy price, as the default
        // sort column.
        binding.tableSortablePutOption.addHeader(
            "حاشیه سود با\nاحتساب قیمت اوراق",
            4,
            4,
            isDefaultSort = true
        )
        binding.tableSortablePutOption.addHeader(
            "حاشیه سود بدون\nاحتساب قیمت اوراق",
            5,
            4
        )
        binding.tableSortablePutOption.addHeader("تاریخ شروع", 6, 16)
        binding.tableSortablePutOption.addHeader("تاریخ اِعمال", 7, 16)
        binding.tableSortablePutOption.addHeader("حداکثر\nسفارش", 8, 16)
        binding.tableSortablePutOption.addHeader("تعداد\nکل عرضه", 9, 12)
        binding.tableSortablePutOption.addHeader("حداقل\nعرضه روزانه", 10, 8)

        // The listener ignores its arguments; showPutOptions reads sortField and sortDirection
        // back from the component itself.
        binding.tableSortablePutOption.sortChangeListener =
            object : TableSortableComponent.SortChangeListener {
                override fun onSortChanged(
                    sortField: Int,
                    sortDown: Boolean,
                    sortUp: Boolean
                ) {
                    showPutOptions()
                }
            }

        // Called only after every header has been registered.
        binding.tableSortablePutOption.buildHeaderRow3()
        binding.tableSortablePutOption.setScrollListeners(View.FOCUS_LEFT)

        // Runs after the headers and the listener are in place, so a cached list is drawn at once
        // with the current sort.
        loadPutOptions()
        Helpers.setButtonIcon(
            requireContext(),
            binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
        )
        binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }
        // Applies the font to the view tree once; rows added later by showPutOptions are not
        // passed through this call.
        Helpers.applyFontToViewGroup(root, false)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets late network callbacks see that the views are gone.
        _binding = null
    }

    override fun onDetach() {
        // Set before super.onDetach so the guards see it from this point on.
        detached = true
        super.onDetach()
    }

    companion object {
        // The error view's retry (also run by ClickDispatcher6).
        @JvmStatic
        fun onRetryClick(fragment: PutOptionFragment, view: View) {
            with(fragment) {
                this.loadPutOptions()
            }
        }
    }
}
