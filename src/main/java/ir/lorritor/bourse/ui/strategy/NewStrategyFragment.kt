/*
 * Builds or edits a trading strategy. The strategy has a name, separate buy and sell condition
 * lists with optional combining expressions, a Jalali start and end date, a symbol and a time
 * frame. It is saved to the server, and then the strategy search results open. onCreateView wires
 * every control, loads a strategy from the arguments (or from XChartFunctions.currentStrategy)
 * through showStrategy, and observes the back stack's saved state for a returned "newFilterModel".
 * One RecyclerView and one expression field serve both sides, switched by buyFilterSelected. The
 * edited flag decides whether the run button first saves through addFilterModels or navigates at
 * once. A bottom sheet drives share codes, pricing and change pushing, and every network callback
 * stops early once the fragment is detached or its binding is gone.
 */
package ir.lorritor.bourse.ui.strategy

import ir.tapsell.plus.DeleteConditionReference
import ir.tapsell.plus.ScreenHelpers
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import ir.lorritor.bourse.App
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.TimeFrameComponent
import ir.lorritor.bourse.adapters.FilterModelConditionAdapter
import ir.lorritor.bourse.calls.BourseApi
import ir.lorritor.bourse.calls.CallFilterModel.FilterModel
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.calls.CallStrategy.Strategy
import ir.lorritor.bourse.databinding.FragmentNewStrategyBinding
import ir.lorritor.bourse.ui.XChartFunctions
import ir.tapsell.plus.JalaliCalendar
import ir.tapsell.plus.FunctionObserver
import ir.tapsell.plus.JalaliDate
import ir.tapsell.plus.StrategyConditionReceiver
import ir.tapsell.plus.ConditionExpressionValidator
import ir.tapsell.plus.FilterTimeFrame
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

class NewStrategyFragment : Fragment() {
    /**
     * Start and end of the chosen range in Unix seconds, the picker's milliseconds divided by
     * 1000. 0 means not chosen, which addFilterModels and the validation run both refuse.
     */
    private var startTime = 0L
    private var endTime = 0L

    @JvmField
    var buyFilters: ArrayList<FilterModel>? = null
    @JvmField
    var sellFilters: ArrayList<FilterModel>? = null
    /**
     * The strategy being edited. It is null for a new one until the first successful save adopts
     * the saved object together with its server id.
     */
    private var strategy: Strategy? = null

    /**
     * Set by user changes (name text, dates, the add and run buttons, deletions). When true the
     * run button saves before navigating; when false it goes straight to the results.
     */
    private var edited = false
    /**
     * Taken from the "validation" argument. It locks the name, keeps dates at least 30 days back,
     * hides the expression views and makes the run button navigate without saving.
     */
    private var isValidation = false
    private var instrumentId = ""
    private var instrumentName = ""

    @JvmField
    var lastAddedBuyFilter: FilterModel? = null
    @JvmField
    var lastAddedSellFilter: FilterModel? = null

    /**
     * Set by the add-condition button just before navigating to the condition screen, recording
     * which side was active at that moment.
     */
    @JvmField
    var addToBuyFilter = false
    @JvmField
    var addToSellFilter = false
    /**
     * Index of the buy/sell segment. It lives on the fragment rather than the view, so a recreated
     * view restores the same side.
     */
    @JvmField
    var selectedFilterType = 0
    /**
     * True for segment 0 (buy). It picks which list, expression and labels showConditions,
     * deleteCondition and the expression watcher work on.
     */
    @JvmField
    var buyFilterSelected = true
    /**
     * Combining expressions typed into txtExp, one per side. An empty string means no expression,
     * and addFilterModels then skips its validation.
     */
    private var buyExp = ""
    private var sellExp = ""

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    /**
     * Replaced by a fresh FilterModelConditionAdapter whenever the shown side or the loaded
     * strategy changes.
     */
    private var viewAdapter: RecyclerView.Adapter<*>? = null

    private lateinit var prefs: SharedPreferences
    /**
     * Starts true and is only ever cleared, by a priced, condition-hidden or already shared
     * strategy. The share button checks it before opening the sheet.
     */
    private var canShare = true

    /**
     * Set in onDetach. Network callbacks test it together with _binding so that a late response
     * does not touch a screen that is gone.
     */
    private var detached = false

    // Validates the form and saves the strategy
    private fun addFilterModels() {
        // The checks run in a fixed order, and each failure shows one error and returns, so only
        // the first problem is reported. An empty name also opens the rename dialog.
        Helpers.hideKeyboard(activity, binding.root)
        val name = binding.txtName.text.toString()

        if (name.isEmpty()) {
            editStrategyNameDialog()
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "نام استراتژی را وارد نکرده‌اید!"
            )
            return
        }

        if (name.length > 50) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "نام نباید بیشتر از 50 حرف باشد!"
            )
            return
        }

        // isNullOrEmpty treats a list that was never set the same as an empty one, so both sides
        // need at least one condition before saving.
        if (buyFilters.isNullOrEmpty()) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "هیچ شرطی برای فیلتر خرید اضافه نکرده‌اید!"
            )
            return
        }

        if (sellFilters.isNullOrEmpty()) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "هیچ شرطی برای فیلتر فروش اضافه نکرده‌اید!"
            )
            return
        }

        if (startTime == 0L) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "تاریخ شروع را انتخاب نکرده‌اید!"
            )
            return
        }

        if (endTime == 0L) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "تاریخ پایان را انتخاب نکرده‌اید!"
            )
            return
        }

        val symbol = binding.txtInstrument.text.toString()
        if (symbol.isEmpty()) {
            SnackbarHelper.messenger.showErrorLong(
                binding.root,
                "نماد را وارد نکرده‌اید!"
            )
            return
        }

        // An expression is validated only if something was typed. The side's condition count is
        // passed as well, so with three buy conditions the buy expression is checked against 3.
        if (buyExp.isNotEmpty()) {
            val buyValidator = ConditionExpressionValidator()
            if (!buyValidator.isValid(buyExp, buyFilters!!.size)) {
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "عبارت ترکیب شروط فیلتر خرید نادرست است!"
                )
                return
            }
        }

        if (sellExp.isNotEmpty()) {
            val sellValidator = ConditionExpressionValidator()
            if (!sellValidator.isValid(sellExp, sellFilters!!.size)) {
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "عبارت ترکیب شروط فیلتر فروش نادرست است!"
                )
                return
            }
        }

        // The button is disabled and the progress shown while the request runs. Both callbacks
        // restore them, onResponse at its end for every kind of result.
        binding.btnRunStrategy.isEnabled = false
        binding.progressRun.visibility = View.VISIBLE
        val timeFrameMinutes = binding.componentTimeframe.timeFrameMinutes
        // The current _id is sent, or null before the first save, so the same createStrategy call
        // is used for a first save and for later edits.
        val strategyToSave = Strategy(
            strategy?._id,
            name,
            buyFilters!!,
            sellFilters!!,
            startTime,
            endTime,
            buyExp,
            sellExp,
            timeFrameMinutes
        )
        RetrofitClient.createService(CallStrategy::class.java).createStrategy(
            strategyToSave
        ).enqueue(object : Callback<CallStrategy.Result> {
            override fun onFailure(call: Call<CallStrategy.Result>, t: Throwable) {
                // The guard matters because the binding getter throws once onDestroyView has
                // nulled _binding.
                if (detached || _binding == null) {
                    return
                }
                binding.btnRunStrategy.isEnabled = true
                binding.progressRun.visibility = View.GONE
                SnackbarHelper.messenger.showErrorLong(
                    binding.root,
                    "مشکلی در ذخیره استراتژی به وجود آمد!"
                )
            }

            override fun onResponse(
                call: Call<CallStrategy.Result>,
                response: Response<CallStrategy.Result>
            ) {
                if (detached || _binding == null) {
                    return
                }
                val result = response.body()
                if (result == null) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "مشکلی در ذخیره استراتژی به وجود آمد!"
                    )
                } else if (result.result) {
                    // On a first save the sent object becomes the strategy and takes the id the
                    // server returned. Later saves copy the fields into the existing object; start
                    // and end times are not copied there but stored in prefs below.
                    if (strategy == null) {
                        strategy = strategyToSave
                        strategy!!._id = result.id
                    } else {
                        strategy!!.name = strategyToSave.name
                        strategy!!.buy_filters = strategyToSave.buy_filters
                        strategy!!.sell_filters = strategyToSave.sell_filters
                        strategy!!.buy_exp = strategyToSave.buy_exp
                        strategy!!.sell_exp = strategyToSave.sell_exp
                        strategy!!.timeFrame = strategyToSave.timeFrame
                    }

                    // The title gets the strategy word as a prefix unless the name already
                    // contains that word, so it never appears twice.
                    val bundle = Bundle()
                    bundle.putString("id", strategy?._id)
                    bundle.putString(
                        "title", if (strategy?.name?.contains("استراتژی") == true)
                            strategy?.name
                        else
                            "استراتژی ${strategy?.name}"
                    )
                    bundle.putLong("start_time", startTime)
                    bundle.putLong("end_time", endTime)
                    bundle.putStringArray("instruments", arrayOf(symbol))
                    bundle.putString("instrument_id", instrumentId)
                    findNavController().navigate(R.id.navigation_search_strategy, bundle)

                    // Cleared after navigating, so coming back and pressing run again opens the
                    // results without saving unchanged data.
                    edited = false

                    binding.btnShareStrategy.isEnabled = true
                    // The dates are stored under keys that carry the strategy id. showStrategy
                    // reads them back when the fragment itself holds no dates for that strategy.
                    prefs.edit().putLong("strategy_start_time_${strategy!!._id}", startTime)
                        .apply()
                    prefs.edit().putLong("strategy_end_time_${strategy!!._id}", endTime)
                        .apply()
                } else {
                    // A failed result with a blank or null message shows nothing, but the button
                    // is still re-enabled below.
                    if (result.message?.isNotBlank() == true) {
                        SnackbarHelper.messenger.showErrorLong(
                            binding.root,
                            result.message!!
                        )
                    }
                }
                binding.btnRunStrategy.isEnabled = true
                binding.progressRun.visibility = View.GONE
            }
        })
    }

    /**
     * Callback from the condition adapter after a row is deleted. Run is enabled only while both
     * lists still have entries. When the deleted row was the last one, the last-added reference
     * for the active side is cleared.
     */
    fun deleteCondition(isLastItem: Boolean) {
        edited = true
        binding.recyclerConditions.requestLayout()
        binding.btnAddCondition.requestLayout()
        binding.btnRunStrategy.isEnabled = buyFilters!!.isNotEmpty() && sellFilters!!.isNotEmpty()
        if (isLastItem) {
            if (buyFilterSelected) lastAddedBuyFilter = null else lastAddedSellFilter = null
        }
    }

    /**
     * Reuses the portfolio-group name dialog. It is prefilled with the strategy's saved name
     * rather than the current text field, and confirm goes through onNameDialogConfirm.
     */
    private fun editStrategyNameDialog() {
        val dialog = Dialog(requireContext(), R.style.DialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_new_portfolio_group)
        Helpers.applyDialogWindowFlags(dialog)
        dialog.setCancelable(true)
        dialog.findViewById<TextView>(R.id.txt_title).setText("نام استراتژی")
        Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
        Helpers.applyLightFontToView(dialog.findViewById<View>(R.id.txt_title), false)
        val edit = dialog.findViewById<EditText>(R.id.edit_name)
        edit.hint = "نام استراتژی را وارد کنید..."
        edit.setText(strategy?.name ?: "")

        dialog.findViewById<Button>(R.id.btn_confirm).setOnClickListener { onNameDialogConfirm(this, edit, dialog, it) }

        dialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun newCondition() {
        // Gives the adapter's onNew the same path as pressing the add button, including setting
        // the side flag and marking the form edited.
        binding.btnAddCondition.performClick()
    }

    fun showConditions() {
        // The adapter is built over the active side's list object itself. A null list leaves the
        // current adapter in place.
        val filters = if (buyFilterSelected) buyFilters else sellFilters
        if (filters == null) return
        viewAdapter =
            FilterModelConditionAdapter(filters, DeleteConditionReference(1, this, NewStrategyFragment::class.java, "deleteCondition", "deleteCondition(Z)V", 0) as (Boolean) -> Unit, onNew = this::newCondition)
        recyclerView.adapter = viewAdapter
        // A price above 0 hides the add button. hide_conditions hides the list, expression and add
        // button and shows the hidden notice instead. Each of these, and share == true, clears
        // canShare.
        if (strategy?.price != null && strategy?.price!! > 0) {
            binding.btnAddCondition.visibility = View.GONE
            canShare = false
        }

        if (strategy?.hide_conditions != null && strategy?.hide_conditions == true) {
            binding.txtExpHeader.visibility = View.INVISIBLE
            binding.txtExp.visibility = View.GONE
            binding.linearHideConditions.visibility = View.VISIBLE
            binding.recyclerConditions.visibility = View.GONE
            binding.btnAddCondition.visibility = View.GONE
            canShare = false
        }

        if (strategy?.share != null && strategy?.share == true) {
            canShare = false
        }

        // setText fires txtExp's watcher, which writes the same text back into the active side's
        // variable, so nothing changes.
        if (buyFilterSelected) {
            binding.txtExp.setText(buyExp)
        } else {
            binding.txtExp.setText(sellExp)
        }
    }

    private fun showDatePickerDialog(isEndTime: Boolean = false) {
        // Use the current date as the default date in the picker
        val c: Calendar = JalaliCalendar()
        // The picker opens on today unless this end of the range was already chosen; then that
        // date is preselected.
        if (!isEndTime && startTime > 0) {
            val startQc = JalaliDate()
            // startTime is held in seconds, while the Jalali date works in milliseconds.
            startQc.setTimeInMillis(startTime * 1000)
            c[startQc.year, startQc.month, startQc.day, 12, 0] = 0
        }
        if (isEndTime && endTime > 0) {
            val endQc = JalaliDate()
            endQc.setTimeInMillis(endTime * 1000)
            c[endQc.year, endQc.month, endQc.day, 12, 0] = 0
        }

        // Create the DatePickerDialog instance
        val datePickerDialog = DatePickerDialog.newInstance(
            DatePickerDialog.d.JALALI,
            { view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                onDatePicked(this, isEndTime, view, year, monthOfYear, dayOfMonth)
            }, c[Calendar.YEAR],
            c[Calendar.MONTH],
            c[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.setFont(App.fontPersian)
        datePickerDialog.setOkText("انتخاب")
        datePickerDialog.setCancelText("انصراف")
        datePickerDialog.autoDismiss(true)

        if (Helpers.isDarkTheme()) {
            datePickerDialog.setThemeDark(true)
        }

        // Future dates cannot be picked. In validation the cap moves to 30 days before today,
        // matching the 30-day checks in datePicked and the run button.
        datePickerDialog.setMaxDate(JalaliCalendar())
        if (isValidation) {
            val minDate = JalaliCalendar()
            minDate.add(Calendar.DAY_OF_MONTH, -30)
            datePickerDialog.setMaxDate(minDate)
        }
        // Show the DatePickerDialog
        datePickerDialog.show(parentFragmentManager, "Datepickerdialog")
    }

    /** The picked start (or end) date: stored in seconds and shown; validation refuses the last 30 days and chains on. */
    private fun datePicked(isEndTime: Boolean, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The picker result can arrive after the view is destroyed, so the guard avoids using the
        // binding then.
        if (detached || _binding == null) return
        val cal: Calendar = JalaliCalendar()
        // This sets year, month and day at 12:00 with seconds zeroed. The leftover milliseconds
        // from now are dropped later by the division by 1000.
        cal[year, monthOfYear, dayOfMonth, 12, 0] = 0

        // 2592000 seconds is 30 × 86400, so in validation mode a date less than 30 days before now
        // is refused and nothing is stored.
        if (isValidation && System.currentTimeMillis() / 1000 - cal.timeInMillis / 1000 < 2592000) {
            Helpers.showAlertDialog(
                requireContext(),
                "برای اعتبارسنجی نمی‌توانید از تاریخ‌های یک ماه اخیر استفاده کنید."
            )
            return
        }

        // Picker months are zero-based, so monthOfYear 0, day 5 of year 1402 is shown as
        // "1402/1/5".
        val persianDate = "$year/${monthOfYear + 1}/$dayOfMonth"
        if (!isEndTime) {
            startTime = cal.timeInMillis / 1000
            binding.txtDateStart.setDateText(persianDate)
            binding.txtDateStart.visibility = View.VISIBLE
        } else {
            endTime = cal.timeInMillis / 1000
            binding.txtDateEnd.setDateText(persianDate)
            binding.txtDateEnd.visibility = View.VISIBLE
        }

        edited = true
        // In validation the pickers chain: choosing the start clicks the end field to open its
        // picker, and choosing the end presses run.
        if (isValidation) {
            if (isEndTime) binding.btnRunStrategy.performClick() else binding.txtDateEnd.performClick()
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Callbacks check it directly instead of
     * going through the throwing getter.
     */
    private var _binding: FragmentNewStrategyBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    val binding: FragmentNewStrategyBinding get() = _binding!!

    private fun showShareStrategyDialog() {
        // Reuses the shared filter share layout and swaps the filter word for the strategy word in
        // its texts. The sheet starts in a loading state.
        val view = layoutInflater.inflate(R.layout.sheet_share_filtermodel, null)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        dialog.setContentView(view)
        ScreenHelpers.showSheet(Helpers.Factory, dialog, true, 3)

        Helpers.applyFontToViewGroup(view.findViewById<ViewGroup>(R.id.container), false)
        Helpers.applyLightFontToView(view.findViewById<View>(R.id.txt_title), false)
        Helpers.applyLightFontToView(view.findViewById<View>(R.id.txt_confirm), false)
        Helpers.applyLightFontToView(view.findViewById<View>(R.id.txt_cancel), false)
        Helpers.applyLightFontToView(view.findViewById<View>(R.id.btn_send_code), false)
        Helpers.applyLightFontToView(view.findViewById<View>(R.id.txt_close), false)


        val viewsConstraintLayout = view.findViewById<ConstraintLayout>(R.id.container)

        view.findViewById<TextView>(R.id.txt_title).text = "اشتراک‌گذاری استراتژی"
        val txtMessage = view.findViewById<TextView>(R.id.txt_message)
        txtMessage.text =
            txtMessage.text.toString().replace("فیلتر", "استراتژی")
        val txtAttentionChanges = view.findViewById<TextView>(R.id.txt_attention_save_changes)
        txtAttentionChanges.text =
            txtAttentionChanges.text.toString().replace("فیلتر", "استراتژی")
        val editDef = view.findViewById<EditText>(R.id.edit_def)
        editDef.hint = "توضیح استراتژی..."
        val txtMessage2 = view.findViewById<TextView>(R.id.txt_message2)
        txtMessage2.text =
            txtMessage2.text.toString().replace("فیلتر", "استراتژی")

        view.findViewById<View>(R.id.loading).visibility = View.VISIBLE
        view.findViewById<View>(R.id.error).visibility = View.GONE
        view.findViewById<View>(R.id.linear_share_def).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.linear_share_code).visibility = View.GONE
        // Blank username and description make this a probe that asks whether a share code already
        // exists. Its response chooses between showing the code and showing the description form.
        shareStrategy(dialog, "", "", 0, false)

        val checkHideConditions =
            view.findViewById<CheckBox>(R.id.check_hide_conditions)
        val imgHideConditionsHint = view.findViewById<ImageView>(R.id.img_hide_conditions_hint)
        checkHideConditions.setOnCheckedChangeListener { _, _ ->
        }
        imgHideConditionsHint.setOnClickListener {
            Helpers.showAlertDialog(
                requireContext(),
                "اگر می‌خواهید سایر کاربران استراتژی شما را اجرا کنند ولی قادر به مشاهده شروط آن نباشند، این گزینه را فعال کنید."
            )
        }

        val checkSharePrice = view.findViewById<CheckBox>(R.id.check_share_price)
        val imgSharePriceHint = view.findViewById<ImageView>(R.id.img_share_price_hint)
        val txtShareAgreement = view.findViewById<TextView>(R.id.txt_share_agreement)
        val editSharePrice = view.findViewById<EditText>(R.id.edit_share_price)

        checkSharePrice.text = "فروش استراتژی"
        txtShareAgreement.text =
            txtShareAgreement.text.toString().replace("فیلتر", "استراتژی")
        checkHideConditions.text =
            checkHideConditions.text.toString().replace("فیلتر", "استراتژی")
        // Turning the price on enables its field and forces hide-conditions on; if the agreement
        // is not yet accepted, a link to it appears. Turning it off does not uncheck
        // hide-conditions.
        checkSharePrice.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                editSharePrice.isEnabled = true
                if (!StrategyDialogs.checkAgreement(
                        requireContext()
                    )
                ) {
                    txtShareAgreement.visibility = View.VISIBLE
                    txtShareAgreement.setOnClickListener {
                        StrategyDialogs.showAgreementDialog(requireContext())
                    }
                }
                checkHideConditions.isChecked = true
            } else {
                editSharePrice.isEnabled = false
                txtShareAgreement.visibility = View.GONE
            }
        }
        imgSharePriceHint.setOnClickListener {
            Helpers.showAlertDialog(
                requireContext(),
                "اگر استراتژی باارزشی طراحی کرده‌اید می‌توانید آن را با قیمت مورد نظرتان به کاربران دیگر بفروشید و کسب درآمد کنید.\nتوجه داشته باشید در صورت عدم همخوانی استراتژی با قیمت آن، استراتژی حذف می‌شود و قابل فروش نخواهد بود."
            )
        }

        view.findViewById<TextView>(R.id.txt_confirm).setOnClickListener {
            onShareConfirmClick(viewsConstraintLayout, editDef, checkSharePrice, editSharePrice, checkHideConditions, view, dialog, it)
        }

        view.findViewById<Button>(R.id.btn_save_changes).setOnClickListener { onSaveChangesClick(view, this, it) }
        view.findViewById<TextView>(R.id.btn_send_code).setOnClickListener {
            // Both the send and copy buttons read strategy!!.share_code, which shareStrategy fills
            // when the server returns a code.
            val code = strategy!!.share_code
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                ("با وارد کردن کد زیر در قسمت استراتژی‌های برنامه تحلیل‌گر بورس می‌توانید از استراتژی اختصاصی من با نام \"" + strategy!!.name + "\" استفاده کنید. \n\nکد استراتژی: " + code)
            )
            requireContext().startActivity(
                Intent.createChooser(
                    sendIntent,
                    "اشتراک کد استراتژی اختصاصی من در برنامه تحلیل‌گر بورس توسط:"
                )
            )
        }
        view.findViewById<ImageButton>(R.id.btn_copy_code).setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                "Tahlilgare Bourse Strategy Share Code",
                strategy!!.share_code
            )
            clipboard.setPrimaryClip(clip)

            Helpers.showToast(requireContext(), "کد استراتژی کپی شد")
        }
        view.findViewById<TextView>(R.id.txt_cancel).setOnClickListener { onShareSheetCancelClick(dialog, it) }
        view.findViewById<TextView>(R.id.txt_close).setOnClickListener { onShareSheetCloseClick(dialog, it) }
        val txtFilterModelCode = view.findViewById<TextView>(R.id.txt_filtermodel_code)
        txtFilterModelCode.typeface = App.fontEnglish
    }

    // The share sheet's confirm (also run by ClickActionListener kind 2).
    fun onShareConfirmClick(viewsConstraintLayout: ConstraintLayout, editDef: EditText, checkSharePrice: CheckBox, editSharePrice: EditText, checkHideConditions: CheckBox, view: View, dialog: BottomSheetDialog, v: View) {
        // The description must be 5 to 1000 characters, and a blank one counts as missing.
        Helpers.hideKeyboard(activity, viewsConstraintLayout)
        val def = editDef.text
        if (def.isNullOrBlank() || def.length < 5) {
            SnackbarHelper.messenger.showErrorLong(
                viewsConstraintLayout,
                "توضیح استراتژی را وارد نکرده‌اید!"
            )
            return
        }
        if (def.length > 1000) {
            SnackbarHelper.messenger.showErrorLong(
                viewsConstraintLayout,
                "توضیح نباید بیشتر از 1000 حرف باشد!"
            )
            return
        }
        // price stays 0 unless the price box is checked. Empty, non-numeric or out-of-range text
        // fails toInt and is reported as a missing price, and the agreement must also be accepted.
        val price = Ref.IntRef()
        if (checkSharePrice.isChecked) {
            try {
                price.element = editSharePrice.text.toString().toInt()
            } catch (e: Exception) {
                SnackbarHelper.messenger.showErrorLong(
                    viewsConstraintLayout,
                    "قیمت را وارد نکرده‌اید!"
                )
                return
            }
            if (!StrategyDialogs.checkAgreement(requireContext())) {
                SnackbarHelper.messenger.showErrorLong(
                    viewsConstraintLayout,
                    "توافقنامه را نپذیرفته‌اید!"
                )
                return
            }
        }
        val hideConditions = Ref.BooleanRef()
        if (checkHideConditions.isChecked) {
            hideConditions.element = true
        }
        // Back to the loading state; the description form stays hidden until a response decides
        // what to show.
        view.findViewById<View>(R.id.loading).visibility = View.VISIBLE
        view.findViewById<View>(R.id.error).visibility = View.GONE
        view.findViewById<View>(R.id.linear_share_def).visibility = View.INVISIBLE

        // With a trading-session username the share request goes out directly. Otherwise the
        // current user is fetched from the social API, and NewStrategyFragmentShareCallback gets
        // the dialog, description, holders and views.
        if (AppState.tradingSession != null && !AppState.tradingSession!!.username.isNullOrBlank()) {
            shareStrategy(
                dialog,
                AppState.tradingSession!!.username!!,
                def.toString(),
                price.element,
                hideConditions.element
            )
            return
        }
        RetrofitClient.createService(
            BourseApi::class.java, AppState.socialUrl
        ).getUser(AppState.currentUser?.id!!).enqueue(
            NewStrategyFragmentShareCallback(
                this@NewStrategyFragment, dialog, def, price, hideConditions, view, viewsConstraintLayout
            )
        )
    }

    private fun showStrategy(strategy: Strategy?) {
        // The symbol field takes the instrument_name argument first, for both new and loaded
        // strategies.
        if (instrumentName.isNotBlank()) binding.txtInstrument.setText(instrumentName)
        // A new strategy gets an empty adapter, and run and share stay disabled until a save or a
        // deletion check enables them.
        if (strategy == null) {
            binding.btnRunStrategy.isEnabled = false
            binding.btnShareStrategy.isEnabled = false
            viewAdapter =
                FilterModelConditionAdapter(
                    ArrayList(),
                    this::deleteCondition,
                    onNew = this::newCondition
                )
            recyclerView.adapter = viewAdapter
            return
        }

        // A time already held by the fragment, for example after returning from the results, wins
        // over both the strategy's own value and the one stored in prefs.
        if (startTime > 0) {
            strategy.start_time = startTime
        } else {
            val strategyStartTime =
                prefs.getLong("strategy_start_time_" + strategy._id, 0)
            if (strategyStartTime > 0) strategy.start_time = strategyStartTime
        }
        if (endTime > 0) {
            strategy.end_time = endTime
        } else {
            val strategyEndTime =
                prefs.getLong("strategy_end_time_" + strategy._id, 0)
            if (strategyEndTime > 0) strategy.end_time = strategyEndTime
        }

        buyExp = strategy.buy_exp ?: ""
        sellExp = strategy.sell_exp ?: ""
        editMode = true

        binding.txtName.setText(strategy.name)
        if (strategy.start_time > 0) {
            val startQc = JalaliDate()
            startQc.setTimeInMillis(strategy.start_time * 1000)
            startTime = strategy.start_time
            binding.txtDateStart.setDateText(startQc.shortDate())
            binding.txtDateStart.visibility = View.VISIBLE
        }

        if (strategy.end_time > 0) {
            val endQc = JalaliDate()
            endQc.setTimeInMillis(strategy.end_time * 1000)
            endTime = strategy.end_time
            binding.txtDateEnd.setDateText(endQc.shortDate())
            binding.txtDateEnd.visibility = View.VISIBLE
        }

        // These are the strategy's own list objects, not copies, so changes made through
        // buyFilters and sellFilters also show in strategy.
        buyFilters = strategy.buy_filters
        sellFilters = strategy.sell_filters

        this.showConditions()
        // Only a positive time frame replaces the component's current selection.
        if (strategy.timeFrame != null && strategy.timeFrame!! > 0) {
            binding.componentTimeframe.timeFrameMinutes = strategy.timeFrame!!
        }
        (activity as? MainActivity)?.supportActionBar?.setTitle("استراتژی ${binding.txtName.text}")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.new_strategy_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated per view creation, while fields such as strategy, the dates and the lists
        // persist on the fragment across recreations.
        _binding = FragmentNewStrategyBinding.inflate(inflater, container, false)
        val view = binding.root
        this.setHasOptionsMenu(true)
        prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())

        viewManager = LinearLayoutManager(context)
        binding.recyclerConditions.setHasFixedSize(false)
        binding.recyclerConditions.setLayoutManager(viewManager)
        recyclerView = binding.recyclerConditions

        binding.txtDateStart.setOnClickListener {
            edited = true
            showDatePickerDialog()
        }
        binding.txtDateEnd.setOnClickListener {
            edited = true
            showDatePickerDialog(true)
        }
        binding.btnAddCondition.setOnClickListener {
            // Records the active side before opening the condition screen with a fixed title.
            if (buyFilterSelected) addToBuyFilter = true else addToSellFilter = true
            val bundle = io.netty.util.internal.SharedHelpers.bundleOf("title", "شرط جدید")
            findNavController().navigate(R.id.navigation_create_filtermodel, bundle)
            edited = true
        }
        binding.btnRunStrategy.setOnClickListener {
            edited = true
            // In validation, edited is forced to false, so run never saves there. It checks that
            // both dates and the symbol are set and that the end is at least 30 days (2592000 s)
            // back.
            if (isValidation) {
                edited = false
                if (startTime == 0L || endTime == 0L) {
                    Helpers.showAlertDialog(
                        requireContext(),
                        "تاریخ اعتبارسنجی را انتخاب نکرده اید"
                    )
                    return@setOnClickListener
                }

                if (binding.txtInstrument.text.toString().isEmpty()) {
                    SnackbarHelper.messenger.showErrorLong(
                        binding.root,
                        "نماد را وارد نکرده‌اید!"
                    )
                    return@setOnClickListener
                }

                if (System.currentTimeMillis() / 1000 - endTime < 2592000) {
                    Helpers.showAlertDialog(
                        requireContext(),
                        "برای اعتبارسنجی نمی‌توانید از تاریخ‌های یک ماه اخیر استفاده کنید."
                    )
                    return@setOnClickListener
                }
            }

            // When nothing changed, the results open with the current data; validation adds
            // validation_* keys with the same dates and the current time frame.
            if (edited) {
                addFilterModels()
            } else {
                val bundle = Bundle()
                bundle.putString("id", strategy?._id)
                bundle.putString(
                    "title",
                    if ((strategy?.name ?: "").contains("استراتژی"))
                        strategy?.name
                    else
                        "استراتژی ${strategy?.name}"
                )
                bundle.putLong("start_time", startTime)
                bundle.putLong("end_time", endTime)
                bundle.putStringArray(
                    "instruments",
                    arrayOf(binding.txtInstrument.text.toString())
                )
                if (isValidation) {
                    bundle.putLong("validation_start_time", this.startTime)
                    bundle.putLong("validation_end_time", this.endTime)
                    bundle.putInt(
                        "validation_timeframe",
                        binding.componentTimeframe.timeFrameMinutes
                    )
                }
                findNavController().navigate(R.id.navigation_search_strategy, bundle)
            }
        }

        binding.btnShareStrategy.setOnClickListener {
            // The share sheet is refused for any strategy that showConditions marked as not
            // shareable.
            if (!canShare) {
                SnackbarHelper.messenger.showWarningShort(
                    binding.root,
                    "امکان اشتراک‌گذاری استراتژی خریداری شده وجود ندارد!"
                )
                return@setOnClickListener
            }
            showShareStrategyDialog()
        }
        binding.componentTimeframe.updateTimeFrames(listOf(FilterTimeFrame.DAY_30))

        try {
            // The "strategy" argument is read only when the fragment holds none, so a strategy
            // adopted after saving survives a recreated view. A true "xchart" argument overrides
            // it with XChartFunctions.currentStrategy.
            if (strategy == null) {
                strategy = arguments?.getParcelable<Strategy>("strategy")
            }
            if (arguments?.getBoolean("xchart", false) == true) {
                strategy = XChartFunctions.currentStrategy
            }
            // A missing instrument_name makes this !! throw; the empty catch then skips
            // showStrategy and all of the validation setup.
            instrumentName = arguments?.getString("instrument_name")!!
            showStrategy(strategy)
            isValidation = arguments?.getBoolean("validation", false)!!
            if (isValidation) {
                binding.txtName.isEnabled = false
                // Opens the start picker at once; datePicked carries the chain on to the end
                // picker and the run button.
                binding.txtDateStart.performClick()
                binding.btnRunStrategy.setText("اجرا")
                binding.btnShareStrategy.isEnabled = false
                if (startTime > 0) {
                    val startQc = JalaliDate()
                    startQc.setTimeInMillis(startTime * 1000)
                    binding.txtDateStart.setDateText(startQc.shortDate())
                    binding.txtDateStart.visibility = View.VISIBLE
                }

                if (endTime > 0) {
                    val endQc = JalaliDate()
                    endQc.setTimeInMillis(endTime * 1000)
                    binding.txtDateEnd.setDateText(endQc.shortDate())
                    binding.txtDateEnd.visibility = View.VISIBLE
                }
                binding.txtExpHeader.visibility = View.GONE
                binding.txtExp.visibility = View.GONE
                this.setHasOptionsMenu(false)
            }
        } catch (ignored: Exception) {
        }

        binding.txtName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The form is marked edited only when the text differs from the saved name, or
                // from "" for a new strategy.
                if ((strategy?.name ?: "") != charSequence.toString()) {
                    edited = true
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })


        // Restores the last chosen side. The listener below updates the side flag, labels and
        // expression text, then rebuilds the adapter.
        binding.segmentedFilterType.setSelectedIndex(selectedFilterType)
        binding.segmentedFilterType.setOnSegmentSelectedListener { position ->
            selectedFilterType = position
            if (position == 0) {
                buyFilterSelected = true
                binding.btnAddCondition.text = "+ شرط خرید جدید"
                binding.txtExpHeader.text = "ترکیب فیلترهای خرید (اختیاری)"
                binding.txtExp.setText(buyExp)
            } else {
                buyFilterSelected = false
                binding.btnAddCondition.text = "+ شرط فروش جدید"
                binding.txtExpHeader.text = "ترکیب فیلترهای فروش (اختیاری)"
                binding.txtExp.setText(sellExp)
            }
            this.showConditions()
        }


        binding.txtExp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // The text goes to whichever side is active when it changes. The segment listener
                // sets buyFilterSelected before setText, so the new side's own text is written
                // back to it.
                if (buyFilterSelected) buyExp = charSequence.toString() else sellExp =
                    charSequence.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.componentTimeframe.setTimeFrameChangeListener(object :
            TimeFrameComponent.TimeFrameChangeListener {
            override fun onTimeFrameChanged(minutes: Int) {
                var show = false
                // Below 1440 minutes, both of the strategy's lists are searched for a condition
                // whose type.type is 10, and any match shows txtDenyTimeframe. At 1440 or above,
                // or with no strategy, the notice is hidden.
                if (minutes < 1440) {
                    if (strategy != null && strategy!!.buy_filters.size > 0) {
                        for (f in strategy!!.buy_filters) {
                            if (f.type != null && f.type!!.type == 10) {
                                show = true
                                break
                            }
                        }
                    }
                    if (strategy != null && strategy!!.sell_filters.size > 0) {
                        for (f in strategy!!.sell_filters) {
                            if (f.type != null && f.type!!.type == 10) {
                                show = true
                                break
                            }
                        }
                    }
                }
                binding.txtDenyTimeframe.visibility = if (show) View.VISIBLE else View.GONE
            }
        })

        // The observer is tied to viewLifecycleOwner, so it is removed with the view and re-added
        // on each onCreateView. Values go to StrategyConditionReceiver through FunctionObserver.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
            "newFilterModel"
        )?.observe(viewLifecycleOwner, FunctionObserver(StrategyConditionReceiver(this), 1))
        Helpers.applyFontToViewGroup(view)
        // Set Fonts
        binding.txtExp.typeface = App.fontEnglish
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding. Later callbacks see null here and return early.
        _binding = null
    }

    override fun onDetach() {
        // Restores the resize mode that onResume switched to pan, and marks the fragment so
        // pending network callbacks do nothing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        detached = true
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_edit_strategy -> {
                editStrategyNameDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Pan mode while this screen is visible; onStop and onDetach set resize again.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        super.onResume()
    }

    override fun onStop() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        Helpers.hideKeyboard(activity, binding.root)
        super.onStop()
    }

    fun shareStrategy(
        dialog: Dialog?,
        username: String,
        def: String,
        price: Int,
        hideConditions: Boolean
    ) {
        // Both blank marks the probe sent when the sheet opens, as opposed to a real share from
        // the confirm button.
        val shouldBuy = username.isBlank() && def.isBlank()
        RetrofitClient.createService(CallStrategy::class.java)
            .createShareCode(strategy!!._id!!, username, def, price, hideConditions).enqueue(
                object : Callback<CallStrategy.VerifyCodeResult> {
                    override fun onFailure(call: Call<CallStrategy.VerifyCodeResult>, t: Throwable) {
                        // On a network failure only the error view is shown; the loading indicator
                        // is left as it is.
                        if (detached || _binding == null) return
                        dialog!!.findViewById<View>(R.id.error).visibility = View.VISIBLE
                    }

                    override fun onResponse(
                        call: Call<CallStrategy.VerifyCodeResult>,
                        response: Response<CallStrategy.VerifyCodeResult>
                    ) {
                        if (detached || _binding == null) return
                        // done records whether a branch already updated the sheet. Every outcome
                        // that leaves it false gets the generic error and the description form
                        // below.
                        var done = false
                        try {
                            val result = response.body()
                            if (result != null) {
                                if (result.result) {
                                    // Success with a code shows the code, swaps the description
                                    // buttons for the code buttons, stores the code on the
                                    // strategy and reveals the save-changes block.
                                    if (!result.share_code.isNullOrBlank()) {
                                        dialog!!.findViewById<TextView>(R.id.txt_filtermodel_code).text =
                                            result.share_code
                                        dialog.findViewById<View>(R.id.linear_share_code).visibility =
                                            View.VISIBLE
                                        dialog.findViewById<View>(R.id.linear_share_def).visibility =
                                            View.GONE
                                        dialog.findViewById<View>(R.id.linear_buttons_code).visibility =
                                            View.VISIBLE
                                        dialog.findViewById<View>(R.id.linear_buttons_def).visibility =
                                            View.GONE
                                        strategy!!.share_code = result.share_code!!
                                        done = true
                                        // The save-changes block is set inside its own try, so a
                                        // failure there cannot undo done.
                                        try {
                                            dialog.findViewById<RelativeLayout>(
                                                R.id.relative_save_changes
                                            ).also {
                                                dialog.findViewById<TextView>(R.id.txt_attention_save_changes).text =
                                                    "اگر پس از اشتراک استراتژی تغییراتی در شروط داده‌اید و آن را ذخیره کرده‌اید، با فشردن دکمه زیر می‌توانید آن تغییرات را برای کاربرانی که از استراتژی استفاده می‌کنند نیز اِعمال کنید."
                                            }.visibility = View.VISIBLE
                                        } catch (ignored: Exception) {
                                        }
                                    }
                                } else {
                                    // A failure with a message shows the form and the message. A
                                    // failure without a message during the probe means no code
                                    // exists yet, so the form is shown without an error.
                                    if (result.message?.isNotBlank() == true) {
                                        dialog!!.findViewById<View>(R.id.linear_share_def).visibility =
                                            View.VISIBLE
                                        SnackbarHelper.messenger.showErrorLong(
                                            dialog.findViewById(R.id.container),
                                            result.message!!
                                        )
                                        done = true
                                    } else if (shouldBuy) {
                                        dialog!!.findViewById<View>(R.id.linear_share_code).visibility =
                                            View.GONE
                                        dialog.findViewById<View>(R.id.linear_share_def).visibility =
                                            View.VISIBLE
                                        done = true
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                        // Reached for a null body, a success without a code, a message-less
                        // failure of a real share, or an exception above.
                        if (!done) {
                            dialog!!.findViewById<View>(R.id.linear_share_def).visibility =
                                View.VISIBLE
                            SnackbarHelper.messenger.showErrorLong(
                                dialog.findViewById(R.id.container),
                                "مشکلی در اشتراک استراتژی به وجود آمد!"
                            )
                        }
                        // Every response hides the loading indicator, whatever the branch.
                        dialog!!.findViewById<View>(R.id.loading).visibility = View.GONE
                    }
                })
    }

    private var editMode = false
    private var showExp = false

    companion object {
        // The date picker's answer (also run by MultiCallbackListener mode 1).
        @JvmStatic
        fun onDatePicked(fragment: NewStrategyFragment, isEndTime: Boolean, view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // Forwards to the private datePicked, which rechecks detachment and the binding
            // itself.
            fragment.datePicked(isEndTime, year, monthOfYear, dayOfMonth)
        }

        // The share sheet's cancel (also run by DialogClickListener).
        @JvmStatic
        fun onShareSheetCancelClick(dialog: BottomSheetDialog, view: View) {
            // Dismisses only while the sheet is showing, so repeated taps do nothing.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // The share sheet's close (also run by DialogClickListener).
        @JvmStatic
        fun onShareSheetCloseClick(dialog: BottomSheetDialog, view: View) {
            // Same behavior as cancel: dismisses only when the sheet is showing.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }

        // The name dialog's confirm (also run by ClickHandler2 mode 28).
        fun onNameDialogConfirm(fragment: NewStrategyFragment, edit: EditText, dialog: Dialog, view: View) {
            with(fragment) {
                // Setting txtName fires its watcher, which marks the form edited when the new name
                // differs from the saved one. The action bar title follows the new text.
                binding.txtName.setText(edit.text)
                (activity as? MainActivity)?.supportActionBar?.setTitle("استراتژی ${binding.txtName.text}")
                dialog.dismiss()
            }
        }

        // The share sheet's save-changes button (also run by IndexedClickListener selector 18).
        fun onSaveChangesClick(view: View, fragment: NewStrategyFragment, button: View) {
            with(fragment) {
                // The button stays disabled with the progress shown while the request runs.
                // Username is null when there is no trading session, and
                // NewStrategyFragmentSaveCallback receives the sheet view and the button.
                button.isEnabled = false
                view.findViewById<View>(R.id.progress_save_changes).visibility = View.VISIBLE
                var username: String? = null
                if (AppState.tradingSession != null && !AppState.tradingSession!!.username
                        .isNullOrBlank()
                ) {
                    username = AppState.tradingSession!!.username
                }
                RetrofitClient.createService(CallStrategy::class.java)
                    .getShareChanges(strategy!!._id!!, username).enqueue(
                        NewStrategyFragmentSaveCallback(view, button)
                    )
            }
        }
    }
}
