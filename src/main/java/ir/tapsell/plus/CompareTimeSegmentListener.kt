package ir.tapsell.plus

import ir.lorritor.bourse.ui.instrument.CompareIndInsFragment

/** Compare ind/ins chart: the time segment, longest range first (720 days) to 30 days. */
class CompareTimeSegmentListener(private val fragment: CompareIndInsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedDays = SEGMENT_DAYS.getOrElse(index) { 30 }
        fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType)
    }

    companion object {
        val SEGMENT_DAYS = intArrayOf(720, 360, 270, 180, 90, 60, 30)
    }
}
