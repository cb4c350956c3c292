/*
 * A chart view whose onDraw does not call the parent's. It computes and draws the x axis grid
 * lines and labels, the highlight and the markers, but draws no data sets. ViewHolder uses it for
 * compact holders. drawMarkers refreshes and draws a marker for each highlighted entry that lies
 * within the animated range and inside the drawing bounds.
 */
package ir.prirarel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;

import ir.tapsell.plus.CombinedData;

public class TChart extends IChart {

    public TChart(Context context) {
        super(context);
    }

    public TChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TChart(Context context, int style) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (i.isEnabled()) {
            XAxisRenderer axisRenderer = h1;
            XAxis xAxis = i;
            axisRenderer.computeAxis(xAxis.H, xAxis.G, false);
        }
        if (i.isDrawGridLinesEnabled()) {
            h1.renderGridLines(canvas);
        }
        // Drawn before the axis labels and markers, so those paint over the highlight.
        if (valuesToHighlight()) {
            r.drawHighlighted(canvas, A);
        }
        h1.renderAxisLabels(canvas);
        drawMarkers(canvas);
    }

    @Override
    public final void drawMarkers(Canvas canvas) {
        // draw the marker of every highlighted entry
        if (D != null && isDrawMarkersEnabled() && valuesToHighlight()) {
            for (int i = 0; i < A.length; i++) {
                Highlight highlight = A[i];
                DataSet set = ((CombinedData) b).V(highlight);
                Entry e = b.getEntryForHighlight(highlight);
                // Highlights whose entry can't be found are skipped.
                if (e == null) {
                    continue;
                }

                float entryX = set.getEntryIndex(e);
                float radius = set.getEntryCount();
                // Entries past the animated share of the set are skipped. With 200 entries and
                // getPhaseX() of 0.5, index 120 is skipped since 120 > 100, while index 80 is
                // drawn.
                if (entryX > u.getPhaseX() * radius)
                    continue;
                float[] pPoint = getMarkerPosition(highlight);
                if (t.isInBound(pPoint[0], pPoint[1])) {
                    // D.refreshContent runs before D.draw, so each draw uses the content of its own entry.
                    D.refreshContent(e, highlight);
                    D.draw(canvas, pPoint[0], pPoint[1]);
                }
            }
        }
    }

}
