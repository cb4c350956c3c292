/*
 * A click listener bound to one instrument and fragment. The kind chosen at construction decides
 * whether a click opens the buy or the sell screen.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.calls.InstrumentService.Instrument;
import ir.lorritor.bourse.ui.option.OptionChainFragment;

public final class OptionChainClickListener implements View.OnClickListener {
    public final int kind;
    public final Instrument instrument;
    public final OptionChainFragment fragment;

    public OptionChainClickListener(Instrument instrument, OptionChainFragment optionChainFragment, int i) {
        this.kind = i;
        this.instrument = instrument;
        this.fragment = optionChainFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 opens buy. Every other value, not only 1, opens sell.
        switch (this.kind) {
            case 0:
                OptionChainFragment.openBuyOptionInstrument(this.instrument, this.fragment, view);
                return;
            default:
                OptionChainFragment.openSellOptionInstrument(this.instrument, this.fragment, view);
                return;
        }
    }
}
