package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

/**
 * Orders put options by calcProfitPercent(true), the percent shown in the second profit column,
 * smallest first.
 */
class ByPercentExcludingPriceAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.calcProfitPercent(true), b.calcProfitPercent(true))
}
