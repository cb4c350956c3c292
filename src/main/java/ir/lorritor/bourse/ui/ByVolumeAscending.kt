package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by volume, smallest first; it is chosen for field 9 when the direction is
 * nonzero.
 */
class ByVolumeAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.volume, b.volume)
}
