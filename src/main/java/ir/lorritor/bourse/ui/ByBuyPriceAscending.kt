/*
 * Orders put options by buy_price from lowest to highest, the ascending sort for the buy-price
 * column.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByBuyPriceAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(a.buy_price, b.buy_price)
}
