package ir.prirarel;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import ir.mv.R;
import ir.tapsell.plus.PixelPoint;
import ir.tapsell.plus.TextHelpers;

/**
 * Marker showing the value of the highlighted entry.
 */
public class ValueMarker extends MarkerView {

    public final TextView contentView;
    public final boolean compact;
    public PixelPoint offset;
    public ValueFormatter valueFormatter;
    /**
     * Last value passed to showValue. refreshContent does not change it.
     */
    public float lastValue;

    /**
     * Constructor. Sets up the marker with a custom layout resource.
     *
     * @param context               the context
     * @param layoutResource        the layout resource to use for the marker
     * @param isCompact             whether the marker belongs to a compact chart
     */
    public ValueMarker(Context context, int layoutResource, boolean isCompact) {
        super(context, layoutResource);
        contentView = (TextView) findViewById(R.id.tvContent);
        contentView.setTextSize(ViewHolder.smallTextSize);
        // Background alpha is forced to 0xCC, as in ViewHolder.updateRow.
        contentView.setBackgroundColor((0xff000000 | XChartView.darkColor) & 0xccffffff);
        contentView.setTextColor(XChartView.lightColor);
        compact = isCompact;
    }

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        // Without a formatter, e.getY() is shown raw. Compact markers format e.getX(). Other markers
        // format ce.g for candle entries and e.getY() otherwise.
        if (valueFormatter == null)
            contentView.setText("" + e.getY());
        else if (compact) {
            contentView.setText(valueFormatter.getAxisLabel(e.getX(), null));
        } else {

            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                contentView.setText(valueFormatter.getAxisLabel(ce.g, null));
            } else {
                contentView.setText(valueFormatter.getAxisLabel((e.getY()), null));
            }
        }
        super.refreshContent(e, highlight);
    }

    public final void showValue(float e) {
        lastValue = e;
        if (valueFormatter == null)
            TextHelpers.setPrefixedValue("", e, contentView);
        else
            contentView.setText(valueFormatter.getAxisLabel(e, null));
        // A null entry and highlight go to the base class. Only the text set above changes.
        super.refreshContent(null, null);

    }

    public float getLastValue() {
        return lastValue;
    }

    @Override
    public PixelPoint getOffset() {
        // One offset instance is reused and rewritten on each call.
        if (offset == null)
            offset = new PixelPoint(0f, 0f);
        // Compact markers sit centered above the point: width 81 and height 30 give (-40, -30) by
        // integer division. Non-compact markers sit one unit right and vertically centered: height
        // 30 gives -15.
        if (compact) {
            offset.x = -(getWidth() / 2);
            offset.y = -getHeight();
        } else {
            offset.x = 1;
            offset.y = -getHeight() / 2;
        }
        return offset;
    }

    public void setTextSize(float textSize) {
        this.contentView.setTextSize(textSize);
    }

    public void setValueFormatter(ValueFormatter fmt) {
        this.valueFormatter = fmt;
    }
}
