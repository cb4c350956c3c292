package ir.tapsell.plus

import ir.lorritor.bourse.ui.instrument.CompareIndInsFragment

/** Compare ind/ins chart: the value segment (volume or value) redraws the chart. */
class CompareValueSegmentListener(private val fragment: CompareIndInsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedChartValue = index
        fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType)
    }
}
