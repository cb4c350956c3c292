/*
 * Switches the chart to the weekly time frame from the time-frame sheet. It stores the matching
 * label in the Ref shared with the day and month listeners. It then resets the sheet's buttons and
 * labels, activates the weekly button and dismisses the sheet.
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
 * Writing timeFrame.element replaces the value seen by every holder of this same Ref.
 */
class WeekTimeFrameListener(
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
        chart.setTimeFrame(TimeFrame.w1)
        // ResolutionTable.getLabel(10, false) gives the stored value. The day and month listeners pass 9 and 11.
        timeFrame.element = ResolutionTable.getLabel(10, false)
        // The selected button sits in the middle slot here, between the day and month buttons, the
        // same order the other two listeners keep.
        ChartSheetHelper.deactivateButtons(
            firstButton,
            selectedButton,
            secondButton,
            labelOne,
            labelTwo,
            labelThree,
            labelFour,
            labelFive,
            labelSix,
            activity,
        )
        // Activating after the helper call means the weekly button's state is set last, just
        // before the sheet is dismissed.
        selectedButton.activate()
        sheet.dismiss()
    }
}
