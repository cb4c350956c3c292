/*
 * Switches the chart to the daily time frame from the time-frame sheet. It stores the matching
 * label in a Ref shared with the other time-frame listeners. It then resets the sheet's buttons
 * and labels through ChartSheetHelper, marks the daily button active and closes the sheet.
 */
package ir.lorritor.gold.ui

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import ir.lorritor.bourse.XChartButtonVerticalComponent
import kotlin.jvm.internal.Ref
import ir.tapsell.plus.ResolutionTable
import ir.tapsell.plus.TimeFrame
import ir.prirarel.XChartView

/**
 * timeFrame is a mutable holder. Writing to element changes the value for every holder of the same
 * Ref.
 */
class DayTimeFrameListener(
    private val chart: XChartView,
    private val timeFrame: Ref.ObjectRef<String>,
    private val selectedButton: XChartButtonVerticalComponent,
    private val sheet: BottomSheetDialog,
    private val firstButton: XChartButtonVerticalComponent,
    private val secondButton: XChartButtonVerticalComponent,
    private val labelOne: TextView,
    private val labelTwo: TextView,
    private val labelThree: TextView,
    private val labelFour: TextView,
    private val labelFive: TextView,
    private val labelSix: TextView,
    private val activity: GoldChartActivity,
) : XChartButtonVerticalComponent.ActiveChangeListener {
    /**
     * Runs the same steps whatever the active flag is.
     */
    override fun onActiveChanged(active: Boolean) {
        chart.setTimeFrame(TimeFrame.d1)
        // ResolutionTable.getLabel(9, false) gives the stored value. The week and month listeners pass 10 and 11.
        timeFrame.element = ResolutionTable.getLabel(9, false)
        // The selected button goes first here, second in the week listener and third in the month
        // listener. This keeps one fixed slot order across the three listeners.
        ChartSheetHelper.deactivateButtons(
            selectedButton,
            firstButton,
            secondButton,
            labelOne,
            labelTwo,
            labelThree,
            labelFour,
            labelFive,
            labelSix,
            activity,
        )
        // Activation comes after the helper call, so the chosen button's state is set last before
        // the sheet closes.
        selectedButton.activate()
        sheet.dismiss()
    }
}
