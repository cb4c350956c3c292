/*
 * Runs the flow for adding a shared strategy by its code. addStrategy checks that the current user
 * has a phone number, sends the code to CallStrategy.verifyStrategyCode, and lets
 * AddStrategyCallback open showStrategyInfo when the server marks the code valid. showStrategyInfo
 * fills dialog_info_strategy from a StrategyShare and hands its buttons to listener classes.
 * VerifyStrategyCallback handles a later verify reply against an open dialog: on success it
 * dismisses the dialog and either invokes the reload callback or sets accepted. checkAgreement
 * keeps a one-time agreement flag in the default SharedPreferences, and showAgreementDialog reads
 * it to skip itself; apart from accepted, all state lives in the Dialog objects.
 */
package ir.lorritor.bourse.ui.strategy

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.FilterModelConditionAdapter
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.CallStrategy
import ir.tapsell.plus.StrategyDialogLinkListener
import ir.tapsell.plus.StrategyAgreementCheckListener
import ir.tapsell.plus.StrategyInfoConfirmListener
import ir.tapsell.plus.StrategyAgreementCloseListener
import ir.tapsell.plus.StrategyValidationHintListener
import ir.tapsell.plus.s81
import ir.tapsell.plus.ScrollToTopTask
import ir.tapsell.plus.StrategyClickListener
import ir.tapsell.plus.StrategyDialogCloseListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no instance state; every entry point sits in the companion object, so callers never create
 * an instance.
 */
class StrategyDialogs {
    companion object {
        // Set when a strategy was registered and no reload callback was given
        @JvmStatic
        var accepted = false
        /**
         * Reads the strategy_agreement flag from the default SharedPreferences, defaulting to
         * false when it was never stored. Passing checked = true first writes true through
         * SharedHelpers.putBoolean, so one call both records and returns agreement; with checked =
         * false it only reads, and nothing here ever sets the flag back to false.
         */
        fun checkAgreement(context: Context, checked: Boolean = false): Boolean {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val pref = "strategy_agreement"
            if (checked)
                io.netty.util.internal.SharedHelpers.putBoolean(prefs, pref, true)
            return prefs.getBoolean(pref, false)
        }

        fun showAgreementDialog(context: Context) {
            // Returns before building any view once the flag is stored, so a user who has already
            // agreed never sees this dialog again.
            if (checkAgreement(context))
                return
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_filter_agreement)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.setCancelable(true)
            val constraint = dialog.findViewById<ViewGroup>(R.id.constraint_layout)
            Helpers.applyFontToViewGroup(constraint, false)
            val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
            // Title and message come from the filter agreement layout. Each occurrence of the
            // first word is replaced by the second, case-sensitively (ignoreCase = false), so the
            // same layout can be shown for strategies.
            txtTitle.text = (txtTitle.text.toString()).replace("فیلتر", "استراتژی", false)
            val txtMessage = dialog.findViewById<TextView>(R.id.txt_message)
            txtMessage.text = (txtMessage.text.toString()).replace("فیلتر", "استراتژی", false)
            // ScrollingMovementMethod lets a message longer than the TextView scroll inside it.
            txtMessage.movementMethod = ScrollingMovementMethod()
            val checkBox = dialog.findViewById<CheckBox>(R.id.check_agreement)
            checkBox.setOnCheckedChangeListener(
                StrategyAgreementCheckListener(
                    dialog,
                    context,
                    1
                )
            )
            val btnClose = dialog.findViewById<Button>(R.id.btn_close)
            // Unlike the checkbox listener, the close listener is also built with the checkbox
            // itself.
            btnClose.setOnClickListener(
                StrategyAgreementCloseListener(
                    dialog,
                    checkBox,
                    context,
                    1
                )
            )
            dialog.show()
        }

        /**
         * Entry point for adding a strategy by its code. If the user is missing or has a blank
         * phone number, it navigates to the register screen, shows a warning, logs an event and
         * sends no request. Otherwise it sends the code with true as the second argument. The
         * reply goes to AddStrategyCallback, which carries instrumentName and fragmentManager on
         * to showStrategyInfo.
         */
        fun addStrategy(
            context: Context,
            root: View,
            navController: NavController,
            filterModelCode: String,
            fragmentManager: FragmentManager? = null,
            instrumentName: String
        ) {
            val user = AppState.currentUser
            // isNullOrBlank treats an empty or whitespace-only phone number the same as a missing
            // user.
            if (user == null || user.phoneNumber.isNullOrBlank()) {
                navController.navigate(R.id.navigation_register)
                SnackbarHelper.messenger.showWarningShort(
                    root,
                    "برای ثبت استراتژی باید ثبت نام کنید"
                )
                Helpers.logEvent("Add Strategy Register Alert")
                return
            }
            val api = RetrofitClient.factory.createService(CallStrategy::class.java)
            api.verifyStrategyCode(filterModelCode, true)
                .enqueue(AddStrategyCallback(context, root, navController, instrumentName, fragmentManager))
        }

        /**
         * Turns the verify-code reply into UI. A valid code opens the info dialog with result.info
         * and result.validation. A duplicate or any other refusal shows a warning, and result =
         * false shows the server message or a generic error. No reloadFilterModel is passed, so
         * showStrategyInfo gets null on this path.
         */
        class AddStrategyCallback(
            private val context: Context,
            private val view: View,
            private val controller: NavController,
            private val instrumentName: String,
            private val fragmentManager: FragmentManager?
        ) :
            Callback<CallStrategy.VerifyCodeResult> {
            /**
             * A network or conversion failure shows only the generic error snackbar; nothing is
             * retried.
             */
            override fun onFailure(
                call: Call<CallStrategy.VerifyCodeResult>,
                t: Throwable
            ) {
                SnackbarHelper.messenger.showErrorLong(
                    view,
                    "مشکلی در افزودن استراتژی به وجود آمد!"
                )
            }

            override fun onResponse(
                call: Call<CallStrategy.VerifyCodeResult>,
                response: Response<CallStrategy.VerifyCodeResult>
            ) {
                // Any exception raised while handling the body is caught and dropped, and the user
                // then sees no message at all.
                try {
                    val result = response.body()
                    // For a non-2xx status Retrofit's body() is null, so an HTTP error lands in
                    // the generic error branch below.
                    if (result != null) {
                        if (result.result) {
                            // valid is tested before duplicate, so a reply with both set to true
                            // still opens the info dialog.
                            if (result.valid) {
                                showStrategyInfo(
                                    context, view, controller, result.info, result.validation,
                                    fragmentManager = fragmentManager, instrumentName = instrumentName
                                )
                            } else if (result.duplicate) {
                                SnackbarHelper.messenger.showWarningLong(
                                    view,
                                    "این کد قبلاً ثبت شده است!"
                                )
                            } else {
                                SnackbarHelper.messenger.showWarningLong(
                                    view,
                                    "کد نامعتبر است!"
                                )
                            }
                        } else {
                            // An empty or whitespace-only server message counts as absent and is
                            // replaced by the generic text.
                            val message = result.message
                            if (!message.isNullOrBlank()) {
                                SnackbarHelper.messenger.showErrorLong(
                                    view,
                                    message
                                )
                            } else {
                                SnackbarHelper.messenger.showErrorLong(
                                    view,
                                    "مشکلی در افزودن استراتژی به وجود آمد!"
                                )
                            }
                        }
                    } else {
                        SnackbarHelper.messenger.showErrorLong(
                            view,
                            "مشکلی در افزودن استراتژی به وجود آمد!"
                        )
                    }
                } catch (ignored: Exception) {
                }
            }
        }

        /**
         * Lists the given filter conditions in a RecyclerView inside a full-width dialog. The list
         * goes straight to FilterModelConditionAdapter, so an empty list opens a dialog with no
         * rows.
         */
        fun showConditionsDialog(context: Context, filters: ArrayList<CallFilterModel.FilterModel>) {
            val dialog = Dialog(context, R.style.DialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_conditions_filtermodel)
            // Width is forced to MATCH_PARENT while height wraps the content.
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            Helpers.applyDialogWindowFlags(dialog)
            dialog.setCancelable(true)
            val constraint = dialog.findViewById<ViewGroup>(R.id.constraint_layout)
            Helpers.applyFontToViewGroup(constraint, false)
            val layoutManager = LinearLayoutManager(context)
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recycler_conditions)
            // Tells RecyclerView that its size may change with its items.
            recyclerView.setHasFixedSize(false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = FilterModelConditionAdapter(
                filters,
                { BooleanActionFunction.INSTANCE.invoke(it) },
                true
            )
            dialog.findViewById<Button>(R.id.btn_confirm)
                .setOnClickListener(StrategyDialogCloseListener(dialog, 1))
            val scroll = dialog.findViewById<ScrollView>(R.id.scroll)
            // post queues the task on the view's message queue, so it runs after the dialog
            // content has been laid out rather than before the views have sizes.
            scroll.post(ScrollToTopTask(scroll, 1))
            dialog.show()
        }

        /**
         * Shows a strategy's details, or a plain alert when info is null. validation,
         * fragmentManager and instrumentName are used only in the paid branch, where they go into
         * the s81 listener on btn_validation. reloadFilterModel and root reach only the confirm
         * listener.
         */
        fun showStrategyInfo(
            context: Context,
            root: View,
            navController: NavController,
            info: CallStrategy.StrategyShare?,
            validation: Boolean,
            reloadFilterModel: (() -> Unit)? = null,
            fragmentManager: FragmentManager? = null,
            instrumentName: String
        ) {
            if (info == null) {
                Helpers.showAlertDialog(
                    context,
                    "استراتژی مورد نظر پیدا نشد!"
                )
            } else {
                val dialog = Dialog(context, R.style.DialogTheme)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_info_strategy)
                dialog.setCancelable(true)
                Helpers.setButtonIcon(context, dialog.findViewById(R.id.btn_confirm), R.drawable.ic_done_black_24dp)
                Helpers.setButtonIcon(context, dialog.findViewById(R.id.btn_cancel), R.drawable.ic_close_red_24dp)
                val constraint = dialog.findViewById<ViewGroup>(R.id.constraint_layout)
                Helpers.applyFontToViewGroup(constraint, false)
                dialog.findViewById<TextView>(R.id.txt_username).text = info.username
                dialog.findViewById<TextView>(R.id.txt_date).text = info.getCreatedDateText()
                dialog.findViewById<TextView>(R.id.txt_name).text = info.name
                // The counts come from the list sizes, so both labels show a number even when
                // hide_conditions hides the conditions themselves.
                dialog.findViewById<TextView>(R.id.txt_buy_conditions).text = info.buy_filters.size.toString()
                dialog.findViewById<TextView>(R.id.txt_sell_conditions).text = info.sell_filters.size.toString()
                // A price above zero marks a paid strategy. For example, price 50000 shows the
                // formatted amount with the currency word, hides both view-conditions links,
                // relabels confirm with the buy word and reveals the validation row. With a price
                // of 0 or less, none of this runs and the layout defaults stay.
                if (info.price > 0) {
                    dialog.findViewById<TextView>(R.id.txt_price).text = "${Helpers.formatNumber(info.price)} تومان"
                    dialog.findViewById<View>(R.id.txt_view_buy_conditions).visibility = View.GONE
                    dialog.findViewById<View>(R.id.txt_view_sell_conditions).visibility = View.GONE
                    dialog.findViewById<Button>(R.id.btn_confirm).text = "خرید"
                    dialog.findViewById<View>(R.id.linear_validation).visibility = View.VISIBLE
                    dialog.findViewById<ImageView>(R.id.img_validation_hint)
                        .setOnClickListener(StrategyValidationHintListener(context, 1))
                    val onClickListener = s81(
                        validation,
                        context,
                        info,
                        navController,
                        fragmentManager,
                        dialog,
                        instrumentName
                    )
                    dialog.findViewById<Button>(R.id.btn_validation)
                        .setOnClickListener(onClickListener)
                }
                val txtDef = dialog.findViewById<TextView>(R.id.txt_def)
                txtDef.text = info.def
                txtDef.movementMethod = ScrollingMovementMethod()
                // Applied after the price branch and independently of it. On a paid strategy the
                // view links are already gone, so only the hidden-notice texts change.
                if (info.hide_conditions) {
                    dialog.findViewById<View>(R.id.txt_view_buy_conditions).visibility = View.GONE
                    dialog.findViewById<View>(R.id.txt_hide_buy_conditions).visibility = View.VISIBLE
                    dialog.findViewById<View>(R.id.txt_view_sell_conditions).visibility = View.GONE
                    dialog.findViewById<View>(R.id.txt_hide_sell_conditions).visibility = View.VISIBLE
                }
                // Listeners are set on the condition links even when they were made GONE above. A
                // GONE view takes no clicks, so those listeners only matter when the links stay
                // visible.
                dialog.findViewById<TextView>(R.id.txt_user_page)
                    .setOnClickListener(
                        StrategyDialogLinkListener(
                            info,
                            14,
                            navController,
                            dialog
                        )
                    )
                dialog.findViewById<TextView>(R.id.txt_view_buy_conditions)
                    .setOnClickListener(StrategyClickListener(dialog, context, info, 0))
                dialog.findViewById<TextView>(R.id.txt_view_sell_conditions)
                    .setOnClickListener(StrategyClickListener(dialog, context, info, 1))
                // Only the confirm listener receives reloadFilterModel and root; the other buttons
                // get only the dialog and its data.
                dialog.findViewById<Button>(R.id.btn_confirm)
                    .setOnClickListener(
                        StrategyInfoConfirmListener(
                            info,
                            context,
                            dialog,
                            reloadFilterModel,
                            root,
                            navController
                        )
                    )
                dialog.findViewById<Button>(R.id.btn_cancel)
                    .setOnClickListener(StrategyDialogCloseListener(dialog, 0))
                dialog.show()
            }
        }

        /**
         * Handles a verify reply against dialog. For each response that is not dropped early, it
         * re-enables button and hides progress_verify at the end. Outcomes other than success are
         * reported on the dialog's constraint_layout, while success is reported on view.
         */
        class VerifyStrategyCallback(
            private val dialog: Dialog,
            private val reloadAction: (() -> Unit)?,
            private val view: View,
            private val button: View,
            private val controller: NavController
        ) :
            Callback<CallStrategy.VerifyCodeResult> {
            /**
             * Failure is silent: the button and spinner are reset only while the dialog is
             * showing, and no message is shown.
             */
            override fun onFailure(call: Call<CallStrategy.VerifyCodeResult>, t: Throwable) {
                if (dialog != null && dialog.isShowing) {
                    button.isEnabled = true
                    dialog.findViewById<View>(R.id.progress_verify).visibility = View.GONE
                }
            }

            override fun onResponse(
                call: Call<CallStrategy.VerifyCodeResult>,
                response: Response<CallStrategy.VerifyCodeResult>
            ) {
                // A response that arrives after the dialog has closed is dropped, unless it reports
                // a successful registration. The button and the progress_verify spinner are then
                // left as they were, which matches onFailure, where the reset also needs the
                // dialog to be showing.
                if (!dialog.isShowing && response.body()?.let { it.result && it.valid } != true) {
                    return
                }
                try {
                    val result = response.body()
                    if (result != null) {
                        if (result.result) {
                            if (result.valid) {
                                // A successful reply can arrive after the dialog has closed, so
                                // dismiss is guarded. The success snackbar then uses view rather
                                // than the dialog's layout.
                                if (dialog.isShowing) {
                                    dialog.dismiss()
                                }
                                // Exactly one of the two happens. When a reload callback exists,
                                // accepted keeps whatever value it had.
                                if (reloadAction != null) {
                                    reloadAction.invoke()
                                } else {
                                    accepted = true
                                }
                                SnackbarHelper.messenger.showSuccess(
                                    view,
                                    "استراتژی ثبت شد"
                                )
                                // The stored credit of the current user is overwritten with the
                                // credit from the reply, after the success message is shown.
                                AppState.currentUser!!.credit = result.credit
                            } else if (result.duplicate) {
                                SnackbarHelper.messenger.showWarningLong(
                                    dialog.findViewById(R.id.constraint_layout),
                                    "قبلاً این استراتژی را ثبت کرده‌اید!"
                                )
                            } else {
                                // Reached when the strategy is neither valid nor a duplicate. For
                                // example, credit_needed 3 shows the low-credit warning, reveals
                                // btn_add_credit and hides relative_btn_confirm. With
                                // credit_needed 0 or less, no message appears and only the reset
                                // after the try runs.
                                if (result.credit_needed > 0) {
                                    SnackbarHelper.messenger.showWarningLong(
                                        dialog.findViewById(R.id.constraint_layout),
                                        "اعتبار کافی برای خرید این استراتژی ندارید!"
                                    )
                                    val btnAddCredit = dialog.findViewById<Button>(R.id.btn_add_credit)
                                    btnAddCredit.visibility = View.VISIBLE
                                    // The add-credit listener gets the whole verify reply, whereas
                                    // the user-page link in showStrategyInfo gets the
                                    // StrategyShare.
                                    btnAddCredit.setOnClickListener(
                                        StrategyDialogLinkListener(
                                            result,
                                            15,
                                            controller,
                                            dialog
                                        )
                                    )
                                    dialog.findViewById<View>(R.id.relative_btn_confirm)
                                        .visibility = View.GONE
                                }
                            }
                        } else {
                            val message = result.message
                            if (!message.isNullOrBlank()) {
                                SnackbarHelper.messenger.showErrorLong(
                                    dialog.findViewById(R.id.constraint_layout),
                                    message
                                )
                            } else {
                                SnackbarHelper.messenger.showErrorLong(
                                    dialog.findViewById(R.id.constraint_layout),
                                    "مشکلی در ثبت کد استراتژی به وجود آمد!"
                                )
                            }
                        }
                    } else {
                        SnackbarHelper.messenger.showErrorLong(
                            dialog.findViewById(R.id.constraint_layout),
                            "مشکلی در ثبت کد استراتژی به وجود آمد!"
                        )
                    }
                } catch (ignored: Exception) {
                }
                // Runs after a success too, on the views of the dismissed dialog, and after any
                // swallowed exception. Only the early return above skips it.
                button.isEnabled = true
                dialog.findViewById<View>(R.id.progress_verify).visibility = View.GONE
            }
        }
    }
}
