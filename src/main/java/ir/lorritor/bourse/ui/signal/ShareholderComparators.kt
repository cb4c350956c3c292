package ir.lorritor.bourse.ui.signal

import ir.lorritor.bourse.calls.CallShareholder.ShareholderHistory
import kotlin.math.abs

// The sort orders of ShareholdersTodayFragment's sort spinner ("percent", "value", "name"), on the
// measures ShareholderTodayAdapter shows for each row.

/** Largest traded percent first: the size of the change between percentOld and percentNew. */
class PercentSortComparator : Comparator<ShareholderHistory> {
    override fun compare(a: ShareholderHistory, b: ShareholderHistory): Int =
        abs(b.percentNew - b.percentOld).compareTo(abs(a.percentNew - a.percentOld))
}

/** Largest traded value first: the volume change times instrumentP. */
class ValueSortComparator : Comparator<ShareholderHistory> {
    override fun compare(a: ShareholderHistory, b: ShareholderHistory): Int =
        (abs(b.valueNew - b.valueOld) * b.instrumentP).compareTo(abs(a.valueNew - a.valueOld) * a.instrumentP)
}

/** By symbol name, rows without one last. */
class NameSortComparator : Comparator<ShareholderHistory> {
    override fun compare(a: ShareholderHistory, b: ShareholderHistory): Int =
        compareValues(a.instrumentName ?: "\uFFFF", b.instrumentName ?: "\uFFFF")
}

/** The industries of the industry filter, (instrument code, industry name) pairs, by industry name. */
class IndustryComparator : Comparator<Pair<String, String>> {
    override fun compare(a: Pair<String, String>, b: Pair<String, String>): Int =
        compareValuesBy(a, b, { it.second }, { it.first })
}
