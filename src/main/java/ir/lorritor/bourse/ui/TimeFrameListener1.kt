package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.prirarel.XChartView

/**
 * Passes any state change of its horizontal button to onAdjustmentSelected, with the activity,
 * settings listener, chart data, chart view and four buttons. It always adds the fixed index 1.
 * The other TimeFrameListener classes pass 0, 2 and 3.
 */
class TimeFrameListener1(
    val activity: XChartActivity,
    val chartController: XChartFunctions.Factory.ChartSettingsListener,
    val dataProvider: ir.lorritor.bourse.calls.InstrumentService.ChartResponse,
    val chartView: XChartView,
    val firstButton: XChartButtonHorizontalComponent,
    val secondButton: XChartButtonHorizontalComponent,
    val thirdButton: XChartButtonHorizontalComponent,
    val fourthButton: XChartButtonHorizontalComponent
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {

        // The active flag is never read, so both activation and deactivation cause the call.
        XChartFunctions.Factory.onAdjustmentSelected(
            activity,
            chartController,
            dataProvider,
            chartView,
            firstButton,
            secondButton,
            thirdButton,
            fourthButton,
            1
        )
    }
}
