package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;

import ir.prirarel.ViewHolder;

/**
 * Clicks on a legend row, by kind: 4, the settings icon or title of an indicator row (the
 * listener gets the indicator); 3, the visibility icon of the price row (its icon flips and the
 * listener gets null).
 */
public final class LegendRowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public LegendRowClickListener(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void onClick(View v) {
        if (kind == 4) {
            ((LegendClickListener) owner).onClick((IndicatorConfig) arg);
        } else if (kind == 3) {
            ((ViewHolder) owner).setVisibilityIcon((ImageView) v, !(boolean) v.getTag());
            ((LegendClickListener) arg).onClick(null);
        }
    }
}
