/*
 * Shows a sortable table of warrants that are fetched once through Retrofit and cached in
 * globalWarrant. onCreateView declares the header columns and the sort listener, then calls
 * loadWarrants. loadWarrants either redraws from the cache or starts a fetch; on success the fetch
 * stores the list and calls showWarrants 100 ms later on the main looper. showWarrants sorts the
 * cache by the table's current sort field and direction, then adds two rows per warrant: a main
 * row of data cells and a second row that holds only the visible name and state cell. Callbacks
 * check detached and _binding because they can run after the view or the fragment is gone.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.ClickDispatcher5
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
import ir.lorritor.bourse.databinding.FragmentWarrantBinding
import ir.tapsell.plus.WarrantApi
import ir.tapsell.plus.TextHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WarrantFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; asynchronous code reads this nullable
     * field instead of binding so it never throws once the view is gone.
     */
    private var _binding: FragmentWarrantBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentWarrantBinding get() = _binding!!

    /**
     * Once this is non-null, loadWarrants skips the network. onDestroyView clears only the
     * binding, so a recreated view redraws from this cache. showWarrants replaces it with a sorted
     * copy; sortedWith is stable, so ties keep the order of the previous sort.
     */
    var globalWarrant: List<WarrantApi.Warrant>? = null
    /**
     * Set only in onDetach and never reset, so any callback that arrives after detach leaves the
     * UI untouched.
     */
    private var detached = false
    /**
     * Shared cell builder: centered text with 4dp side padding. The size returned by
     * TextHelpers.setTextColorAndGetSize is floored to whole pixels and applied in px, so 30.6
     * becomes 30.
     */
    private fun createTextView(text: String): TextView {
        val textView = TextView(requireContext())
        textView.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER
        textView.setPadding(Helpers.dpToPx(4), 0, Helpers.dpToPx(4), 0)
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            Math.floor(TextHelpers.setTextColorAndGetSize(requireContext(), R.color.newUIGray1, textView, 1, 11f).toDouble()).toFloat()
        )
        textView.text = text
        return textView
    }
    /**
     * Builds a profit cell: a colored percent in parentheses followed by the formatted price. The
     * percent is green when above zero, red when below zero and gray when exactly zero.
     */
    private fun createTextViewPercent(price : Int, pricePercent : Float): LinearLayout {
        val layout = LinearLayout(requireContext())
        layout.layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER
        val percentTextView = TextView(requireContext())
        val tvParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        // This left margin is 8 raw pixels, unlike the dp-converted paddings elsewhere.
        tvParams.setMargins(8, 0, 0, 0)
        percentTextView.layoutParams = tvParams
        percentTextView.gravity = Gravity.CENTER
        // The Float is printed with its default text form, so 12.5 gives "(%12.5)" and 12 gives
        // "(%12.0)".
        percentTextView.text = "(%$pricePercent)"
        percentTextView.setTextColor(
            if (pricePercent > 0) ContextCompat.getColor(requireContext(), R.color.newUIGreen)
            else if (pricePercent < 0) ContextCompat.getColor(requireContext(), R.color.newUIRed)
            else ContextCompat.getColor(requireContext(), R.color.newUIGray1)
        )
        percentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9f)
        // Reads back the pixel size of 9dp and floors it. For example, at density 2.625, 23.625px
        // becomes 23px.
        percentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.floor(percentTextView.textSize.toDouble()).toFloat())
        layout.addView(percentTextView)

        val textView = createTextView(Helpers.formatNumber(price))
        layout.addView(textView)

        return layout
    }
    /**
     * Builds the name cell: an 8x8dp status icon picked by Helpers.statusIconRes from state and
     * valueColor, followed by the name text, with a 16dp right margin.
     */
    private fun createTextViewState(name : String, state: Boolean, valueColor: Int): LinearLayout {
        val layout = LinearLayout(requireContext())
        val layoutParams = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, Helpers.dpToPx(16), 0)
        layout.layoutParams = layoutParams

        layout.orientation = LinearLayout.HORIZONTAL
        layout.gravity = Gravity.CENTER_VERTICAL

        val stateImage = ImageView(requireContext())
        val imageViewParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        imageViewParams.setMargins(Helpers.dpToPx(8), 0, 0, 0)
        imageViewParams.width = Helpers.dpToPx(8)
        imageViewParams.height = Helpers.dpToPx(8)
        stateImage.layoutParams = imageViewParams
        stateImage.setImageResource(
            Helpers.statusIconRes(state, valueColor)
        )
        layout.addView(stateImage)

        val tv = createTextView(name)
        layout.addView(tv)

        return layout
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWarrantBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root

        // The header order must match the order in which showWarrants adds cells. The numbers 0 to
        // 6 passed as the second argument are the field ids that the sort switch in showWarrants
        // handles; the two addTextHeader columns pass none.
        binding.tableSortableWarrant.addSortableHeader("نماد",0,20);
        binding.tableSortableWarrant.addHeader("قیمت\nحق تقدم",1,8);
        binding.tableSortableWarrant.addHeader("قیمت\nسهم",2,12);
        binding.tableSortableWarrant.addHeader("حاشیه سود",3,20);
        binding.tableSortableWarrant.addTextHeader("بازار",32);
        binding.tableSortableWarrant.addTextHeader("نوع",24);
        binding.tableSortableWarrant.addHeader("میزان\nافزایش سرمایه",4,4);
        binding.tableSortableWarrant.addHeader("تاریخ شروع",5,16);
        binding.tableSortableWarrant.addHeader("تاریخ پایان",6,16);
        // The listener ignores its arguments, because showWarrants reads sortField and
        // sortDirection from the table itself.
        binding.tableSortableWarrant.setSortChangeListener { field, sort_down, sort_up ->
            showWarrants()
        }
        // The header row is built before loadWarrants, which may add rows at once when the cache
        // is already filled.
        binding.tableSortableWarrant.buildHeaderRow3()
        binding.tableSortableWarrant.setScrollListeners(View.FOCUS_LEFT)
        loadWarrants()

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp);
        // The listener gets this fragment and the kind 17; the comment on onErrorStateClick says
        // this kind reaches it.
        binding.error.btnRetry.setOnClickListener(ClickDispatcher5(this, 17))

        Helpers.applyFontToViewGroup(root, false)
        return root
    }
    /**
     * With a cache present, this only redraws and returns. Otherwise it swaps the error view for
     * the loading overlay; translationZ 10 raises the overlay above the table.
     */
    private fun loadWarrants(){
        if(globalWarrant != null){
            showWarrants();
            return
        }

        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
        ViewCompat.setTranslationZ(binding.loading.root, 10f)

        val api = RetrofitClient.createService(WarrantApi::class.java)
        api.fetchWarrants().enqueue(object : Callback<WarrantApi.WarrantResult> {
            // Shows the error view only while the fragment is attached and its view exists;
            // otherwise the failure is dropped.
            override fun onFailure(call: Call<WarrantApi.WarrantResult>, t: Throwable) {
                if (!detached) {
                    _binding
                        ?.let { binding ->
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }

                }
            }

            override fun onResponse(call: Call<WarrantApi.WarrantResult>, response: Response<WarrantApi.WarrantResult> ) {
                try {
                    // Retrofit returns a null body for non-2xx responses, so those responses take
                    // the error branch below.
                    val body = response.body()
                    if (body != null) {
                        // The delayed block checks nothing itself. showWarrants does the detached
                        // and _binding checks, so a late post still fills the cache for the next
                        // view.
                        Handler(Looper.getMainLooper()).postDelayed({
                            globalWarrant = body.warrants
                            showWarrants()
                        }, 100)
                    } else {

                        _binding?.let { binding ->
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    }
                }catch (e:java.lang.Exception){}
            }
        })
    }
    /**
     * If the cache is empty this hands off to loadWarrants, which starts a fetch. This does not
     * loop, because loadWarrants calls back here only when the cache is non-null.
     */
    fun showWarrants(){
        if (!detached) {
            _binding ?: return
            if(globalWarrant == null){
                loadWarrants()
                return
            }
            val field = binding.tableSortableWarrant.sortField
            val direction = binding.tableSortableWarrant.sortDirection
            globalWarrant =
                globalWarrant!!.sortedWith(
                    when (field) {

                        // Direction 0 sorts names ascending but every numeric field descending.
                        // Any field id outside 0 to 6 falls back to end_date.
                        0 -> if (direction == 0)
                            compareBy { it.getFormattedName() }
                        else
                            compareByDescending { it.getFormattedName() }

                        1 -> if (direction == 0)
                            compareByDescending { it.ltp }
                        else
                            compareBy { it.ltp }

                        2 -> if (direction == 0)
                            compareByDescending { it.instrument_ltp }
                        else
                            compareBy { it.instrument_ltp }

                        3 -> if (direction == 0)
                            compareByDescending { it.getProfitPercent() }
                        else
                            compareBy { it.getProfitPercent() }

                        4 -> if (direction == 0)
                            compareByDescending { it.increase_percent }
                        else
                            compareBy { it.increase_percent }

                        5 -> if (direction == 0)
                            // start_date and end_date are Strings (they are passed to
                            // createTextView), so they compare as text, character by character.
                            compareByDescending { it.start_date }
                        else
                            compareBy { it.start_date }

                        6 -> if (direction == 0)
                            compareByDescending { it.end_date }
                        else
                            compareBy { it.end_date }

                        else -> if (direction == 0)
                            compareByDescending { it.end_date }
                        else
                            compareBy { it.end_date }

                    }
                )
            // The table is cleared first so a re-sort replaces rows instead of adding duplicates.
            // Hiding the loading view here also ends the overlay after a successful fetch.
            binding.tableSortableWarrant.clearTableRows()
            binding.loading.root.visibility = View.GONE
            // add all warrants to the table

            for (i in 0 until globalWarrant!!.size) {
                val warrant = globalWarrant!![i]

                val tableRow = TableRow(requireContext())
                TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT
                )
                tableRow.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
                tableRow.gravity = Gravity.CENTER
                // Odd indexes get newUITableRow and even indexes newUITableRow2. Both rows of a
                // pair share the color, so they look like one stripe.
                val color = if (i % 2 == 1)
                    ContextCompat.getColor(requireContext(), R.color.newUITableRow)
                else
                    ContextCompat.getColor(requireContext(), R.color.newUITableRow2)
                tableRow.setBackgroundColor(color)

                // Both rows are built from the same name, state and stateCode values, so their state
                // views match.
                val stateTV = createTextViewState(warrant.name, warrant.state, warrant.stateCode)
                // INVISIBLE, unlike GONE, keeps the cell's width. The main row therefore reserves
                // the same space as the visible copy in tableRow2.
                stateTV.visibility = View.INVISIBLE
                tableRow.addView(stateTV)
                val lastTradePriceStr = Helpers.formatNumber(warrant.ltp)
                val lastTradePriceText = createTextView(lastTradePriceStr)
                tableRow.addView(lastTradePriceText)
                val instrumentLastPriceStr = Helpers.formatNumber(warrant.instrument_ltp)
                val instrumentLastPriceText = createTextView(instrumentLastPriceStr)
                tableRow.addView(instrumentLastPriceText)
                // When the profit is zero or negative the cell shows a dash instead of the percent
                // layout.
                if (warrant.getProfit() > 0) {
                    val profitText = createTextViewPercent(warrant.getProfit(), warrant.getProfitPercent())
                    tableRow.addView(profitText)
                } else {
                    val profitText = createTextView("-")
                    tableRow.addView(profitText)
                }
                val marketTitle = createTextView(warrant.getMarketTitle())
                tableRow.addView(marketTitle)
                val typeValue = createTextView(warrant.type)
                tableRow.addView(typeValue)
                // The percent sign is placed in front, so 25 shows as "%25".
                val increasePercentStr = "%${warrant.increase_percent}"
                val increasePercentText = createTextView(increasePercentStr)
                tableRow.addView(increasePercentText)
                val startDateValue = createTextView(warrant.start_date)
                tableRow.addView(startDateValue)
                val endDateValue = createTextView(warrant.end_date)
                tableRow.addView(endDateValue)

                /*
                * Click listener
                */
                tableRow.setOnClickListener { view: View ->
                    openWarrant(warrant, this, view)
                }
                // Each pass adds exactly one row through addWarrantRow and one through
                // addWarrantRow2, so the two row lists stay the same length and in the same order.
                binding.tableSortableWarrant.addWarrantRow(tableRow)

                val tableRow2 = TableRow(requireContext())
                tableRow2.setPadding(0, Helpers.dpToPx(8), 0, Helpers.dpToPx(8))
                tableRow2.gravity = Gravity.CENTER
                tableRow2.setBackgroundColor(color)
                tableRow2.addView(
                    createTextViewState(
                        warrant.name,
                        warrant.state,
                        warrant.stateCode
                    )
                )
                tableRow2.setOnClickListener { view: View ->
                    openWarrantFromState(warrant, this, view)
                }
                binding.tableSortableWarrant.addWarrantRow2(tableRow2)
            }


            // Called once, after all rows are added, rather than once per row.
            binding.tableSortableWarrant.refreshTables()
            binding.tableSortableWarrant.applyDefaultSort()

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped here; globalWarrant survives for the next onCreateView.
        _binding = null
    }

    override fun onDetach() {
        // The flag is set before super.onDetach so that callbacks arriving later see it.
        detached = true
        super.onDetach()
    }

    companion object {
        // The retry button (also run by ClickDispatcher5 kind 17).
        fun onErrorStateClick(fragment: WarrantFragment, view: View) {
            fragment.loadWarrants()
        }

        /**
         * Both row click handlers do the same thing: they navigate to navigation_instrument with
         * the warrant's id and name as "id" and "title", then save the table state.
         */
        private fun openWarrant(
            instrument: WarrantApi.Warrant,
            fragment: WarrantFragment,
            view: View
        ) {
            val bundle = Bundle()
            bundle.putString("id", instrument.id)
            bundle.putString("title", instrument.name)
            fragment.findNavController().navigate(R.id.navigation_instrument, bundle)
            fragment.binding.tableSortableWarrant.saveState()
        }

        private fun openWarrantFromState(
            instrument: WarrantApi.Warrant,
            fragment: WarrantFragment,
            view: View
        ) {
            val bundle = Bundle()
            bundle.putString("id", instrument.id)
            bundle.putString("title", instrument.name)
            fragment.findNavController().navigate(R.id.navigation_instrument, bundle)
            fragment.binding.tableSortableWarrant.saveState()
        }
    }
}
