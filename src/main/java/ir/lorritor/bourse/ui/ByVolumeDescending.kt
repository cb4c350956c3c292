package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by volume, largest first; it is chosen for field 9 at direction 0.
 */
class ByVolumeDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.volume, a.volume)
}
