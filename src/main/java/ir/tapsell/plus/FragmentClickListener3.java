/*
 * A single click-listener class that serves many buttons of a strategy details screen. Each
 * instance holds the fragment and an integer action code, and onClick uses that code to choose
 * which static handler on StrategyDetailsFragment receives the fragment and the clicked view. One
 * class with a code takes the place of one listener class per button.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.ui.strategy.StrategyDetailsFragment;

public final class FragmentClickListener3 implements View.OnClickListener {

    /**
     * Fixed at construction. Each value from 0 to 11 picks its own handler, and every other value
     * picks the rating handler.
     */
    public final int action;
    public final StrategyDetailsFragment fragment;

    public FragmentClickListener3(StrategyDetailsFragment strategyDetailsFragment, int i) {
        this.action = i;
        this.fragment = strategyDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once, so exactly one handler runs per click. For example, action 6
        // calls onBuyClick and action 11 calls onCopyCodeClick.
        switch (action) {
            case 0:
                StrategyDetailsFragment.onValidationHintClick(fragment, view);
                return;
            case 1:
                StrategyDetailsFragment.onStar1Click(fragment, view);
                return;
            case 2:
                StrategyDetailsFragment.onStar2Click(fragment, view);
                return;
            case 3:
                StrategyDetailsFragment.onStar3Click(fragment, view);
                return;
            case 4:
                StrategyDetailsFragment.onStar4Click(fragment, view);
                return;
            case 5:
                StrategyDetailsFragment.onStar5Click(fragment, view);
                return;
            case 6:
                StrategyDetailsFragment.onBuyClick(fragment, view);
                return;
            case 7:
                StrategyDetailsFragment.onCommentsHeaderClick(fragment, view);
                return;
            case 8:
                StrategyDetailsFragment.onImgBuyConditionsClick(fragment, view);
                return;
            case 9:
                StrategyDetailsFragment.onImgSellConditionsClick(fragment, view);
                return;
            case 10:
                StrategyDetailsFragment.onRetryClick(fragment, view);
                return;
            case 11:
                StrategyDetailsFragment.onCopyCodeClick(fragment, view);
                return;
            // Catches 12 and any other code outside 0 to 11, including negative values, so an
            // unexpected code still runs onRateClick and never throws.
            default:
                StrategyDetailsFragment.onRateClick(fragment, view);
                return;
        }
    }
}
