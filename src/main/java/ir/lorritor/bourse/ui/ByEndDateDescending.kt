/*
 * Orders put options by the end_date string in descending lexicographic order, for field 7 at
 * direction 0.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByEndDateDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption): Int =
        compareValues(b.end_date, a.end_date)
}
