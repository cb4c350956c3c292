/*
 * One click listener class serves four actions on a strategy details screen. The mode fixed at
 * construction picks which static StrategyDetailsFragment handler receives the strategy, the
 * fragment and the clicked view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.calls.CallStrategy;
import ir.lorritor.bourse.ui.strategy.StrategyDetailsFragment;

public final class StrategyDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final CallStrategy.StrategyShare strategy;
    public final StrategyDetailsFragment fragment;

    public StrategyDetailsClickListener(StrategyDetailsFragment strategyDetailsFragment, CallStrategy.StrategyShare strategyShare, int i) {
        this.mode = i;
        this.fragment = strategyDetailsFragment;
        this.strategy = strategyShare;
    }

    /**
     * The two-argument form fixes mode 1, which routes clicks to the username handler.
     */
    public StrategyDetailsClickListener(StrategyDetailsFragment strategyDetailsFragment, CallStrategy.StrategyShare strategyShare) {
        this.mode = 1;
        this.strategy = strategyShare;
        this.fragment = strategyDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                StrategyDetailsFragment.onSellConditionsClick(this.strategy, this.fragment, view);
                return;
            case 1:
                StrategyDetailsFragment.onUsernameClick(this.strategy, this.fragment, view);
                return;
            case 2:
                StrategyDetailsFragment.onValidateClick(this.strategy, this.fragment, view);
                return;
            // Any mode other than 0, 1 or 2, such as 3 or -1, goes to the buy-conditions handler.
            default:
                StrategyDetailsFragment.onBuyConditionsClick(this.strategy, this.fragment, view);
                return;
        }
    }
}
