package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by calcProfitPercent(true), largest first, for field 5 at direction 0.
 */
class ByPercentExcludingPriceDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.calcProfitPercent(true), a.calcProfitPercent(true))
}
