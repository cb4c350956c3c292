/*
 * Meets the InstrumentFragment.CountListener contract while discarding every count it receives.
 */
package ir.lorritor.bourse.ui

import ir.lorritor.bourse.ui.instrument.InstrumentFragment

class EmptyInstrumentCountListener : InstrumentFragment.CountListener {
    override fun onCountChanged(count: Int) {
        // no implementation for counting
    }
}
