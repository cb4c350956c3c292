package ir.tapsell.plus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one legend row of a chart pane: row a, settings icon b, visibility icon c, title d. */
public final class LegendRowViews {
    public LinearLayout a;
    public ImageView b;
    public ImageView c;
    public TextView d;

    public LegendRowViews(LinearLayout a, ImageView b, ImageView c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
