/*
 * Orders put options by daily_volume, smallest first; compareValues would place a null value
 * before any other value.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByDailyVolumeAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.daily_volume, b.daily_volume)
}
