package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.ny2

class OrientationListener(
    private val activity: GoldChartActivity,
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        // ny2.d receives the flag before the activity applies the orientation.
        ny2.d(activity, active)
        activity.setOrientation(active)
    }
}
