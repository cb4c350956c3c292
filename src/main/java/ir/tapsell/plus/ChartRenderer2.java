/*
 * Abstract base for chart renderers. It holds the data provider and four shared paints that
 * subclasses use when they implement the data, extras, highlight and value drawing passes and
 * buffer setup. The constructor gives each paint its default look. applyValueStyle and drawValue
 * then restyle and use valuePaint for value labels, and isInBoundsX compares the entry count with
 * a limit scaled by the owner's horizontal scale.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class ChartRenderer2 extends BaseHolder {
    protected Paint bitmapPaint;
    protected AnimationPhases dataProvider;
    protected Paint fillPaint;
    protected Paint highlightPaint;
    protected Paint valuePaint;

    public abstract void drawData(Canvas canvas);

    public abstract void drawExtras(Canvas canvas);

    public abstract void drawHighlighted(Canvas canvas, Highlight[] viewListenerArr);

    public abstract void drawValues(Canvas canvas);

    public abstract void initBuffers();

    public ChartRenderer2(AnimationPhases chartDataProvider, MatrixZoomState parentRef) {
        super(parentRef);
        this.dataProvider = chartDataProvider;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; flag 4 on the bitmap paint below is Paint.DITHER_FLAG.
        Paint paint = new Paint(1);
        this.fillPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint(4);
        Paint paint2 = new Paint(1);
        this.valuePaint = paint2;
        paint2.setColor(Color.rgb(63, 63, 63));
        // Center alignment makes the x passed to drawValue the middle of the label, not its left
        // edge.
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        // The 9dp default is converted to pixels; applyValueStyle later overwrites it with the
        // data set's text size.
        this.valuePaint.setTextSize(DensityUtils.dpToPx(9.0f));
        Paint paint3 = new Paint(1);
        this.highlightPaint = paint3;
        paint3.setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(2.0f);
        this.highlightPaint.setColor(Color.rgb(255, 187, 115));
    }

    public final void applyValueStyle(DataSet<?> valueStyle) {
        this.valuePaint.setTypeface(valueStyle.getValueTypeface());
        this.valuePaint.setTextSize(valueStyle.getValueTextSize());
    }

    public final void drawValue(Canvas canvas, ValueFormatter valueFormatter, float f, Entry entry, int i, float f2, float f3, int i2) {
        // The color is set on the shared paint before each draw, so each label can carry its own
        // color.
        this.valuePaint.setColor(i2);
        canvas.drawText(valueFormatter.getFormattedValue(f, entry, i, this.owner), f2, f3, this.valuePaint);
    }

    public final Paint getHighlightPaint() {
        return this.highlightPaint;
    }

    public final Paint getFillPaint() {
        return this.fillPaint;
    }

    public final Paint getValuePaint() {
        return this.valuePaint;
    }

    public boolean isInBoundsX(BarLineChartBase<?> provider) {
        // Example: maxVisibleCount 100 and scaleX 2.0 give a limit of 200, so up to 199 entries
        // return true; a larger scaleX raises the limit.
        return provider.getData().getEntryCount() < ((float) provider.getMaxVisibleCount()) * this.owner.scaleX;
    }
}
