package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by calcProfitPercent(), smallest first; the percent is recomputed for both
 * items on every comparison.
 */
class ByPercentAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.calcProfitPercent(), b.calcProfitPercent())
}
