/*
 * Handles a click on one time-frame entry of a chart bottom sheet in three steps. It first clears
 * the selection state across the three vertical components and the nine TextView buttons. It then
 * activates the clicked view on the chart with an integer code, and finally closes the dialog.
 * Each instance is built for one entry, and its fixed index picks that code when the click
 * arrives, so a single class serves every button. The timeFrame holder is an ObjectRef shared with
 * whoever built the listener, so a string written into it by activateTimeFrame is visible to that
 * caller. Every branch runs the same three calls in the same order.
 */
package ir.tapsell.plus

import android.view.View
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog

import ir.lorritor.bourse.ui.XChartFunctions
import ir.lorritor.bourse.ui.XChartActivity
import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.prirarel.XChartView
import kotlin.jvm.internal.Ref

/**
 * Click handler for the time-frame buttons of the chart bottom sheet; [index] selects
 * the time-frame code applied to the chart.
 */
class TimeFrameClickListener(
    val dialog: BottomSheetDialog,
    val dailyButton: XChartButtonVerticalComponent,
    val weeklyButton: XChartButtonVerticalComponent,
    val monthlyButton: XChartButtonVerticalComponent,
    val button30Sec: TextView,
    val button1Min: TextView,
    val button2Min: TextView,
    val button5Min: TextView,
    val button10Min: TextView,
    val button15Min: TextView,
    val button30Min: TextView,
    val button1Hour: TextView,
    val button2Hour: TextView,
    val activity: XChartActivity,
    val chartView: XChartView,
    val timeFrame: Ref.ObjectRef<String>,
    val index: Int) : View.OnClickListener {

    /**
     * The view activated is the one passed in by the click, not one of the stored buttons. The
     * when on index only changes the code handed to activateTimeFrame.
     */
    override fun onClick(v: View?) {
        // Index to code: 0 through 5 give index plus one (index 3 gives 4), 6 gives 0, 7 gives 7,
        // and any other value, negative ones included, falls to else and gives 8.
        when(index) {
            0 -> {
                // The reset runs before activateTimeFrame, so whatever it changes on the buttons
                // and the activity is applied first and the activate call's changes to the clicked
                // view come last.
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Casting v to TextView throws if the click arrives with a null view or a view of
                // another type, so this listener must only be set on TextViews. Index 0 yields
                // code 1.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 1)

                // Dismissing comes last, so if either earlier call throws, the bottom sheet stays
                // open.
                dialog.dismiss()
            }

            1 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 1 yields code 2.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 2)

                dialog.dismiss()
            }

            2 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 2 yields code 3.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 3)

                dialog.dismiss()
            }

            3 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 3 yields code 4.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 4)

                dialog.dismiss()
            }

            4 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 4 yields code 5.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 5)

                dialog.dismiss()
            }

            5 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 5 yields code 6, the last case where the code is index plus one.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 6)

                dialog.dismiss()
            }

            6 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 6 yields code 0, breaking the index-plus-one pattern of the cases above
                // it.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 0)

                dialog.dismiss()
            }

            7 -> {
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // Index 7 yields code 7, equal to the index itself.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 7)

                dialog.dismiss()
            }

            else -> {
                // Every index not matched above lands here, for example 8, 12 or -1, so the
                // listener never skips the reset or the dismiss whatever index it was built with.
                XChartFunctions.resetTimeFrameSelection(
                    dailyButton,
                    weeklyButton,
                    monthlyButton,
                    button30Sec,
                    button1Min,
                    button2Min,
                    button5Min,
                    button10Min,
                    button15Min,
                    button30Min,
                    button1Hour,
                    button2Hour,
                    activity
                )

                // All unmatched indexes share code 8, so index 8 and index -1 activate the same
                // time frame.
                XChartFunctions.activateTimeFrame(chartView, timeFrame, v as TextView, 8)

                // The dialog is closed on this path too, matching every other branch.
                dialog.dismiss()
            }
        }
    }
}
