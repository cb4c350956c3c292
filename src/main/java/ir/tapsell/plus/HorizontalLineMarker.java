/*
 * Draws a horizontal line annotation on a chart as a LabelledLine whose label is its formatted y
 * value. The line is set by addPoint or rebuilt from an ArrowSnapshot, translate moves it
 * vertically, and draw converts its points whenever the chart switches between log and linear
 * scale. The highlight is a wider, semi-transparent copy of the line held in highlightShade.
 * enableHighlight and translate rebuild that copy, removeHighlight clears it, and draw paints it
 * before the line.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;
import ir.prirarel.XChartView;

public class HorizontalLineMarker extends ChartSeries {
	/**
	 * translate reads entries 0 and 1, so both must exist before it is called.
	 */
	public final LabelledLine markerLine = createLine("");

	public LabelledLine highlightShade;

	public HorizontalLineMarker(IChart c, String l, boolean log, TimeFrame ratio, ChartStyle2 s) {
		super(AnnotationType.HLINE,c, l, log, ratio, s.f, s.g);
		scaleAware = true;
	}

	public HorizontalLineMarker(IChart c, ArrowSnapshot as, int startCenter, int endCenter, TimeFrame ratio) {
		super(AnnotationType.HLINE, c, as,ratio);
		scaleAware = true;
	 	// Snapshot offsets are scaled by the ratio between the snapshot's time frame and the
	 	// current one, then shifted by the given centre; for example offset 3, ratio 2 and centre
	 	// 100 give x 106.
	 	float multiRatio = TimeFrame.getRatio(as.style,ratio);
	 	markerLine.addEntry(new Entry(Math.round((as.startOffset*multiRatio+startCenter)),as.startX));
	 	markerLine.addEntry(new Entry(Math.round((as.endOffset*multiRatio+endCenter)),as.startY));
		// On a log view the stored value is converted back from log scale before formatting, so
		// the label shows the real value.
		float x = logView?DensityUtils.fromLogScale(as.startX):as.startX;
		markerLine.label = "(" + c.formatValue(x) + ")";
	}

	@Override
	public final void translate(float dx, float dy) {
		// Nothing moves unless an anchor entry is set.
		if(anchorEntry==null)
			return;
		final Entry startEntry = markerLine.getEntryForIndex(0);
		final Entry endEntry = markerLine.getEntryForIndex(1);
		// Both points get the same new y, so the line stays horizontal; y is reduced by dy, so y
		// 50 with dy 5 gives 45.
		float diff = startEntry.getY() - dy;
		startEntry.setY(diff);
		endEntry.setY(diff);
		float shown = logView ? DensityUtils.fromLogScale(diff) : diff;
		markerLine.label = "(" + chart.formatValue(shown) + ")";

		// Only the anchor entry's x moves with dx; the line's own points keep their x.
		Entry entry = anchorEntry;
		entry.setX(entry.getX() + dx);
		// The old shade is cleared and a new copy is taken, so the highlight follows the moved
		// line.
		if(highlightShade!=null)
			highlightShade.clear();
		updateHighlightShade();
	}

	@Override
	public final void draw(Canvas c) {
		boolean chartLog = chart.logView;
		// The points are converted only when the chart's scale differs from the one last seen, and
		// the flag is updated so later draws skip the conversion.
		if (chartLog != logView) {
			logView = chartLog;
			ChartSeries.convertScale(markerLine, chartLog);
		}
		if(highlightShade!=null) {
			chart.drawHighlightedBars(c, highlightShade);
		}
		drawLine(c, markerLine);
		chart.drawValueLabelsAtEnds(c, markerLine, true, true);
		drawLabel(c, markerLine);
	}

	@Override
	public final void setLineColor(int color) {
		lineColor = color;
		markerLine.setColor(color);
	}

	@Override
	public final void setLineWidth(float width) {
		lineWidth = width;
		markerLine.setLineWidth(width);
		if(highlightShade!=null) {
			highlightShade.setLineWidth(DensityUtils.dpToPx(width) + 1.0F);
		}
	}

	@Override
	public final boolean addPoint(float x1, float y1) {
		// x1 is ignored: the line runs from the lowest visible x, truncated to int, to the chart's
		// maximum x at height y1.
		float lowestVisible = chart.getLowestVisibleX();
		markerLine.addEntry(new Entry((int)lowestVisible, y1));
		markerLine.addEntry(new Entry(chart.getXChartMax(), y1));
		markerLine.label = "(" + chart.formatValue(logView?DensityUtils.fromLogScale(y1):y1) + ")";
		return false;
	}

	@Override
	public final boolean hitTest(float x, float y, float highlightThreshold) {
		return isNear(markerLine, x, y, highlightThreshold);
	}

	@Override
	public final void setLineStyle(int color) {
		applyLineStyle(markerLine, color);
		if(highlightShade!=null) {
			applyLineStyle(highlightShade, color);
		}
	}

	@Override
	public final void removeHighlight() {
		// Requires highlightShade to be set, as enableHighlight or translate leaves it.
		highlightShade.clear();
		highlightShade = null;
		markerLine.highlighted = false;
	}

	@Override
	public final void enableHighlight() {
		updateHighlightShade();
		markerLine.highlighted = true;
	}

	public final void updateHighlightShade() {
		// The shade copies the line's current points, so it has to be rebuilt after the line
		// moves.
		highlightShade = (LabelledLine) markerLine.copy();
		// dark color at partial alpha, slightly wider than the line itself
		highlightShade.setColor(XChartView.getDarkColor() & 0xa0ffffff);
		highlightShade.setLineWidth(DensityUtils.dpToPx(markerLine.getLineWidth())+1.0F);
	}


	// returns null when the line has no points
	@Override
	public final Entry getLastEntry() {
		return markerLine.getEntryCount() > 0?
				markerLine.getEntryForIndex(markerLine.getEntryCount()-1):
				null;
	}

	@Override
	public final Entry getEntryForTouch(MotionEvent me) {
		return findTouchedEntry(me,markerLine);
	}

	@Override
	public final ArrowSnapshot createSnapshot(ChartData d) {
		return new ArrowSnapshot(markerLine,null,this,d);
	}
}
