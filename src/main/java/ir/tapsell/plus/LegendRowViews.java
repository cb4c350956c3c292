package ir.tapsell.plus;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of one legend row of a chart pane: the row, its settings icon, visibility icon and title. */
public final class LegendRowViews {
    public LinearLayout row;
    public ImageView settings;
    public ImageView visibility;
    public TextView title;

    public LegendRowViews(LinearLayout row, ImageView settings, ImageView visibility, TextView title) {
        this.row = row;
        this.settings = settings;
        this.visibility = visibility;
        this.title = title;
    }
}
