/*
 * Shows a bottom-sheet dialog where the user picks a saved strategy and runs it over the symbols
 * of a chosen watcher list or portfolio between two dates. bindViews must be called first: it
 * fills every lateinit view field, shows the dialog, starts loadStrategies and restores the saved
 * date range from shared preferences. Network replies go to callback objects that receive this
 * sheet. bindWatcherAdapter and bindSearchResults turn strategyGroup and searchResults into
 * adapters on the two recycler views. Running a strategy checks both dates, saves them, swaps the
 * selection views for the search views and sends the search request.
 */
package ir.tapsell.plus

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SelectDateComponent
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.adapters.SearchWatcherStrategyAdapter
import ir.lorritor.bourse.adapters.WatcherStrategyAdapter
import ir.lorritor.bourse.calls.CallPortfolio
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.WatcherApi
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * When both selectedWatcher and selectedPortfolio are given, only selectedWatcher supplies
 * symbols. When both are null, the search is sent with an empty symbol array. reload is handed to
 * the watcher adapter, and fragmentManager hosts the date picker.
 */
class StrategyBottomSheet(private val context: Context, private val root: View, @JvmField val navController: NavController, private val reload: () -> Unit, private val fragmentManager: FragmentManager, private val selectedWatcher: ArrayList<WatcherApi.Watcher>? = null, private val selectedPortfolio: ArrayList<CallPortfolio.Portfolio>? = null) {

    /**
     * Set in bindViews, like the other lateinit views below. Reading any of them before bindViews
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: BottomSheetDialog
    private lateinit var view: View

    lateinit var errorView: View
    lateinit var emptyText: TextView
    lateinit var loadingView: View
    lateinit var limitView: View
    lateinit var titleText: TextView
    lateinit var myStrategiesText: TextView
    private lateinit var cancelText: TextView
    lateinit var backText: TextView
    lateinit var startDateComponent: SelectDateComponent
    lateinit var endDateComponent: SelectDateComponent
    private lateinit var timeFrameComponent: TimeFrameComponent
    lateinit var selectStrategyLayout: LinearLayout
    lateinit var efficiencySwitch: SwitchCompat
    private lateinit var lastEfficiencyText: TextView

    lateinit var searchStrategyLayout: LinearLayout
    lateinit var searchStrategySwitchLayout: LinearLayout

    lateinit var searchStrategyHeaderLayout: LinearLayout
    lateinit var headerStatText: TextView
    lateinit var headerEfficiencyText: TextView

    private lateinit var overallEfficiencyText: TextView

    lateinit var searchRecyclerView: RecyclerView
    private lateinit var searchLayoutManager: LinearLayoutManager

    /**
     * Read only by bindSearchResults. Null and empty are treated the same way there.
     */
    var searchResults: List<CallStrategy.StrategyEnterExit>? = null

    lateinit var strategiesRecyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Seconds since the epoch, not milliseconds. 0 means no date is chosen: the date components'
     * cancel listeners reset these to 0, and runWatcherStrategy refuses to run while either one is
     * 0.
     */
    @JvmField
    var startTime: Long = 0
    @JvmField
    var endTime: Long = 0

    /**
     * Must be non-null before bindWatcherAdapter runs, because it is read there with !!.
     */
    @JvmField
    var strategyGroup: CallStrategy.StrategyResult? = null

    /**
     * Both flags are copied into SearchWatcherStrategyAdapter when it is built. A later change
     * shows only after bindSearchResults or refreshSearchResults builds a new adapter.
     */
    var lastEfficiencyEnabled = false
    var efficiencyChecked: Boolean = false

    private lateinit var preferences: SharedPreferences

    /**
     * Clears the error and empty states and shows the loading view. It then enqueues an
     * asynchronous request stamped with the current Date, and the reply goes to a
     * StrategiesCallback that holds this sheet.
     */
    fun loadStrategies() {
        errorView.visibility = View.GONE
        emptyText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE

        val service = RetrofitClient.createService(CallStrategy::class.java)
        val callback = StrategiesCallback(this)

        val call = service.getStrategies(Date())

        call.enqueue(callback)
    }

    /**
     * Must run once before any other method, since it assigns the lateinit fields that
     * loadStrategies, runWatcherStrategy and the bind methods use.
     */
    fun bindViews(view: View) {
        this.view = view

        this.errorView = view.findViewById(R.id.error)
        this.emptyText = view.findViewById(R.id.txt_empty)
        this.loadingView = view.findViewById(R.id.loading)
        this.limitView = view.findViewById(R.id.limit)

        this.titleText = view.findViewById(R.id.txt_title)
        this.myStrategiesText = view.findViewById(R.id.txt_my_strategies)
        this.cancelText = view.findViewById(R.id.txt_cancel)
        this.backText = view.findViewById(R.id.txt_back)

        loadingView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
        errorView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
        limitView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))

        val errorRetry = errorView.findViewById<Button>(R.id.btn_retry)

        // Each clickable view gets its own SheetClickListener with a distinct numeric code: 0 for
        // retry here and 1 to 5 further down. This lets one listener class serve several views.
        errorRetry.setOnClickListener(SheetClickListener(this, 0))

        this.startDateComponent = view.findViewById(R.id.txt_date_start)
        this.endDateComponent = view.findViewById(R.id.txt_date_end)
        this.timeFrameComponent = view.findViewById(R.id.component_timeframe)

        this.selectStrategyLayout = view.findViewById(R.id.linear_select_strategy)
        this.efficiencySwitch = view.findViewById(R.id.check_search_strategy_efficiency)
        this.lastEfficiencyText = view.findViewById(R.id.txt_last_efficiency)
        this.overallEfficiencyText = view.findViewById(R.id.txt_overall_efficiency)

        this.searchStrategyLayout = view.findViewById(R.id.linear_search_strategy)
        this.searchStrategySwitchLayout = view.findViewById(R.id.linear_search_strategy_switch)

        this.searchStrategyHeaderLayout = view.findViewById(R.id.linear_search_strategy_header)
        this.headerStatText = view.findViewById(R.id.txt_header_stat)
        this.headerEfficiencyText = view.findViewById(R.id.txt_header_efficiency)

        this.layoutManager = LinearLayoutManager(context)
        this.strategiesRecyclerView = view.findViewById(R.id.recycler_strategies)
        strategiesRecyclerView.setHasFixedSize(true)
        strategiesRecyclerView.layoutManager = layoutManager

        // Starts the time-frame component with DAY_30 as its only choice. runWatcherStrategy reads
        // its minute value when the search is sent.
        timeFrameComponent.updateTimeFrames(arrayListOf(FilterTimeFrame.DAY_30))

        this.searchLayoutManager = LinearLayoutManager(context)
        this.searchRecyclerView = view.findViewById(R.id.recycler_search_strategy)
        searchRecyclerView.setHasFixedSize(true)
        searchRecyclerView.layoutManager = searchLayoutManager

        // The dialog is created, shown and expanded before loadStrategies runs, so the loading
        // state set there appears inside a sheet that is already open.
        dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.show()
        dialog.setDismissWithAnimation(true)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        loadStrategies()

        this.myStrategiesText.setOnClickListener(SheetClickListener(this, 1))
        this.backText.setOnClickListener(SheetClickListener(this, 2))
        this.cancelText.setOnClickListener(SheetClickListener(this, 3))

        this.startDateComponent.setOnClickListener(SheetClickListener(this, 4))
        // Cancelling a date puts the matching bound back to 0, the unset marker that
        // runWatcherStrategy checks.
        this.startDateComponent.setDateCancelListener(object : SelectDateComponent.OnDateCancelListener {
            override fun onCancel() {
                this@StrategyBottomSheet.startTime = 0
            }
        })
        this.endDateComponent.setOnClickListener(SheetClickListener(this, 5))
        this.endDateComponent.setDateCancelListener(object : SelectDateComponent.OnDateCancelListener {
            override fun onCancel() {
                this@StrategyBottomSheet.endTime = 0
            }
        })

        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Stored values are in seconds and were written by runWatcherStrategy. A missing key reads
        // as 0.
        var preferenceStartTime = preferences.getLong("watcher_strategy_start_time", 0)
        var preferenceEndTime = preferences.getLong("watcher_strategy_end_time", 0)

        val calendar = Calendar.getInstance()
        // The calendar is moved back one year to give a default start when nothing is stored.
        calendar.add(Calendar.YEAR, -1)

        // For example, if now is 1,700,000,000,000 ms, the default start is that moment a year
        // earlier, divided by 1000 into seconds.
        if (preferenceStartTime == 0L) {
            preferenceStartTime = calendar.timeInMillis / 1000
        }

        // The calendar is reset to now so that the end default is the current moment, not the
        // shifted one.
        calendar.setTime(java.util.Date())

        if (preferenceEndTime == 0L) {
            preferenceEndTime = calendar.timeInMillis / 1000
        }

        // Once the defaults have replaced zeros, this block is skipped only when a negative value
        // is stored. The seconds are multiplied by 1000 because setTimeInMillis takes
        // milliseconds.
        if (preferenceStartTime > 0) {
            val persianDate = JalaliDate()
            persianDate.setTimeInMillis(preferenceStartTime * 1000)
            startTime = preferenceStartTime

            startDateComponent.setDateText(persianDate.shortDate())
        }

        if (preferenceEndTime > 0) {
            val persianDate = JalaliDate()
            persianDate.setTimeInMillis(preferenceEndTime * 1000)
            endTime = preferenceEndTime

            endDateComponent.setDateText(persianDate.shortDate())
        }

        searchRecyclerView.setOnTouchListener(Touchblocker(3))

        // The group-wide font is applied first. The light and bold calls that follow then override
        // it for the title and the three action texts.
        Helpers.applyFontToViewGroup(view as ViewGroup, false)

        Helpers.applyLightFontToView(titleText, false)
        Helpers.applyBoldFontToView(myStrategiesText, false)
        Helpers.applyBoldFontToView(cancelText, false)
        Helpers.applyBoldFontToView(backText, false)
    }

    fun bindWatcherAdapter() {
        // The adapter receives editWatcherGroup, reload, and a StrategyInvoker bound to this sheet
        // that targets runWatcherStrategy. The descriptor string names a method that takes a
        // CallStrategy.Strategy and returns void, which is the form the companion's static
        // runWatcherStrategy exposes.
        val adapter = WatcherStrategyAdapter(strategyGroup!!.strategies, ::editWatcherGroup, reload, StrategyInvoker(1, this, StrategyBottomSheet::class.java, "runWatcherStrategy", "runWatcherStrategy(Lir/lorritor/bourse/calls/CallStrategy\$Strategy;)V", 0) as (CallStrategy.Strategy) -> Unit)
        strategiesRecyclerView.adapter = adapter
        // The empty message depends only on the strategy count, so a new list with zero items
        // shows it again.
        if (strategyGroup!!.strategies.size == 0) {
            emptyText.visibility = View.VISIBLE
        } else {
            emptyText.visibility = View.GONE
        }
    }

    fun handleSearchToggle(checked: Boolean) {
    }

    /**
     * Both dates must be set first; otherwise it shows an error snackbar naming the missing date
     * and returns without saving or sending anything.
     */
    private fun runWatcherStrategy(strategy: CallStrategy.Strategy) {
        if (startTime == 0L) {
            SnackbarHelper.showErrorLong(view, "تاریخ شروع را انتخاب نکرده\u200cاید!")
            return
        }

        if (endTime == 0L) {
            SnackbarHelper.showErrorLong(view, "تاریخ پایان را انتخاب نکرده\u200cاید!")
            return
        }

        // The dates are saved only after both checks pass, so the next bindViews restores the last
        // range that was actually run.
        preferences.edit().putLong("watcher_strategy_start_time", startTime).apply()
        preferences.edit().putLong("watcher_strategy_end_time", endTime).apply()

        // Hides the strategy picker and its list, and reveals the search layout, switch, header
        // and results list.
        selectStrategyLayout.visibility = View.GONE
        strategiesRecyclerView.visibility = View.GONE
        searchStrategyLayout.visibility = View.VISIBLE
        searchStrategySwitchLayout.visibility = View.VISIBLE
        searchStrategyHeaderLayout.visibility = View.VISIBLE
        searchRecyclerView.visibility = View.VISIBLE

        val symbolArraySet = ArrayList<String>()

        // Watcher symbols are added as they are, duplicates included. Portfolio symbols are
        // de-duplicated with contains: entries A, B, A give [A, B].
        if (selectedWatcher != null) {
            for (watcher in selectedWatcher) {
                symbolArraySet.add(watcher.instrument_name)
            }
        } else if (selectedPortfolio != null) {
            for (watcher in selectedPortfolio) {
                if (!symbolArraySet.contains(watcher.instrumentName)) {
                    symbolArraySet.add(watcher.instrumentName)
                }
            }
        }

        // Throws if the strategy has no _id.
        val sId = strategy._id!!
        val sName = strategy.name
        val instrumentIds = symbolArraySet.toTypedArray()

        // The reply goes to StrategyCallback2, which receives this sheet and the strategy name.
        val callback: StrategyCallback2 = StrategyCallback2(this, sName)

        errorView.visibility = View.GONE
        emptyText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE

        val service = RetrofitClient.createService(CallStrategy::class.java)

        // The search uses the current time-frame minutes and the saved start and end seconds,
        // taken at the moment of the call.
        val timeFrameRange = timeFrameComponent.getTimeFrameMinutes()
        val startDate = startTime
        val endDate = endTime

        val call = service.searchStrategy(sId, instrumentIds, startDate, endDate, 0, 0, null, true, timeFrameRange)

        call.enqueue(callback)

        // These listeners are attached on every run. Each setter replaces the previous listener,
        // so repeated runs do not stack handlers.
        this.efficiencySwitch.setOnCheckedChangeListener(CheckedChangeListener(this, 10))
        this.lastEfficiencyText.setOnClickListener(SheetClickListener(this, 6))
        this.overallEfficiencyText.setOnClickListener(SheetClickListener(this, 7))
    }

    /**
     * Builds a new adapter from searchResults with the current efficiency flags. The !! below is
     * reached only after the null-or-empty check above has returned for those cases.
     */
    fun bindSearchResults() {
        // A null or empty result clears whatever adapter is already bound and shows the empty
        // message.
        if (searchResults.isNullOrEmpty()) {
            searchRecyclerView.adapter = null
            emptyText.visibility = View.VISIBLE
            return
        }

        // Both selections are passed along. The adapter receives whichever one is non-null, or
        // both as given.
        val adapter = SearchWatcherStrategyAdapter(searchResults!!, navController, selectedWatcher, selectedPortfolio, lastEfficiencyEnabled, efficiencyChecked)
        searchRecyclerView.adapter = adapter
    }

    /**
     * Rebuilds the search adapter so that changed efficiency flags take effect.
     */
    fun refreshSearchResults() {
        bindSearchResults()
    }

    private fun editWatcherGroup(sId: String?, sName: String?) {

    }

    /**
     * start picks which bound is being edited. The same MultiCallbackListener class serves both
     * date components, told apart by this flag.
     */
    fun showDatePicker(start: Boolean) {
        val safeListener = MultiCallbackListener(this, start)

        val jalaliCalendar = JalaliCalendar()

        // The end picker opens on the chosen start date and the start picker opens on the chosen
        // end date, both at hour 12. With no opposite bound set, the picker opens on a fresh
        // JalaliCalendar.
        if (!start && startTime > 0) {
            val persianDate = JalaliDate()
            persianDate.setTimeInMillis(startTime * 1000)
            jalaliCalendar.set(persianDate.year, persianDate.month, persianDate.day, 12, 0, 0)
        }

        if (start && endTime > 0) {
            val persianDate = JalaliDate()
            persianDate.setTimeInMillis(endTime * 1000)
            jalaliCalendar.set(persianDate.year, persianDate.month, persianDate.day, 12, 0, 0)
        }

        val datePickerDialog = DatePickerDialog.newInstance(DatePickerDialog.d.JALALI, safeListener, jalaliCalendar[Calendar.YEAR], jalaliCalendar[Calendar.MONTH], jalaliCalendar[Calendar.DAY_OF_MONTH])
        datePickerDialog.setFont(App.fontPersian)
        datePickerDialog.setOkText("انتخاب")
        datePickerDialog.setCancelText("انصراف")
        datePickerDialog.autoDismiss(true)

        if (Helpers.isDarkTheme()) {
            datePickerDialog.setThemeDark(true)
        }

        // The upper limit is a freshly created JalaliCalendar, the same default the picker opens
        // on when no opposite date is set.
        datePickerDialog.setMaxDate(JalaliCalendar())
        datePickerDialog.show(fragmentManager, "Datepickerdialog")
    }

    companion object {
        /** The form StrategyInvoker (the strategy list's run action) calls. */
        @JvmStatic
        fun runWatcherStrategy(sheet: StrategyBottomSheet, strategy: CallStrategy.Strategy) = sheet.runWatcherStrategy(strategy)
    }
}
