/*
 * Shows an option chain for a chosen base stock. It first fetches the list of base stocks with
 * Retrofit and fills spinners for stock, option type and end date. It then fetches the chain for
 * that choice and draws it into a sortable table under a summary of open positions. The stock list
 * and the last chain result are kept in fields, so sorting, a settings change, or a return from an
 * instrument screen redraws from them instead of asking the server again. Setting an adapter or
 * calling setSelection also fires a spinner callback, so boolean flags decide which callbacks are
 * real user choices. Stock, type, end date and percent mode are stored in the default shared
 * preferences, except when arguments fix them.
 */
package ir.lorritor.bourse.ui.option

import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.TableSortableComponent
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.calls.OptionApi
import ir.lorritor.bourse.databinding.FragmentOptionChainBinding
import ir.tapsell.plus.OptionChainClickListener
import ir.tapsell.plus.StringSpinnerAdapter

import java.util.Date

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OptionChainFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Network callbacks check it for null before
     * touching views, because they can arrive after the view is gone.
     */
    private var _binding: FragmentOptionChainBinding? = null
    /**
     * True after leaving for an instrument screen (resetParams) until the chain is shown again.
     * While it is set, loadOptionChain reuses the cached result and the end-date listener ignores
     * its callbacks.
     */
    private var isReturn = false
    /**
     * Set in onDetach. Every network callback, showOptionStocks and showOptionChain return early
     * once it is true.
     */
    private var detached = false
    /**
     * Bumped for each chain request. A response is applied only if the id it captured still equals
     * this counter. With requests 3 and 4 in flight, the answer to 3 is dropped.
     */
    private var chainRequestId = 0

    /**
     * True while the date list must be rebuilt. It is set when the stock list is shown or another
     * stock is picked, and cleared by showOptionChain. While it is true, loadOptionChain sends
     * date 0 instead of the selected end date.
     */
    private var stockChanged = true
    /**
     * True until the first onCreateView finishes, and again after resetParams. Only then is
     * stockId read from the arguments or the preferences.
     */
    private var firstLoad = true
    /**
     * When false, loadOptionChain may serve the cached result. Each user change, refresh and stock
     * change sets it so that a real request is made, and showOptionChain clears it.
     */
    private var isLoading = true

    private var selectedStockIndex = 0
    /**
     * Type spinner index: 0 buy, 1 sell, 2 both. It is sent to the server as index + 1, and
     * showOptionChain uses it to pick the columns.
     */
    private var selectedTypeIndex = 0
    /**
     * Type index used at start: from the argument when one is given, otherwise from the stored
     * preference.
     */
    private var defaultType = 0
    /**
     * The "default_type" argument, or -1 when absent. While it is not negative, type choices are
     * not saved to the preferences.
     */
    private var initDefaultType = -1
    /**
     * Swallows the first type-spinner callback, which comes from the initial setSelection rather
     * than from the user.
     */
    private var suppressDefaultTypeSelection = true
    /**
     * Mode 0 shows the best bid and ask percent against the option's yesterday price. Any other
     * value shows a strike-adjusted price against the base stock's last price (see
     * addBestBuySellPriceVolumeRows).
     */
    private var pricePercentType = 0
    private lateinit var prefs: SharedPreferences
    /**
     * Position in the end-date spinner, which is also the index into
     * globalOptionChainResult.dates. It is read only when the stock has not changed.
     */
    private var selectedDateIndex = 0
    /**
     * End date sent on the first request and preselected when the dates arrive. It is in the same
     * seconds unit as dates[].endDate, and 0 or less means none.
     */
    private var defaultDate = 0L
    /**
     * The "default_date" argument, or -1 when absent. While it is not negative, date choices are
     * not saved to the preferences.
     */
    private var initDefaultDate = -1L
    /**
     * While true, the first chain request uses defaultDate and the first date list preselects it.
     * showOptionChain clears it after that one attempt, and resetParams sets it again.
     */
    private var suppressDefaultDateSelection = true
    /**
     * Set before showOptionStocks selects the stored stock. It makes the stock listener reload
     * even when the spinner position equals selectedStockIndex.
     */
    private var selectingStock = false
    /**
     * Swallows the one end-date callback expected after code sets the date adapter or its
     * selection, so that callback does not start a second load.
     */
    private var ignoreNextDateSelection = false
    /**
     * Name of the stock to preselect. It is matched against the spinner's names in
     * showOptionStocks, the same kind of value the stock listener saves to the preferences.
     */
    private var stockId: String? = ""
    /**
     * Instrument id whose table row gets the selected-row color.
     */
    private var selectedOptionId: String? = ""

    /**
     * Cached server data. These are fields of the fragment, not of its view, so they remain while
     * the fragment sits on the back stack and are reused by the next onCreateView.
     */
    private var globalOptionStocks: ArrayList<OptionApi.OptionStock>? = null
    /**
     * Last successful chain. The table always reads its option rows from here, and sorting,
     * settings and returns redraw from it.
     */
    private var globalOptionChainResult: OptionApi.OptionChainResult? = null

    // Fullscreen state
    @JvmField
    var isFullscreen = false

    /**
     * Valid only between onCreateView and onDestroyView. Code that can run outside that window
     * checks _binding first, as the callbacks do.
     */
    private val binding get() = _binding!!


    override fun onDetach() {
        detached = true
        super.onDetach()
    }

    /**
     * Acts as a toggle for the menu item: pressing it while already fullscreen leaves fullscreen
     * instead.
     */
    private fun enterFullscreenLandscape() {
        if (isFullscreen) {
            exitFullscreenLandscape()
            return
        }
        isFullscreen = true
        // Lock to landscape orientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Hide bottom navigation
        (activity as? MainActivity)?.hideBottomNav()
        // Check if tablet
        val smallestWidth = resources.configuration.smallestScreenWidthDp
        // A device whose smallest width is 600dp or more and is not yet landscape gets the hint to
        // rotate. A phone with a 411dp smallest width never gets it.
        val isTablet = smallestWidth >= 600
        val currentOrientation = resources.configuration.orientation
        if (isTablet && currentOrientation != Configuration.ORIENTATION_LANDSCAPE) {
            Toast.makeText(requireContext(), "برای نمایش افقی، تبلت را بچرخانید", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Undoes enterFullscreenLandscape: requests portrait and shows the bottom navigation again.
     */
    fun exitFullscreenLandscape() {
        isFullscreen = false
        // Restore portrait orientation
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Show bottom navigation
        (activity as? MainActivity)?.showBottomNav()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving fullscreen here keeps the activity from staying locked to landscape, with its
        // bottom navigation hidden, after this view is gone.
        if (isFullscreen) {
            exitFullscreenLandscape()
        }
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOptionChainBinding.inflate(inflater, container, false)
        val root = _binding!!.root
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        initDefaultType = arguments?.getInt("default_type", -1)!!
        // Argument 1 maps to spinner index 0 and any other non-negative value to index 1. -1
        // (absent) falls back to the stored preference, so argument 2 opens the sell columns.
        defaultType =
            if (initDefaultType >= 0) if (initDefaultType == 1) 0 else 1 else prefs.getInt(
                "option_chain_default_type",
                0
            )
        selectedTypeIndex = defaultType
        initDefaultDate = arguments?.getLong("default_date", -1L)!!
        // A non-negative "default_date" argument wins over the stored date. A stored value of 0
        // means no preferred date.
        defaultDate =
            if (initDefaultDate >= 0L) initDefaultDate else prefs.getLong(
                "option_chain_default_date",
                0
            )
        selectedOptionId = arguments?.getString("selected_option_id", "")
        pricePercentType = prefs.getInt("option_chain_price_percent_type", 0)

        // Any sort change redraws the whole table from the cached result, so it expects a chain to
        // have been loaded already.
        binding.tableSortableWarrant.setSortChangeListener(object :
            TableSortableComponent.SortChangeListener {
            override fun onSortChanged(columnIndex: Int, isDescending: Boolean, isAscending: Boolean) {
                showOptionChain(this@OptionChainFragment.globalOptionChainResult!!)
            }
        })

        // The "id" argument is read only on a first load with no stockId, and in every other case
        // stockId becomes null here. The stored default stock name then fills it if it is still
        // empty on a first load.
        stockId =
            if ((stockId == null || stockId!!.isBlank()) && firstLoad) arguments?.getString(
                "id",
                ""
            ) else null
        if ((stockId == null || stockId!!.isBlank()) && firstLoad) stockId =
            prefs.getString("option_chain_default_stock", null)

        Helpers.setButtonIcon(requireContext(), binding.error.btnRetry, R.drawable.ic_refresh_black_24dp)
        // Retry goes through loadOptionStocks, which fetches again only when the cached list is
        // null.
        binding.error.btnRetry.setOnClickListener({ retryLoadOptionStocks(this, it) })
        Helpers.styleSwipeRefresh(binding.swiperefresh)
        binding.swiperefresh.setOnRefreshListener({ refreshOptionChain(this) })
        // Pull-to-refresh starts only when the table itself cannot scroll up any further.
        binding.swiperefresh.setOnChildScrollUpCallback({ layoutView, childView -> canChildScrollUp(this, layoutView, childView) })

        // Starts the sequence: stock list, then spinners, then the chain request.
        loadOptionStocks()

        Helpers.applyFontToViewGroup(root as ViewGroup, false)
        // Cleared after the first setup so that a recreated view does not reread the arguments,
        // until resetParams sets it again.
        firstLoad = false

        // Leave fullscreen first; otherwise pass the back press on.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isFullscreen) {
                exitFullscreenLandscape()
            } else {
                // Disabling the callback before dispatching again keeps this same callback from
                // catching the press a second time, so the press reaches the next handler.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        return root
    }

    /**
     * Reuses the cached list when present. Otherwise it shows the loading view and fetches the
     * list. A missing body, an exception while showing the list, or a failure all end in the error
     * view with its retry button.
     */
    private fun loadOptionStocks() {
        if (globalOptionStocks != null) {
            showOptionStocks(globalOptionStocks!!)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        RetrofitClient.createService(OptionApi::class.java)
            .getStocks()
            .enqueue(object : Callback<OptionApi.OptionStocksResult> {
                override fun onResponse(
                    call: Call<OptionApi.OptionStocksResult>,
                    response: Response<OptionApi.OptionStocksResult>
                ) {
                    // The response can arrive after the view was destroyed or the fragment
                    // detached.
                    if (detached || _binding == null) return
                    try {
                        val responseWarrantChain = response.body()
                        if (responseWarrantChain != null) {
                            globalOptionStocks = responseWarrantChain.stocks
                            showOptionStocks(globalOptionStocks!!)
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (_: Exception) {
                        // Dropped so that retry asks again instead of redrawing the same list.
                        globalOptionStocks = null
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(call: Call<OptionApi.OptionStocksResult>, t: Throwable) {
                    if (detached || _binding == null) return
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Fills the stock and type spinners and handles an empty list. Then it either loads the chain
     * at once (no stock to preselect) or selects the stored stock and lets the stock listener load
     * it. Setting stockChanged makes the next chain rebuild the date spinner.
     */
    private fun showOptionStocks(optionStocks: ArrayList<OptionApi.OptionStock>) {
        if (detached || _binding == null) return
        stockChanged = true
        val stocks: MutableList<String> = arrayListOf()
        optionStocks.forEach { stocks.add(it.name) }
        binding.spinnerOptionBaseStock.adapter =
            StringSpinnerAdapter(
                requireContext(),
                stocks.toTypedArray(),
                true
            )
        // The order of these labels fixes the type indexes 0, 1 and 2 that selectedTypeIndex and
        // the server parameter use.
        val types = arrayListOf("قرارداد خرید", "قرارداد فروش", "خرید و فروش")
        binding.spinnerOptionType.adapter =
            StringSpinnerAdapter(requireContext(), types.toTypedArray(), true)
        binding.spinnerOptionType.setSelection(defaultType)
        if (optionStocks.isEmpty()) {
            binding.txtEmpty.visibility = View.VISIBLE
            binding.loading.root.visibility = View.GONE
            return
        }
        binding.txtEmpty.visibility = View.GONE
        // With no stock to preselect, the chain for selectedStockIndex loads directly. isReturn is
        // cleared only after loadOptionChain, so a return still gets the cached result first.
        if (stockId == null || stockId!!.isEmpty()) {
            loadOptionChain()
            isReturn = false
        }
        // The setSelection calls before and after this reach the listeners set here. The suppress
        // and selectingStock flags tell those calls apart from user choices.
        initSpinners()
        if (stockId != null && stockId!!.isNotEmpty()) {
            selectingStock = true
            // The position is found by matching names, because stockId holds a stock name.
            binding.spinnerOptionBaseStock.setSelection(stocks.indexOf(stockId))
        }
    }

    /**
     * Serves the cached result when nothing forces a reload, or on a return from another screen.
     * Otherwise it requests the chain for the selected stock, end date and type.
     */
    private fun loadOptionChain() {
        if (globalOptionChainResult != null && (!isLoading || isReturn)) {
            showOptionChain(globalOptionChainResult!!)
            return
        }
        binding.error.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE

        var date = 0L
        // After a stock change the old dates do not belong to the new stock, so date 0 is sent.
        // Otherwise the request uses the endDate at selectedDateIndex.
        if (!stockChanged && selectedDateIndex >= 0 && this.globalOptionChainResult != null) {
            date = globalOptionChainResult!!.dates[selectedDateIndex].endDate
        }

        // Only the answer to the latest request is shown
        val requestId = ++chainRequestId
        // While suppressDefaultDateSelection holds and a default date exists, that date overrides
        // the one above. The type goes out as index + 1, so "both" (2) is sent as 3.
        RetrofitClient.createService(OptionApi::class.java)
            .getOptionChain(globalOptionStocks!![selectedStockIndex].id, if (defaultDate > 0L && suppressDefaultDateSelection) defaultDate else date, selectedTypeIndex + 1)
            .enqueue(object : Callback<OptionApi.OptionChainResult> {
                override fun onResponse(
                    call: Call<OptionApi.OptionChainResult>,
                    response: Response<OptionApi.OptionChainResult>
                ) {
                    // Late answers to superseded requests are dropped here as well, along with
                    // answers arriving after the view is gone.
                    if (detached || _binding == null || requestId != chainRequestId) return
                    try {
                        val responseOptionChain = response.body()

                        if (responseOptionChain != null) {
                            // A body with result false and a non-blank message shows the limit
                            // panel, whose button navigates to navigation_activate_option. With a
                            // blank message, the current table stays as it is.
                            if (responseOptionChain.result) {
                                binding.limit.root.visibility = View.GONE
                                globalOptionChainResult = responseOptionChain
                                showOptionChain(globalOptionChainResult!!)
                            } else {
                                responseOptionChain.message
                                    .takeUnless { it.isNullOrBlank() }
                                    ?.let {
                                        binding.limit.txtLimit.text = responseOptionChain.message
                                        binding.limit.root.visibility = View.VISIBLE
                                        binding.limit.btnPurchase.text = "خرید اشتراک آپشن"
                                        binding.limit.btnPurchase.setOnClickListener {
                                            findNavController().navigate(
                                                R.id.navigation_activate_option
                                            )
                                        }
                                    }
                            }
                            // Loading is hidden for both outcomes of a non-null body.
                            binding.loading.root.visibility = View.GONE
                        } else {
                            binding.loading.root.visibility = View.GONE
                            binding.error.root.visibility = View.VISIBLE
                        }
                    } catch (ex: Exception) {
                        print(ex.message)
                        binding.loading.root.visibility = View.GONE
                        binding.error.root.visibility = View.VISIBLE
                    }
                }

                override fun onFailure(call: Call<OptionApi.OptionChainResult>, t: Throwable) {
                    // Only the latest request's failure shows the error view.
                    if (detached || _binding == null || requestId != chainRequestId) return
                    binding.loading.root.visibility = View.GONE
                    binding.error.root.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Wires the three spinners. Each listener compares the new position with the stored index, so
     * repeated callbacks for the same position do nothing. Each accepted change sets isLoading so
     * that loadOptionChain makes a real request instead of using the cache.
     */
    private fun initSpinners() {
        binding.spinnerOptionBaseStock.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val isEqualSelected = binding.spinnerOptionBaseStock.selectedItemPosition == selectedStockIndex
                    // A callback for the current position is ignored unless showOptionStocks is
                    // selecting the stored stock.
                    if (isEqualSelected && !selectingStock) return
                    // On a return with no date adapter, the date list must be rebuilt, so the load
                    // goes ahead. Otherwise a same-position callback during a return only clears
                    // isReturn.
                    val isDateNullOnReturn = isEqualSelected && isReturn && binding.spinnerOptionEndDate.adapter == null
                    if (isEqualSelected && isReturn && !isDateNullOnReturn) {
                        isReturn = false
                        return
                    }
                    selectedStockIndex = binding.spinnerOptionBaseStock.selectedItemPosition
                    stockChanged = true
                    isLoading = true
                    // The new stock gets a fresh date adapter whose first callback must not start
                    // a second load. The date index starts again at 0 for that list.
                    ignoreNextDateSelection = true
                    selectedDateIndex = 0
                    loadOptionChain()
                    if (isDateNullOnReturn) isReturn = false
                    // Saves the stock's name, not its id, to match how showOptionStocks looks the
                    // stock up.
                    prefs.edit().putString("option_chain_default_stock", this@OptionChainFragment.globalOptionStocks?.get(selectedStockIndex)?.name).apply()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.spinnerOptionEndDate.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Consumes exactly one callback after the date spinner was changed by code.
                    if (ignoreNextDateSelection) {
                        ignoreNextDateSelection = false
                        return
                    }
                    if (isReturn) return
                    val selectedDateIndexNew = binding.spinnerOptionEndDate.selectedItemPosition
                    if (selectedDateIndexNew != selectedDateIndex) {
                        selectedDateIndex = selectedDateIndexNew
                        isLoading = true
                        loadOptionChain()
                        // Runs right after the asynchronous request starts, so
                        // globalOptionChainResult still holds the date list the spinner shows, and
                        // the index points into it. The date is not saved when an argument fixed
                        // it.
                        if (initDefaultDate < 0L) prefs.edit().putLong("option_chain_default_date", globalOptionChainResult?.dates?.get(selectedDateIndex)?.endDate!!).apply()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        binding.spinnerOptionType.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The first type callback repeats the default set by showOptionStocks and is
                    // dropped.
                    if (suppressDefaultTypeSelection) {
                        suppressDefaultTypeSelection = false
                        return
                    }
                    val selectedTypeIndexNew = binding.spinnerOptionType.selectedItemPosition
                    if (selectedTypeIndexNew != selectedTypeIndex) {
                        selectedTypeIndex = selectedTypeIndexNew
                        isLoading = true
                        loadOptionChain()
                        // Not saved when the "default_type" argument fixed the type.
                        if (initDefaultType < 0) prefs.edit().putInt("option_chain_default_type", selectedTypeIndex).apply()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_chain_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Settings opens the percent-mode sheet, and fullscreen toggles the landscape mode.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> {
                showOptionChainSettings()
                true
            }
            R.id.action_fullscreen -> {
                enterFullscreenLandscape()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the settings sheet with one spinner for the percent mode, preset to pricePercentType.
     * Confirm stores the mode and redraws the table, and cancel only closes the sheet.
     */
    private fun showOptionChainSettings() {
        val bottomSheetView = layoutInflater.inflate(R.layout.sheet_option_chain_settings, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(bottomSheetView)
        Helpers.showSheet(dialog, true, BottomSheetBehavior.STATE_EXPANDED)

        val types = resources.getStringArray(R.array.buy_sell_option_type)
        bottomSheetView.findViewById<Spinner>(R.id.spinner_price_percent_type)
            .apply {
                adapter =
                    StringSpinnerAdapter(
                        requireContext(),
                        types.toList().toTypedArray()
                    )
                setSelection(pricePercentType)
            }

        Helpers.applyFontToViewGroup(
            bottomSheetView.findViewById<ViewGroup>(R.id.container),
            false,
        )
        Helpers.applyFontToView(
            bottomSheetView.findViewById<TextView>(R.id.txt_title),
            false
        )
        Helpers.applyFontToView(
            bottomSheetView.findViewById<TextView>(R.id.txt_confirm),
            false
        )
        Helpers.applyFontToView(
            bottomSheetView.findViewById<TextView>(R.id.txt_cancel),
            false
        )

        bottomSheetView.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            confirmOptionChainSettings(this, bottomSheetView.findViewById(R.id.spinner_price_percent_type), dialog, it)
        }

        bottomSheetView.findViewById<TextView>(R.id.txt_cancel)
            .setOnClickListener { onSettingsCancelClick(dialog, it) }
    }

    /**
     * Rebuilds the date spinner after a stock change, fills the position summary, then rebuilds
     * the headers and rows for the selected type. Base stock figures come from the argument and
     * option rows from globalOptionChainResult. Every caller in this class passes that same cached
     * result.
     */
    private fun showOptionChain(responseOptionChain: OptionApi.OptionChainResult) {
        if (detached || _binding == null) return

        // The options menu (settings and fullscreen) is turned on only here, once a chain is being
        // shown.
        setHasOptionsMenu(true)
        if (stockChanged) {
            val ends: MutableList<String> = arrayListOf()
            // Days left round up: an endDate 36 hours ahead gives 1.5 and shows 2. endDate is in
            // seconds, hence the * 1000, and 8.64E7 is the number of milliseconds in a day.
            responseOptionChain.dates.forEach { d ->
                // Days left until the end date
                val remaining = ceil((d.endDate * 1000 - AppState.serverClock.time) / 8.64E7f).toInt()
                ends.add(remaining.toString() + " روز(" + Helpers.formatDate(
                    Date(d.endDate * 1000),
                    "Y/m/d"
                ) + ")")
            }
            binding.spinnerOptionEndDate.adapter =
                StringSpinnerAdapter(requireContext(), ends.toTypedArray(), true)
            // Only the first list after startup or a return tries to preselect the default date.
            // If that date is missing from the list, the spinner stays at 0 and the flag is still
            // cleared.
            if (defaultDate > 0L && suppressDefaultDateSelection) {
                val selectedIndex = responseOptionChain.dates.indexOfFirst { it.endDate == defaultDate }
                val lastIndex = ends.lastIndex
                if (selectedIndex >= 0 && selectedIndex <= lastIndex) {
                    ignoreNextDateSelection = true
                    selectedDateIndex = selectedIndex
                    binding.spinnerOptionEndDate.setSelection(selectedDateIndex)
                }
                suppressDefaultDateSelection = false
            }
        }
        // From here on, loadOptionChain may serve this result from the cache.
        isLoading = false
        stockChanged = false

        if (this.globalOptionChainResult == null) {
            loadOptionStocks()
            return
        }

        binding.txtPositionSum.text = Helpers.formatNumber(responseOptionChain.sumPositions)
        binding.txtPositionRemain.text = Helpers.formatNumber(responseOptionChain.remainPositions)
        // The header text switches when the remaining count is negative and status is false. The
        // color follows the sign: positive green, negative red, zero neutral.
        if (responseOptionChain.remainPositions < 0 && !responseOptionChain.status) {
            binding.txtPositionRemainHeader.text = "فاصله تا باز شدن:"
        } else {
            binding.txtPositionRemainHeader.text = "مانده تا حد بالا:"
        }

        binding.txtPositionRemain.setTextColor(
            if (responseOptionChain.remainPositions > 0) ContextCompat.getColor(
                requireContext(),
                R.color.newUIGreen
            ) else if (responseOptionChain.remainPositions < 0) ContextCompat.getColor(
                requireContext(),
                R.color.newUIRed
            ) else ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
        )
        // The status flag alone picks both the text and its green or red color.
        binding.txtPositionStatus.text = if (responseOptionChain.status) "مجاز" else "ممنوع"
        binding.txtPositionStatus.setTextColor(
            if (responseOptionChain.status) ContextCompat.getColor(
                requireContext(),
                R.color.newUIGreen
            ) else ContextCompat.getColor(requireContext(), R.color.newUIRed)
        )
        // 999999999999 marks an unlimited position: show text in a neutral color.
        if (responseOptionChain.remainPositions == 999999999999L) {
            binding.txtPositionRemain.text = "نامحدود"
            binding.txtPositionRemain.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary))
        }

        Helpers.applyBoldFontToView(binding.txtPositionSum, false)
        Helpers.applyBoldFontToView(binding.txtPositionRemain, false)
        Helpers.applyBoldFontToView(binding.txtPositionStatus, false)

        val isBuyType = selectedTypeIndex == 0
        val isSellType = selectedTypeIndex == 1
        val isBuySellType = selectedTypeIndex == 2
        // Headers and rows are rebuilt from scratch on every draw, including after a sort change.
        binding.tableSortableWarrant.clearHeaders()
        binding.tableSortableWarrant.reset()

        // Buy mode has 12 columns ending with the strike, and sell mode mirrors them with the
        // strike first. Both mode has 23 columns, with one shared strike column in the middle. The
        // header order must match the order of the addView calls below, cell for cell.
        if (isBuyType || isBuySellType) {
            binding.tableSortableWarrant.addTextHeader("نماد", 36)
            binding.tableSortableWarrant.addTextHeader("قیمت\nسر به سر", 20)
            binding.tableSortableWarrant.addTextHeader("اهرم", 8)
            binding.tableSortableWarrant.addTextHeader("حجم\nمعاملات", 12)
            binding.tableSortableWarrant.addTextHeader("آخرین\nقیمت", 20)
            binding.tableSortableWarrant.addTextHeader("قیمت\nپایانی", 20)
            binding.tableSortableWarrant.addTextHeader("موقعیت\nباز", 16)
            binding.tableSortableWarrant.addTextHeader("حجم\nتقاضا", 12)
            binding.tableSortableWarrant.addTextHeader("قیمت\nتقاضا", 12)
            binding.tableSortableWarrant.addTextHeader("قیمت\nعرضه", 12)
            binding.tableSortableWarrant.addTextHeader("حجم\nعرضه", 12)
            binding.tableSortableWarrant.addTextHeader("قیمت\nاعمال", 8)
        }
        if (isSellType || isBuySellType) {
            if (isSellType) {
                binding.tableSortableWarrant.addTextHeader("قیمت\nاعمال", 8)
            }
            binding.tableSortableWarrant.addTextHeader("حجم\nتقاضا", 12)
            binding.tableSortableWarrant.addTextHeader("قیمت\nتقاضا", 12)
            binding.tableSortableWarrant.addTextHeader("قیمت\nعرضه", 12)
            binding.tableSortableWarrant.addTextHeader("حجم\nعرضه", 12)
            binding.tableSortableWarrant.addTextHeader("موقعیت\nباز", 16)
            binding.tableSortableWarrant.addTextHeader("قیمت\nپایانی", 20)
            binding.tableSortableWarrant.addTextHeader("آخرین\nقیمت", 20)
            binding.tableSortableWarrant.addTextHeader("حجم\nمعاملات", 12)
            binding.tableSortableWarrant.addTextHeader("اهرم", 8)
            binding.tableSortableWarrant.addTextHeader("قیمت\nسر به سر", 20)
            binding.tableSortableWarrant.addTextHeader("نماد", 36)
        }
        binding.tableSortableWarrant.addSortableHeaders()
        binding.tableSortableWarrant.hideSecondTable()
        binding.tableSortableWarrant.clearTableRows()
        val baseStockLtp: Int = responseOptionChain.stock.lastTradePrice
        // The base row opens the base stock using the id stored on the first option, or null when
        // there are no options.
        val baseStockID = globalOptionChainResult!!.options.firstOrNull()?.option?.baseStockID
        var baseStockAdded = false
        var i = 0
        while (i < globalOptionChainResult!!.options.size) {
            // Even index i is the buy option and i + 1 its sell partner. Odd indices make no row
            // of their own.
            val optionBuy = globalOptionChainResult!!.options[i]
            // In buy-and-sell mode each row shows a pair of options
            if (!isBuySellType || i % 2 != 1) {
                val row = TableRow(requireContext())
                row.gravity = Gravity.CENTER
                // Single modes alternate colors on i % 2. Both mode, where only even i make rows,
                // alternates on i % 4, so i = 0, 2, 4 get colors A, B, A.
                row.setBackgroundColor(if (!isBuySellType && i % 2 == 1 || isBuySellType && i % 4 == 0) ContextCompat.getColor(
                    requireContext(),
                    R.color.newUITableRow
                ) else ContextCompat.getColor(requireContext(), R.color.newUITableRow2))
                // The selected option's color replaces the striping.
                if (optionBuy.instrumentId == selectedOptionId) {
                    row.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTableGroupSelectedRow
                        )
                    )
                }
                // The buy side is ITM when the stock's last price is above the strike. With stock
                // 1000 and strike 900, the buy cell says ITM and the sell cell says OTM.
                if (isBuyType || isBuySellType) {
                    row.addView(createVerticalView(
                        createTextViewState(
                            optionBuy.symbolName,
                            optionBuy.state,
                            optionBuy.stateCode
                        ),
                        if (responseOptionChain.stock.lastTradePrice > optionBuy.option!!.strikePrice) createTextView(
                            "ITM",
                            R.color.newUIGreen,
                            0
                        ) else createTextView("OTM", R.color.newUIRed, 0)
                    ).apply { setOnClickListener(OptionChainClickListener(optionBuy, this@OptionChainFragment, 0)) })
                    // Buy break-even is strike + last price, measured against the stock's last
                    // price. Strike 900 with a premium of 150 gives 1050 against 1000, shown as
                    // %5.0. The percent line is hidden when the option traded no volume.
                    row.addView(createTextViewPercent((optionBuy.option!!.strikePrice + optionBuy.lastTradePrice).toFloat(), responseOptionChain.stock.lastTradePrice.toFloat(), optionBuy.totalTradeVolume))
                    row.addView(createTextView(getLeverage(responseOptionChain.stock.lastTradePrice, optionBuy.lastTradePrice)))
                    row.addView(createTextView(Helpers.formatNumber(optionBuy.totalTradeVolume)))
                    row.addView(createTextViewPercent(optionBuy.lastTradePrice.toFloat(), optionBuy.yesterdayPrice.toFloat(), optionBuy.totalTradeVolume))
                    row.addView(createTextViewPercent(optionBuy.price.toFloat(), optionBuy.yesterdayPrice.toFloat(), optionBuy.totalTradeVolume))
                    row.addView(createTextView(Helpers.formatNumber(optionBuy.option!!.openInterest)))
                    addBestBuySellPriceVolumeRows(row, optionBuy, responseOptionChain.stock)
                    row.addView(createStrikeView(optionBuy.option!!.strikePrice, baseStockLtp))
                }
                if (isSellType || isBuySellType) {
                    // In sell mode the same option fills the sell columns, and its strike cell
                    // comes first.
                    val optionSell = if (isBuySellType) globalOptionChainResult!!.options[i + 1] else optionBuy
                    if (isSellType) row.addView(createStrikeView(optionBuy.option!!.strikePrice, baseStockLtp))
                    addBestBuySellPriceVolumeRows(row, optionSell, responseOptionChain.stock)
                    row.addView(createTextView(Helpers.formatNumber(optionSell.option!!.openInterest)))
                    row.addView(createTextViewPercent(optionSell.price.toFloat(), optionSell.yesterdayPrice.toFloat(), optionSell.totalTradeVolume))
                    row.addView(createTextViewPercent(optionSell.lastTradePrice.toFloat(), optionSell.yesterdayPrice.toFloat(), optionSell.totalTradeVolume))
                    row.addView(createTextView(Helpers.formatNumber(optionSell.totalTradeVolume)))
                    row.addView(createTextView(getLeverage(responseOptionChain.stock.lastTradePrice, optionSell.lastTradePrice)))
                    // Sell break-even is strike - last price: 900 - 150 = 750 against 1000 gives
                    // %-25.0.
                    row.addView(createTextViewPercent((optionSell.option!!.strikePrice - optionSell.lastTradePrice).toFloat(), responseOptionChain.stock.lastTradePrice.toFloat(), optionSell.totalTradeVolume))
                    row.addView(createVerticalView(
                        createTextViewState(
                            optionSell.symbolName,
                            optionSell.state,
                            optionSell.stateCode
                        ),
                        if (responseOptionChain.stock.lastTradePrice > optionSell.option!!.strikePrice) createTextView(
                            "OTM",
                            R.color.newUIRed,
                            0
                        ) else createTextView("ITM", R.color.newUIGreen, 0)
                    ).apply { setOnClickListener(OptionChainClickListener(optionSell, this@OptionChainFragment, 1)) })
                }
                // The base stock row is added just before the first row whose strike reaches the
                // base stock's last price. In both mode only buy options (even i) are checked.
                if (!baseStockAdded && optionBuy.option!!.strikePrice >= baseStockLtp) {
                    baseStockAdded = true
                    addBaseStockRow(responseOptionChain, baseStockID, isBuyType, isSellType, isBuySellType)
                }
                // Each option row is added after any base row placed ahead of it.
                binding.tableSortableWarrant.addWarrantRow(row)
            }
            i++
        }
        // With no strike at or above the price, the base row goes last. An empty chain gets no
        // base row.
        if (!baseStockAdded && globalOptionChainResult!!.options.isNotEmpty()) {
            addBaseStockRow(responseOptionChain, baseStockID, isBuyType, isSellType, isBuySellType)
        }
        binding.tableSortableWarrant.addHeaderRow()
        binding.tableSortableWarrant.setScrollListeners(if (isSellType) 17 else 66)
        binding.tableSortableWarrant.scrollToColumn()
    }

    /**
     * Builds the base stock row with exactly one cell per header column: 12 in buy or sell mode,
     * 23 in both. The buy side has the name, then the last price under break-even, a blank under
     * leverage, volume, last and close percents, five blanks under open interest and the queue
     * cells, and a shaded blank under the strike. The sell side mirrors it. Tapping the row opens
     * the base stock.
     */
    private fun addBaseStockRow(
        responseOptionChain: OptionApi.OptionChainResult,
        baseStockID: String?,
        isBuyType: Boolean,
        isSellType: Boolean,
        isBuySellType: Boolean
    ) {
        val row = TableRow(requireContext())
        row.gravity = Gravity.CENTER
        row.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.newUIGray10)
        )

        val baseStockName = responseOptionChain.stock.symbolName
        row.setOnClickListener { openBaseStockInstrument(baseStockID, baseStockName, this) }

        if (isBuyType || isBuySellType) {
            row.addView(
                createTextView(
                    "نماد پایه\n$baseStockName",
                    R.color.newUIBlue,
                    0
                )
            )
            row.addView(createTextView(Helpers.formatNumber(responseOptionChain.stock.lastTradePrice)))
            row.addView(createTextView(""))
            row.addView(
                createTextView(
                    Helpers.formatNumber(responseOptionChain.stock.totalTradeVolume)
                )
            )
            row.addView(
                createTextViewPercent(
                    responseOptionChain.stock.lastTradePrice.toFloat(),
                    responseOptionChain.stock.yesterdayPrice.toFloat()
                )
            )
            row.addView(
                createTextViewPercent(
                    responseOptionChain.stock.price.toFloat(),
                    responseOptionChain.stock.yesterdayPrice.toFloat()
                )
            )
        }
        // In sell mode the shaded strike cell comes first. Otherwise it follows the five blanks.
        if (isSellType) {
            row.addView(createTextViewBackground(""))
        }
        for (i in 1..5) row.addView(createTextView(""))
        if (!isSellType) {
            row.addView(createTextViewBackground(""))
        }
        if (isSellType || isBuySellType) {
            // Both mode needs five more blanks for the sell side's queue and open-interest
            // columns.
            if (isBuySellType) {
                for (i in 1..5) row.addView(createTextView(""))
            }
            row.addView(
                createTextViewPercent(
                    responseOptionChain.stock.price.toFloat(),
                    responseOptionChain.stock.yesterdayPrice.toFloat()
                )
            )
            row.addView(
                createTextViewPercent(
                    responseOptionChain.stock.lastTradePrice.toFloat(),
                    responseOptionChain.stock.yesterdayPrice.toFloat()
                )
            )
            row.addView(
                createTextView(
                    Helpers.formatNumber(responseOptionChain.stock.totalTradeVolume)
                )
            )
            row.addView(createTextView(""))
            row.addView(createTextView(Helpers.formatNumber(responseOptionChain.stock.lastTradePrice)))
            row.addView(
                createTextView(
                    "نماد پایه\n$baseStockName",
                    R.color.newUIBlue,
                    0
                )
            )
        }
        binding.tableSortableWarrant.addWarrantRow(row)
    }

    /**
     * Adds four cells: best buy volume bar, best bid, best ask, best sell volume bar (reverse
     * flips their order). The best bid is the last of buyQueue's values and the best ask the first
     * of sellQueue's values. An empty side shows "-".
     */
    private fun addBestBuySellPriceVolumeRows(
        row: TableRow,
        optionBuy: InstrumentService.Instrument,
        stock: InstrumentService.Instrument,
        reverse: Boolean = false
    ) {
        val buy = optionBuy.buyQueue.values.reversed().toMutableList()
        val sell = optionBuy.sellQueue.values.toMutableList()
        // Type 1 counts as a call. The sign of the offset passed below tells createTextViewPercent
        // whether to add the price to the strike or subtract it.
        val isCall = optionBuy.option?.type == 1
        // In mode 0 the bid is compared with the option's yesterday price. In any other mode a
        // call uses strike + bid and a put uses strike - bid, both against the stock's last price:
        // a put with strike 900 and bid 150 gives 750 against 1000, %-25.0. Volume 1 keeps the
        // percent line visible.
        val bestBid =
            if (buy.isEmpty()) createTextView("-") else createTextViewPercent(
                buy[0].value.toFloat(),
                if (pricePercentType == 0) optionBuy.yesterdayPrice.toFloat() else stock.lastTradePrice.toFloat(),
                1,
                if (pricePercentType == 0) 0 else if (isCall) optionBuy.option!!.strikePrice else -optionBuy.option!!.strikePrice
            )
        val bestAsk =
            if (sell.isEmpty()) createTextView("-") else createTextViewPercent(
                sell[0].value.toFloat(),
                if (pricePercentType == 0) optionBuy.yesterdayPrice.toFloat() else stock.lastTradePrice.toFloat(),
                1,
                if (pricePercentType == 0) 0 else if (isCall) optionBuy.option!!.strikePrice else -optionBuy.option!!.strikePrice
            )
        // Both bars scale to the larger of the two best volumes, so the bigger side fills its
        // cell.
        val maxVolume =
            max(if (buy.isEmpty()) 0L else buy[0].volume, if (sell.isEmpty()) 0L else sell[0].volume)
        val bestBuyVolumeBar =
            if (buy.isEmpty()) createTextView("-") else createTextViewVolume(
                buy[0].volume,
                maxVolume
            )
        val bestSellVolumeBar =
            if (sell.isEmpty()) createTextView("-") else createTextViewVolume(
                sell[0].volume,
                maxVolume,
                false
            )

        val views = listOf(bestBuyVolumeBar, bestBid, bestAsk, bestSellVolumeBar)
        if (reverse) for (v in views.reversed()) row.addView(v) else for (v in views) row.addView(
            v
        )
    }

    private fun canChildScrollUp(self: OptionChainFragment, parent: SwipeRefreshLayout, child: View?): Boolean {
        return self.binding.tableSortableWarrant.canScrollUp()
    }

    /**
     * isLoading forces a new request instead of the cache. The swipe indicator stops at once, and
     * the loading view shows progress instead.
     */
    private fun refreshOptionChain(self: OptionChainFragment) {
        self.isLoading = true
        self.loadOptionChain()
        if (self.binding.swiperefresh.isRefreshing) self.binding.swiperefresh.isRefreshing = false
    }

    private fun retryLoadOptionStocks(self: OptionChainFragment, view: View) {
        self.loadOptionStocks()
    }

    /**
     * Opens the base stock's instrument screen, then saves the table's state and resets the flags
     * so that the next view redraws from the cache.
     */
    fun openBaseStockInstrument(id: String?, baseName: String, self: OptionChainFragment) {
        val bundle = Bundle()
        bundle.putString("id", id)
        bundle.putString("title", baseName)
        self.findNavController().navigate(R.id.navigation_instrument, bundle)
        self.binding.tableSortableWarrant.saveState()
        self.resetParams()
    }

    /**
     * firstLoad makes the next view reread stockId, and isReturn makes loadOptionChain reuse the
     * cache. The suppress flags swallow the first spinner callbacks, and both indexes go back to
     * 0.
     */
    private fun resetParams() {
        firstLoad = true
        isReturn = true
        suppressDefaultDateSelection = true
        suppressDefaultTypeSelection = true
        selectedStockIndex = 0
        selectedDateIndex = 0
    }

    /**
     * Stock last price divided by option last price, rounded: 1000 / 150 = 6.67 shows 7. A zero
     * option price gives "-".
     */
    private fun getLeverage(stockLtp: Int, optionLtp: Int): String {
        if (optionLtp == 0) return "-"
        val newPrice = stockLtp.toFloat() / optionLtp.toFloat()
        return newPrice.roundToInt().toString()
    }

    /**
     * Plain centered cell with 12sp text. The padding argument, in dp, applies to top and bottom,
     * and the sides stay at 4dp.
     */
    private fun createTextView(text: String, color: Int = R.color.newUIGray1, padding: Int = 16): TextView {
        val view = TextView(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        view.setPadding(Helpers.dpToPx(4), Helpers.dpToPx(padding), Helpers.dpToPx(4), Helpers.dpToPx(padding))
        view.layoutParams = params
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(requireContext(), color))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Resets the size to the floored pixel value: 12sp at a density of 2.625 is 31.5px, which
        // is used as 31px.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(view.textSize.toDouble()).toFloat())
        view.text = text
        return view
    }

    /**
     * Shaded cell filling the row height. The base stock row uses it as the blank under the strike
     * column.
     */
    private fun createTextViewBackground(text: String, color: Int = R.color.newUIOptionChainColumnBackground): TextView {
        val view = TextView(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        view.layoutParams = params
        view.gravity = Gravity.CENTER
        view.setTextColor(ContextCompat.getColor(requireContext(), R.color.newUIBlack))
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(view.textSize.toDouble()).toFloat())
        view.text = text
        return view
    }

    /**
     * Strike price with its distance from the base stock's last price, rounded to two decimals:
     * strike 1100 against 1000 gives %10.0 in green. A base price of 0 or less shows no percent,
     * which avoids dividing by zero.
     */
    private fun createStrikeView(strikePrice: Int, baseLtp: Int): LinearLayout {
        val view = LinearLayout(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = params
        view.orientation = LinearLayout.VERTICAL
        view.gravity = Gravity.CENTER
        view.setPadding(Helpers.dpToPx(6), 0, Helpers.dpToPx(8), 0)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.newUIOptionChainColumnBackground))
        val priceView = createTextView(Helpers.formatNumber(strikePrice), R.color.newUIBlack, 0)
        view.addView(priceView)
        if (baseLtp > 0) {
            val changePercent =
                ((strikePrice - baseLtp).toFloat() / baseLtp * 10000f).roundToInt() / 100f
            val color =
                if (changePercent > 0) R.color.newUIGreen else if (changePercent < 0) R.color.newUIRed else R.color.newUILabelPrimary
            val percentView = createTextView("%$changePercent", color, 0)
            // Lays the percent text out left to right whatever the row's direction.
            percentView.layoutDirection = View.LAYOUT_DIRECTION_LTR
            percentView.textDirection = View.TEXT_DIRECTION_INHERIT
            percentView.includeFontPadding = false
            view.addView(percentView)
        }
        return view
    }

    /**
     * Symbol name next to an 8dp status dot from Helpers.statusIconRes. Callers pass the option's
     * state as isEnable and its stateCode as state.
     */
    private fun createTextViewState(name: String, isEnable: Boolean, state: Int): LinearLayout {
        val linearLayout = LinearLayout(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = params
        linearLayout.orientation = LinearLayout.HORIZONTAL
        linearLayout.gravity = Gravity.CENTER_VERTICAL
        val stateImgView = ImageView(requireContext())
        val stateImgViewParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        stateImgViewParams.setMargins(Helpers.dpToPx(4), 0, 0, 0)
        stateImgViewParams.width = Helpers.dpToPx(8)
        stateImgViewParams.height = Helpers.dpToPx(8)
        stateImgView.layoutParams = stateImgViewParams
        stateImgView.setImageResource(Helpers.statusIconRes(isEnable, state))
        linearLayout.addView(stateImgView)
        linearLayout.addView(createTextView(name, padding = 0))
        return linearLayout
    }

    /**
     * Value cell with an optional percent line. Price 0 shows only "-". The percent line appears
     * only when priceVolume is above 0.
     */
    private fun createTextViewPercent(price: Float, priceYesterday: Float, priceVolume: Long = 1, isBestPrice: Int = 0): LinearLayout {
        val linearLayout = LinearLayout(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        linearLayout.layoutParams = params
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.gravity = Gravity.CENTER
        val percentView = TextView(requireContext())
        val percentParams = TableRow.LayoutParams(
            TableRow.LayoutParams.WRAP_CONTENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        percentParams.setMargins(0, 0, 0, 0)
        percentView.layoutParams = percentParams
        percentView.gravity = Gravity.CENTER
        percentView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        percentView.textDirection = View.TEXT_DIRECTION_INHERIT
        // An isBestPrice of 0 keeps price as it is. A positive value adds price to it (call
        // break-even), and a negative value subtracts price from its absolute value (put
        // break-even).
        val _price =
            if (isBestPrice > 0) isBestPrice + price else if (isBestPrice < 0) abs(isBestPrice) - price else price
        // Rounded to two decimals: 1050 against 1000 gives 50 / 1000 * 10000 = 500, then 500 / 100
        // = 5.0. A reference of 0 or less gives 0, shown in the neutral color.
        val _percentChange =
            if (priceYesterday > 0f) ((_price - priceYesterday) / priceYesterday * 10000f).roundToInt() / 100f else 0f
        percentView.text = "%$_percentChange"

        percentView.setTextColor(
            if (_percentChange > 0f) ContextCompat.getColor(
                requireContext(),
                R.color.newUIGreen
            ) else if (_percentChange < 0f) ContextCompat.getColor(
                requireContext(),
                R.color.newUIRed
            ) else ContextCompat.getColor(requireContext(), R.color.newUILabelPrimary)
        )
        percentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        percentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, floor(percentView.textSize.toDouble()).toFloat())
        percentView.setPadding(0, 0, 0, 0)
        percentView.includeFontPadding = false

        if (price == 0f) {
            linearLayout.addView(createTextView("-", padding = 0))
            return linearLayout
        }
        linearLayout.addView(createTextView(Helpers.formatNumber(price.toInt()), padding = 0))
        if (priceVolume > 0) linearLayout.addView(percentView)
        return linearLayout
    }

    /**
     * Volume number centered over a drawable bar whose width follows volume / totalVolume through
     * a vertical guideline. Buy 300 of 1000 puts the guideline at 0.7, and sell 300 puts it at
     * 0.3.
     */
    private fun createTextViewVolume(volume: Long, totalVolume: Long, isBuy: Boolean = true): ConstraintLayout {
        val linearLayout = ConstraintLayout(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(Helpers.dpToPx(4), 0, Helpers.dpToPx(4), 0)
        linearLayout.layoutParams = params
        val imageView = ImageView(requireContext())
        // ConstraintSet addresses children by id, so each child needs one before cloning.
        imageView.id = View.generateViewId()
        val imageParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        imageView.layoutParams = imageParams
        imageView.setImageResource(if (isBuy) R.drawable.volume_bar_buy else R.drawable.volume_bar_sell)
        val guideline = Guideline(requireContext())
        guideline.id = View.generateViewId()
        val textView = createTextView(Helpers.formatNumber(volume), R.color.newUILabelSecondary, padding = 0)
        textView.id = View.generateViewId()
        linearLayout.addView(textView)
        linearLayout.addView(guideline)
        linearLayout.addView(imageView)
        val lp = guideline.layoutParams as ConstraintLayout.LayoutParams
        var percent = volume.toDouble() / totalVolume
        // Both volumes at 0 give 0.0 / 0 = NaN, which is treated as an empty bar.
        if (percent.isNaN()) percent = 0.0
        // The buy bar runs from the guideline to the end and the sell bar from the start to the
        // guideline, so each bar's width equals percent.
        if (!isBuy) {
            lp.guidePercent = percent.toFloat()
        } else {
            lp.guidePercent = 1 - percent.toFloat()
        }
        lp.orientation = ConstraintLayout.LayoutParams.VERTICAL
        guideline.layoutParams = lp
        val set = ConstraintSet()
        // clone copies the children as they are now, so all three must already be added, with
        // their ids and params set.
        set.clone(linearLayout)
        set.connect(
            textView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        set.connect(
            textView.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )
        set.connect(
            textView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        set.connect(
            textView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        set.connect(
            imageView.id,
            ConstraintSet.START,
            if (isBuy) guideline.id else ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        set.connect(
            imageView.id,
            ConstraintSet.END,
            if (isBuy) ConstraintSet.PARENT_ID else guideline.id,
            if (isBuy) ConstraintSet.END else ConstraintSet.START,
            0
        )
        set.connect(
            imageView.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP,
            0
        )
        set.connect(
            imageView.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM,
            0
        )
        set.applyTo(linearLayout)
        return linearLayout
    }

    /**
     * Stacks two views vertically, such as a symbol over its ITM or OTM label, with a 16dp end
     * margin.
     */
    private fun createVerticalView(textView1: View, textView2: View): LinearLayout {
        val view = LinearLayout(requireContext())
        val params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            TableRow.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, Helpers.dpToPx(16), 0)
        view.layoutParams = params
        view.orientation = LinearLayout.VERTICAL
        view.gravity = Gravity.CENTER
        view.addView(textView1)
        view.addView(textView2)
        return view
    }

    companion object {
        // A buy or sell option's cell opens its instrument (OptionChainClickListener kinds 0 and 1).
        @JvmStatic
        fun openSellOptionInstrument(optionSell: InstrumentService.Instrument, self: OptionChainFragment, view: View) =
            openOptionInstrument(optionSell, self)

        @JvmStatic
        fun openBuyOptionInstrument(optionBuy: InstrumentService.Instrument, self: OptionChainFragment, view: View) =
            openOptionInstrument(optionBuy, self)

        /**
         * Opens the option's instrument screen with its id and symbol as title. It then saves the
         * table's state and resets the flags so that the return redraws from the cache.
         */
        private fun openOptionInstrument(option: InstrumentService.Instrument, self: OptionChainFragment) {
            val bundle = Bundle()
            bundle.putString("id", option.instrumentId)
            bundle.putString("title", option.symbolName)
            self.findNavController().navigate(R.id.navigation_instrument, bundle)
            self.binding.tableSortableWarrant.saveState()
            self.resetParams()
        }

        // The settings sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onSettingsCancelClick(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()
        }

        // The settings sheet's confirm (also run by SharedClickListener kind 0).
        @JvmStatic
        fun confirmOptionChainSettings(fragment: OptionChainFragment, spinner: Spinner, dialog: BottomSheetDialog, view: View) {
            // Companion code can reach the fragment's private members. It stores the mode and
            // saves it, then redraws from the cached chain, so a chain must already be loaded.
            with(fragment) {
                pricePercentType = spinner.selectedItemPosition
                prefs.edit().putInt("option_chain_price_percent_type", pricePercentType).apply()
                showOptionChain(globalOptionChainResult!!)
                dialog.dismiss()
            }
        }
    }
}
