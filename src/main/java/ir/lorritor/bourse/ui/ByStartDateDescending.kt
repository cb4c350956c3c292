package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by the start_date string in descending lexicographic order, for field 6 at
 * direction 0.
 */
class ByStartDateDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption): Int =
        compareValues(b.start_date, a.start_date)
}
