/*
 * Orders put options by instrument_ltp from highest to lowest, the sort for field 2 at direction
 * 0.
 */
package ir.lorritor.bourse.ui

import ir.tapsell.plus.PutOptionService

class ByInstrumentLtpDescending : Comparator<PutOptionService.PutOption> {
    override fun compare(
        a: PutOptionService.PutOption,
        b: PutOptionService.PutOption
    ) = compareValues(b.instrument_ltp, a.instrument_ltp)
}
