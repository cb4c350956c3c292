/*
 * Orders put options by formattedInstrumentName in ascending order, which is the direction-0 sort
 * for the symbol column.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByFormattedNameAscending : Comparator<PutOptionService.PutOption> {
    override fun compare(a: PutOptionService.PutOption, b: PutOptionService.PutOption) =
        compareValues(
            a.formattedInstrumentName,
            b.formattedInstrumentName
        )
}
