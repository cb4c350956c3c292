/*
 * Implements one View.OnClickListener whose behavior is chosen at construction by an integer mode,
 * so a single class serves buttons across adapters, fragments, dialogs and activities. The three
 * untyped slots owner, holder and payload carry whatever objects that mode needs. onClick casts
 * them to the types that mode expects, then either forwards them to a static handler or runs the
 * logic inline. Callers must pair each mode with arguments of the matching types, because a
 * mismatch only surfaces as a ClassCastException when the view is clicked. The inline branches
 * cover chart template creation, filter preset naming, navigation with bundled arguments, the
 * chart log-scale toggle and a settings reset.
 */
package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.AppState
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.adapters.ChatAdapter
import ir.lorritor.bourse.adapters.EducationArticlesAdapter
import ir.lorritor.bourse.adapters.GeneralSignalCategoriesAdapter
import ir.lorritor.bourse.adapters.GeneralSignalMaxDiffAdapter
import ir.lorritor.bourse.adapters.GeneralSignalResSupAdapter
import ir.lorritor.bourse.adapters.InboxAdapter
import ir.lorritor.bourse.adapters.IndustryAdapter
import ir.lorritor.bourse.adapters.NoteAdapter
import ir.lorritor.bourse.calls.ApiCallbacks
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.EducationApi
import ir.lorritor.bourse.calls.InboxService
import ir.lorritor.bourse.calls.ChartService
import ir.lorritor.bourse.calls.MembershipApi
import ir.lorritor.bourse.calls.NoteApi
import ir.lorritor.bourse.calls.UserApi
import ir.lorritor.bourse.databinding.GeneralSignalResSupRowBinding
import ir.lorritor.bourse.ui.SettingsDialogs
import ir.lorritor.bourse.ui.education.EducationWebviewFragment
import ir.lorritor.bourse.ui.filtermodel.CreateFilterModelFragment
import ir.lorritor.bourse.ui.filtermodel.FilterModelDialogs
import ir.lorritor.bourse.ui.filtermodel.MultipleFilterModelAdvanceManager
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment
import ir.lorritor.bourse.ui.fundamental.FundDetailPages
import ir.lorritor.bourse.ui.social.SocialActions2
import ir.lorritor.bourse.ui.strategy.NewStrategyFragment
import ir.lorritor.bourse.ui.user.MembershipFragment
import ir.lorritor.gold.MainGoldActivity
import ir.lorritor.gold.ui.GoldChartActivity
import ir.lorritor.gold.ui.ResetConfirmListener
import ir.prirarel.XChartView

// Dispatches a click to the handler selected by [mode].
class ClickHandler2(@JvmField val owner: Any?, @JvmField val mode: Int, @JvmField val holder: Any?, @JvmField val payload: Any?) : View.OnClickListener {

    /**
     * Secondary constructor that takes the holder first, typed as KeyEvent.Callback, and the mode
     * last. It reorders them into the primary constructor's owner, mode, holder, payload order.
     */
    constructor(callback: KeyEvent.Callback?, owner: Any?, payload: Any?, mode: Int) :
        this(owner, mode, callback, payload)

    /**
     * Fixes the mode at 27, storing the fragment as owner, the save-changes layout as holder and
     * the root view as payload; branch 27 unpacks them in that arrangement.
     */
    constructor(rootView: View?, owner: NewFilterModelFragment?, buttonSaveChanges: ConstraintLayout?) :
        this(owner, 27, buttonSaveChanges, rootView)

    /**
     * Chooses the branch by mode, and each cast inside a branch assumes the constructor received
     * objects of that branch's types. Any mode not listed, including unknown values, falls through
     * to the note-click handler in the else branch.
     */
    override fun onClick(v: View) {
        when (mode) {
            11 -> GeneralSignalCategoriesAdapter.onCategoryClick(owner as ApiCallbacks.GeneralSignalType, holder as GeneralSignalCategoriesAdapter, payload as GeneralSignalCategoriesAdapter.GeneralSignalCategoryViewHolder, v)
            17 -> InboxAdapter.onLinkClick(owner as InboxService.Inbox, holder as String, payload as InboxAdapter, v)
            14 -> GeneralSignalResSupAdapter.onBindRowClick(owner as GeneralSignalResSupAdapter, holder as GeneralSignalResSupAdapter.GeneralSignalViewHolder, payload as ApiCallbacks.GeneralSignal, v)
            12 -> GeneralSignalMaxDiffAdapter.openInstrument(owner as GeneralSignalMaxDiffAdapter, holder as GeneralSignalMaxDiffAdapter.GeneralSignalViewHolder, payload as ApiCallbacks.GeneralSignal, v)
            9 -> {
                val navController = holder as NavController
                val dialog = payload as Dialog
                val args = Bundle()
                // The credit from the verification result is passed under the key credit_needed
                // for the destination screen.
                args.putInt("credit_needed", (owner as CallFilterModel.VerifyCodeResult).credit)
                navController.navigate(R.id.navigation_credit, args)
                // The isShowing check skips the dismiss when the dialog is already closed.
                if (dialog.isShowing) dialog.dismiss()
            }
            13 -> GeneralSignalResSupAdapter.onResSupRowClick(owner as GeneralSignalResSupAdapter, holder as GeneralSignalResSupRowBinding, payload as ApiCallbacks.GeneralSignal, v)
            // Applies the indicator config with the flag true and closes the sheet; mode 4 calls
            // the same callback with false after resetting a style.
            3 -> {
                (owner as SettingsDialogs.SettingsApplyCallback).onSettingsApplied(holder as IndicatorConfig, true)
                (payload as BottomSheetDialog).dismiss()
            }
            7 -> {
                val navController = holder as NavController
                val dialog = payload as Dialog
                // The id argument is always an empty string, and the share record's user_id is
                // stored under both show_user_id and show_user_personal_id, while the username
                // becomes the title.
                val args = Bundle().apply {
                    putString("id", "")
                    val filterModelsShare = owner as CallFilterModel.FilterModelsShare
                    putString("title", filterModelsShare.username)
                    putString("show_user_id", filterModelsShare.user_id)
                    putString("show_user_personal_id", filterModelsShare.user_id)
                }
                navController.navigate(R.id.navigation_chat_personal_tabs, args)
                // The dialog is dismissed only after navigate has been called, so it stays open if
                // navigation throws.
                dialog.dismiss()
            }
            19 -> MainActivity.onMainAlertConfirmClick(
                owner as UserApi.Alert,
                holder as MainActivity,
                payload as Dialog,
                v,
            )
            5 -> EducationArticlesAdapter.onArticleClick(owner as EducationApi.EducationArticle, holder as EducationArticlesAdapter, payload as EducationArticlesAdapter.GeneralSignalCategoryViewHolder, v)
            6 -> EducationWebviewFragment.reloadPage(owner as EducationWebviewFragment, holder as WebView, payload as String, v)
            23 -> MainGoldActivity.onInputConfirmClick(owner as Dialog, holder as MainGoldActivity, payload as ApiService.AppMessage, v)
            // The payload is a Ref.ObjectRef, the box Kotlin uses for a captured mutable local, so
            // the filter code is read from its element at click time rather than when the listener
            // was built.
            1 -> ChatAdapter.onFilterCodeClick(owner as ChatAdapter, holder as ChatAdapter.ChatViewHolder, (payload as kotlin.jvm.internal.Ref.ObjectRef<*>).element as String, v)
            // The argument order differs from the slots: the payload root view goes first, then
            // the fragment owner, then the holder layout.
            27 -> NewFilterModelFragment.onSaveChangesClick(payload as View, owner as NewFilterModelFragment, holder as View, v)
            26 -> NewFilterModelFragment.onEditNameConfirmClick(owner as NewFilterModelFragment, holder as EditText, payload as Dialog, v)
            // Opening the new-template dialog is gated in three steps. Nothing happens while
            // ChartTemplateManager.templates is null, a user without an active membership gets a
            // warning, and a user at the membership's template limit gets a second warning.
            0 -> {
                val context = owner as Context
                val chartView = holder as XChartView
                val anchor = payload as View
                if (ChartTemplateManager.templates != null) {
                    // currentUser is force-unwrapped here, so this branch requires a signed-in
                    // user; mode 8 instead treats a null user as a non-member.
                    if (!AppState.currentUser!!.hasActiveMembership()) {
                        SnackbarHelper.showWarning(ChartTemplateManager.layout, "برای ثبت قالب باید اشتراک خریداری نمایید")
                        Helpers.logEvent("XChart Add Template Register Alert")
                    } else {
                        val limit = AppState.currentUser!!.getLimitFor(MembershipApi.LimitType.CHART_TEMPLATE)
                        // Example: with a limit of 3 and three saved templates, 3 >= 3 blocks
                        // creation, while two templates let the dialog open.
                        if (ChartTemplateManager.templates!!.size >= limit) {
                            SnackbarHelper.showWarning(ChartTemplateManager.layout, "به سقف تعداد قالب اشتراک خود رسیده\u200cاید")
                            Helpers.logEvent("XChart Add Template Limit")
                        } else {
                            // Builds a dialog without a title bar and applies the shared window
                            // flags and font. Confirm is wired to DialogActionClickListener, which
                            // receives the name field, the empty-template radio, the layout, the
                            // chart view and the anchor. Cancel is wired to DialogDismissListener2
                            // in its mode 1.
                            val dialog = Dialog(context, R.style.DialogTheme)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.dialog_new_chart_template)
                            Helpers.applyDialogWindowFlags(dialog)
                            dialog.setCancelable(true)
                            val contentLayout = dialog.findViewById(R.id.constraint_layout) as View
                            val nameInput = dialog.findViewById(R.id.edit_name) as EditText
                            val emptyTemplateRadio = dialog.findViewById(R.id.radio_template_empty) as RadioButton
                            Helpers.applyFontToViewGroup(dialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
                            (dialog.findViewById(R.id.btn_confirm) as Button).setOnClickListener(
                                DialogActionClickListener(nameInput, emptyTemplateRadio, contentLayout, chartView, anchor, dialog)
                            )
                            (dialog.findViewById(R.id.btn_cancel) as Button).setOnClickListener(DialogDismissListener2(dialog, 1))
                            dialog.show()
                        }
                    }
                }
            }
            2 -> CreateFilterModelFragment.onFilterTypeClick(owner as CreateFilterModelFragment, holder as CallFilterModel.FilterType, payload as ConditionKind, v)
            24 -> MembershipFragment.onApplyDiscountDialogClick(owner as MembershipFragment, holder as EditText, payload as BottomSheetDialog, v)
            // Validates the preset name typed in the owner EditText. An empty name or one longer
            // than 50 characters shows an error and leaves the dialog open. Otherwise the preset
            // is saved from the fragment's selected models and the dialog closes.
            25 -> {
                val fragment = holder as MultipleFilterModelAdvanceManager
                val name = (owner as EditText).text.toString()
                val dialog = payload as Dialog
                if (name.isNotEmpty()) {
                    // Example: a 50-character name passes this check, while a 51-character name
                    // shows the length error.
                    if (name.length <= 50) {
                        val ctx = fragment.context
                        val newPreset = FilterPresetManager.addPreset(ctx, name, fragment.selectedModels)
                        dialog.dismiss()
                        // A non-null preset becomes the fragment's selection and is persisted as
                        // the last selected id before the list refreshes with true. A null result
                        // refreshes with false and leaves selectedPresetId unchanged.
                        if (newPreset != null) {
                            fragment.selectedPresetId = newPreset.id
                            FilterPresetManager.setLastSelectedPresetId(ctx, fragment.selectedPresetId)
                            fragment.updatePresets(true)
                        } else {
                            fragment.updatePresets(false)
                        }
                    } else {
                        SnackbarHelper.showErrorLong(fragment.rootView, "نام حداکثر باید 50 کاراکتر باشد!")
                    }
                } else {
                    SnackbarHelper.showErrorLong(fragment.rootView, "نام را وارد نکرده اید!")
                }
            }
            // Unlike mode 0, a missing user is handled as a non-member here, and the warning is
            // anchored to the holder dialog's constraint_layout instead of a screen layout.
            8 -> {
                val dialog = holder as Dialog
                val context = owner as Context
                val user = AppState.currentUser
                if (user != null && user.hasActiveMembership()) {
                    FilterModelDialogs.showConditionsDialog(context, payload as CallFilterModel.FilterModelsShare)
                } else {
                    SnackbarHelper.showWarningLong(dialog.findViewById<View>(R.id.constraint_layout), "این ویژگی نیازمند خرید اشتراک می باشد")
                }
            }
            15 -> {
                val chartView = holder as XChartView
                val activity = payload as GoldChartActivity
                // The chart's log scale is toggled first, and isLogView is read again afterwards
                // so the tint reflects the new state: newUIBlue when log is on, newUILabelPrimary
                // when it is off.
                chartView.setEnableLog(!chartView.isLogView)
                val colorStateList: ColorStateList? = ContextCompat.getColorStateList(
                    activity,
                    if (chartView.isLogView) R.color.newUIBlue else R.color.newUILabelPrimary,
                )
                // The owner slot holds the icon whose tint is updated.
                ImageViewCompat.setImageTintList(owner as ImageView, colorStateList)
            }
            16 -> {
                val activity = owner as GoldChartActivity
                val chartView = holder as XChartView
                val sheet = payload as BottomSheetDialog
                // Only shows a confirmation dialog; any change to the chart or the sheet is left
                // to ResetConfirmListener, which receives both.
                SocialActions2.showConfirmDialog(
                    activity,
                    "حذف همه خطوط",
                    "آیا از حذف همه خطوط مطمئن هستید؟",
                    "حذف",
                    "انصراف",
                    ResetConfirmListener(chartView, sheet),
                )
            }
            18 -> IndustryAdapter.onGroupClick(owner as IndustryAdapter, holder as IndustryAdapter.GroupViewHolder, payload as ChartService.Industry, v)
            28 -> NewStrategyFragment.onNameDialogConfirm(owner as NewStrategyFragment, holder as EditText, payload as Dialog, v)
            4 -> {
                // Overwrites five fields of the style, setting the first two to 1.0 and 3.0 and
                // the rest to DefaultSizes constants. It then passes the style to the callback
                // with false and closes the sheet.
                val style = owner as ChartStyle2
                style.a = 1.0f
                style.b = 3.0f
                style.c = DefaultSizes.j
                style.d = DefaultSizes.c
                style.e = DefaultSizes.a
                (holder as SettingsDialogs.SettingsApplyCallback).onSettingsApplied(style, false)
                (payload as BottomSheetDialog).dismiss()
            }
            // The slot roles differ here: the fund page is the holder, the string map is the
            // payload, and the dividend year is the owner.
            10 -> (holder as FundDetailPages).showYearDetail(payload as Map<String, String>, owner as FundamentalApi.DividendYear)
            20 -> MainActivity.onResponsibilityConfirmClick(
                owner as Dialog,
                holder as CheckBox,
                payload as SharedPreferences,
                v,
            )
            // The payload is a nullable Boolean, which is forwarded as is without a null check.
            21 -> MainActivity.onBlockCloseClick(
                owner as MainActivity,
                holder as Dialog,
                payload as Boolean?,
                v,
            )
            22 -> MainActivity.onBlockSendClick(
                owner as MainActivity,
                holder as ConstraintLayout,
                payload as Dialog,
                v,
            )
            else -> NoteAdapter.onNoteClick(owner as NoteApi.Note, holder as NoteAdapter, payload as NoteAdapter.NoteViewHolder, v)
        }
    }
}
