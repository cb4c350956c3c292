package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.ThemeUtil

class OrientationListener(
    val activity: XChartActivity
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        // The new active state goes to ThemeUtil.setLandscape before activity.setOrientation receives it.
        ThemeUtil.setLandscape(activity, active)
        activity.setOrientation(active)
    }

}
