/*
 * Draws a retracement annotation. A dashed anchor line, levelSet, holds the two points the user
 * places, and each level fraction gets its own line, whose value is interpolated between the
 * anchors' y values and whose label shows the fraction and that value. addPoint creates the
 * anchors, translate and updateLabels keep the level lines in step as an anchor moves, and draw
 * recomputes them when the chart's log flag changes. levels and levelSets are parallel arrays and
 * must stay the same length.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

import java.text.DecimalFormat;
import java.util.Arrays;

public class FibRetracementDrawing extends ChartSeries {
    public LabelledLine levelSet;
    public float[] levels;
    public LabelledLine[] levelSets;
    /**
     * Decides in updateLabels whether, with logView on, levels are interpolated in price space or
     * in the chart's log space.
     */
    public boolean inverted;

    public FibRetracementDrawing(IChart chart, String label, boolean shouldBeDrawn, TimeFrame ratioUtils, ChartStyle2 annotationSize) {
        super(AnnotationType.FIB_RET, chart, label, shouldBeDrawn, ratioUtils, annotationSize.f, annotationSize.g);
        this.inverted = annotationSize.j;
        initLevels(LevelNames.levels(annotationSize.h));
        scaleAware = true;
    }

    @Override
    public final void translate(float middleX, float middleY) {
        if (anchorEntry == null) return;
        super.translate(middleX, middleY);
        // The reference check picks which end of each level line follows the move: index 1 when
        // anchorEntry is not entry 0 of the anchor line, otherwise index 0. That end's x then
        // shifts by middleX.
        updateLabels(anchorEntry != levelSet.getEntryForIndex(0) ? 1 : 0, middleX);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Syncs with the chart's log flag only when it changes, converting the anchor line and
        // recomputing every level value in the new scale.
        if (chart.logView != logView){
            logView = chart.logView;
            ChartSeries.convertScale(levelSet, logView);
            updateLabels(0, 0);
        }
        for (LabelledLine levelSet : levelSets) {
            drawLine(canvas, levelSet);
            chart.drawValueLabelsAtEnds(canvas, levelSet, false, true);
        }
        drawLine(canvas, levelSet);
    }

    @Override
    public final void setLineColor(int colorIndex) {
        this.lineColor = colorIndex;
        levelSet.setColor(colorIndex);
        for (LabelledLine dataSet : levelSets) {
            dataSet.setColor(colorIndex);
        }
    }

    @Override
    public final void setLineWidth(float scale) {
        this.lineWidth = scale;
        levelSet.setLineWidth(scale);
        for (LabelledLine dataSet : levelSets) {
            dataSet.setLineWidth(scale);
        }
    }

    @Override
    public final void setLineStyle(int alphaValue) {
        applyLineStyle(levelSet, alphaValue);
        for (LabelledLine dataSet : levelSets) {
            applyLineStyle(dataSet, alphaValue);
        }
    }

    @Override
    public final void enableHighlight() {
        levelSet.highlighted = true;
    }

    public final float[] getLevels() {
        return levels;
    }

    public final void initLevels(float[] levels) {
        levelSet = createLine("fib");
        levelSet.enableDashedLine(10.0f, 10.0f, 0.0f);
        levelSet.setLineWidth(0.5f);
        // Copied so that later changes to the caller's array leave these levels alone. With the
        // #.### pattern, 0.5 is labelled "0.5" and 1.0 is labelled "1".
        this.levels = Arrays.copyOf(levels, levels.length);
        levelSets = new LabelledLine[levels.length];
        DecimalFormat df = new DecimalFormat("#.###");
        for (int i = 0; i < levels.length; i++) {
            levelSets[i] = createLine(df.format(levels[i]));
        }
    }

    public final boolean isInverted() {
        return inverted;
    }

    public final void updateLabels(int index, float f) {
        // Entry 1 is the start and entry 0 the end, so level 0 lands on the second anchor and
        // level 1 on the first.
        float valueAtStart = this.levelSet.getEntryForIndex(1).getY();
        float valueAtEnd = this.levelSet.getEntryForIndex(0).getY();
        // On a log-scaled chart the stored values are logarithmic; work with real prices
        if (logView && !inverted) {
            valueAtStart = DensityUtils.fromLogScale(valueAtStart);
            valueAtEnd = DensityUtils.fromLogScale(valueAtEnd);
        }
        DecimalFormat df = new DecimalFormat("#.###");
        for (int i = 0; i < levels.length; i++) {
            // Worked example: start 100, end 200 and level 0.618 give 100 + 100 × 0.618 = 161.8,
            // labelled 0.618 followed by chart.formatValue(161.8) in parentheses.
            float valueAtLevel = valueAtStart + (valueAtEnd - valueAtStart) * levels[i];
            levelSets[i].label = df.format(levels[i]) + "(" + chart.formatValue(valueAtLevel) + ")";
            // With logView on and inverted set, the interpolation stays in log space and only the
            // label is converted to a price. With inverted clear, the price-space value is
            // converted back to log scale before it is stored in field a.
            if(logView) {
                if (inverted) {
                    levelSets[i].label = df.format(levels[i]) + "(" + chart.formatValue(DensityUtils.fromLogScale(valueAtLevel)) + ")";
                } else {
                    valueAtLevel = DensityUtils.toLogScale(valueAtLevel);
                }
            }
            LabelledLine dataSet = levelSets[i];
            Entry entryX = dataSet.getEntryForIndex(index);
            // (index + 1) % 2 picks the other entry: 0 gives 1 and 1 gives 0. Only the index
            // entry's x moves by f, but both entries receive the new value in field a.
            Entry entryX2 = dataSet.getEntryForIndex((index + 1) % 2);
            entryX.setX(entryX.getX() + f);
            entryX.a = valueAtLevel;
            entryX2.a = valueAtLevel;
        }
    }

    /**
     * Each line gets its minX entry before its maxX entry, so index 0 is at minX and index 1 at
     * maxX.
     */
    public final void updateEntries(float minX, float maxX, float y) {
        for (int i = 0; i < levels.length; i++) {
            levelSets[i].addEntry(new Entry(minX, y));
        }
        for (int i = 0; i < levels.length; i++) {
            levelSets[i].addEntry(new Entry(maxX, y));
        }
    }

    public final void updateLevels(boolean inverted, float[] newLevels) {
        this.inverted = inverted;
        levels = Arrays.copyOf(newLevels, newLevels.length);
        levelSets = new LabelledLine[newLevels.length];
        DecimalFormat df = new DecimalFormat("#.###");
        for (int i = 0; i < newLevels.length; i++) {
            levelSets[i] = createLine(df.format(newLevels[i]));
        }
        // The rebuilt lines span the anchors' x range, each end at the x of the anchor with the
        // same index. The y passed here is overwritten by updateLabels.
        float startX = levelSet.getEntryForIndex(0).getX();
        float endX = levelSet.getEntryForIndex(1).getX();
        updateEntries(startX, endX, 1.0f);
        updateLabels(0, 0);
    }

    @Override
    public final boolean addPoint(float startX, float startY) {
        // Only the first call is accepted: it adds both anchors at the touched point, so the count
        // goes from 0 to 2 and later calls return false.
        if (levelSet.getEntryCount() >= 2) return false;
        UiHelpers.addEntry(startX, startY, levelSet);
        UiHelpers.addEntry(startX, startY, levelSet);
        updateEntries(startX, startX, startY);
        return true;
    }

    @Override
    public final void removeHighlight() {
        levelSet.highlighted = false;
    }

    @Override
    public final Entry getLastEntry() {
        if (levelSet.getEntryCount() > 0) {
            return levelSet.getEntryForIndex(levelSet.getEntryCount() - 1);
        }
        return null;
    }
    
    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, levelSet);
    }
    
    @Override
    public final ArrowSnapshot createSnapshot(ChartData chartData) {
        // The restoring constructor reads the levels back from dashPattern and inverted from
        // isDashed.
        return new ArrowSnapshot(levelSet, null, this, inverted, levels, chartData);
    }

    @Override
    public final boolean hitTest(float x, float y, float threshold) {
        return isNear(levelSet, x, y, threshold);
    }

    public FibRetracementDrawing(IChart chart, ArrowSnapshot arrowSnapshot, int xOffset, int yOffset, TimeFrame ratioUtils) {
        super(AnnotationType.FIB_RET, chart, arrowSnapshot, ratioUtils);
        this.initLevels(arrowSnapshot.dashPattern);
        this.scaleAware = true;
        this.inverted = arrowSnapshot.isDashed;
        // Anchor x values are rescaled by the ratio for the snapshot's style and then offset. For
        // example, startOffset 3, ratio 2 and xOffset 10 give x = 16. The end x adds yOffset
        // instead of xOffset.
        float ratio = TimeFrame.getRatio(arrowSnapshot.style, ratioUtils);
        this.levelSet.addEntry(new Entry(Math.round(arrowSnapshot.startOffset * ratio + xOffset), arrowSnapshot.startX));
        this.levelSet.addEntry(new Entry(Math.round(arrowSnapshot.endOffset * ratio + yOffset), arrowSnapshot.startY));
        // The y passed to the level lines here is replaced by updateLabels on the next line.
        updateEntries(Math.round(arrowSnapshot.startOffset * ratio + xOffset), Math.round(arrowSnapshot.endOffset * ratio + yOffset), arrowSnapshot.startX);
        updateLabels(0, 0);
    }

}
