/*
 * Builds the dialogs around shared filter models: a one-time agreement prompt, a read-only list of
 * a model's conditions, and an info dialog for buying or registering a model. Registration starts
 * in registerFilterModel, which sends the share code to verifyFilterModelCode;
 * AddFilterModelCallback reads the reply and, for a valid code, opens showFilterModelInfo. That
 * dialog's confirm button sends the share code again and hands the reply to
 * RegisterFilterModelCallback, which updates the dialog, the stored user credit, and either the
 * reload callback or the companion's agreementAccepted flag. Acceptance of the agreement persists
 * in default shared preferences under filter_agreement. formatCount is a separate helper that
 * turns counts into bucket labels.
 */
package ir.lorritor.bourse.ui.filtermodel

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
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
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FilterModelDialogs {

    companion object {

        // Set when a filter model is registered without a reload callback.
        var agreementAccepted: Boolean = false

        /**
         * The checkbox and the close button both store acceptance before dismissing, so once
         * either has been used, later calls return at once without building a dialog.
         */
        fun showAgreementDialog(context: Context) {
            // With the default checked=false, rememberAgreement only reads the stored flag.
            if (rememberAgreement(context)) return
            val dialog = Dialog(context, R.style.DialogTheme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_filter_agreement)
                Helpers.applyDialogWindowFlags(this)
                setCancelable(true)
                Helpers.applyFontToViewGroup(findViewById<ViewGroup>(R.id.constraint_layout), false)
                (findViewById<View>(R.id.txt_message) as TextView).movementMethod = ScrollingMovementMethod()
                val checkAgreement = findViewById<View>(R.id.check_agreement) as CheckBox
                // Ticking the box is enough to accept and close. Unticking does nothing.
                checkAgreement.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        rememberAgreement(context, true)
                        dismiss()
                    }
                }
                (findViewById<View>(R.id.btn_close) as Button).setOnClickListener {
                    // The close button is a second path. It accepts only if the box is already
                    // ticked; otherwise it shows a toast and leaves the dialog open.
                    if (checkAgreement.isChecked) {
                        rememberAgreement(context, true)
                        dismiss()
                    } else {
                        Helpers.showToast(context, "شما باید با قوانین و مقررات موافقت کنید.", false)
                    }
                }
            }
            dialog.show()
        }

        /**
         * Shows the model's filters read-only, because the adapter gets disableEdit = true. info
         * must be non-null, or the !! on the adapter line throws a NullPointerException; the call
         * inside showFilterModelInfo passes info after its null check.
         */
        fun showConditionsDialog(context: Context, info: CallFilterModel.FilterModelsShare?) {
            val dialog = Dialog(context, R.style.DialogTheme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_conditions_filtermodel)
                // The dialog fills the screen width, and its height wraps the content.
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                Helpers.applyDialogWindowFlags(this)
                setCancelable(true)
                Helpers.applyFontToViewGroup(findViewById<ViewGroup>(R.id.constraint_layout), false)
                val llm = LinearLayoutManager(context)
                (findViewById<View>(R.id.recycler_conditions) as RecyclerView).apply {
                    setHasFixedSize(false)
                    layoutManager = llm
                    adapter = FilterModelConditionAdapter(info!!.filters, { FilterModelBooleanAction.INSTANCE.invoke(it) }, disableEdit = true)
                }
                (findViewById<View>(R.id.btn_confirm) as Button).setOnClickListener { dismiss() }
                val scroll = findViewById<View>(R.id.scroll) as ScrollView
                // Posting defers the scroll until after the pending layout pass, so the dialog
                // opens at the top of its content.
                scroll.post {
                    scroll.fullScroll(View.FOCUS_UP)
                }
            }
            dialog.show()
        }

        /**
         * A null info shows a toast and returns without a dialog. reloadFilterModel and
         * fragmentManager default to null, and RegisterFilterModelCallback receives
         * reloadFilterModel to choose what happens after a successful registration.
         */
        fun showFilterModelInfo(context: Context, root: View, navController: NavController, info: CallFilterModel.FilterModelsShare?, validation: Boolean, reloadFilterModel: (() -> Unit)? = null, fragmentManager: FragmentManager? = null) {
            if (info == null) {
                Helpers.showToast(context, "فیلتر مورد نظر پیدا نشد!")
                return
            }
            val dialog = Dialog(context, R.style.DialogTheme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.dialog_info_filtermodel)
                setCancelable(true)
                Helpers.setButtonIcon(context, findViewById<Button>(R.id.btn_confirm), R.drawable.ic_done_black_24dp)
                Helpers.setButtonIcon(context, findViewById<Button>(R.id.btn_cancel), R.drawable.ic_close_red_24dp)
                Helpers.applyFontToViewGroup(findViewById<ViewGroup>(R.id.constraint_layout), false)
                (findViewById<View>(R.id.txt_username) as TextView).text = info.username
                (findViewById<View>(R.id.txt_date) as TextView).text = info.createdDateText
                (findViewById<View>(R.id.txt_name) as TextView).text = info.name
                (findViewById<View>(R.id.txt_conditions) as TextView).text = info.filters.size.toString()
                // A price of 0 keeps the free layout. A price above 0, for example 25000, shows
                // the formatted price, hides the conditions link, relabels the confirm button and
                // shows the validation row.
                if (info.price > 0) {
                    (findViewById<View>(R.id.txt_price) as TextView).text = "${Helpers.formatNumber(info.price)} تومان"
                    findViewById<View>(R.id.txt_view_conditions).visibility = View.GONE
                    (findViewById<View>(R.id.btn_confirm) as Button).text = "خرید"
                    findViewById<View>(R.id.linear_validation).visibility = View.VISIBLE
                    (findViewById<View>(R.id.img_validation_hint) as ImageView).setOnClickListener {
                        Helpers.showToast(context, "حائز شرایط چه کسانی هستند")
                    }
                    (findViewById<View>(R.id.btn_validation) as Button).setOnClickListener {
                        // validation is the flag passed in from the server reply. Only when it is
                        // true does buyFilterModel run and the dialog close; otherwise a toast is
                        // shown.
                        if (validation) {
                            Helpers.buyFilterModel(context, info, navController, fragmentManager)
                            dismiss()
                        } else {
                            Helpers.showToast(context, "جهت خرید فیلتر حائز شرایط باید تایید هویت کنید.")
                        }
                    }
                }
                (findViewById<View>(R.id.txt_def) as TextView).apply {
                    text = info.def
                    movementMethod = ScrollingMovementMethod()
                }

                // This hides the conditions link whatever the price and shows the
                // hidden-conditions text in its place.
                if (info.hide_conditions) {
                    findViewById<View>(R.id.txt_view_conditions).visibility = View.GONE
                    findViewById<View>(R.id.txt_hide_conditions).visibility = View.VISIBLE
                }
                (findViewById<View>(R.id.txt_user_page) as TextView).setOnClickListener {
                    // The dialog is dismissed before navigating, so it does not stay over the user
                    // page, which receives user_id and username.
                    dismiss()
                    navController.navigate(R.id.navigation_user, bundleOf("user_id" to info.user_id, "username" to info.username))
                }
                (findViewById<View>(R.id.txt_view_conditions) as TextView).setOnClickListener {
                    // This dialog closes first, then the conditions dialog opens with the same
                    // info.
                    dismiss()
                    showConditionsDialog(context, info)
                }
                val btnConfirm = findViewById<View>(R.id.btn_confirm) as Button
                btnConfirm.setOnClickListener {
                    // Disabling the button and showing the progress view before the request blocks
                    // repeated sends. RegisterFilterModelCallback restores both when a reply or
                    // failure arrives while the dialog is still showing.
                    btnConfirm.isEnabled = false
                    findViewById<View>(R.id.progress_verify).visibility = View.VISIBLE
                    // Inside apply, this is the Dialog itself, which the callback uses to find
                    // views and dismiss.
                    RetrofitClient.createService(CallFilterModel::class.java).verifyFilterModelCode(info.share_code)
                        .enqueue(RegisterFilterModelCallback(this, reloadFilterModel, root, btnConfirm, navController))
                }
                (findViewById<View>(R.id.btn_cancel) as Button).setOnClickListener { dismiss() }
            }
            dialog.show()
        }

        /**
         * Returns the label of the largest threshold that count reaches, checked from the top
         * down. For example, 750 gives "500+", 1_000_000 or more gives "1M+", and anything below
         * 10, including negatives, gives the fallback text.
         */
        fun formatCount(count: Int): String {
            return when {
                count >= 1_000_000 -> "1M+"
                count >= 500_000 -> "500K+"
                count >= 200_000 -> "200K+"
                count >= 100_000 -> "100K+"
                count >= 50_000 -> "50K+"
                count >= 20_000 -> "20K+"
                count >= 10_000 -> "10K+" // 10,000
                count >= 5_000 -> "5K+" // 5,000
                count >= 2_000 -> "2K+" // 2,000
                count >= 1_000 -> "1K+" // 1,000
                count >= 500 -> "500+" // 500
                count >= 200 -> "200+" // 200
                count >= 100 -> "100+" // 100
                count >= 50 -> "50+" // 50
                count >= 20 -> "20+" // 20
                count >= 10 -> "10+" // 10
                else -> "کمتر از 10"
            }
        }

        /**
         * Writes true only when checked is true and never writes false. It always returns the
         * stored flag, which is false if nothing was ever written.
         */
        fun rememberAgreement(context: Context, checked: Boolean = false): Boolean {
            PreferenceManager.getDefaultSharedPreferences(context)
                .apply { if (checked) io.netty.util.internal.SharedHelpers.putBoolean(this, "filter_agreement", true) }.run {
                    return getBoolean("filter_agreement", false)
                }
        }

        fun registerFilterModel(context: Context,
                                root: View,
                                navController: NavController,
                                filterModelCode: String,
                                fragmentManager: FragmentManager? = null) {
            // A missing current user or a blank phone number counts as unregistered: the app
            // navigates to registration, shows a warning and logs an event, and sends no request.
            if (AppState.currentUser?.phoneNumber.isNullOrBlank()) {
                navController.navigate(R.id.navigation_register)
                SnackbarHelper.showWarningShort(root, "برای ثبت فیلتر باید ثبت نام کنید")
                Helpers.logEvent("Add FilterModel Register Alert")
            } else {
                // The reply is handled by AddFilterModelCallback, which needs the same context,
                // root, navController and fragmentManager to open the info dialog.
                RetrofitClient.createService(CallFilterModel::class.java).verifyFilterModelCode(filterModelCode, true).enqueue(AddFilterModelCallback(context, root, navController, fragmentManager))
            }
        }
    }
}

/**
 * Turns the reply to registerFilterModel's verification into the info dialog or a snackbar on
 * root.
 */
private class AddFilterModelCallback(private val context: Context, private val root: View, private val navController: NavController, private val fragmentManager: FragmentManager?) : Callback<CallFilterModel.VerifyCodeResult> {

    override fun onFailure(call: Call<CallFilterModel.VerifyCodeResult>, throwable: Throwable) {
        SnackbarHelper.showErrorLong(root, "مشکلی در افزودن فیلتر به وجود آمد!")
    }

    override fun onResponse(call: Call<CallFilterModel.VerifyCodeResult>, response: Response<CallFilterModel.VerifyCodeResult>) {
        // If reading the body throws, the reply is dropped silently.
        val body = try {
            response.body()
        } catch (e: Exception) {
            return
        }
        val root = root
        try {
            if (body != null) {
                // result false carries the server's message, or a generic error if the message is
                // blank. result true with valid opens the info dialog. Otherwise a duplicate code
                // and an invalid code get separate warnings.
                if (body.result) {
                    if (body.valid) {
                        // No reloadFilterModel is passed, so a later successful registration from
                        // this dialog sets agreementAccepted instead of calling a reload.
                        FilterModelDialogs.showFilterModelInfo(context, root, navController, body.info, body.validation, fragmentManager = fragmentManager)
                    } else {
                        if (body.duplicate) {
                            SnackbarHelper.showWarningLong(root, "این کد قبلاً ثبت شده است!")
                        } else {
                            SnackbarHelper.showWarningLong(root, "کد نامعتبر است!")
                        }
                    }
                } else {
                    if (body.message.isNullOrBlank()) {
                        SnackbarHelper.showErrorLong(root, "مشکلی در افزودن فیلتر به وجود آمد!")
                    } else {
                        SnackbarHelper.showErrorLong(root, body.message!!)
                    }
                }
            } else {
                SnackbarHelper.showErrorLong(root, "مشکلی در افزودن فیلتر به وجود آمد!")
            }
        } catch (e: Exception) {
        }
    }
}

/**
 * Handles the reply to the info dialog's confirm request. Warnings appear inside the dialog's
 * constraint_layout, and the success message appears on root because the dialog is dismissed.
 */
class RegisterFilterModelCallback(private val dialog: Dialog, private val onDataChange: (() -> Unit)?, private val root: View, private val button: Button, private val navController: NavController) : Callback<CallFilterModel.VerifyCodeResult> {

    override fun onResponse(call: Call<CallFilterModel.VerifyCodeResult>, response: Response<CallFilterModel.VerifyCodeResult>) {
        // If the dialog has already closed, the reply is ignored, and the button and progress view
        // are left as they were.
        if (!dialog.isShowing) return
        try {
            val result = response.body()
            if (result != null) {
                if (result.result) {
                    if (result.valid) {
                        if (dialog.isShowing) dialog.dismiss()
                        // With a reload callback, the caller refreshes its data. Without one, the
                        // companion flag records the registration.
                        if (onDataChange != null) {
                            onDataChange.invoke()
                        } else {
                            FilterModelDialogs.agreementAccepted = true
                        }
                        SnackbarHelper.showSuccess(root, "فیلتر ثبت شد")
                        // The user's stored credit is replaced with the credit value from the
                        // reply.
                        AppState.currentUser!!.credit = result.credit
                    } else if (result.duplicate) {
                        SnackbarHelper.showWarningLong(dialog.findViewById<View>(R.id.constraint_layout), "قبلاً این فیلتر را ثبت کرده\u200cاید!")
                    } else if (result.credit_needed > 0) {
                        SnackbarHelper.showWarningLong(dialog.findViewById<View>(R.id.constraint_layout), "اعتبار کافی برای خرید این فیلتر ندارید!")
                        dialog.findViewById<Button>(R.id.btn_add_credit).apply {
                            visibility = Button.VISIBLE
                            setOnClickListener {
                                navController.navigate(R.id.navigation_addcredit, bundleOf("code" to result.discountCode, "credit_needed" to result.credit_needed))
                                dialog.dismiss()
                            }
                        }
                        dialog.findViewById<View>(R.id.relative_btn_confirm).visibility = View.GONE
                    }
                } else {
                    if (result.message.isNullOrBlank()) {
                        SnackbarHelper.showErrorLong(dialog.findViewById<View>(R.id.constraint_layout), "مشکلی در ثبت کد فیلتر به وجود آمد!")
                    } else {
                        SnackbarHelper.showErrorLong(dialog.findViewById<View>(R.id.constraint_layout), result.message!!)
                    }
                }
            } else {
                SnackbarHelper.showErrorLong(dialog.findViewById<View>(R.id.constraint_layout), "مشکلی در ثبت کد فیلتر به وجود آمد!")
            }
        } catch (e: Exception) {
        }
        // Runs after every branch, including a null body, so the button and progress view are
        // reset even when the dialog has just been dismissed.
        button.isEnabled = true
        dialog.findViewById<View>(R.id.progress_verify).visibility = View.GONE
    }

    /**
     * A network failure shows no message. It restores the button and progress view only while the
     * dialog is still showing.
     */
    override fun onFailure(call: Call<CallFilterModel.VerifyCodeResult>, throwable: Throwable) {
        dialog.apply {
            if (isShowing) {
                button.isEnabled = true
                findViewById<View>(R.id.progress_verify).visibility = View.GONE
            }
        }
    }
}
