package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by the start_date string in ascending lexicographic order, for field 6 when
 * the direction is nonzero.
 */
class ByStartDateAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption): Int =
        compareValues(a.start_date, b.start_date)
}
