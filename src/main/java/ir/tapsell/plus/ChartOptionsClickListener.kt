/*
 * Handles clicks for a chart's time-frame bottom sheet and its chart options dialog, choosing the
 * behaviour from the action number fixed when the listener is built. For actions 0 to 5 it resets
 * every time-frame button through ChartSheetHelper, hands the clicked TextView and the shared
 * time-frame holder to XChartFunctions.activateTimeFrame, then closes the sheet. For any other
 * action it reads the dialog's spinners and check boxes and turns spinner positions into option
 * codes. It writes the check box states to ResSupSettings.prefs, passes the same values to the
 * chart's applyChartOptions, and closes the dialog last.
 */
package ir.tapsell.plus

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.netty.util.internal.SharedHelpers
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.bourse.ui.ressup.ResSupSettings
import ir.lorritor.gold.ui.GoldChartActivity
import ir.lorritor.gold.ui.ChartSheetHelper
import kotlin.jvm.internal.Ref

/**
 * One listener type serves two dialogs, so every constructor slot is loosely typed and reread per
 * action. Actions 0..5 expect a BottomSheetDialog, three XChartButtonVerticalComponent views, six
 * plain TextViews, a GoldChartActivity, an ir.prirarel.XChartView and the
 * Ref.ObjectRef<String> holder of the time frame text. Any other action
 * expects Spinners in the first four slots, CheckBoxes in the next seven, then a ChartFunction and
 * a Dialog. A value of the wrong type for the chosen action is not caught when the listener is
 * built; it fails its cast with ClassCastException on the first click.
 */
class ChartOptionsClickListener(
    val dialog: KeyEvent.Callback,
    val dailyButton: ViewGroup,
    val weeklyButton: ViewGroup,
    val monthlyButton: ViewGroup,
    val button5m: TextView,
    val button10m: TextView,
    val button15m: TextView,
    val button30m: TextView,
    val button1h: TextView,
    val button2h: TextView,
    val activity: KeyEvent.Callback,
    val chartView: Any,
    val timeFrame: Any,
    val action: Int
) : View.OnClickListener {

    // Actions 0..5 pick a time frame (index 3..8); any other action applies the chart options dialog
    override fun onClick(view: View?) {
        // The six time-frame branches differ only in the index passed to activateTimeFrame (the same
        // highlight-and-apply as the gold sheet's selectTimeFrame), which is
        // always action + 3; for example, action 2 passes 5.
        when (action) {
            // Action 0 passes index 3. The casts below recover the concrete types from the loosely
            // typed fields, so one listener class can serve every button of the sheet.
            0 -> {
                val dialog = dialog as BottomSheetDialog
                val dailyButton = dailyButton as XChartButtonVerticalComponent
                val weeklyButton = weeklyButton as XChartButtonVerticalComponent
                val monthlyButton = monthlyButton as XChartButtonVerticalComponent
                // These six fields are already declared as TextView, so they are rebound without a
                // cast only to match the other locals.
                val button5m = button5m
                val button10m = button10m
                val button15m = button15m
                val button30m = button30m
                val button1h = button1h
                val button2h = button2h
                val activity = activity as GoldChartActivity
                val chartView = chartView as ir.prirarel.XChartView
                // ObjectRef is generic, and the type argument cannot be checked at runtime, so
                // this cast only checks the holder class and not that it holds a String.
                @Suppress("UNCHECKED_CAST")
                val timeFrame = timeFrame as Ref.ObjectRef<String>
                // ChartSheetHelper is an object, so this is a reference to its single instance and
                // not a new helper.
                val helper = ChartSheetHelper
                // Every time-frame button is reset before activateTimeFrame gets the clicked view,
                // so the reset cannot undo what activateTimeFrame then does to that view.
                helper.deactivateButtons(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button5m,
                    button10m,
                    button15m,
                    button30m,
                    button1h,
                    button2h,
                    activity
                )
                // The clicked view itself becomes the active button, so this listener must be set
                // on a TextView; a null view fails the cast before anything else runs.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, view as TextView, 3)
                // Dismissal comes after activation, so if activateTimeFrame throws, the sheet
                // stays open and no time frame appears chosen.
                dialog.dismiss()
            }
            // Action 1 repeats the same reset, activate and dismiss steps, passing index 4.
            1 -> {
                val dialog = dialog as BottomSheetDialog
                val dailyButton = dailyButton as XChartButtonVerticalComponent
                val weeklyButton = weeklyButton as XChartButtonVerticalComponent
                val monthlyButton = monthlyButton as XChartButtonVerticalComponent
                val button5m = button5m
                val button10m = button10m
                val button15m = button15m
                val button30m = button30m
                val button1h = button1h
                val button2h = button2h
                val activity = activity as GoldChartActivity
                val chartView = chartView as ir.prirarel.XChartView
                @Suppress("UNCHECKED_CAST")
                val timeFrame = timeFrame as Ref.ObjectRef<String>
                val helper = ChartSheetHelper
                helper.deactivateButtons(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button5m,
                    button10m,
                    button15m,
                    button30m,
                    button1h,
                    button2h,
                    activity
                )
                // Index 4 is action 1 plus 3.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, view as TextView, 4)
                dialog.dismiss()
            }
            // Action 2 repeats the same steps, passing index 5.
            2 -> {
                val dialog = dialog as BottomSheetDialog
                val dailyButton = dailyButton as XChartButtonVerticalComponent
                val weeklyButton = weeklyButton as XChartButtonVerticalComponent
                val monthlyButton = monthlyButton as XChartButtonVerticalComponent
                val button5m = button5m
                val button10m = button10m
                val button15m = button15m
                val button30m = button30m
                val button1h = button1h
                val button2h = button2h
                val activity = activity as GoldChartActivity
                val chartView = chartView as ir.prirarel.XChartView
                @Suppress("UNCHECKED_CAST")
                val timeFrame = timeFrame as Ref.ObjectRef<String>
                val helper = ChartSheetHelper
                helper.deactivateButtons(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button5m,
                    button10m,
                    button15m,
                    button30m,
                    button1h,
                    button2h,
                    activity
                )
                XChartFunctions.activateTimeFrame(chartView, timeFrame, view as TextView, 5)
                dialog.dismiss()
            }
            // Action 3 repeats the same steps, passing index 6.
            3 -> {
                val dialog = dialog as BottomSheetDialog
                val dailyButton = dailyButton as XChartButtonVerticalComponent
                val weeklyButton = weeklyButton as XChartButtonVerticalComponent
                val monthlyButton = monthlyButton as XChartButtonVerticalComponent
                val button5m = button5m
                val button10m = button10m
                val button15m = button15m
                val button30m = button30m
                val button1h = button1h
                val button2h = button2h
                val activity = activity as GoldChartActivity
                val chartView = chartView as ir.prirarel.XChartView
                @Suppress("UNCHECKED_CAST")
                val timeFrame = timeFrame as Ref.ObjectRef<String>
                val helper = ChartSheetHelper
                helper.deactivateButtons(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button5m,
                    button10m,
                    button15m,
                    button30m,
                    button1h,
                    button2h,
                    activity
                )
                XChartFunctions.activateTimeFrame(chartView, timeFrame, view as TextView, 6)
                dialog.dismiss()
            }
            // Action 4 repeats the same steps, passing index 7.
            4 -> {
                val dialog = dialog as BottomSheetDialog
                val dailyButton = dailyButton as XChartButtonVerticalComponent
                val weeklyButton = weeklyButton as XChartButtonVerticalComponent
                val monthlyButton = monthlyButton as XChartButtonVerticalComponent
                val button5m = button5m
                val button10m = button10m
                val button15m = button15m
                val button30m = button30m
                val button1h = button1h
                val button2h = button2h
                val activity = activity as GoldChartActivity
                val chartView = chartView as ir.prirarel.XChartView
                @Suppress("UNCHECKED_CAST")
                val timeFrame = timeFrame as Ref.ObjectRef<String>
                val helper = ChartSheetHelper
                helper.deactivateButtons(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button5m,
                    button10m,
                    button15m,
                    button30m,
                    button1h,
                    button2h,
                    activity
                )
                XChartFunctions.activateTimeFrame(chartView, timeFrame, view as TextView, 7)
                dialog.dismiss()
            }
            // Action 5 repeats the same steps, passing index 8, the highest index these branches
            // send.
            5 -> {
                val dialog = dialog as BottomSheetDialog
                val dailyButton = dailyButton as XChartButtonVerticalComponent
                val weeklyButton = weeklyButton as XChartButtonVerticalComponent
                val monthlyButton = monthlyButton as XChartButtonVerticalComponent
                val button5m = button5m
                val button10m = button10m
                val button15m = button15m
                val button30m = button30m
                val button1h = button1h
                val button2h = button2h
                val activity = activity as GoldChartActivity
                val chartView = chartView as ir.prirarel.XChartView
                @Suppress("UNCHECKED_CAST")
                val timeFrame = timeFrame as Ref.ObjectRef<String>
                val helper = ChartSheetHelper
                helper.deactivateButtons(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button5m,
                    button10m,
                    button15m,
                    button30m,
                    button1h,
                    button2h,
                    activity
                )
                XChartFunctions.activateTimeFrame(chartView, timeFrame, view as TextView, 8)
                dialog.dismiss()
            }
            else -> {
                // For this action the constructor slots are reused in order: four Spinners, seven
                // CheckBoxes (the last one arrives in the activity slot), the chart in chartView
                // and the dialog in timeFrame.
                val spinnerTime = dialog as Spinner
                val spinnerDailyWeekly = dailyButton as Spinner
                val spinnerChartType = weeklyButton as Spinner
                val spinnerAdjust = monthlyButton as Spinner
                val checkShowRessup = button5m as CheckBox
                val checkShowRessupStatic = button10m as CheckBox
                val checkShowVolume = button15m as CheckBox
                val checkShowLog = button30m as CheckBox
                val checkFibLog = button1h as CheckBox
                val checkShowMarker = button2h as CheckBox
                val checkDefaultLandscape = activity as CheckBox
                val chartViewFunction = chartView as ChartFunction
                val settingsDialog = timeFrame as Dialog
                // Positions 1 to 6 map to 60, 90, 180, 270, 360 and 720. Position 0, the
                // AdapterView value -1 for no selection, or any position above 6 falls through to
                // 30; for example, position 3 yields 180.
                val timeFrameMinutes = when (spinnerTime.selectedItemPosition) {
                    1 -> 60
                    2 -> 90
                    3 -> 180
                    4 -> 270
                    5 -> 360
                    6 -> 720
                    else -> 30
                }
                // This position is passed on unmapped, so it is -1 when nothing is selected.
                val dailyWeeklyPosition = spinnerDailyWeekly.selectedItemPosition
                // The mapping is not in position order: position 1 gives 2, position 2 gives 0,
                // position 3 gives 3, and position 0 or any other value gives 1.
                val chartTypeValue = when (spinnerChartType.selectedItemPosition) {
                    1 -> 2
                    2 -> 0
                    3 -> 3
                    else -> 1
                }
                // Only position 1 turns this off; position 0, no selection (-1) and any later
                // position all give true.
                val adjustForInflation = spinnerAdjust.selectedItemPosition != 1
                // Each check box is read once into a local, so the values written to preferences
                // match exactly those passed to applyChartOptions.
                val showRessup = checkShowRessup.isChecked
                val showRessupStatic = checkShowRessupStatic.isChecked
                val showVolume = checkShowVolume.isChecked
                val showLog = checkShowLog.isChecked
                val setFibonacciLog = checkFibLog.isChecked
                val showBuySellMarker = checkShowMarker.isChecked
                val defaultLandscape = checkDefaultLandscape.isChecked

                // Each stored key takes a fixed suffix: 0 holds showRessup, 1 showRessupStatic, 2
                // showVolume, 3 showLog, 4 setFibonacciLog and 7 showBuySellMarker.
                SharedHelpers.putBoolean(
                    ResSupSettings.prefs,
                    "options_show_0",
                    showRessup
                )
                SharedHelpers.putBoolean(
                    ResSupSettings.prefs,
                    "options_show_1",
                    showRessupStatic
                )
                SharedHelpers.putBoolean(
                    ResSupSettings.prefs,
                    "options_show_2",
                    showVolume
                )
                SharedHelpers.putBoolean(
                    ResSupSettings.prefs,
                    "options_show_3",
                    showLog
                )
                SharedHelpers.putBoolean(
                    ResSupSettings.prefs,
                    "options_show_4",
                    setFibonacciLog
                )
                // The marker state is stored under suffix 7, which does not follow the order of
                // the earlier keys.
                SharedHelpers.putBoolean(
                    ResSupSettings.prefs,
                    "options_show_7",
                    showBuySellMarker
                )
                // This key is written through a SharedPreferences editor directly; apply() updates
                // the in-memory preferences at once and writes to disk in the background, so a
                // read right after sees the new value.
                ResSupSettings.prefs.edit().putBoolean("options_show_6", defaultLandscape).apply()

                // The arguments keep this order: minutes, the raw daily/weekly position, the chart
                // type code, the inflation flag, the four display check boxes, the constant true,
                // and the landscape flag.
                chartViewFunction.applyChartOptions(
                    timeFrameMinutes,
                    dailyWeeklyPosition,
                    chartTypeValue,
                    adjustForInflation,
                    showRessup,
                    showRessupStatic,
                    showVolume,
                    showLog,
                    true,
                    defaultLandscape
                )
                // The settings dialog closes only after the preferences are written and the
                // options are applied, so an exception in either step leaves it open.
                settingsDialog.dismiss()
            }
        }
    }
}
