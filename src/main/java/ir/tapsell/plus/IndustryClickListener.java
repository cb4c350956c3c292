/*
 * Routes a click on an industry item to one of four IndustryAdapter handlers, chosen by a mode
 * fixed at construction. Each handler receives the adapter, the item and the clicked view.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.adapters.IndustryAdapter;
import ir.lorritor.bourse.calls.ChartService;

public final class IndustryClickListener implements View.OnClickListener {
    public final int mode;
    public final IndustryAdapter adapter;
    public final ChartService.Industry item;

    /**
     * The two-argument form always uses mode 0, the advanced-chart handler.
     */
    public IndustryClickListener(IndustryAdapter industryAdapter, ChartService.Industry industry) {
        this.mode = 0;
        this.adapter = industryAdapter;
        this.item = industry;
    }

    /**
     * Unlike the other constructor, this one takes the item before the adapter.
     */
    public IndustryClickListener(ChartService.Industry industry, IndustryAdapter industryAdapter, int mode) {
        this.mode = mode;
        this.item = industry;
        this.adapter = industryAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                IndustryAdapter.onAdvancedChartClicked(this.adapter, this.item, view);
                return;
            case 1:
                IndustryAdapter.onMarketFlowClicked(this.adapter, this.item, view);
                return;
            case 2:
                IndustryAdapter.onChatClicked(this.adapter, this.item, view);
                return;
            // Mode 3, and any other value outside 0 to 2, including negative values, reaches
            // onIndustryClicked.
            default:
                IndustryAdapter.onIndustryClicked(this.adapter, this.item, view);
                return;
        }
    }
}
