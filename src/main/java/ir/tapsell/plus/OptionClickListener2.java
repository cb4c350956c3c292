/*
 * One click listener class shared by several option strategy rows. The action code picks which
 * static OptionStrategyFragment handler receives the fragment, the row's item and the clicked
 * view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.calls.OptionApi;
import ir.lorritor.bourse.ui.option.OptionStrategyFragment;

public final class OptionClickListener2 implements View.OnClickListener {
    public final int action;
    public final OptionStrategyFragment fragment;
    public final OptionApi.OptionAssistantStrategyCovered item;

    public OptionClickListener2(OptionStrategyFragment optionStrategyFragment, OptionApi.OptionAssistantStrategyCovered optionAssistantStrategyCovered, int i) {
        this.action = i;
        this.fragment = optionStrategyFragment;
        this.item = optionAssistantStrategyCovered;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 each select their own handler, and every other value, negatives
        // included, falls to the chart click handler; for example, 3 or 7.
        switch (this.action) {
            case 0:
                OptionStrategyFragment.onStrategyItemClick(this.fragment, this.item, view);
                return;
            case 1:
                OptionStrategyFragment.onCoveredRowClick(this.fragment, this.item, view);
                return;
            case 2:
                OptionStrategyFragment.onMarriedRowClick(this.fragment, this.item, view);
                return;
            default:
                OptionStrategyFragment.onMarriedRowChartClick(this.fragment, this.item, view);
                return;
        }
    }
}
