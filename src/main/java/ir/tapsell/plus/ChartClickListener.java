/*
 * One listener class serves both the edit and delete actions of a chart-template row. It captures
 * the adapter, the template and its position, and onClick forwards them with the clicked view to a
 * static adapter handler.
 */
package ir.tapsell.plus;

import android.view.View;

import ir.lorritor.bourse.adapters.ChartTemplateAdapter;

public final class ChartClickListener implements View.OnClickListener {
    // Selects which adapter callback handles the click
    public final int mode;
    public final ChartTemplateAdapter adapter;
    public final CallChartTemplate.Template item;
    public final int position;

    public  ChartClickListener(ChartTemplateAdapter adapter, CallChartTemplate.Template item, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override  
    public final void onClick(View view) {
        // Mode 0 edits; every other mode value falls to the default branch and deletes, not only
        // 1.
        switch (this.mode) {
            case 0:
                ChartTemplateAdapter chartTemplateAdapter = this.adapter;
                CallChartTemplate.Template templateRequest = this.item;
                // The position is the one captured when the listener was built, not looked up
                // again at click time.
                ChartTemplateAdapter.onEditClick(chartTemplateAdapter, templateRequest, this.position, view);
                return;
            default:
                ChartTemplateAdapter chartTemplateAdapter2 = this.adapter;
                CallChartTemplate.Template templateRequest2 = this.item;
                ChartTemplateAdapter.onDeleteClick(chartTemplateAdapter2, templateRequest2, this.position, view);
                return;
        }
    }
}
