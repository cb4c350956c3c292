/*
 * Runs a bottom sheet where the user builds a list of advanced filters, saves and picks named
 * presets of them, can pick a date, and then views the instruments a search returns. bindViews
 * must run before anything else: it binds every lateinit view, builds the preset chip row from
 * stored presets, reopens the last-selected preset, shows the sheet, and restores the earlier
 * result view when FilterModelFragment says the sheet was hidden. The current selection lives in
 * selectedModels, and each change to it is followed by a rebuild of the select adapter.
 * updateSearchAdapter shows resultModels in one of two adapters and copies the selection and
 * results into FilterModelFragment statics, which setHidden and the next bindViews read back.
 * Network loading, button clicks and preset chip actions go through helper listener classes that
 * receive this manager.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SelectDateComponent
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.MultipleSearchFilterModelAdvancePresetChipAdapter
import ir.lorritor.bourse.adapters.MultipleSelectFilterModelAdvanceAdapter
import ir.lorritor.bourse.adapters.SearchFilterModelAdapter
import ir.lorritor.bourse.adapters.SearchFilterModelTimeAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.tapsell.plus.ClickHandler2
import ir.tapsell.plus.FilterActionClickListener
import ir.tapsell.plus.FilterModelCallback
import ir.tapsell.plus.FilterPresetHandler
import ir.tapsell.plus.FilterPresetManager
import ir.tapsell.plus.IndexedClickListener
import ir.tapsell.plus.MultiFilterAdvancePreset
import ir.tapsell.plus.JalaliCalendar
import ir.tapsell.plus.AdvanceSheetDismissListener
import ir.tapsell.plus.PresetScrollTask
import ir.tapsell.plus.StringSpinnerAdapter
import ir.tapsell.plus.AdvanceSheetCancelListener
import ir.tapsell.plus.PresetDeleteConfirmListener

/**
 * Holds the sheet's view references and selection state; the Persian UI strings and the listener
 * helpers all work on this one instance.
 */
class MultipleFilterModelAdvanceManager(
    val context: Context,
    private val root: View,
    val navController: NavController,
    private val reload: () -> Unit,
    val fragmentManager: FragmentManager,
    val filterModels: ArrayList<CallFilterModel.FilterModels>,
    private val layoutInflater: LayoutInflater
) {
    lateinit var rootView: View
    lateinit var errorView: View
    lateinit var emptyText: TextView
    lateinit var loadingView: View
    lateinit var limitView: View
    lateinit var titleText: TextView
    lateinit var dateComponent: SelectDateComponent
    lateinit var searchButton: TextView
    lateinit var selectFilterLayout: LinearLayout
    lateinit var addFilterSpinner: Spinner
    lateinit var addFilterButton: Button
    lateinit var searchHeaderLayout: LinearLayout
    lateinit var searchHeaderTimeLayout: LinearLayout
    lateinit var searchRecycler: RecyclerView
    lateinit var searchLayoutManager: LinearLayoutManager
    lateinit var selectRecycler: RecyclerView
    lateinit var selectAdapter: MultipleSelectFilterModelAdvanceAdapter
    lateinit var selectLayoutManager: LinearLayoutManager
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Exposed as a plain field so the helper listener classes can read and reset it; onDateSet
     * stores seconds here, and 0 means no date was picked.
     */
    @JvmField
    var selectedDateMillis: Long = 0
    /**
     * When true, updateSearchAdapter uses the time-based result layout even if the first result
     * has no range.
     */
    var hasPendingResult = false
    var selectedModels = ArrayList<CallFilterModel.FilterModelMultipleAdvance>()
    var resultModels: ArrayList<CallFilterModel.FilterModelInstrument>? = null
    /**
     * Once true, updateSearchAdapter only hides the loading overlay and returns, so the adapters
     * and the fragment statics are left as they are.
     */
    var isLoadComplete = false
    /**
     * Set to true when the sheet reopens in its result view, which is when the search button reads
     * as a back button.
     */
    var isSearchExpanded = false
    lateinit var presetAdapter: MultipleSearchFilterModelAdvancePresetChipAdapter
    lateinit var recyclerViewPresets: RecyclerView
    /**
     * Stays the same list object; applyPreset and the empty-chip handler point selectedModels at
     * it, so a later clear() here also empties the selection shown by the select adapter.
     */
    val presetModels = ArrayList<CallFilterModel.FilterModelMultipleAdvance>()
    /**
     * Null means no preset is active, so no chip is marked as selected.
     */
    var selectedPresetId: String? = null


    /**
     * Hides the error, limit and empty overlays and shows loading before the asynchronous request;
     * FilterModelFragment's callback class gets this manager so it can update these views, which
     * means bindViews must already have run.
     */
    fun loadFilterModels() {
        errorView.visibility = View.GONE
        limitView.visibility = View.GONE
        emptyText.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        RetrofitClient.factory.createService(CallFilterModel::class.java)
            .buyFilterModelLimit()
            .enqueue(FilterModelCallback(this))
    }

    /**
     * The listener receives both the manager and the preset, so the deletion happens only if the
     * user confirms.
     */
    private fun confirmDeletePreset(preset: MultiFilterAdvancePreset) {
        SocialActions2.instance.showConfirmDialog(
            context,
            "حذف حالت ذخیره شده",
            "آیا از حذف حالت ذخیره شده مطمئن هستید؟",
            "حذف", "انصراف",
            PresetDeleteConfirmListener(this, preset)
        )
    }

    private fun showSavePresetDialog() {
        // A preset needs at least two filters; with fewer, a warning is shown and no dialog opens.
        if (selectedModels.size < 2) {
            SnackbarHelper.messenger.showWarningLong(rootView, "حداقل باید دو فیلتر را انتخاب کنید!")
            return
        }

        // At the stored preset limit this returns without opening the dialog.
        if (FilterPresetManager.isPresetLimitReached(context)) {
            return
        }

        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_portfolio_group)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)

        val title = dialog.findViewById<TextView>(R.id.txt_title)
        title.text = "ذخیره حالت جدید"
        val layout = dialog.findViewById<ViewGroup>(R.id.constraint_layout)
        Helpers.applyFontToViewGroup(layout, false)
        Helpers.applyLightFontToView(title, false)

        val groupTitle = dialog.findViewById<EditText>(R.id.edit_name)
        groupTitle.hint = "نام حالت را وارد کنید..."

        val btnSubmit = dialog.findViewById<Button>(R.id.btn_confirm)
        // The name field, this manager and the dialog go to ClickHandler2, which handles
        // submitting and closing.
        btnSubmit.setOnClickListener(ClickHandler2(groupTitle, 25, this, dialog))

        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        btnCancel.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Copies the preset's filters into presetModels instead of using preset.filters directly, so
     * edits to the selection do not change the stored preset.
     */
    private fun applyPreset(preset: MultiFilterAdvancePreset) {
        presetModels.clear()
        presetModels.addAll(preset.filters)
        selectedModels = presetModels
        updateSelectAdapter()
        selectedPresetId = preset.id
        // The id is persisted so that bindViews can reopen this preset the next time the sheet is
        // built.
        FilterPresetManager.setLastSelectedPresetId(context, preset.id)
        // Rebuilds the chip list so the highlight moves to the new preset, without scrolling.
        updatePresets(false)
    }

    /**
     * Reloads presets from storage on every call, so saves and deletes made elsewhere appear on
     * the next refresh.
     */
    fun updatePresets(shouldScrollToSelection: Boolean) {
        val presets = FilterPresetManager.loadPresets(context)
        val presetItems = presets.map { FilterModelPreset.PresetItem(it) }
        // The empty chip always comes last; its click passes null, which clears the selection.
        val items = presetItems + FilterModelPreset.EmptyPreset
        // The selected id is set before the list is submitted, so chips are bound with the correct
        // highlight; PresetScrollTask gets the flag and the presets to scroll to the selection
        // after submission.
        presetAdapter.setSelectedPresetId(selectedPresetId)
        presetAdapter.submitList(items, PresetScrollTask(shouldScrollToSelection, this, presets))
    }


    /**
     * The order matters: the select recycler needs its layout manager before updateSelectAdapter,
     * and presetAdapter must exist before updatePresets.
     */
    internal fun bindViews(view: View) {
        rootView = view
        errorView = view.findViewById(R.id.error)
        emptyText = view.findViewById(R.id.txt_empty)
        loadingView = view.findViewById(R.id.loading)
        limitView = view.findViewById(R.id.limit)
        titleText = view.findViewById(R.id.txt_title)
        loadingView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
        errorView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
        limitView.setBackgroundColor(ContextCompat.getColor(context, R.color.newUIBG2))
        errorView.findViewById<Button>(R.id.btn_retry)
            .setOnClickListener { loadFilterModels() }
        dateComponent = view.findViewById(R.id.txt_date)
        searchButton = view.findViewById(R.id.txt_search)
        selectFilterLayout = view.findViewById(R.id.linear_select_filtermodel)
        val addFilterLayout = view.findViewById<RelativeLayout>(R.id.relative_add_filtermodel)
        addFilterSpinner = view.findViewById(R.id.spinner_add_filtermodel)
        addFilterButton = view.findViewById(R.id.btn_add_filtermodel)
        selectLayoutManager = LinearLayoutManager(context)
        selectRecycler = view.findViewById(R.id.recycler_select_filtermodel)
        selectRecycler.setHasFixedSize(true)
        selectRecycler.layoutManager = selectLayoutManager
        // Builds an adapter for whatever selection exists before any preset is applied; it is
        // rebuilt below if a preset or earlier state replaces the selection.
        updateSelectAdapter()
        searchHeaderLayout = view.findViewById(R.id.linear_search_filtermodel_header)
        searchHeaderTimeLayout = view.findViewById(R.id.linear_search_filtermodel_header_time)
        searchLayoutManager = LinearLayoutManager(context)
        searchRecycler = view.findViewById(R.id.recycler_search_filtermodel)
        searchRecycler.setHasFixedSize(true)
        searchRecycler.layoutManager = searchLayoutManager
        recyclerViewPresets = view.findViewById(R.id.recycler_presets)
        recyclerViewPresets.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The first lambda handles a chip tap, the second argument handles deleting a chip, and
        // the trailing lambda handles the chip that saves the current selection.
        presetAdapter = MultipleSearchFilterModelAdvancePresetChipAdapter(
            { preset ->
                if (preset == null) {
                    // Empty Preset Clicked -> Clear Selection
                    presetModels.clear()
                    // Points the selection at the cleared shared list, so the select adapter shows
                    // no filters.
                    selectedModels = presetModels
                    updateSelectAdapter()
                    selectedPresetId = null
                    updatePresets(false)
                } else {
                    // Items that are not MultiFilterAdvancePreset are ignored.
                    val presetObj = preset as? MultiFilterAdvancePreset
                    if (presetObj != null) {
                        // Preset clicked
                        applyPreset(presetObj)
                    }
                }
            },
            FilterPresetHandler(this, 1) as (MultiFilterAdvancePreset) -> Unit
        ) {
            showSavePresetDialog()
        }
        recyclerViewPresets.adapter = presetAdapter

        // Presets are only pruned when filter definitions exist, so an empty id set is never
        // passed to removeInvalidFilters.
        if (filterModels.isNotEmpty()) {
            val validModelIds = filterModels.mapNotNull { it._id }.toSet()
            FilterPresetManager.removeInvalidFilters(context, validModelIds)
        }
        val lastSelectedId = FilterPresetManager.getLastSelectedPresetId(context)
        // If the stored id matches no preset, for example after the preset was deleted, the
        // selection stays empty and no chip is highlighted.
        val initialPreset = FilterPresetManager.loadPresets(context).find { it.id == lastSelectedId }

        if (initialPreset != null) {
            presetModels.clear()
            presetModels.addAll(initialPreset.filters)
            selectedModels = presetModels
            updateSelectAdapter()
            selectedPresetId = initialPreset.id
        }
        // Scrolling is requested only here, so the remembered preset's chip is in view when the
        // sheet opens.
        updatePresets(true)

        //dialog
        bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(view)
        Helpers.applyDialogWindowFlags(bottomSheetDialog)
        bottomSheetDialog.show()
        bottomSheetDialog.setDismissWithAnimation(true)
        // The expanded state is set after show(), so the sheet opens at full height instead of
        // peeking.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.setOnCancelListener(AdvanceSheetCancelListener(0))
        bottomSheetDialog.setOnDismissListener(AdvanceSheetDismissListener(2))

        //add search filter spinner
        val model = ArrayList<String>()
        // Spinner positions match filterModels indexes because the names are added in the same
        // order.
        for (modal in filterModels) {
            model.add(modal.name)
        }
        addFilterSpinner.adapter = StringSpinnerAdapter(
            context,
            model.toTypedArray(), true
        )
        // Selection changes do nothing here; the add button's listener reads the spinner when it
        // is clicked.
        addFilterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        addFilterButton.setOnClickListener(FilterActionClickListener(this, 1))

        dateComponent.setOnClickListener(FilterActionClickListener(this, 2))
        dateComponent.setDateCancelListener(object : SelectDateComponent.OnDateCancelListener {
            override fun onCancel() {
                // Clearing the date sets the stored value back to 0, the value for no date.
                selectedDateMillis = 0
            }
        })
        // The listener also receives the sheet's root view.
        searchButton.setOnClickListener(IndexedClickListener(15, this, view))

        //setup rtl,bold,light
        Helpers.applyFontToViewGroup(view as ViewGroup)
        Helpers.applyLightFontToView(titleText, false)
        Helpers.applyBoldFontToView(searchButton, false)

        //load data from previous state
        if (FilterModelFragment.isHiddenAdvance) {
            selectFilterLayout.visibility = View.GONE
            searchHeaderLayout.visibility = View.VISIBLE
            searchRecycler.visibility = View.VISIBLE

            // The search button becomes a back button, with label-colored text and the sheet's
            // text background.
            searchButton.text = "بازگشت"
            searchButton.setTextColor(ContextCompat.getColor(context, R.color.newUILabelPrimary))
            searchButton.setBackgroundResource(R.drawable.social_bottom_sheet_text)

            isSearchExpanded = true
            // The selection and results come back from FilterModelFragment's statics, which
            // updateSearchAdapter filled on the last run.
            selectedModels = FilterModelFragment.selectedFilterModelsAdvance
            updateSelectAdapter()
            //restore result models
            resultModels = FilterModelFragment.resultFilterModelsAdvance
            updateSearchAdapter()
        }
    }

    /**
     * Creates a new adapter on every call instead of notifying the old one, so each reassignment
     * of selectedModels is shown.
     */
    internal fun updateSelectAdapter() {
        selectAdapter = MultipleSelectFilterModelAdvanceAdapter(
            selectedModels,
            filterModels,
            navController,
            root,
            this::setHidden
        )
        selectRecycler.adapter = selectAdapter
    }

    internal fun updateSearchAdapter() {
        if (isLoadComplete) {
            loadingView.visibility = View.GONE
            return
        }
        Helpers.logEvent("Multiple FilterModel Advance Run")
        // Saved to the fragment statics before the adapters are chosen, so bindViews can restore
        // them after setHidden.
        FilterModelFragment.resultFilterModelsAdvance = resultModels!!
        FilterModelFragment.selectedFilterModelsAdvance = selectedModels
        // With an empty result list no adapter is set and only the loading overlay is hidden.
        if (resultModels != null && resultModels!!.isNotEmpty()) {
            val range = resultModels!![0].r
            // Only the first result is checked: a non-null range (r) there, or a pending result,
            // switches the whole list to the time-based layout.
            if (range != null || hasPendingResult) {
                // Use time-based adapter
                searchHeaderLayout.visibility = View.GONE
                searchHeaderTimeLayout.visibility = View.VISIBLE
                // Only the time adapter receives selectedDateMillis, which is in seconds or 0.
                searchRecycler.adapter = SearchFilterModelTimeAdapter(
                    resultModels!!, navController, root, selectedDateMillis, layoutInflater
                )
            } else {
                searchHeaderLayout.visibility = View.VISIBLE
                searchHeaderTimeLayout.visibility = View.GONE
                // Only this adapter, and not the time adapter, gets setHidden, so opening a row
                // from it hides the sheet for a later restore.
                searchRecycler.adapter = SearchFilterModelAdapter(
                    resultModels!!, navController, root, layoutInflater, this::setHidden
                )
            }
        }
        loadingView.visibility = View.GONE
    }

    /**
     * Hides the dialog without dismissing it and sets the flag that makes bindViews reopen the
     * result view.
     */
    fun setHidden() {
        FilterModelFragment.isHiddenAdvance = true
        bottomSheetDialog.hide()
    }

    companion object {
        // A preset chip's tap and its delete (FilterPresetHandler kinds 0 and 1).
        @JvmStatic
        fun applyPreset(manager: MultipleFilterModelAdvanceManager, preset: MultiFilterAdvancePreset) = manager.applyPreset(preset)

        @JvmStatic
        fun confirmDeletePreset(manager: MultipleFilterModelAdvanceManager, preset: MultiFilterAdvancePreset) = manager.confirmDeletePreset(preset)

        /** The date picker of the date selector: the picked day at noon, stored in seconds. */
        @JvmStatic
        fun onDateSet(manager: MultipleFilterModelAdvanceManager, year: Int, month: Int, day: Int) {
            // Setting noon instead of midnight keeps the whole-second value inside the chosen day.
            val fromDate = JalaliCalendar()
            fromDate.set(year, month, day, 12, 0, 0)
            // The displayed month is month + 1, while the calendar is set with the month as
            // received, for example month 0 with day 5 shows as year/1/5.
            val dateStr = year.toString() + "/" + (month + 1) + "/" + day
            // Dividing timeInMillis by 1000 stores seconds in this field even though its name says
            // millis.
            manager.selectedDateMillis = fromDate.timeInMillis / 1000
            manager.dateComponent.setDateText(dateStr)
        }
    }
}
