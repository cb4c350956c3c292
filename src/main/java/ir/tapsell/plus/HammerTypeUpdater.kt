package ir.tapsell.plus

import ir.lorritor.bourse.ui.signal.GeneralSignalsFragment

/**
 * Stores the chosen hammer type on the fragment and redraws the general
 * signals if they have already been loaded.
 */
class HammerTypeUpdater(val fragment: GeneralSignalsFragment) : (Int) -> Unit {
    override operator fun invoke(type: Int) {
        fragment.hammerType = type
        // If no signals are loaded yet, only the type is stored and nothing is redrawn.
        fragment.globalGeneralSignals?.let { fragment.showGeneralSignals2(it) }
    }
}
