package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonHorizontalComponent
import ir.prirarel.XChartView

/**
 * Passes any state change of its horizontal button to onAdjustmentSelected, with the activity,
 * settings listener, chart data, chart view and four buttons. It always adds the fixed index 2.
 * The other TimeFrameListener classes pass 0, 1 and 3.
 */
class TimeFrameListener2(
    val activity: XChartActivity,
    val chartController: XChartFunctions.Factory.ChartSettingsListener,
    val dataProvider: ir.lorritor.bourse.calls.InstrumentService.ChartResponse,
    val chartView: XChartView,
    val firstButton: XChartButtonHorizontalComponent,
    val secondButton: XChartButtonHorizontalComponent,
    val thirdButton: XChartButtonHorizontalComponent,
    val fourthButton: XChartButtonHorizontalComponent
) : XChartButtonHorizontalComponent.ActiveChangeListener {
    /**
     * The active flag is never read, so both activation and deactivation cause the call.
     */
    override fun onActiveChanged(active: Boolean) {
        XChartFunctions.Factory.onAdjustmentSelected(
            activity,
            chartController,
            dataProvider,
            chartView,
            firstButton,
            secondButton,
            thirdButton,
            fourthButton,
            2
        )
    }
}
