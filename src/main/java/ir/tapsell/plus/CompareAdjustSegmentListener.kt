package ir.tapsell.plus

import ir.lorritor.bourse.ui.instrument.CompareIndInsFragment

/** Compare ind/ins chart: the adjusted-prices segment (1 = adjusted) redraws the chart. */
class CompareAdjustSegmentListener(private val fragment: CompareIndInsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedAdjust = index == 1
        fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType)
    }
}
