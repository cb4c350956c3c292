package ir.tapsell.plus

import ir.lorritor.bourse.ui.instrument.ShareholdersHistoryChartFragment

/** Shareholder history chart: the time segment, longest range first (720 days) to 30 days. */
class w64(private val fragment: ShareholdersHistoryChartFragment) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.selectedDays = f90.SEGMENT_DAYS.getOrElse(index) { 30 }
        fragment.showResSup(fragment.ressup, fragment.selectedDays, fragment.selectedChartType)
    }
}
