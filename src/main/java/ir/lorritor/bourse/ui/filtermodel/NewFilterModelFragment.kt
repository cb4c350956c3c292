/*
 * Edits one filter model (a name, an optional date, a timeframe, a list of conditions and an
 * optional expression combining them), saves it to the server and opens the search screen to run
 * it. onCreateView loads the model from the "filterModels" argument through showFilterModel, wires
 * the buttons, and attaches listeners that keep the edited flag and buyExp in step with the
 * inputs. In normal mode the run button saves through addFilterModels before navigating. In
 * validation mode it skips the save, requires a date at least 30 days old and navigates straight
 * away. The share button opens a bottom sheet that talks to the server through shareFilterModel
 * and the companion handlers, and most Retrofit callbacks check detached and _binding before
 * touching any view.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint

import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.adapters.FilterModelConditionAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallFilterModel.FilterModel
import ir.lorritor.bourse.calls.CallFilterModel.FilterModels
import ir.lorritor.bourse.calls.CallFilterModel.VerifyCodeResult
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.databinding.FragmentNewFiltermodelBinding
import ir.tapsell.plus.ClickDispatcher
import ir.tapsell.plus.JalaliCalendar
import ir.tapsell.plus.FilterModelAddedHandler
import ir.tapsell.plus.ScreenHelpers
import ir.tapsell.plus.EventListener2
import ir.tapsell.plus.PickerDate
import ir.tapsell.plus.JalaliDate

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The state that matters lives in fields, not in the binding. filterModels is only read from the
 * arguments while it is null, so a model adopted after a save is kept when the view is rebuilt for
 * as long as this fragment instance lives.
 */
class NewFilterModelFragment : Fragment()  {

    /**
     * Set in onCreateView and cleared in onDestroyView; asynchronous callbacks test it before
     * going through binding.
     */
    private var _binding: FragmentNewFiltermodelBinding? = null
    /**
     * The !! throws when this is read while _binding is null, for example inside a network
     * callback that arrives after onDestroyView.
     */
    val binding get() = _binding!!
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var recyclerView: RecyclerView
    /**
     * The list handed to the condition adapter. showFilterModel assigns it the same list object as
     * filterModels.filters, so any change the adapter makes to its list is what addFilterModels
     * later sends.
     */
    var filters: ArrayList<FilterModel>? = null
    /**
     * The model being edited. It stays null for a new filter until the first successful save,
     * which adopts the sent object and the server id.
     */
    private var filterModels: FilterModels? = null
    /**
     * Chosen date and time as Unix seconds, 0 meaning none. It is compared with
     * System.currentTimeMillis() / 1000 and multiplied by 1000 before going into any date object.
     */
    private var time: Long = 0
    var addToFilter: Boolean = false
    var lastAddedFilter: FilterModel? = null
    /**
     * True while there are unsaved changes. Most inputs set it; a successful save clears it, and
     * so does the run button in validation mode.
     */
    private var edited: Boolean = false
    /**
     * Expression text that combines the conditions. It mirrors txtExp through its watcher and is
     * sent as FilterModels.exp; when empty, addFilterModels skips the expression check.
     */
    private var buyExp: String = ""
    private var editMode: Boolean = false
    private var detached: Boolean = false
    /**
     * Cleared by showConditions when the model has shift > 0, hidden conditions or share set.
     * Nothing in this class sets it true again, so from then on the share button shows a warning
     * instead of the sheet.
     */
    private var canShare: Boolean = true
    /**
     * Read from the "validation" argument only after showFilterModel has run, so the first
     * showConditions call still sees false.
     */
    private var isValidation: Boolean = false
    private var showExp: Boolean = false
    private var selectedYear = 0
    private var selectedMonth = 0
    private var selectedDay = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The view is inflated without attaching it, because the fragment manager adds the
        // returned root to container itself.
        _binding = FragmentNewFiltermodelBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The menu holds the rename action; validation mode turns the menu off again further down.
        setHasOptionsMenu(true)

        viewManager = LinearLayoutManager(context)

        recyclerView = binding.recyclerConditions.apply {
            // use a linear layout manager
            layoutManager = viewManager
            setHasFixedSize(false)
        }

        // The edited flag is set before the picker opens, so opening and then cancelling the
        // picker still counts as a change.
        binding.txtDate.setOnClickListener {
            edited = true
            showDatePickerDialog()
        }
        binding.imgDateHint.setOnClickListener {
            Helpers.showAlertDialog(
                requireContext(),
                "با انتخاب تاریخ می\u200cتوانید نتیجه فیلتر را در یک روز خاص مشاهده کنید.\nتوجه: در صورت انتخاب روزهایی که بازار تعطیل بوده، هیچ نمادی در خروجی فیلتر مشاهده نخواهید کرد."
            )
        }
        // Opens the new-condition screen. The result is expected under the "newFilterModel" key on
        // this back-stack entry, which the observer registered near the end of onCreateView
        // listens for.
        binding.btnAddCondition.setOnClickListener {
            addToFilter = true
            val args = Bundle()
            args.putString("title", "شرط جدید")
            findNavController().navigate(
                R.id.navigation_create_filtermodel,
                args
            )
            edited = true
        }

        binding.btnRunFiltermodel.setOnClickListener {
            // Trace of the flag: edited is forced true here, so outside validation the check below
            // always calls addFilterModels and every run saves first. In validation mode it is
            // cleared again just below, so the save is skipped and the code falls through to the
            // direct navigation.
            edited = true
            if (isValidation) {
                edited = false
                if (time == 0L) {
                    Helpers.showAlertDialog(
                        requireContext(),
                        "تاریخ اعتبارسنجی را انتخاب نکرده اید"
                    )
                    return@setOnClickListener
                }
                // 30 * 24 * 60 * 60 is 2,592,000 seconds. Example: with now at 1,700,000,000 and
                // time at 1,698,500,000 the difference is 1,500,000, which is under the limit, so
                // the alert shows and the run stops.
                if (System.currentTimeMillis() / 1000 - time < 30 * 24 * 60 * 60) {
                    Helpers.showAlertDialog(
                        requireContext(),
                        "برای اعتبارسنجی نمی‌توانید از تاریخ‌های یک ماه اخیر استفاده کنید."
                    )
                    return@setOnClickListener
                }
            }
            if (edited) {
                addFilterModels()
                return@setOnClickListener
            }
            // Runs the already saved model without sending it again. The search screen gets its
            // id, a title and the chosen time.
            val args = Bundle()
            args.putString("id", filterModels?._id)
            // The name is used as the title when it already contains the word tested here;
            // otherwise that word and a space are put in front. The save callback builds the title
            // by the same rule.
            args.putString(
                "title",
                if (filterModels?.name != null &&
                    filterModels?.name!!.contains("فیلتر")
                ) filterModels?.name else "فیلتر " + filterModels?.name
            )
            args.putLong("time", time)
            // Only validation runs pass these two extra keys, holding the same time and the
            // timeframe currently set on the component.
            if (isValidation) {
                args.putLong("validation_time", time)
                args.putInt("validation_timeframe", binding.componentTimeframe.getTimeFrameMinutes())
            }
            findNavController().navigate(
                R.id.navigation_search_filtermodel,
                args
            )
        }

        // A blocked share only shows a warning snackbar; no sheet and no request.
        binding.btnShareFiltermodel.setOnClickListener {
            if (!canShare) {
                SnackbarHelper.showWarningShort(
                    binding.root,
                    "امکان اشتراک‌گذاری فیلتر خریداری شده وجود ندارد!"
                )
            } else {
                showShareFilterModelDialog()
            }
        }

        // Load the data.
        try {
            // Only filled from the arguments while null, so a model adopted by an earlier save is
            // not replaced by the original argument when the view is recreated.
            if (filterModels == null) {
                filterModels = arguments?.getParcelable("filterModels")
            }
            // With a null model this disables run and share and shows an empty list; otherwise it
            // fills the name, date, conditions and timeframe.
            showFilterModel(filterModels)
            isValidation = arguments?.getBoolean("validation", false) ?: false
            if (isValidation) {
                binding.txtName.isEnabled = false
                // Opens the date picker at once, through the same click handler, which also sets
                // edited.
                binding.txtDate.performClick()
                binding.btnRunFiltermodel.text = "اجرا"
                binding.btnShareFiltermodel.isEnabled = false
                // time is above 0 here only if showFilterModel read it from the first saved
                // condition.
                if (time > 0) {
                    val persianDate = JalaliDate()
                    persianDate.setTimeInMillis(time * 1000)
                    binding.txtDate.setDateText(persianDate.shortDate())
                    binding.txtDate.visibility = View.VISIBLE
                }
                // In validation the expression cannot be viewed or edited, and the menu with the
                // rename action is removed.
                binding.txtExpHeader.visibility = View.GONE
                binding.txtExp.visibility = View.GONE
                setHasOptionsMenu(false)
            }
        } catch (ex: Exception) {

        }
        // Registered after showFilterModel has set the name, so loading a model does not mark it
        // edited. Later typing sets edited once the text differs from the saved name, and typing
        // the old name back does not clear it.
        binding.txtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if ((filterModels?.name ?: "") != p0.toString()) {
                    edited = true
                }
            }
        })

        // Also registered after showConditions has written buyExp into txtExp. Editing the
        // expression updates buyExp but does not set edited.
        binding.txtExp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = p0.toString()
                buyExp = text
            }
        })

        // The scan reads filterModelsInner.filters, the saved model's list, not this.filters.
        // Example: switching to 60 minutes with one condition whose type.type is 10 shows the
        // warning; switching to 1440 minutes hides it whatever the conditions are.
        binding.componentTimeframe.setTimeFrameChangeListener(object: TimeFrameComponent.TimeFrameChangeListener {
            override fun onTimeFrameChanged(minutes: Int) {
                var showDeny = false
                val filterModelsInner = filterModels
                // Only timeframes shorter than a day (1440 minutes) can show the warning. It
                // appears when any condition's type has type 10.
                if (minutes < 1440 && filterModelsInner != null) {
                    val filters = filterModelsInner.filters
                    if (filters != null && filters.size > 0) {
                        for (model in filters) {
                            val type = model.type
                            if (type != null && type.type == 10) {
                                showDeny = true
                                break
                            }
                        }
                    }
                }
                binding.txtDenyTimeframe.visibility = if (showDeny) View.VISIBLE else View.GONE
            }
        })

        // The back-stack entry is taken while this fragment is current, so results are read from
        // this screen's own saved state.
        val navController = findNavController()
        val navBackStackEntry = navController.currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        val liveData = savedStateHandle?.getLiveData<Any>("newFilterModel")
        if (liveData != null) {
            // Create an observer for the returning data
            val observer = FilterModelAddedHandler(this)
            // Because viewLifecycleOwner is used, delivery stops when the view is destroyed and
            // starts again on the next onCreateView. Each value is passed to a
            // FilterModelAddedHandler built on this fragment.
            liveData.observe(viewLifecycleOwner) { observer.invoke(it) }
        }

        // The shared font is applied to the whole tree first, then the expression field gets the
        // English font in its place.
        Helpers.applyFontToViewGroup(root as ViewGroup)
        binding.txtExp.setTypeface(App.fontEnglish)
        return root
    }

    override fun onResume() {
        // While this screen is visible the window pans for the keyboard; onStop and onDetach put
        // back ADJUST_RESIZE.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        super.onResume()
    }

    /**
     * The checks run in order: name present, name at most 50 characters, at least one condition,
     * valid expression. The first one that fails shows a snackbar and returns before any request.
     * On success the model is sent and the search screen opens.
     */
    private fun addFilterModels() {
        Helpers.hideKeyboard(activity, binding.root)
        if (binding.txtName.text.isEmpty()) {
            // An empty name also opens the rename dialog so the user can enter one at once.
            editFilterModelNameDialog()
            SnackbarHelper.showErrorLong(
                binding.root,
                "نام فیلتر را وارد نکرده‌اید!"
            )
            return
        }

        if (binding.txtName.text.length > 50) {
            SnackbarHelper.showErrorLong(
                binding.root,
                "نام نباید بیشتر از 50 حرف باشد!"
            )
            return
        }

        val filters = this.filters
        if (filters.isNullOrEmpty()) {
            SnackbarHelper.showErrorLong(
                binding.root,
                "هیچ شرطی اضافه نکرده‌اید!"
            )
            return
        }
        // Only a typed expression is checked, and the validator is given the current condition
        // count; an empty expression is sent as it is.
        if (buyExp.isNotEmpty()) {
            val isValid = ir.tapsell.plus.ConditionExpressionValidator().isValid(buyExp, filters.size)
            if (!isValid) {
                SnackbarHelper.showErrorLong(
                    binding.root,
                    "عبارت ترکیب شرط فیلتر نادرست است!"
                )
                return
            }
        }
        // The run button stays disabled and the progress visible until one of the callbacks resets
        // them, so the button cannot start a second save while this one is running.
        binding.btnRunFiltermodel.isEnabled = false
        binding.progressRun.visibility = View.VISIBLE
        val name: String = binding.txtName.text.toString()
        // Every condition gets the same time: the chosen date, or 0 when txtDate shows none. This
        // is why showFilterModel can read the date back from the first condition alone.
        for (item in filters) {
            if (binding.txtDate.hasDateSelected()) {
                item.time = time
            } else {
                item.time = 0
            }
        }
        val timeFrameMinutes = binding.componentTimeframe.getTimeFrameMinutes()
        // Carries the current _id, which is null for a model that was never saved, together with
        // the name, conditions, expression and timeframe minutes.
        val b = FilterModels(filterModels?._id, name, filters, buyExp, timeFrameMinutes)
        val call = RetrofitClient.createService(CallFilterModel::class.java).createFilterModel(b)
        call.enqueue(object : Callback<CallFilterModel.Result> {
            override fun onResponse(
                call: Call<CallFilterModel.Result>,
                response: Response<CallFilterModel.Result>
            ) {
                // After onDetach or onDestroyView the callback returns before touching binding.
                // Button and progress are then left as they were, with their view already gone.
                if (detached || _binding == null) {
                    return
                }
                val result = response.body()
                if (result != null) {
                    if (result.result) {
                        // The first save adopts the sent object and takes its id from the
                        // response. Later saves copy the four edited fields into the existing
                        // object, so fields that were not sent, such as share_code, are kept.
                        if (filterModels == null) {
                            filterModels = b
                            filterModels!!._id = result.id
                        } else {
                            filterModels!!.name = b.name
                            filterModels!!.filters = b.filters
                            filterModels!!.exp = b.exp
                            filterModels!!.timeFrame = b.timeFrame
                        }
                        // Same navigation as the run button's direct path, but without the
                        // validation keys.
                        val args = Bundle()
                        args.putString("id", filterModels?._id)
                        args.putString(
                            "title",
                            if (filterModels?.name != null &&
                                filterModels?.name!!.contains("فیلتر")
                            ) filterModels?.name else "فیلتر " + filterModels?.name
                        )
                        args.putLong("time", this@NewFilterModelFragment.time)
                        findNavController().navigate(
                            R.id.navigation_search_filtermodel,
                            args
                        )
                        edited = false
                        // Sharing becomes possible once the model holds a server id.
                        binding.btnShareFiltermodel.isEnabled = true
                    } else {
                        // A failed result with a blank message shows nothing; the button and
                        // progress are still reset below.
                        val message = result.message
                        if (!message.isNullOrBlank()) {
                            SnackbarHelper.showErrorLong(
                                binding.root,
                                message
                            )
                        }
                    }
                } else {
                    SnackbarHelper.showErrorLong(
                        binding.root,
                        "مشکلی در ذخیره فیلتر به وجود آمد!"
                    )
                }
                binding.btnRunFiltermodel.isEnabled = true
                binding.progressRun.visibility = View.GONE
            }

            // Network failure restores the button and progress and shows the generic save error.
            override fun onFailure(call: Call<CallFilterModel.Result>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                binding.btnRunFiltermodel.isEnabled = true
                binding.progressRun.visibility = View.GONE
                SnackbarHelper.showErrorLong(
                    binding.root,
                    "مشکلی در ذخیره فیلتر به وجود آمد!"
                )
            }
        })
    }

    /**
     * Reuses the portfolio-group dialog layout. Confirm goes through onEditNameConfirmClick, which
     * writes the text into txtName.
     */
    private fun editFilterModelNameDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_portfolio_group)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val editName = dialog.findViewById<EditText>(R.id.edit_name)
        val downloadLayout = dialog.findViewById<ConstraintLayout>(R.id.constraint_layout)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)

        txtTitle.text = "نام فیلتر"
        Helpers.applyFontToViewGroup(downloadLayout, false)
        Helpers.applyFontToView(txtTitle, false)

        editName.hint = "نام فیلتر را وارد کنید..."
        // Prefilled with the saved name, not with the text currently in txtName.
        editName.setText(filterModels?.name ?: "")
        btnConfirm.setOnClickListener { onEditNameConfirmClick(this, editName, dialog, it) }
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Returns early when filters is null, leaving whatever adapter is already set. Otherwise it
     * builds a new adapter over the same list, with callbacks into deleteCondition and
     * newCondition, then applies the model's share restrictions.
     */
    fun showConditions() {
        if (filters == null) {
            return
        }
        viewAdapter = FilterModelConditionAdapter(
            filters as ArrayList<FilterModel>,
            { isLastItem: Boolean -> deleteCondition(isLastItem) }
        ) { newCondition() }

        recyclerView.adapter = viewAdapter

        // A positive shift hides the add button and blocks sharing.
        if (filterModels?.shift != null && filterModels?.shift!! > 0) {
            binding.btnAddCondition.visibility = View.GONE
            canShare = false
        }

        // With hide_conditions true the list and the expression give way to a placeholder panel,
        // conditions can no longer be added, and sharing is blocked.
        if (filterModels?.hide_conditions != null) {
            if (filterModels?.hide_conditions!!) {
                binding.txtExpHeader.visibility = View.GONE
                binding.txtExp.visibility = View.GONE
                binding.linearHideConditions.visibility = View.VISIBLE
                binding.recyclerConditions.visibility = View.GONE
                binding.btnAddCondition.visibility = View.GONE
                canShare = false
            }
        }

        // While share is true, sharing stays blocked.
        if (filterModels != null && filterModels!!.share) {
            canShare = false
        }
        // Writes buyExp into the field. On first load the txtExp watcher does not exist yet, so
        // nothing is echoed back.
        binding.txtExp.setText(buyExp)
    }

    // newCondition called in FilterModelConditionAdapter
    fun newCondition() {
        // Goes through the add button's click handler, so the navigation and the edited flag
        // behave the same as a direct tap.
        binding.btnAddCondition.performClick()
    }

    // deleteCondition called in FilterModelConditionAdapter
    fun deleteCondition(isLastItem: Boolean) {
        // The layouts are re-measured because the list height changes. Run stays enabled only
        // while at least one condition is left.
        edited = true
        binding.recyclerConditions.requestLayout()
        binding.btnAddCondition.requestLayout()
        binding.btnRunFiltermodel.isEnabled = !filters!!.isEmpty()
        if (isLastItem) {
            this@NewFilterModelFragment.lastAddedFilter = null
        }
    }

    private fun deleteFilterModelsDialog() {
        val dialog: Dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm)
        dialog.setCancelable(true)

        val btnConfirm = dialog.findViewById<View>(R.id.btn_confirm) as Button
        Helpers.setButtonIcon(requireContext(), btnConfirm, R.drawable.ic_done_black_24dp)
        val btnCancel = dialog.findViewById<View>(R.id.btn_cancel) as Button
        Helpers.setButtonIcon(requireContext(), btnCancel, R.drawable.ic_close_red_24dp)
        val downloadLayout: ConstraintLayout =
            dialog.findViewById<View>(R.id.constraint_layout) as ConstraintLayout
        Helpers.applyFontToViewGroup(downloadLayout, false)
        val txtMessage = dialog.findViewById<View>(R.id.txt_message) as TextView
        txtMessage.text = "آیا از حذف فیلتر مطمئن هستید؟"
        btnConfirm.setOnClickListener { onDeleteConfirmClick(this, dialog, it) }
        btnCancel.setOnClickListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * The delete request is only enqueued and the screen pops at once without waiting;
     * deleteFilterModel ignores both outcomes.
     */
    private fun deleteFilterModelsDialogConfirm(dialog: Dialog) {
        // Delete filter models
        deleteFilterModel(filterModels?._id)
        findNavController().popBackStack()
        Helpers.logEvent("FilterModel Delete")
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun deleteFilterModel(modelId: String?) {
        // A null or blank id, as for a model never saved, sends no request.
        if (modelId.isNullOrBlank()) {
            return
        }
        val call =
            RetrofitClient.createService(CallFilterModel::class.java)
                .deleteFilterModel(modelId)
        call.enqueue(object : Callback<CallFilterModel.Result> {
            override fun onResponse(
                call: Call<CallFilterModel.Result>,
                response: Response<CallFilterModel.Result>
            ) {
            }
            override fun onFailure(call1: Call<CallFilterModel.Result>, t: Throwable) {
            }
        })
    }


    /**
     * The picker starts on the stored date when time is above 0, set at 12:30; otherwise it starts
     * on the calendar's current date.
     */
    private fun showDatePickerDialog() {
        JalaliCalendar.d()
        val c: Calendar = JalaliCalendar()
        if (time > 0) {
            val persianDate = JalaliDate()
            persianDate.setTimeInMillis(time * 1000)
            c.set(persianDate.year, persianDate.month, persianDate.day, 12, 30, 0)
        }
        val dialog = DatePickerDialog.newInstance(
            DatePickerDialog.d.JALALI,
            { _, year, month, dayOfMonth -> showDatePickerDialogResult(year, month, dayOfMonth) },
            c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH]
        )
        dialog.setFont(App.fontPersian)

        dialog.setOkText("انتخاب")
        dialog.setCancelText("انصراف")

        if (Helpers.isDarkTheme()) {
            dialog.setThemeDark(true)
        }
        // The latest selectable day is today. Validation moves it back 30 days, matching the
        // 2,592,000-second checks in the result handler and the run button.
        dialog.setMaxDate(JalaliCalendar())
        if (isValidation) {
            val maxCalendar = JalaliCalendar()
            maxCalendar.add(Calendar.DAY_OF_MONTH, -30)
            dialog.setMaxDate(maxCalendar)
        }

        dialog.show(parentFragmentManager, "Datepickerdialog")
    }

    /**
     * Builds the chosen Jalali date, stores it in time, and chains to the time picker or to an
     * automatic run.
     */
    private fun showDatePickerDialogResult(year: Int, month: Int, day: Int) {
        if (detached || _binding == null) {
            return
        }
        val c: Calendar = JalaliCalendar()
        // Keeps the hour and minute of the previous selection, read in the default time zone, or
        // uses 12:30 when nothing was chosen yet.
        var hour = 12
        var minute = 30
        if (time > 0) {
            val c2 = Calendar.getInstance()
            c2.time = Date(time * 1000)
            hour = c2[Calendar.HOUR_OF_DAY]
            minute = c2[Calendar.MINUTE]
        }

        c.set(year, month, day, hour, minute, 0)
        val selectedDate = c.getTimeInMillis() / 1000
        // Same 30-day rule as the run button. A rejected date leaves time and the shown date
        // unchanged.
        if (isValidation && (System.currentTimeMillis() / 1000) - selectedDate < 30 * 24 * 60 * 60) {
            Helpers.showAlertDialog(
                requireContext(),
                "برای اعتبارسنجی نمی‌توانید از تاریخ‌های یک ماه اخیر استفاده کنید."
            )
            return
        }
        // month is zero-based, so year 1402, month 0, day 5 is shown as "1402/1/5".
        val dateStr = "$year/${month + 1}/$day"
        time = c.getTimeInMillis() / 1000
        binding.txtDate.setDateText(dateStr)
        binding.txtDate.visibility = View.VISIBLE
        edited = true

        // Timeframes under a day (1440 minutes) also need a time of day, so the time picker
        // follows, and in validation the run is triggered after the time is set. For daily or
        // longer timeframes, validation runs at once.
        if (binding.componentTimeframe.getTimeFrameMinutes() < 1440) {
            showTimePickerDialog()
        } else if (isValidation) {
            binding.btnRunFiltermodel.performClick();
        }
    }

    private fun showDatePickerDialog2() {

        val today = JalaliDate()
        today.setTimeInMillis(time * 1000)

        val datePickerDialog = PersianDatePickerDialog(
            requireContext()
        )

        datePickerDialog.setPositiveString("تایید")
        datePickerDialog.setNegativeString("انصراف")
        datePickerDialog.setTodayButton("امروز")
        datePickerDialog.setTodayButtonVisible(true)
        datePickerDialog.setMinYear(1380)
        datePickerDialog.setMaxYear(-1)
        datePickerDialog.setInitDate(today.year, today.month + 1, today.day)
        datePickerDialog.setActionTextColor(Color.BLACK)

        datePickerDialog.setTypeFace(App.fontPersian)
        datePickerDialog.setTitleType(2)
        datePickerDialog.setListener(object : EventListener2 {

            override fun onEvent(persianPickerDate: PickerDate) {
                val persianCalendar = JalaliDate()
                persianCalendar.timeInMillis = persianPickerDate.timestamp
                time = persianCalendar.timeInMillis / 1000
                binding.txtDate.setDateText(persianCalendar.shortDate())
                binding.txtDate.visibility = View.VISIBLE
                edited = true
            }

            override fun onStart() {
            }
        })
        datePickerDialog.show()
    }

    /**
     * Starts at the stored time, or at 12:30 when there is none. The picker only allows times from
     * 09:00 to 15:00.
     */
    private fun showTimePickerDialog() {
        val c = Calendar.getInstance()
        c[Calendar.HOUR_OF_DAY] = 12
        c[Calendar.MINUTE] = 30
        if (time > 0) {
            c.time = Date(time * 1000)
        }
        val dialog = TimePickerDialog.newInstance(
            TimePickerDialog.b.JALALI,
            { _, hourOfDay, minute, _ -> showTimePickerDialogResult(hourOfDay, minute) },
            c[Calendar.HOUR_OF_DAY],
            c[Calendar.MINUTE],
            true
        )
        dialog.setMinTime(Timepoint(9, 0, 0))
        dialog.setMaxTime(Timepoint(15, 0, 0))
        dialog.setFont(App.fontPersian)
        dialog.setOkText("انتخاب")
        dialog.setCancelText("انصراف")
        if (Helpers.isDarkTheme()) {
            dialog.setThemeDark(true)
        }
        dialog.show(parentFragmentManager, "Timepickerdialog")
    }

    /**
     * Replaces only the hour and minute of time and keeps its date and seconds. Example: a stored
     * day at 12:30 with 10:15 picked becomes 10:15 on the same day.
     */
    private fun showTimePickerDialogResult(hour: Int, minute: Int) {
        val c = Calendar.getInstance()
        c.time = Date(time * 1000)
        c[Calendar.HOUR_OF_DAY] = hour
        c[Calendar.MINUTE] = minute

        time = c.timeInMillis / 1000
        edited = true

        if (isValidation) {
            binding.btnRunFiltermodel.performClick()
        }
    }

    /**
     * The sheet opens in its loading state with every panel hidden. The probe call with blank
     * values then decides whether the existing share code or the definition form is shown.
     */
    private fun showShareFilterModelDialog() {

        val sheetView = layoutInflater.inflate(R.layout.sheet_share_filtermodel, null)
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        mBottomSheetDialog.setContentView(sheetView)
        ScreenHelpers.showSheet(Helpers.Factory, mBottomSheetDialog, true, 3)

        val layoutContainer: ConstraintLayout = sheetView.findViewById(R.id.container)

        Helpers.applyFontToViewGroup(layoutContainer, false)

        ScreenHelpers.applyBoldFontById(sheetView, R.id.txt_title, "findViewById(...)", Helpers.Factory, false)
        ScreenHelpers.applyFontById(sheetView, R.id.txt_confirm, "findViewById(...)", Helpers.Factory, false)
        ScreenHelpers.applyFontById(sheetView, R.id.txt_cancel, "findViewById(...)", Helpers.Factory, false)
        ScreenHelpers.applyFontById(sheetView, R.id.btn_send_code, "findViewById(...)", Helpers.Factory, false)
        ScreenHelpers.applyFontById(sheetView, R.id.txt_close, "findViewById(...)", Helpers.Factory, false)

        val checkSharePrice = sheetView.findViewById<CheckBox>(R.id.check_share_price)
        val imgSharePriceHint = sheetView.findViewById<ImageView>(R.id.img_share_price_hint)
        val textShareAgreement = sheetView.findViewById<TextView>(R.id.txt_share_agreement)
        val editSharePrice = sheetView.findViewById<EditText>(R.id.edit_share_price)

        val linearShareDef = sheetView.findViewById<View>(R.id.linear_share_def)
        val loading = sheetView.findViewById<View>(R.id.loading)
        val errorText = sheetView.findViewById<View>(R.id.error)
        val linearShareCode = sheetView.findViewById<View>(R.id.linear_share_code)
        loading.visibility = View.VISIBLE
        errorText.visibility = View.GONE
        linearShareDef.visibility = View.INVISIBLE
        linearShareCode.visibility = View.GONE

        // Make call
        shareFilterModel(mBottomSheetDialog, "", "", 0, false)

        val checkHideConditions = sheetView.findViewById<CheckBox>(R.id.check_hide_conditions)
        val imgHideConditionsHint = sheetView.findViewById<ImageView>(R.id.img_hide_conditions_hint)
        checkHideConditions.setOnCheckedChangeListener { _, _ -> }
        imgHideConditionsHint.setOnClickListener {
            Helpers.showAlertDialog(
                requireContext(),
                "اگر می\u200cخواهید سایر کاربران فیلتر شما را اجرا کنند ولی قادر به مشاهده شروط آن نباشند، این گزینه را فعال کنید."
            )
        }

        // Checking price enables the price field, shows the agreement link until the agreement is
        // remembered, and forces hide-conditions on. Unchecking disables the field but leaves
        // hide-conditions checked.
        checkSharePrice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                editSharePrice.isEnabled = true
                if (!FilterModelDialogs.Companion.rememberAgreement(requireContext())) {
                    textShareAgreement.visibility = View.VISIBLE
                    textShareAgreement.setOnClickListener {
                        FilterModelDialogs.Companion.showAgreementDialog(requireContext())
                    }
                }
                checkHideConditions.isChecked = true

            } else {
                editSharePrice.isEnabled = false
                textShareAgreement.visibility = View.GONE
            }
        }
        imgSharePriceHint.setOnClickListener {
            Helpers.showAlertDialog(
                requireContext(),
                "اگر فیلتر باارزشی طراحی کرده\u200cاید می\u200cتوانید آن را با قیمت مورد نظرتان به کاربران دیگر بفروشید و کسب درآمد کنید.\nتوجه داشته باشید در صورت عدم همخوانی فیلتر با قیمت آن، فیلتر حذف می\u200cشود و قابل فروش نخواهد بود."
            )
        }

        sheetView.findViewById<TextView>(R.id.txt_confirm).setOnClickListener(ClickDispatcher(this, layoutContainer, sheetView, checkSharePrice, editSharePrice, checkHideConditions, mBottomSheetDialog))

        sheetView.findViewById<Button>(R.id.btn_save_changes).setOnClickListener { button -> onSaveChangesClick(sheetView, this, button, button) }

        // Sends share_code, which shareFilterModel stores on success, together with the model name
        // as plain text through a chooser. filterModels must be non-null here.
        sheetView.findViewById<TextView>(R.id.btn_send_code).setOnClickListener {
            val shareCode = filterModels!!.share_code
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "با وارد کردن کد زیر در قسمت فیلترهای برنامه تحلیل\u200cگر بورس می\u200cتوانید از فیلتر اختصاصی من با نام \"" +
                        filterModels!!.name +
                        "\" استفاده کنید. \n\nکد فیلتر: " +
                        shareCode
            )
            requireContext().startActivity(
                Intent.createChooser(
                    intent,
                    "اشتراک کد فیلتر اختصاصی من در برنامه تحلیل\u200cگر بورس توسط:"
                )
            )
        }

        // Copies the same share_code to the clipboard and confirms with a toast.
        sheetView.findViewById<ImageButton>(R.id.btn_copy_code).setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Tahlilgare Bourse Filter Share Code", filterModels!!.share_code)
            clipboard.setPrimaryClip(clip)
            Helpers.showToast(requireContext(), "کد فیلتر کپی شد")
        }

        sheetView.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onCancelSheetClick(mBottomSheetDialog, it) }
        sheetView.findViewById<TextView>(R.id.txt_close).setOnClickListener { onCloseSheetClick(mBottomSheetDialog, it) }
        sheetView.findViewById<TextView>(R.id.txt_filtermodel_code).setTypeface(App.fontEnglish)
    }

    /**
     * With username and def both blank the call is only a probe for an existing share code.
     * Example: on the first opening, with no code yet, the server answers result false with a
     * blank message, so the definition form is shown without any error. filterModels and its _id
     * must be non-null, or the !! throws before any request is made.
     */
    internal fun shareFilterModel(
        dialog: Dialog,
        username: String,
        def: String,
        sharePrice: Int,
        hideConditions: Boolean
    ) {
        val isOnlyCheck = username.isBlank() && def.isBlank()
        val call =
            RetrofitClient.createService(CallFilterModel::class.java)
                .createShareCode(
                    filterModels!!._id!!,
                    username,
                    def,
                    sharePrice,
                    hideConditions
                )
        call.enqueue(object : Callback<VerifyCodeResult> {
            override fun onResponse(
                call: Call<VerifyCodeResult>,
                response: Response<VerifyCodeResult>
            ) {
                if (detached || _binding == null) {
                    return
                }
                // stays false when the generic share error has to be shown
                var isErrorShow = false
                // Any exception while reading the body or updating the sheet is swallowed.
                // isErrorShow then stays false, so the generic error is shown below.
                try {
                    val result = response.body()
                    if (result != null) {
                        // A server message is shown over the sheet in every mode. A failure
                        // without a message only counts as handled during the probe.
                        if (!result.result) {
                            if (!result.message.isNullOrBlank()) {
                                dialog.findViewById<View>(R.id.linear_share_def).visibility = View.VISIBLE
                                SnackbarHelper.showErrorLong(
                                    dialog.findViewById(R.id.container),
                                    result.message!!
                                )
                                isErrorShow = true
                            } else if (isOnlyCheck) {
                                dialog.findViewById<View>(R.id.linear_share_code).visibility = View.GONE
                                dialog.findViewById<View>(R.id.linear_share_def).visibility = View.VISIBLE
                                isErrorShow = true
                            }
                        } else if (!result.share_code.isNullOrBlank()) {
                            dialog.findViewById<TextView>(R.id.txt_filtermodel_code).text = result.share_code
                            dialog.findViewById<View>(R.id.linear_share_code).visibility = View.VISIBLE
                            dialog.findViewById<View>(R.id.linear_share_def).visibility = View.GONE
                            dialog.findViewById<View>(R.id.linear_buttons_code).visibility = View.VISIBLE
                            dialog.findViewById<View>(R.id.linear_buttons_def).visibility = View.GONE
                            filterModels!!.share_code = result.share_code!!
                            isErrorShow = true
                            try {
                                val relativeSaveChanges =
                                    dialog.findViewById<RelativeLayout>(R.id.relative_save_changes)
                                dialog.findViewById<TextView>(R.id.txt_attention_save_changes).text =
                                    "اگر پس از اشتراک فیلتر تغییراتی در شروط داده\u200cاید و آن را ذخیره کرده\u200cاید، با فشردن دکمه زیر می\u200cتوانید آن تغییرات را برای کاربرانی که از فیلتر استفاده می\u200cکنند نیز ا\u0650عمال کنید."
                                relativeSaveChanges.visibility = View.VISIBLE
                            } catch (e: Exception) {
                            }
                        }
                    }
                } catch (e: Exception) {
                }
                // The generic error appears when the body is null, when result is true without a
                // code, when result is false with a blank message outside the probe, or after an
                // exception.
                if (!isErrorShow) {
                    dialog.findViewById<View>(R.id.linear_share_def).visibility = View.VISIBLE
                    SnackbarHelper.showErrorLong(
                        dialog.findViewById(R.id.container),
                        "مشکلی در اشتراک فیلتر به وجود آمد!"
                    )
                }
                // Loading is hidden whatever the outcome, unless the callback returned early.
                dialog.findViewById<View>(R.id.loading).visibility = View.GONE
            }
            // On network failure the error view is shown and the loading view is not hidden.
            override fun onFailure(call: Call<VerifyCodeResult>, t: Throwable) {
                if (detached || _binding == null) {
                    return
                }
                dialog.findViewById<View>(R.id.error).visibility = View.VISIBLE
            }
        })
    }

    /**
     * A null model disables run and share and sets an adapter over a fresh empty list, leaving
     * filters null. Otherwise it fills the fields from the model and titles the action bar.
     */
    private fun showFilterModel(fms: FilterModels?) {
        if (fms == null) {
            binding.btnRunFiltermodel.isEnabled = false
            binding.btnShareFiltermodel.isEnabled = false
            viewAdapter = FilterModelConditionAdapter(
                ArrayList(),
                { isLastItem: Boolean -> deleteCondition(isLastItem) }
            ) { newCondition() }
            recyclerView.adapter = viewAdapter
            return
        }
        buyExp = fms.exp ?: ""
        editMode = true
        binding.txtName.setText(fms.name)
        // The date comes from the first condition only, since addFilterModels stamps the same time
        // on every condition.
        if (fms.filters != null && fms.filters!!.size > 0 && fms.filters!![0].time > 0) {
            val persianDate = JalaliDate()
            persianDate.setTimeInMillis(fms.filters!![0].time * 1000)
            time = fms.filters!![0].time
            binding.txtDate.setDateText(persianDate.shortDate());
            binding.txtDate.visibility = View.VISIBLE
        }
        // The same list object as fms.filters, handed to the adapter by showConditions.
        filters = fms.filters
        showConditions()

        // A null or non-positive timeFrame leaves the component at its current value.
        if (fms.timeFrame != null && fms.timeFrame!! > 0) {
            binding.componentTimeframe.setTimeFrameMinutes(fms.timeFrame!!)
        }

        val activity = activity as? MainActivity
        // Returns when the host is not MainActivity or has no action bar.
        val actionBar = activity?.supportActionBar ?: return
        actionBar.title = "فیلتر " + binding.txtName.text
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.new_filtermodel_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.action_edit_filtermodel) {
            // The only menu item handled here; any other item goes to the default handling.
            editFilterModelNameDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDetach() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Marks the fragment as detached for pending callbacks; onDetach is not followed by any
        // other view work here.
        detached = true
        super.onDetach()
    }
    override fun onStop() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Uses binding, so it relies on onStop running before onDestroyView clears _binding.
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so callbacks arriving later see null and return.
        _binding = null
    }

    /**
     * These handlers take the fragment or dialog as parameters instead of reading this class's
     * fields directly, so they can be called from listener objects outside the fragment.
     */
    companion object {
        // The sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onCancelSheetClick(dialog: BottomSheetDialog, view: View) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // The sheet's close (also run by DialogClickListener).
        @JvmStatic
        fun onCloseSheetClick(dialog: BottomSheetDialog, view: View) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // The share sheet's save-changes button (also run by ClickHandler2 mode 27).
        fun onSaveChangesClick(sheetView: View, fragment: NewFilterModelFragment, button: View, view: View) {
            with(fragment) {
                button.isEnabled = false
                sheetView.findViewById<View>(R.id.progress_save_changes).visibility = View.VISIBLE

                var username: String? = null
                val session = AppState.tradingSession
                if (session != null && !session.username.isNullOrBlank()) {
                    username = session.username
                }
                val call =
                    RetrofitClient.createService(CallFilterModel::class.java)
                        .getShareChanges(filterModels!!._id!!, username)
                call.enqueue(object : Callback<VerifyCodeResult> {
                    override fun onResponse(
                        call: Call<VerifyCodeResult>,
                        response: Response<VerifyCodeResult>
                    ) {
                        button.isEnabled = true
                        sheetView.findViewById<View>(R.id.progress_save_changes).visibility = View.GONE
                    }
                    override fun onFailure(call1: Call<VerifyCodeResult>, e: Throwable) {
                        button.isEnabled = true
                        sheetView.findViewById<View>(R.id.progress_save_changes).visibility = View.GONE
                    }
                })
            }
        }

        // The name dialog's confirm (also run by ClickHandler2 mode 26).
        fun onEditNameConfirmClick(fragment: NewFilterModelFragment, editName: EditText, dialog: Dialog, view: View) {
            with(fragment) {
                binding.txtName.setText(editName.text)
                (activity as? MainActivity)?.supportActionBar?.title = "فیلتر " + binding.txtName.text
                dialog.dismiss()
            }
        }

        // The delete dialog's confirm (also run by IndexedClickListener selector 17).
        fun onDeleteConfirmClick(fragment: NewFilterModelFragment, dialog: Dialog, view: View) {
            with(fragment) {
                deleteFilterModelsDialogConfirm(dialog)
            }
        }

        // The share sheet's confirm hands on to ClickDispatcher (mode 4).
        fun onShareConfirmClick(fragment: NewFilterModelFragment, layoutContainer: ConstraintLayout, sheetView: View, checkSharePrice: CheckBox, editSharePrice: EditText, checkHideConditions: CheckBox, mBottomSheetDialog: BottomSheetDialog, v: View) {
            val loading = sheetView.findViewById<View>(R.id.loading)
            val linearShareDef = sheetView.findViewById<View>(R.id.linear_share_def)
            Helpers.hideKeyboard(fragment.activity, layoutContainer)
            val def = sheetView.findViewById<EditText>(R.id.edit_def)
            // Needs 5 to 1000 characters: "abcd" (4) is rejected, "abcde" is accepted, and 1001
            // characters fail the next check.
            if (def.text.isBlank() || def.text.length < 5) {
                SnackbarHelper.showErrorLong(
                    layoutContainer,
                    "توضیح فیلتر را وارد نکرده‌اید!"
                )
                return
            }
            if (def.text.length > 1000) {
                SnackbarHelper.showErrorLong(
                    layoutContainer,
                    "توضیح نباید بیشتر از 1000 حرف باشد!"
                )
                return
            }
            var sharePrice = 0
            if (checkSharePrice.isChecked) {
                try {
                    // Empty or non-numeric text such as "12a" throws and shows the missing-price
                    // error.
                    sharePrice = editSharePrice.text.toString().toInt()
                } catch (e: Exception) {
                    SnackbarHelper.showErrorLong(
                        layoutContainer,
                        "قیمت را وارد نکرده‌اید!"
                    )
                    return
                }
                // A price can only be set once the agreement has been remembered; without price
                // this check is skipped.
                if (!FilterModelDialogs.Companion.rememberAgreement(fragment.requireContext())) {
                    SnackbarHelper.showErrorLong(
                        layoutContainer,
                        "توافقنامه را نپذیرفته‌اید!"
                    )
                    return
                }
            }
            val hideConditions = checkHideConditions.isChecked

            // Hides the form behind the loading view until shareFilterModel or the user lookup
            // answers.
            sheetView.findViewById<View>(R.id.loading).visibility = View.VISIBLE
            sheetView.findViewById<View>(R.id.error).visibility = View.GONE
            sheetView.findViewById<View>(R.id.linear_share_def).visibility = View.INVISIBLE
            val session = AppState.tradingSession
            if (session != null && !session.username.isNullOrBlank()) {
                val username = session.username!!
                fragment.shareFilterModel(
                    mBottomSheetDialog,
                    username,
                    def.text.toString(),
                    sharePrice,
                    hideConditions
                )
            } else {
                val socialService =
                    RetrofitClient.createService(BourseApi::class.java, AppState.socialUrl)
                val userId = AppState.currentUser?.id
                // The !! requires a current user; its username from the social service replaces
                // the missing session username.
                socialService.getUser(userId!!).enqueue(object : Callback<BourseApi.ChatUser> {
                    override fun onResponse(
                        call: Call<BourseApi.ChatUser>,
                        response: Response<BourseApi.ChatUser>
                    ) {
                        if (fragment.detached || fragment._binding == null) {
                            return
                        }
                        val fetchedUsername = response.body()?.username
                        if (!fetchedUsername.isNullOrBlank()) {
                            fragment.shareFilterModel(
                                mBottomSheetDialog,
                                fetchedUsername,
                                def.text.toString(),
                                sharePrice,
                                hideConditions
                            )
                        } else {
                            // A blank username brings the form back without a message, so the user
                            // can try again.
                            loading.visibility = View.GONE
                            linearShareDef.visibility = View.VISIBLE
                        }
                    }
                    override fun onFailure(call: Call<BourseApi.ChatUser>, t: Throwable) {
                        if (fragment.detached || fragment._binding == null) {
                            return
                        }
                        loading.visibility = View.GONE
                        linearShareDef.visibility = View.VISIBLE
                    }
                })
            }
        }
    }
}
