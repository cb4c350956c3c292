package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Sorts smallest maxBuyVolumeRaw first when the direction is nonzero.
 */
class ByMaxBuyVolumeAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.maxBuyVolumeRaw, b.maxBuyVolumeRaw)
}
