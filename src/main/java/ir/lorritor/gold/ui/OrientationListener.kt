package ir.lorritor.gold.ui

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.ThemeUtil

class OrientationListener(
    private val activity: GoldChartActivity,
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        // ThemeUtil.setLandscape receives the flag before the activity applies the orientation.
        ThemeUtil.setLandscape(activity, active)
        activity.setOrientation(active)
    }
}
