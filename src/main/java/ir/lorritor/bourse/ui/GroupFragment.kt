/*
 * Shows a sortable table of the instruments in one group, fetched through StockGroupApi for the
 * "id" and "sc" arguments. onCreateView wires two sort spinners and calls loadGroup. loadGroup
 * reuses the cached list in globalGroup if it has one; otherwise it fetches, and the response body
 * reaches onGroupLoaded on the main looper. showGroup re-sorts the cache using sortField and
 * sortDirection, then rebuilds every table row. The _binding and detached fields stop late
 * callbacks from touching views once the view or the fragment is gone.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.Helpers.Factory.applyBoldFontToViewGroup
import ir.lorritor.bourse.Helpers.Factory.dpToPx
import ir.lorritor.bourse.Helpers.Factory.formatCount
import ir.lorritor.bourse.Helpers.Factory.setButtonIcon
import ir.lorritor.bourse.Helpers.Factory.setRtlLayoutRecursively
import ir.lorritor.bourse.Helpers.Factory.statusIconRes
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.calls.StockGroupApi
import ir.lorritor.bourse.calls.StockGroupApi.GroupInstrument
import ir.lorritor.bourse.calls.StockGroupApi.GroupResult
import ir.lorritor.bourse.databinding.FragmentGroupBinding
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.TextHelpers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class GroupFragment : Fragment() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
   * exists.
   */
  private var _binding: FragmentGroupBinding? = null

  /**
   * Set once in onDetach and never reset; showGroup and onFailure check it before touching views.
   */
  private var detached = false

  /**
   * Throws NullPointerException if read while _binding is null, so asynchronous paths must check
   * _binding first.
   */
  val binding: FragmentGroupBinding get() = _binding!!

  /**
   * Null means not yet loaded. The field outlives onDestroyView, so a recreated view shows the
   * cached list without a new request. showGroup replaces it with each sorted copy.
   */
  var globalGroup: List<GroupInstrument>? = null
  /**
   * Spinner position in R.array.group_sort, matched to the when cases in showGroup. Position 4
   * sorts by numberOfStock * finalPrice.
   */
  private var sortField = 4
  /**
   * 0 sorts descending and any other position sorts ascending.
   */
  private var sortDirection = 0

  /**
   * Required argument. loadGroup reads it, and reading a lateinit that was never set throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var instrumentId: String
  /**
   * Optional argument; an empty string is sent to fetchGroups when "sc" is absent.
   */
  private var instrumentSC: String = ""
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {

    _binding = FragmentGroupBinding.inflate(inflater, container, false)
    val root: ConstraintLayout = binding.root
    requireArguments().getString("id")?.let { instrumentId = it }
    requireArguments().getString("sc")?.let { instrumentSC = it }

    binding.spinnerSort.adapter = StringSpinnerAdapter(
      requireContext(), resources.getStringArray(R.array.group_sort)
    )
    binding.spinnerSortAsc.adapter = StringSpinnerAdapter(
      requireContext(), resources.getStringArray(R.array.group_sort_asc)
    )
    // Preselects the default field. Android fires onItemSelected on first layout, and the equality
    // guard below turns that first call into a no-op.
    binding.spinnerSort.setSelection(sortField)

    binding.spinnerSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
      ) {
        // Reads the spinner's current position; it compares equal to sortField on the initial
        // callback, so that callback does not rebuild the table.
        val selectedSortField = binding.spinnerSort.selectedItemPosition
        if (selectedSortField == sortField) return
        sortField = selectedSortField
        showGroup()
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }

    binding.spinnerSortAsc.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
      ) {
        // This spinner starts at position 0, which already equals the initial sortDirection, so
        // its first callback also returns early.
        val sortDirectionSelected = binding.spinnerSortAsc.selectedItemPosition
        if (sortDirectionSelected == sortDirection) return

        sortDirection = sortDirectionSelected
        showGroup()
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
    // On a recreated view with a cached list, this renders immediately without a network call.
    loadGroup()
    setButtonIcon(
      requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp
    )
    // Retry goes through loadGroup, so it refetches only while globalGroup is still null.
    binding.error.btnRetry.setOnClickListener { onRetryClick(this, it) }
    // Runs after the static layout is built; the table rows added later are not covered by this
    // call.
    setRtlLayoutRecursively(root)

    return root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the checks in showGroup and onFailure skip view updates after the
    // view is gone.
    _binding = null
  }

  override fun onDetach() {
    detached = true
    super.onDetach()
  }

  /**
   * Builds a centered vertical pair of cells. It serves the returns, P/E and price-ratio, and
   * trade-value and average-volume columns.
   */
  private fun createEfficiency(eff1: String, eff2: String): LinearLayout {
    val layout = LinearLayout(requireContext())
    val params = TableRow.LayoutParams(
      TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
    )
    layout.layoutParams = params
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = Gravity.CENTER

    val effText1 = createTextView(eff1)
    val effText2 = createTextView(eff2)

    layout.addView(effText1)
    layout.addView(effText2)

    return layout
  }

  /**
   * TextHelpers.setTextColorAndGetSize returns a size for 11dip. It is floored and applied in raw
   * pixels, so every cell uses a whole-pixel size.
   */
  private fun createTextView(text: String, color: Int = R.color.newUILabelPrimary): TextView {
    val textView = TextView(requireContext())
    textView.layoutParams = TableRow.LayoutParams(
      TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT
    )
    textView.gravity = Gravity.CENTER
    val textSize = 11f
    textView.setTextSize(
      TypedValue.COMPLEX_UNIT_PX,
      floor(
        TextHelpers.setTextColorAndGetSize(requireContext(), color, textView, TypedValue.COMPLEX_UNIT_DIP, textSize).toDouble()
      ).toFloat()
    )
    textView.text = text
    return textView
  }

  /**
   * Shows price above its percent change from closePrice. Example: price 1050 and closePrice 1000
   * give 50 / 1000 * 10000 = 500, rounded and divided by 100 to 5.0, shown in green. A closePrice
   * of 0 or less shows 0 in the neutral color.
   */
  private fun createTextViewPercent(price: Float, closePrice: Float): LinearLayout {
    val layout = LinearLayout(requireContext())
    val layoutParams = TableRow.LayoutParams(
      TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
    )
    layout.layoutParams = layoutParams
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = Gravity.CENTER

    val textView = TextView(requireContext())
    val percent = TableRow.LayoutParams(
      TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT
    )
    percent.setMargins(0, 0, 0, 0)
    textView.layoutParams = percent
    textView.gravity = Gravity.CENTER
    val towardsClose = price - closePrice
    // Scaling by 10000, rounding, then dividing by 100 keeps two decimal places of the percentage.
    val percentChange = if (closePrice > 0) (towardsClose / closePrice) * 10000 else 0f

    val result = percentChange.roundToInt() / 100f
    ScreenHelpers.setTextConcat("(%", result, ')', textView)

    // Set the text color based on the price comparison
    textView.setTextColor(
      if (result > 0) ContextCompat.getColor(
        requireContext(), R.color.newUIGreen
      )
      else if (result < 0) ContextCompat.getColor(
        requireContext(), R.color.newUIRed
      )
      else ContextCompat.getColor(
        requireContext(), R.color.newUILabelPrimary
      )
    )

    val percentTextSize = 10f
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, percentTextSize)
    // Converts the dip size to pixels, then floors it to whole pixels, matching createTextView.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textView.textSize.toDouble()).toFloat())

    // The price is truncated toward zero by toInt before formatting.
    layout.addView(createTextView(Helpers.Factory.formatNumber(price.toInt())))
    layout.addView(textView)

    return layout
  }

  /**
   * Builds the name column: the name followed by an 8dp status icon chosen by statusIconRes, with
   * the bourse name in parentheses underneath. Zero width plus weight lets the row share space by
   * weights.
   */
  private fun createTextViewStateBazar(
    instrumentName: String, instrumentIsState: Boolean,
    instrumentSC: Int, instrumentBourseName: String?, weight: Float = 1f
  ): LinearLayout {
    val layout = LinearLayout(requireContext())
    val params = TableRow.LayoutParams(
      0, TableRow.LayoutParams.WRAP_CONTENT
    )
    layout.setPadding(0, 0, dpToPx(8), 0)

    params.weight = weight
    layout.layoutParams = params
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = Gravity.RIGHT

    val linLayout2 = LinearLayout(requireContext())
    linLayout2.orientation = LinearLayout.HORIZONTAL
    linLayout2.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL

    val img = ImageView(requireContext())
    val params3 = TableRow.LayoutParams(
      TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT
    )
    params3.setMargins(8, 0, 0, 0)

    params3.width = dpToPx(8)
    params3.height = dpToPx(8)
    img.layoutParams = params3

    img.setImageResource(statusIconRes(instrumentIsState, instrumentSC))
    linLayout2.addView(createTextView(instrumentName, R.color.newUILabelPrimary))
    linLayout2.addView(img)

    val textBazar = TextView(requireContext())
    val textParams = TableRow.LayoutParams(
      TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT
    )

    textParams.setMargins(0, 0, dpToPx(8), 0)
    textBazar.layoutParams = textParams

    textBazar.text = "($instrumentBourseName)"
    textBazar.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
    textBazar.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(textBazar.textSize.toDouble()).toFloat())
    textBazar.setTextColor(
      ContextCompat.getColor(
        requireContext(), R.color.newUILabelSecondary
      )
    )

    layout.addView(linLayout2)
    layout.addView(textBazar)
    return layout
  }

  /**
   * Zero width with a weight makes each cell's width proportional to its weight rather than to its
   * content.
   */
  private fun createParams(weight: Float): TableRow.LayoutParams {
    val layoutParams = TableRow.LayoutParams(
      0, TableRow.LayoutParams.WRAP_CONTENT
    )
    layoutParams.weight = weight
    return layoutParams
  }

  /**
   * With a cached list this only re-renders. Otherwise it hides the error view, shows the loading
   * view and starts an asynchronous request.
   */
  private fun loadGroup() {
    if (globalGroup != null) {
      showGroup()
      return
    }
    binding.error.root.visibility = View.GONE
    binding.loading.root.visibility = View.VISIBLE

    val service = RetrofitClient.createService(StockGroupApi::class.java)
    service.fetchGroups(instrumentId, instrumentSC).enqueue(object : Callback<GroupResult?> {
        override fun onResponse(
          call: Call<GroupResult?>, response: Response<GroupResult?>
        ) {
          try {
            val body = response.body()
            if (body != null) {
              // Rows are built on the main looper 100 ms after the body arrives, not inside this
              // callback.
              Handler(Looper.getMainLooper()).postDelayed(
                DispatchRunnable3(4, this@GroupFragment, body), 100
              )
            } else {
              // Retrofit returns a null body for unsuccessful HTTP responses, so that case shows
              // the error view with its retry button.
              binding.loading.root.visibility = View.GONE
              binding.error.root.visibility = View.VISIBLE
            }
          } catch (_: Exception) {
          }
        }

        override fun onFailure(call: Call<GroupResult?>, t: Throwable) {
          // Failures that arrive after detach or after the view is destroyed are ignored.
          if (detached || _binding == null) return
          binding.loading.root.visibility = View.GONE
          binding.error.root.visibility = View.VISIBLE
        }
      })
  }

  /**
   * Must run on the main thread because it rebuilds views. loadGroup calls back into this method
   * only when globalGroup is non-null, so the mutual calls end.
   */
  fun showGroup() {
    if (detached || _binding == null) return
    if (globalGroup == null) {
      loadGroup()
      return
    }

    // sortedWith is stable and the result is stored back, so rows with equal keys keep their order
    // from the previous sort.
    globalGroup = globalGroup?.sortedWith(
      when (sortField) {
        0 -> {
          // Key is the relative change from price to lastPrice. Example: lastPrice 1100 and price
          // 1000 give 0.1.
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument -> (o.lastPrice - o.price).toFloat() / o.price }
          else
            compareBy<GroupInstrument> { o: GroupInstrument -> (o.lastPrice - o.price).toFloat() / o.price }
        }

        1 -> {
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument -> o.pe }
          else compareBy<GroupInstrument> { o: GroupInstrument -> o.pe }
        }

        2 -> {
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument -> o.eps }
          else compareBy<GroupInstrument> { o: GroupInstrument -> o.eps }
        }

        // Missing or zero psr values map to 0 when descending and to 99999 when ascending. If real
        // ratios lie between these, such rows sort last in both directions.
        3 -> {
          // -99999 marks a missing value
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument ->
            if (o.psr == 0f || o.psr == -99999f) 0f
            else o.finalPrice / o.psr
          }
          else compareBy<GroupInstrument> { o: GroupInstrument ->
            if (o.psr == 0f || o.psr == -99999f) 99999f
            else o.finalPrice / o.psr
          }
        }

        4 -> {
          // Same product as the marketCap column below.
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument -> o.numberOfStock * o.finalPrice }
          else compareBy<GroupInstrument> { o: GroupInstrument -> o.numberOfStock * o.finalPrice }
        }

        5 -> {
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument -> o.e30 }
          else compareBy<GroupInstrument> { o: GroupInstrument -> o.e30 }
        }

        else -> {
          // Covers position 6 and any other index, sorting by e365.
          if (sortDirection == 0) compareByDescending<GroupInstrument> { o: GroupInstrument -> o.e365 }
          else compareBy<GroupInstrument> { o: GroupInstrument -> o.e365 }
        }
      }
    )
    // Clears the old rows so that each sort or reload fully replaces the table.
    binding.tableGroup.removeAllViews()
    // Column weights indexed from the name column (0) to the returns column (6). Cells are added
    // from index 6 down to 0, so the RTL layout shows the name column first.
    val weights = floatArrayOf(
      1.35f, 1.0f, 1.0f, 1.1f, 1.0f, 1.1f, 1.15f
    )

    for (i in globalGroup!!.indices) {
      val instrument: GroupInstrument = globalGroup!![i]

      val newRow = TableRow(requireContext())
      val params = TableRow.LayoutParams(
        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT
      )
      newRow.layoutParams = params
      newRow.setPadding(0, dpToPx(4), 0, dpToPx(4))
      newRow.gravity = Gravity.CENTER

      // Stripes follow the position after sorting, so they alternate again on every re-sort.
      val color = ContextCompat.getColor(
        requireContext(),
        (if (i % 2 == 0) R.color.newUITableRow else R.color.newUITableRow2)
      )
      newRow.setBackgroundColor(color)
      // The row for the instrument this screen was opened for overrides the stripe color.
      if (instrument.stockId == instrumentId) {
        newRow.setBackgroundColor(
          ContextCompat.getColor(
            requireContext(), R.color.colorTableGroupSelectedRow
          )
        )
      }

      // Rounds to two decimals: pe 12.3456 becomes 1234.56, rounds to 1235, and shows as 12.35.
      val cePercent = if (instrument.pe == -99999f) "-"
      else ((instrument.pe * 100).roundToLong() / 100f).toString()

      val cEps = if (instrument.eps == -99999f) "-"
      else instrument.eps.roundToLong().toString()

      // Shows the same finalPrice / psr ratio used as sort key 3, with two decimals. A zero psr
      // shows "-" instead of dividing by zero.
      val cPsr = if (instrument.psr == 0f || instrument.psr == -99999f) "-"
      else ((instrument.finalPrice / instrument.psr * 100).roundToLong() / 100f).toString()

      // Shows 0 when numberOfStock is not positive.
      val marketCap = if (instrument.numberOfStock > 0)
        (instrument.numberOfStock * instrument.finalPrice) else 0L

      // Fractions are shown as percentages with two decimals: e30 of 0.1234 becomes 1234, then
      // 12.34, shown as "%12.34".
      val eff1 = "%" + (instrument.e30 * 10000).roundToInt() / 100f
      val eff2 = "%" + (instrument.e365 * 10000).roundToInt() / 100f

      val tur = formatCount(instrument.tradeValue)
      // avgVol1m is rounded to a Long before formatCount.
      val avg30Vol =  formatCount(instrument.avgVol1m.roundToLong())

      // Column order here must match the weights indexes and the R.array.group_sort order used by
      // the sort cases.
      newRow.addView(createEfficiency(eff1, eff2), createParams(weights[6]))
      newRow.addView(
        createTextView(formatCount(marketCap)), createParams(weights[5])
      )
      newRow.addView(createEfficiency(cePercent, cPsr), createParams(weights[4]))
      newRow.addView(
        createTextView(cEps), createParams(weights[3])
      )
      newRow.addView(createEfficiency(tur, avg30Vol), createParams(weights[2]))
      newRow.addView(
        createTextViewPercent(instrument.lastPrice.toFloat(), instrument.price.toFloat()),
        createParams(weights[1])
      )
      newRow.addView(
        createTextViewStateBazar(
          instrument.name, instrument.state, instrument.stateCode,
          instrument.farsiBourseName, weights[0]
        )
      )
      // Each row captures its own instrument for navigation.
      newRow.setOnClickListener { onInstrumentClick(instrument, this, it) }

      binding.tableGroup.addView(newRow)
    }
    // Runs after all rows are added so the bold font reaches every new cell.
    applyBoldFontToViewGroup(binding.tableGroup)
  }

  companion object {
    // Shows the loaded groups, 100 ms after the response (also run by DispatchRunnable3 case 4).
    @JvmStatic
    fun onGroupLoaded(fragment: GroupFragment, result: GroupResult) {
      try {
        // Stores the list first, because showGroup only renders when globalGroup is non-null.
        fragment.globalGroup = result.group
        fragment.showGroup()
        // If the view is already destroyed, reading binding throws here, and the catch ends the
        // call.
        fragment.binding.loading.root.visibility = View.GONE
      } catch (e: Exception) {
      }
    }

    // The error view's retry (also run by ClickDispatcher6).
    @JvmStatic
    fun onRetryClick(fragment: GroupFragment, view: View) {
      with(fragment) {
        // Reuses the cached list if one loaded meanwhile; otherwise it shows the loading view and
        // fetches again.
        loadGroup()
      }
    }

    // A row's tap (also run by IndexedClickListener selector 3).
    fun onInstrumentClick(instrument: GroupInstrument, fragment: GroupFragment, view: View) {
      with(fragment) {
        // The instrument screen receives only "id" and "title"; "sc" is not passed on.
        val args = Bundle()
        args.putString("id", instrument.stockId)
        args.putString("title", instrument.name)
        findNavController().navigate(R.id.navigation_instrument, args)
      }
    }
  }
}
