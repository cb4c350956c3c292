package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Swaps the arguments to give the largest max_buy_volume first at direction 0.
 */
class ByMaxBuyVolumeDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.max_buy_volume, a.max_buy_volume)
}
