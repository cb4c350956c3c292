/*
 * Orders put options by buy_price from highest to lowest, by swapping the arguments given to
 * compareValues.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByBuyPriceDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.buy_price, a.buy_price)
}
