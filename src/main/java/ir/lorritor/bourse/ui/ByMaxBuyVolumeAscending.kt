package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Sorts smallest max_buy_volume first when the direction is nonzero.
 */
class ByMaxBuyVolumeAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.max_buy_volume, b.max_buy_volume)
}
