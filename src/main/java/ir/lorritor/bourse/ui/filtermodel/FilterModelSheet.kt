/*
 * Shows a bottom sheet that lists filter models as checkboxes, lets the user pick a date, runs
 * every checked model on the server and merges their answers into one list keyed by symbol.
 * setupView must run first, because it binds every lateinit view, opens the dialog and wires the
 * listeners. The companion's loadData fills the checkbox list from the server, and searchCallback
 * stores one answer per checked model in resultMap. Once every checked model has answered,
 * updateResults publishes the answers and the selection to FilterModelFragment's shared fields and
 * gives the merged, sorted list to the adapter. Those fields, together with
 * FilterModelFragment.isHidden, let a later sheet show the previous search again instead of
 * resending it.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.R
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SelectDateComponent
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.adapters.MultipleSearchFilterModelAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallFilterModel.FilterModelInstrument
import ir.lorritor.bourse.calls.CallFilterModel.FilterModelInstrumentMultiple
import ir.lorritor.bourse.calls.CallFilterModel.FilterModels

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.math.floor

 /**
  * filterModels is edited in place: loadData clears and refills this same list, so the caller's
  * list changes too.
  */
 class FilterModelSheet(val context: Context, private val root: View, private val navController: NavController, private val reload: () -> Unit, private val fragmentManager: FragmentManager, val filterModels: ArrayList<FilterModels>) {
  lateinit var contentView: View
  private lateinit var dialog: BottomSheetDialog
  lateinit var loadingView: View
  lateinit var emptyText: TextView
  lateinit var errorView: View
  lateinit var limitView: View
  lateinit var titleText: TextView
  private lateinit var dateSelector: SelectDateComponent
  lateinit var timeFrame: TimeFrameComponent
  lateinit var filtersCountText: TextView
  lateinit var filterContainer: LinearLayout
  lateinit var searchText: TextView
  lateinit var selectContainer: LinearLayout
  lateinit var searchHeader: LinearLayout
  private lateinit var efficiencyHeader: TextView
  lateinit var searchRecycler: RecyclerView
  internal lateinit var layoutManager: LinearLayoutManager
  var isLoaded = false
  /**
   * Despite its name, this holds the ids taken from the checkbox tags (FilterModels._id), not
   * display names. The checkbox listeners add an id only if it is missing, so it holds no
   * duplicates.
   */
  var selectedNames = arrayListOf<String>()
  /**
   * Zero means no date was chosen. Otherwise it holds epoch seconds, and 0 is what the search
   * request sends when there is none.
   */
  var selectedDate: Long = 0
  /**
   * Maps each selected id to its instruments. A request that fails never adds its key.
   */
  var resultMap = hashMapOf<String, List<FilterModelInstrument>>()
  var searchMode = false

  /**
   * Called once per finished request. Only the call made after the last answer arrives builds the
   * list, because the size check below holds until then.
   */
  private fun updateResults() {
    // When isLoaded is true, this only hides the loading view and builds nothing.
    if (isLoaded) {
      loadingView.visibility = View.GONE
      return
    }

    Helpers.logEvent("Multiple FilterModel Run")

    // With three ids selected, the first two answers leave 1 and 2 keys, so those calls return
    // here. The third call gets past the check. A failed request hides the sheet and never adds
    // its key.
    if (resultMap.keys.size != selectedNames.size) {
      return
    }

    // These shared fields outlive this sheet. setupView reads them back when
    // FilterModelFragment.isHidden is set.
    FilterModelFragment.resultFilterModels = resultMap
    FilterModelFragment.selectedFilterModels = selectedNames

    val instruments = hashMapOf<String, FilterModelInstrumentMultiple>()

    // Merges results by symbol (sf). With filters A and B, an instrument in both ends with count 2
    // and {A: true, B: true}. One only in B ends with count 1 and {A: false, B: true}.
    resultMap.keys.forEach {
      val instrumentsForMultiple = resultMap[it]!!
      instrumentsForMultiple.forEach { instrument ->
        val instrumentMultiple: FilterModelInstrumentMultiple =
            instruments[instrument.sf] ?: FilterModelInstrumentMultiple(instrument.nc, instrument.sf, 0, instrument.state, instrument.stateCode, hashMapOf(), instrument.r?.first ?: 0, instrument.r?.last ?: 0).apply {
              // Every selected id starts as false, so every row carries a key for each filter,
              // even filters that did not return it.
              selectedNames.forEach { name ->
                filterIncludes[name] = false
              }
            }
        // The counter goes up once for each filter list that contains the symbol.
        instrumentMultiple.count++
        instrumentMultiple.filterIncludes[it] = true
        instruments[instrument.sf] = instrumentMultiple
      }
    }

    val data = ArrayList<FilterModelInstrumentMultiple>()
    instruments.keys.forEach {
      data.add(instruments[it]!!)
    }

    // Negating the value sorts from highest to lowest: firstPrice values 5, 12 and 0 come out as
    // 12, 5, 0.
    val sortedData = data.sortedBy { it1 -> -it1.firstPrice }

    // Because the list is sorted from highest to lowest, checking the first row is enough to tell
    // whether any row has a positive firstPrice.
    if (selectedDate > 0 || (sortedData.isNotEmpty() && sortedData[0].firstPrice > 0)) {
      efficiencyHeader.visibility = View.VISIBLE
    } else {
      efficiencyHeader.visibility = View.GONE
    }

    // The adapter receives setHidden, so it can hide the sheet and mark it for restoring.
    val adapter = MultipleSearchFilterModelAdapter(sortedData.toMutableList(), filterModels, navController, root, this::setHidden)
    searchRecycler.adapter = adapter
    loadingView.visibility = View.GONE
  }

  /**
   * Hides the dialog instead of dismissing it and sets the shared flag that makes setupView
   * restore the last results.
   */
  fun setHidden() {
    FilterModelFragment.isHidden = true
    dialog.hide()
  }

  /**
   * Must run before any other member is used, since it assigns the lateinit views and the dialog
   * that the other methods touch.
   */
  internal fun setupView(view: View) {
    contentView = view
    errorView = view.findViewById(R.id.error)
    emptyText = view.findViewById(R.id.txt_empty)
    loadingView = view.findViewById(R.id.loading)
    limitView = view.findViewById(R.id.limit)
    titleText = view.findViewById(R.id.txt_title)

    loadingView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
    errorView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
    limitView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))

    // Retry runs the whole filter-model fetch again through the companion's loadData.
    errorView.findViewById<Button>(R.id.btn_retry).setOnClickListener {
      loadData(this)
    }

    dateSelector = view.findViewById(R.id.txt_date)
    timeFrame = view.findViewById(R.id.component_timeframe)
    filtersCountText = view.findViewById(R.id.txt_filters_count)
    filterContainer = view.findViewById(R.id.linear_filtermodel)
    searchText = view.findViewById(R.id.txt_search)
    selectContainer = view.findViewById(R.id.linear_select_filtermodel)
    searchHeader = view.findViewById(R.id.linear_search_filtermodel_header)
    efficiencyHeader = view.findViewById(R.id.txt_header_efficiency)

    layoutManager = LinearLayoutManager(context)
    searchRecycler = view.findViewById(R.id.recycler_search_filtermodel)
    searchRecycler.setHasFixedSize(true)
    searchRecycler.layoutManager = layoutManager

    dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
    dialog.setContentView(view)
    Helpers.applyDialogWindowFlags(dialog)
    // The dialog is shown before it is expanded, and the expanded state is set on its behavior
    // after show.
    dialog.show()
    dialog.setDismissWithAnimation(true)
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.setOnCancelListener { }
    dialog.setOnDismissListener {

    }

    // Builds one checkbox per filter model already in the list. loadData builds more of them the
    // same way when the server answers.
    filterModels.forEach {
      val checkbox = CheckBox(context)
      val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      linearParams.setMargins(0, Helpers.dpToPx(4), 0, 0)
      linearParams.gravity = Gravity.RIGHT

      checkbox.layoutParams = linearParams
      checkbox.gravity = Gravity.CENTER // Centers the text within the checkbox
      checkbox.layoutDirection = View.LAYOUT_DIRECTION_RTL
      checkbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
      // The size is set in sp, then rounded down to whole pixels. For example, at a scaled density
      // of 2.625, 14sp gives 36.75px, which becomes 36px.
      checkbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(checkbox.textSize.toDouble()).toFloat())

      checkbox.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))

      checkbox.text = it.name
      checkbox.isAllCaps = false
      // The tag carries the model id that the listener puts into or removes from selectedNames.
      checkbox.tag = it._id

      checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
          // Reads the id back from the tag. The cast assumes every checkbox in this container was
          // tagged with a String.
          val id = buttonView?.tag as String

          if (isChecked) {
            if (!selectedNames.contains(id)) {
              selectedNames.add(id)
            }
          } else {
            if (selectedNames.contains(id)) {
              selectedNames.remove(id)
            }
          }
        }
      })

      filterContainer.addView(checkbox)
    }

    if (filterModels.size == 0) {
      emptyText.visibility = View.VISIBLE
    } else {
      emptyText.visibility = View.GONE
    }

    dateSelector.setOnClickListener {
      val selectDateFragment = SelectDateFragment(object : OnDateSelectedListener {
        override fun onDateSelected(date: Long) {
          // The picked value is divided by 1000 to store seconds. displayDate multiplies by 1000
          // again to build a Date.
          selectedDate = date / 1000

          dateSelector.setDateText(displayDate(selectedDate, true))
        }
      })

      selectDateFragment.show(fragmentManager, "selectDate")
    }

    dateSelector.setDateCancelListener(object : SelectDateComponent.OnDateCancelListener {
      override fun onCancel() {
        // Clearing the date puts back the 0 meaning none, so the next search is sent without a
        // date.
        selectedDate = 0
      }
    })

    // Switches between the checkbox list and the result list. Opening the result list also starts
    // one request per selected id.
    searchText.setOnClickListener {
      if (searchMode) {
        selectContainer.visibility = View.VISIBLE
        searchHeader.visibility = View.GONE
        searchRecycler.visibility = View.GONE
        searchText.text = "جستجو"
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white))
        searchText.setBackgroundResource(R.drawable.social_button_text)

        searchMode = false
      } else {
        selectContainer.visibility = View.GONE
        searchHeader.visibility = View.VISIBLE
        searchRecycler.visibility = View.VISIBLE
        searchText.text = "بازگشت"
        searchText.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
        searchText.setBackgroundResource(R.drawable.social_bottom_sheet_text)

        searchMode = true

        // When no model is selected, the sheet is hidden and no request is sent. searchMode has
        // already been switched to true.
        if (selectedNames.isEmpty()) {
          dialog.hide()
          return@setOnClickListener
        }

        loadingView.visibility = View.VISIBLE

        // A fresh map is needed, or keys left over from the last search would count toward the
        // completion check in updateResults too early.
        resultMap = hashMapOf()
        selectedNames.forEach { name ->
          val request = RetrofitClient.factory.createService(CallFilterModel::class.java)
          // Each request gets its own callback that knows its id, so the answers can arrive in any
          // order.
          request.searchFilterModel(name, selectedDate).enqueue(searchCallback(name))
        }
      }
    }

    Helpers.applyFontToViewGroup(view as ViewGroup)

    Helpers.applyLightFontToView(titleText, false)
    Helpers.applyBoldFontToView(searchText, false)

    // Restores the previous search without new requests: the mode is set to results, the shared
    // answers are reused and the boxes are checked again.
    if (FilterModelFragment.isHidden) {
      titleText.text = "خروجی مشترک فیلترها"
      selectContainer.visibility = View.GONE
      searchHeader.visibility = View.VISIBLE
      searchRecycler.visibility = View.VISIBLE
      searchText.text = "بازگشت"
      searchText.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
      searchText.setBackgroundResource(R.drawable.social_bottom_sheet_text)
      searchMode = true

      resultMap = FilterModelFragment.resultFilterModels
      selectedNames = FilterModelFragment.selectedFilterModels
      // Checking a box fires its listener, which skips ids already present, so selectedNames gets
      // no duplicates.
      for (i in 0 until filterContainer.childCount) {
        (filterContainer.getChildAt(i) as? CheckBox)?.let { it.isChecked = selectedNames.contains(it.tag as String) }
      }
      // The restored map already holds one key per selected id, so this call builds the list right
      // away.
      updateResults()
    }
  }

  /** One selected filter's search answer (also used by IndexedClickListener selector 16). */
  internal fun searchCallback(name: String) = object : Callback<CallFilterModel.FilterModelSearchResult> {
    override fun onFailure(call: Call<CallFilterModel.FilterModelSearchResult>, t: Throwable) {
      loadingView.visibility = View.GONE
      // Any failed request hides the whole sheet. The other requests still running may later add
      // their keys, but the count can never reach the selection size.
      dialog.hide()
    }

    override fun onResponse(call: Call<CallFilterModel.FilterModelSearchResult>, response: Response<CallFilterModel.FilterModelSearchResult>) {
      if (!response.isSuccessful) {
        loadingView.visibility = View.GONE
        dialog.hide()
        return
      }

      // A 204 answer is stored as an empty list so that this id still counts toward the total that
      // updateResults waits for.
      if (response.code() == 204) {
        resultMap[name] = arrayListOf()
      } else {
        val instruments = response.body()!!
        resultMap[name] = instruments.filterModelInstruments
      }

      updateResults()
    }
  }

  /** The picked day (epoch seconds) as the date selector shows it, with the year when full. */
  private fun displayDate(seconds: Long, full: Boolean): String =
    Helpers.formatDate(java.util.Date(seconds * 1000), if (full) "Y/m/d" else "m/d")

  companion object {
    // Gives outside code the same hiding as setHidden on a given sheet.
    fun hideDialog(sheet: FilterModelSheet) {
      FilterModelFragment.isHidden = true
      sheet.dialog.hide()
    }

    // Lets outside code run the private updateResults, with its completion check, on a given
    // sheet.
    fun refreshResults(sheet: FilterModelSheet) {
      sheet.updateResults()
    }

    /**
     * Fetches the filter models. Each path below hides loadingView except the failure branch
     * where showNetworkError returns false.
     */
    fun loadData(sheet: FilterModelSheet) {
      // Every status view is hidden first, so only the outcome of this request decides what is
      // shown.
      sheet.errorView.visibility = View.GONE
      sheet.limitView.visibility = View.GONE
      sheet.emptyText.visibility = View.GONE
      sheet.loadingView.visibility = View.VISIBLE

      val request = RetrofitClient.factory.createService(CallFilterModel::class.java)
      request.getFilterModels(null).enqueue(object : Callback<CallFilterModel.FilterModelResult> {
        override fun onFailure(call: Call<CallFilterModel.FilterModelResult>, t: Throwable) {
          if (sheet.context.showNetworkError(call)) {
            sheet.errorView.visibility = View.VISIBLE
            sheet.loadingView.visibility = View.GONE
          } else {
            sheet.errorView.visibility = View.GONE
          }
        }

        override fun onResponse(call: Call<CallFilterModel.FilterModelResult>, response: Response<CallFilterModel.FilterModelResult>) {
          // 402 is checked before isSuccessful because a 402 answer also counts as unsuccessful
          // and would otherwise show the general error view.
          if (response.code() == 402) {
            sheet.limitView.visibility = View.VISIBLE
            sheet.loadingView.visibility = View.GONE

            return
          }

          if (!response.isSuccessful) {
            sheet.errorView.visibility = View.VISIBLE
            sheet.loadingView.visibility = View.GONE

            return
          }

          // Success response from API below

          if (response.code() == 204) {
            sheet.emptyText.visibility = View.VISIBLE
            sheet.loadingView.visibility = View.GONE

            return
          }

          val members = response.body()!!
          // The shared list is replaced with the server's models, and a checkbox is added for each
          // one.
          sheet.filterModels.clear()
          sheet.filterModels.addAll(members.filterModels)
          sheet.filterModels.forEach {
            val checkbox = CheckBox(sheet.context)
            val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearParams.setMargins(0, Helpers.dpToPx(4), 0, 0)
            linearParams.gravity = Gravity.RIGHT

            checkbox.layoutParams = linearParams
            checkbox.gravity = Gravity.CENTER // Centers the text within the checkbox
            checkbox.layoutDirection = View.LAYOUT_DIRECTION_RTL
            checkbox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            checkbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(checkbox.textSize.toDouble()).toFloat())

            checkbox.setTextColor(ContextCompat.getColor(sheet.context, R.color.newUILabelPrimary))

            checkbox.text = it.name
            checkbox.isAllCaps = false
            checkbox.tag = it._id

            checkbox.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
              override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                val id = buttonView?.tag as String

                if (isChecked) {
                  if (!sheet.selectedNames.contains(id)) {
                    sheet.selectedNames.add(id)
                  }
                } else {
                  if (sheet.selectedNames.contains(id)) {
                    sheet.selectedNames.remove(id)
                  }
                }
              }
            })

            sheet.filterContainer.addView(checkbox)
          }

          // The empty text depends on the list the server sent, which can be empty even with a 200
          // answer.
          if (sheet.filterModels.size == 0) {
            sheet.emptyText.visibility = View.VISIBLE
          } else {
            sheet.emptyText.visibility = View.GONE
          }

          sheet.loadingView.visibility = View.GONE

          return
        }
      })
    }
  }
}

/**
 * Tells the user a request failed for want of a connection; true when the failure should show the
 * error view (the request was not cancelled).
 */
private fun Context.showNetworkError(call: Call<*>): Boolean {
  // A cancelled call shows nothing and returns false, so loadData does not show the error view for
  // it.
  if (call.isCanceled) return false
  // The toast only appears when there is no connection. The function still returns true for any
  // other failure.
  if (!Helpers.isNetworkConnected(this)) Helpers.showToast(this, "اتصال به اینترنت برقرار نیست!")
  return true
}
