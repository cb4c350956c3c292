/*
 * Orders put options by daily_volume, largest first; the swapped arguments mean any null value
 * would sort last.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByDailyVolumeDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.daily_volume, a.daily_volume)
}
