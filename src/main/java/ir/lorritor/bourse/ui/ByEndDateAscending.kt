/*
 * Orders put options by the end_date string in ascending lexicographic order, for field 7 when the
 * direction is nonzero.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByEndDateAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption): Int =
        compareValues(a.end_date, b.end_date)
}
