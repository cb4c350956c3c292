/*
 * One click listener for several screens, with seven untyped slots whose meaning depends on mode.
 * Each secondary constructor fixes which value goes into which slot for one mode, and onClick
 * casts the slots back to those types. Modes 0, 2, 3 and 4 pass the values and the clicked view to
 * a static handler on a fragment or activity. Mode 1 opens a confirm dialog, and any other mode
 * opens the chart's add sheet. A slot filled in the wrong order fails with a ClassCastException
 * only when the view is clicked, not when the listener is built.
 */
package ir.tapsell.plus

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.NavController

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.Helpers
import ir.lorritor.bourse.MainActivity
import ir.lorritor.bourse.R
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.calls.CallFilterModel
import ir.lorritor.bourse.calls.InstrumentService
import ir.lorritor.bourse.ui.ChartMenuApplyListener
import ir.lorritor.bourse.ui.ChartMenuResetListener
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.bourse.ui.filtermodel.NewFilterModelFragment
import ir.lorritor.broker.ui.BrokerChangeFragment
import ir.lorritor.gold.ui.GoldCreditsFragment
import ir.prirarel.XChartView
import kotlin.jvm.internal.Ref

/**
 * One [android.view.View.OnClickListener] shared by several screens; [mode]
 * selects which click handler runs with the captured values.
 */
class ClickDispatcher(
    val dialog: Any?,
    val control: View,
    val extra: Any?,
    val same: Any?,
    val owner: Any?,
    val model: Any?,
    val anchor: Any?,
    val mode: Int
) : View.OnClickListener {
    /**
     * Mode 1 slot order: context goes to dialog, rootView to control, filterModel to extra, button
     * to same, parentDialog to owner, onDone to model and navController to anchor.
     */
    constructor(
        context: Context, filterModel: CallFilterModel.FilterModelsShare, button: Button, parentDialog: Dialog,
        onDone: () -> Unit, rootView: View, navController: NavController
    ) : this(context, rootView, filterModel, button, parentDialog, onDone, navController, 1)

    /**
     * Mode 4 slot order: fragment goes to dialog, rootView to control, layout to extra, checkBox
     * to same, editText to owner, secondCheckBox to model and sheet to anchor.
     */
    constructor(
        fragment: NewFilterModelFragment, layout: ConstraintLayout, rootView: View, checkBox: CheckBox,
        editText: EditText, secondCheckBox: CheckBox, sheet: BottomSheetDialog
    ) : this(fragment, rootView, layout, checkBox, editText, secondCheckBox, sheet, 4)

    /**
     * Mode 0 slot order: fragment goes to dialog, rootView to control, view to extra, brokerInput
     * to same, editText to owner, textView to model and sheet to anchor.
     */
    constructor(
        fragment: BrokerChangeFragment, rootView: View, brokerInput: AutoCompleteTextView, editText: EditText,
        textView: TextView, view: View, sheet: BottomSheetDialog
    ) : this(fragment, rootView, view, brokerInput, editText, textView, sheet, 0)

    /**
     * Mode 2 slot order: holder goes to dialog, rootView to control, view to extra, creditApi to
     * same, fragment to owner, textView to model and sheet to anchor.
     */
    constructor(
        holder: Ref.ObjectRef<*>, rootView: View, textView: TextView, view: View, creditApi: CreditApi,
        fragment: GoldCreditsFragment, sheet: BottomSheetDialog
    ) : this(holder, rootView, view, creditApi, fragment, textView, sheet, 2)

    /**
     * Only the delegating modes pass v on to their handler; mode 1 and the chart sheet ignore
     * which view was clicked.
     */
    override fun onClick(v: View) {
        when (mode) {
            // The arguments are listed in the handler's own parameter order, which differs from
            // the slot order set by the mode 0 constructor.
            0 -> BrokerChangeFragment.onOrderConfirmClick(
                dialog as BrokerChangeFragment, control, same as AutoCompleteTextView, owner as EditText,
                model as TextView, extra as View, anchor as BottomSheetDialog, v
            )
            // Each click builds a new confirm dialog, so clicking twice opens two dialogs.
            1 -> {
                val context = dialog as Context
                val button = same as Button
                val parentDialog = owner as Dialog
                val navController = anchor as NavController
                val confirmDialog = Dialog(context, R.style.DialogTheme)
                confirmDialog.requestWindowFeature(1)
                confirmDialog.setContentView(R.layout.dialog_confirm)
                confirmDialog.setCancelable(true)
                Helpers.setButtonIcon(
                    context, confirmDialog.findViewById<Button>(R.id.btn_confirm), R.drawable.ic_done_black_24dp
                )
                Helpers.setButtonIcon(
                    context, confirmDialog.findViewById<Button>(R.id.btn_cancel), R.drawable.ic_close_red_24dp
                )
                Helpers.applyFontToViewGroup(confirmDialog.findViewById<ViewGroup>(R.id.constraint_layout), false)
                val filterModel = extra as CallFilterModel.FilterModelsShare
                // The message word depends only on the sign of price: a price of 25 picks the
                // first string, while 0 or a negative price picks the second.
                val action = if (filterModel.price > 0) "\u062e\u0631\u06cc\u062f" else "\u062b\u0628\u062a"
                (confirmDialog.findViewById<View>(R.id.txt_message) as TextView).text =
                    "\u0622\u06cc\u0627 \u0627\u0632 " + action +
                        " \u0641\u06cc\u0644\u062a\u0631 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u061f"
                // The confirm button gets the parent dialog, the onDone callback from the model
                // slot, the root view and the nav controller, so it can carry on after the user
                // confirms.
                @Suppress("UNCHECKED_CAST")
                (confirmDialog.findViewById<View>(R.id.btn_confirm) as Button).setOnClickListener(
                    FilterConfirmClickListener(
                        confirmDialog, filterModel, context, button, parentDialog, model as () -> Unit,
                        control, navController
                    )
                )
                (confirmDialog.findViewById<View>(R.id.btn_cancel) as Button)
                    .setOnClickListener(DialogDismissListener2(confirmDialog, 11))
                // The dialog is shown only after both buttons have their listeners.
                confirmDialog.show()
            }
            2 -> GoldCreditsFragment.onConfirmClick(
                dialog as Ref.ObjectRef<*>, control, model as TextView, extra as View, same as CreditApi,
                owner as GoldCreditsFragment, anchor as BottomSheetDialog, v
            )
            // Mode 3 has no secondary constructor, so the caller fills all seven slots in this
            // order through the primary constructor.
            3 -> MainActivity.onOptionButtonClick(
                dialog as Ref.IntRef, control as ImageButton, extra as ImageButton, same as ImageButton,
                owner as ImageButton, model as ImageButton, anchor as Dialog, v
            )
            4 -> NewFilterModelFragment.onShareConfirmClick(
                dialog as NewFilterModelFragment, extra as ConstraintLayout, control, same as CheckBox,
                owner as EditText, model as CheckBox, anchor as BottomSheetDialog, v
            )
            else -> {
                // Any mode other than 0 to 4 lands here and expects the chart values set through
                // the primary constructor; owner, model and anchor may be null.
                val activity = dialog as XChartActivity
                val chartView = control as XChartView
                val chart = extra as InstrumentService.ChartResponse
                val settingsListener = same as XChartFunctions.Factory.ChartSettingsListener
                val watcherData = owner as String?
                val noteExtra = anchor as String?
                val sheetView = activity.layoutInflater.inflate(R.layout.sheet_xchart_add, null)
                Helpers.applyFontToViewGroup(sheetView as ViewGroup)
                val sheet = BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme)
                sheet.setCancelable(true)
                sheet.setContentView(sheetView)
                XChartFunctions.limitSheetWidth(activity, sheet)
                Helpers.applyDialogWindowFlags(sheet)
                // The sheet is shown first, and only then are its dismiss animation and behavior
                // state set.
                sheet.show()
                sheet.dismissWithAnimation = true
                sheet.behavior.state = 3
                (sheetView.findViewById<View>(R.id.btn_draw_line) as XChartButtonVerticalComponent)
                    .setXChartButtonClickListener(ChartMenuApplyListener(activity, chartView, chart, sheet))
                (sheetView.findViewById<View>(R.id.btn_indicator) as XChartButtonVerticalComponent)
                    .setXChartButtonClickListener(ChartMenuResetListener(activity, chartView, chart, sheet))

                val templateHeader = sheetView.findViewById<View>(R.id.txt_template_header) as TextView
                val templateImage = sheetView.findViewById<View>(R.id.img_template) as ImageView
                // Only the template header gets the chart settings listener; the other rows are
                // wired from different values.
                templateHeader.setOnClickListener(ClickDispatcher8(16, activity, chartView, sheet, settingsListener))
                // Each image forwards to its header through ViewProxyClickListener, with its own
                // index from 1 to 5.
                templateImage.setOnClickListener(ViewProxyClickListener(templateHeader, 1))

                val watcherHeader = sheetView.findViewById<View>(R.id.txt_watcher_header) as TextView
                val watcherImage = sheetView.findViewById<View>(R.id.img_watcher) as ImageView
                // The watcher row takes its data from the owner slot and also gets its own image
                // view; handler index 5 separates it from the note row, which uses 6.
                watcherHeader.setOnClickListener(
                    ClickHandler4(activity, sheetView, watcherData, watcherImage, sheet, 5)
                )
                watcherImage.setOnClickListener(ViewProxyClickListener(watcherHeader, 2))

                val noteHeader = sheetView.findViewById<View>(R.id.txt_note_header) as TextView
                val noteImage = sheetView.findViewById<View>(R.id.img_note) as ImageView
                val noteData = model as String?
                noteHeader.setOnClickListener(
                    ClickHandler4(activity, sheetView, noteData, noteExtra, sheet, 6)
                )
                noteImage.setOnClickListener(ViewProxyClickListener(noteHeader, 3))
                // When the model slot is null, the group is hidden, but the note listeners above
                // are still attached.
                if (noteData == null) {
                    (sheetView.findViewById<View>(R.id.group_watcher_note) as Group).visibility = 8
                }

                val screenshotHeader = sheetView.findViewById<View>(R.id.txt_screenshot_header) as TextView
                val screenshotImage = sheetView.findViewById<View>(R.id.img_screenshot) as ImageView
                // Screenshot and analysis share one listener class and differ only by the index, 0
                // or 1.
                screenshotHeader.setOnClickListener(ChartSheetActionListener(activity, sheet, 0))
                screenshotImage.setOnClickListener(ViewProxyClickListener(screenshotHeader, 4))

                val analysisHeader = sheetView.findViewById<View>(R.id.txt_analysis_header) as TextView
                val analysisImage = sheetView.findViewById<View>(R.id.img_analysis) as ImageView
                analysisHeader.setOnClickListener(ChartSheetActionListener(activity, sheet, 1))
                analysisImage.setOnClickListener(ViewProxyClickListener(analysisHeader, 5))

                (sheetView.findViewById<View>(R.id.txt_confirm) as TextView)
                    .setOnClickListener(DialogClickListener(sheet, 26))
            }
        }
    }
}
