package ir.lorritor.bourse.ui

import ir.lorritor.bourse.XChartButtonVerticalComponent
import ir.tapsell.plus.ny2

class OrientationListener(
    val activity: XChartActivity
) : XChartButtonVerticalComponent.ActiveChangeListener {
    override fun onActiveChanged(active: Boolean) {
        // The new active state goes to ny2.d before activity.setOrientation receives it.
        ny2.d(activity, active)
        activity.setOrientation(active)
    }

}
