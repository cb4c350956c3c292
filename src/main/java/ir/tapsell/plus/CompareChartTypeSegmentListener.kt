package ir.tapsell.plus

import ir.lorritor.bourse.ui.instrument.CompareIndInsFragment

/** Compare ind/ins chart: the chart-type segment redraws with the picked type. */
class CompareChartTypeSegmentListener(private val fragment: CompareIndInsFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedChartType = index
        fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType)
    }
}
