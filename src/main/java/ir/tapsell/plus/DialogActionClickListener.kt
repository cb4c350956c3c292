/*
 * Handles confirm taps in several dialogs. Four constructors pack differently typed arguments into
 * seven untyped slots, and onClick casts them back according to mode. The first constructor always
 * sets mode 0 and the third always sets mode 5, while the other two take mode from the caller.
 * Modes 2 to 4 hand the slots to fragment confirm handlers; modes 0, 1 and 5 do the work inline. A
 * slot whose type does not match its mode fails with a ClassCastException on the first click.
 */
package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TableLayout
import android.widget.TableRow
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.R
import ir.lorritor.bourse.RetrofitClient
import ir.lorritor.bourse.SnackbarHelper
import ir.lorritor.bourse.calls.CallStrategy
import ir.lorritor.bourse.ui.NewsFragment
import ir.lorritor.bourse.ui.SettingsDialogs
import ir.lorritor.bourse.ui.filtermodel.FilterModelFragment
import ir.lorritor.bourse.ui.strategy.StrategyDialogs
import ir.lorritor.bourse.ui.strategy.StrategyFragment
import ir.prirarel.XChartView

// One click listener shared by several dialogs; [mode] selects which action runs.
class DialogActionClickListener : View.OnClickListener {

    /**
     * Each slot's meaning depends on mode. For example, anchor is the snackbar root in mode 0 but
     * the header row in mode 1.
     */
    val mode: Int
    val source: Any?
    val owner: Any?
    val anchor: View
    val target: Any?
    val extra: Any?
    val host: Any?

    constructor(
        etName: EditText,
        rbReplace: RadioButton,
        anchor: View,
        chartView: XChartView,
        shareState: View,
        dialog: Dialog
    ) {
        // Template-save dialog: the name field, the replace choice, the chart and the dialog go
        // into their slots.
        this.mode = 0
        this.source = etName
        this.owner = rbReplace
        this.anchor = anchor
        this.target = chartView
        this.extra = shareState
        this.host = dialog
    }

    /**
     * Used for modes 2 and 4. Owner must then be a FilterModelFragment or a StrategyFragment
     * respectively.
     */
    constructor(
        fragment: Fragment,
        anchor: View,
        etCode: EditText,
        btnShare: Button,
        progressShare: ProgressBar,
        dialog: Dialog,
        mode: Int
    ) {
        this.mode = mode
        this.owner = fragment
        this.anchor = anchor
        this.source = etCode
        this.extra = btnShare
        this.target = progressShare
        this.host = dialog
    }

    constructor(
        share: CallStrategy.StrategyShare,
        context: Context,
        dialog: Dialog,
        reloadAction: (() -> Unit)?,
        anchor: View,
        navController: NavController
    ) {
        this.mode = 5
        this.source = share
        this.owner = context
        this.host = dialog
        this.extra = reloadAction
        this.anchor = anchor
        this.target = navController
    }

    /**
     * Used for modes 1 and 3. Owner is typed LinearLayout, so the TableLayout that mode 1 expects
     * fits here, because TableLayout extends LinearLayout.
     */
    constructor(
        source: Any?,
        owner: LinearLayout,
        anchor: View,
        extra: Any?,
        target: Any?,
        host: Any?,
        mode: Int
    ) {
        this.mode = mode
        this.source = source
        this.owner = owner
        this.anchor = anchor
        this.extra = extra
        this.target = target
        this.host = host
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val etName = source as EditText
                val rbReplace = owner as RadioButton
                val rootForSnackbar = anchor
                val chartView = target as XChartView
                val onTemplateShareState = extra as View
                val dialog = host as Dialog

                val templateName = etName.text.toString()
                val isReplace = rbReplace.isChecked

                // A blank name stops here and leaves the dialog open.
                if (templateName.isBlank()) {
                    SnackbarHelper.showMessage(rootForSnackbar, "نام قالب را وارد نکرده اید!")
                    return
                }

                // Matching is exact and case-sensitive. The call throws if the template list has
                // not been loaded.
                val duplicate = ChartTemplateManager.templates!!.firstOrNull { it.name == templateName }
                if (duplicate != null) {
                    SnackbarHelper.showMessage(rootForSnackbar, "نام قالب تکراری است!")
                } else {
                    // Before the rename, the chart's current content is written back under its old
                    // name, so those edits are not lost.
                    val currentTemplateContent = chartView.getCurrentTemp()
                    ChartTemplateManager.updateTemplate(
                        currentTemplateContent.templateName,
                        Gson().toJson(currentTemplateContent)
                    )

                    // The chart takes the new name before being serialised again, so the saved
                    // JSON carries the new name.
                    chartView.setTempName(templateName, isReplace)
                    val jsonContent = Gson().toJson(chartView.getCurrentTemp())

                    ChartTemplateManager.saveTemplate(templateName, jsonContent, true)

                    // Both the name dialog and the template manager's dialog are closed only after
                    // a successful save.
                    if (dialog.isShowing) dialog.dismiss()
                    if (ChartTemplateManager.dialog.isShowing) ChartTemplateManager.dialog.dismiss()
                }
            }
            1 -> {
                val levelRows = source as ArrayList<TableRow>
                // The row list is emptied together with the table, so afterwards it mirrors
                // exactly the rows added back below.
                levelRows.clear()
                val levelContainer = owner as TableLayout
                levelContainer.removeAllViews()
                val headerRow = anchor as TableRow
                levelContainer.addView(headerRow)
                val customRow = extra as TableRow
                levelContainer.addView(customRow)
                val chartSeries = target as ChartSeries
                // Level series start from their own default set and other series from the general
                // one. Either way, the values become a FloatArray for the row builder.
                val defaultLevels =
                    (if (chartSeries is SeriesTypeLevels) LevelNames.levelSeriesValues() else LevelNames.defaultLevelValues())
                        .map { it.toFloat() }
                        .toFloatArray()
                // Host must be a Context here.
                levelRows.addAll(SettingsDialogs.createLevelRows(chartSeries, host as Context, defaultLevels) as ArrayList<TableRow>)
                levelRows.forEach { levelContainer.addView(it) }
                Helpers.applyFontToViewGroup(levelContainer, false)
            }
            2 -> {
                FilterModelFragment.onConfirmClick(
                    owner as FilterModelFragment,
                    anchor,
                    source as EditText,
                    extra as Button,
                    target as ProgressBar,
                    host as Dialog,
                    v
                )
            }
            3 -> {
                NewsFragment.onConfirmClick(
                    source as LinearLayout,
                    owner as LinearLayout,
                    anchor,
                    extra as NewsFragment,
                    target as CheckBox,
                    host as BottomSheetDialog,
                    v
                )
            }
            4 -> {
                StrategyFragment.onConfirmClick(
                    owner as StrategyFragment,
                    anchor,
                    source as EditText,
                    extra as Button,
                    target as ProgressBar,
                    host as Dialog,
                    v
                )
            }
            else -> {
                val context = owner as Context
                val dialog = host as Dialog
                val anchorView = anchor
                val navController = target as NavController
                val share = source as CallStrategy.StrategyShare

                // A share with a positive price needs the user's agreement first. Without it, the
                // agreement dialog opens and no request is sent.
                if (share.price > 0 && !StrategyDialogs.checkAgreement(context)) {
                    StrategyDialogs.showAgreementDialog(context)
                    return
                }

                // The button is disabled and the progress shown before the request, so a second
                // tap cannot start another verification while one is pending.
                v.isEnabled = false
                val btnProgress = dialog.findViewById<View>(R.id.progress_verify) as View
                btnProgress.visibility = View.VISIBLE

                val shareCode = share.share_code
                val strategy = RetrofitClient.create(CallStrategy::class.java)
                // Throws if the share has no code. The callback gets the dialog, the optional
                // reload action, the anchor, the clicked button and the NavController, so it can
                // finish the flow.
                strategy.verifyStrategyCode(shareCode!!)
                    .enqueue(
                        StrategyDialogs.Companion.VerifyStrategyCallback(
                            dialog,
                            extra as (() -> Unit)?,
                            anchorView,
                            v,
                            navController
                        )
                    )
            }
        }
    }
}
