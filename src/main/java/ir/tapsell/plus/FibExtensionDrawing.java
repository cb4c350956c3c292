/*
 * Draws an extension annotation on a chart: a first leg of two points, a second leg that starts at
 * the first leg's end, and one horizontal level line per multiplier, projected from the second
 * leg's end by the first leg's height. Points arrive either by taps through addPoint or from a
 * saved snapshot. updateEntries recomputes level prices after a move, rescale or level change, and
 * draw converts the lines when the chart's log view flips.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;

import java.text.DecimalFormat;
import java.util.Arrays;

public class FibExtensionDrawing extends ChartSeries {

    /**
     * Level multipliers, index-aligned with levelSets; each array is a private copy of the
     * caller's.
     */
    public float[] levels;
    public LabelledLine[] levelSets;

    /**
     * First leg; its entry at index 1 is the same Entry object as secondSet's entry at index 0, so
     * moving one moves both.
     */
    public LabelledLine firstSet;
    public LabelledLine secondSet;

    /**
     * In log view, true makes the projection run on the log-scale y values directly; false
     * converts them to linear first and back afterwards.
     */
    public boolean reversed;

    public FibExtensionDrawing(IChart aChart, String aMarketName, boolean aLogView, TimeFrame aTimeFrame, ChartStyle2 aStyle2) {
        super(AnnotationType.FIB_EXT, aChart, aMarketName, aLogView, aTimeFrame, aStyle2.f, aStyle2.g);

        this.reversed = aStyle2.m;
        initLevels(LevelNames.levels(aStyle2.i));
        scaleAware = true;
    }

    public void initLevels(float[] aLevels) {
        firstSet = createLine("set1");
        secondSet = createLine("set2");
        firstSet.setSize(10, 10, 0);
        firstSet.setScale(0.5f);
        secondSet.setSize(10, 10, 0);
        secondSet.setScale(0.5f);

        // Copying keeps later changes to the caller's array from altering the levels without their
        // lines being rebuilt.
        levels = Arrays.copyOf(aLevels, aLevels.length);
        levelSets = new LabelledLine[aLevels.length];

        // "#.###" keeps up to three decimals and drops trailing zeros, so 0.5 names its line "0.5"
        // and 1.0 names it "1".
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        for (int i = 0; i < aLevels.length; i++) {
            levelSets[i] = createLine(decimalFormat.format(aLevels[i]));
        }
    }

    @Override
    public ArrowSnapshot createSnapshot(ChartData aData) {
        return new ArrowSnapshot(firstSet,
                secondSet,
                this,
                reversed,
                levels,
                aData
        );

    }

    public boolean isReversed() {
        return reversed;
    }

    public float[] getLevels() {
        return levels;
    }

    @Override
    public void setLineColor(int aOffset) {
        lineColor = aOffset;
        firstSet.setXOffset(aOffset);
        secondSet.setXOffset(aOffset);
        for (LabelledLine lineSet : levelSets) {
            lineSet.setXOffset(aOffset);
        }
    }

    @Override
    public void setLineWidth(float aScale) {
        // Replaces the 0.5 scale that initLevels gives the legs, and applies the same scale to the
        // level lines.
        lineWidth = aScale;
        firstSet.setScale(aScale);
        secondSet.setScale(aScale);
        for (LabelledLine lineSet : levelSets) {
            lineSet.setScale(aScale);
        }
    }

    @Override
    public boolean hitTest(float aX, float aY, float aMaxDistance) {
        // Only the legs are tested, so a touch on a level line alone does not select the drawing.
        return isNear(firstSet, aX, aY, aMaxDistance) || isNear(secondSet, aX, aY, aMaxDistance);
    }

    @Override
    public void enableHighlight() {
        firstSet.active = true;
        secondSet.active = true;
    }

    @Override
    public void removeHighlight() {
        firstSet.active = false;
        secondSet.active = false;
    }

    @Override
    public boolean addPoint(float aLogicX, float aLogicY) {
        // While firstSet has fewer than two entries the point is added to it twice; once it has
        // two, the next call starts secondSet from firstSet's entry 1 so the legs share that
        // Entry, and calls after secondSet reaches two are refused.
        if (secondSet.count() >= 2) {
            return false;
        }
        if (firstSet.count() >= 2) {
            secondSet.add(firstSet.entryAt(1));
            UiHelpers.addEntry(aLogicX, aLogicY, secondSet);
            // Both level-line ends start at the tapped x; later drags spread them apart.
            addRangeEntries(aLogicX, aLogicX, aLogicY);
        } else {
            UiHelpers.addEntry(aLogicX, aLogicY, firstSet);
            UiHelpers.addEntry(aLogicX, aLogicY, firstSet);
        }
        return true;
    }

    @Override
    public void translate(float aLogicX, float aLogicY) {
        // Without an anchored entry there is nothing to drag.
        if (anchorEntry == null) {
            return;
        }
        super.translate(aLogicX, aLogicY);
        if (secondSet.count() >= 2) {
            // Grabbing the shared point moves the level lines' index-0 ends by aLogicX, grabbing
            // the second leg's end moves their index-1 ends, and grabbing the first leg's start
            // gives offset 0 so only y is recomputed; aLogicX is added to x, so it acts as an
            // offset.
            int index = anchorEntry == secondSet.entryAt(0) ? 0 : 1;
            updateEntries(index, anchorEntry == firstSet.entryAt(0) ? 0 : aLogicX);
        }
    }

    @Override
    public Entry getLastEntry() {
        if (firstSet.count() == 0) {
            return null;
        } else if (secondSet.count() == 0) {
            return firstSet.entryAt(firstSet.count() - 1);
        } else {
            return secondSet.entryAt(secondSet.count() - 1);
        }
    }

    @Override
    public Entry getEntryForTouch(MotionEvent aPoint) {
        return findTouchedEntry(aPoint, firstSet, secondSet);
    }

    @Override
    public void draw(Canvas aCanvas) {
        if (chart.logView != logView) {
            logView = chart.logView;
            ChartSeries.convertScale(firstSet, logView);
            // secondSet's start is the Entry already converted with firstSet, so only its end is
            // converted here; converting both would apply the scale change twice to the shared
            // point.
            float wasY = secondSet.entryAt(1).getY();
            float nowY = chart.logView ? DensityUtils.toLogScale(wasY) : DensityUtils.fromLogScale(wasY);
            secondSet.entryAt(1).setY(nowY);
            // Head index 0 with zero offset leaves x untouched and only recomputes each level's y
            // in the new scale.
            updateEntries(0, 0);
        }
        for (LabelledLine set : levelSets) {
            drawLine(aCanvas, set);
            chart.drawValueLabelsAtEnds(aCanvas, set, false, true);
        }
        // Legs are drawn after the level lines so they appear on top of them.
        drawLine(aCanvas, firstSet);
        drawLine(aCanvas, secondSet);
    }

    // Places every level line at its price, projected from the second leg by the first leg's height.
    public void updateEntries(int aHeadIndex, float aDx) {
        // With linear values min 100, max 150 and head 120, level 1.618 lands at 120 + 50 × 1.618
        // = 200.9 and is labelled 1.618 followed by the formatted 200.9 in parentheses.
        float min = firstSet.entryAt(0).getY();
        float max = firstSet.entryAt(1).getY();
        float head = secondSet.entryAt(1).getY();
        if (logView && !reversed) {
            min = DensityUtils.fromLogScale(min);
            max = DensityUtils.fromLogScale(max);
            head = DensityUtils.fromLogScale(head);
        }

        float value;
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        for (int i = 0; i < levels.length; i++) {
            value = head + (max - min) * levels[i];
            levelSets[i].label = decimalFormat.format(levels[i]) + "(" + chart.formatValue(value) + ")";
            // In reversed log view the value stays in log units for placement and only the label
            // converts it back; otherwise the linear value is converted to log units to place the
            // line.
            if (logView) {
                if (reversed) {
                    levelSets[i].label = decimalFormat.format(levels[i]) + "(" + chart.formatValue(DensityUtils.fromLogScale(value)) + ")";
                } else {
                    value = DensityUtils.toLogScale(value);
                }
            }
            LabelledLine set = levelSets[i];
            Entry entry = set.entryAt(aHeadIndex);
            // (aHeadIndex + 1) % 2 picks the other end, 0 giving 1 and 1 giving 0; both ends get
            // the same y so each level stays horizontal.
            Entry tail = set.entryAt((aHeadIndex + 1) % 2);
            entry.setX(entry.getX() + aDx);
            entry.setY(value);
            tail.setY(value);
        }
    }

    /**
     * Gives every level line a start at min and an end at max, in that index order, which
     * updateEntries relies on; y is only a placeholder until updateEntries runs, and the lines
     * need to be empty beforehand so each ends with exactly two entries.
     */
    public void addRangeEntries(float min, float max, float y) {
        for (int i = 0; i < levels.length; i++) {
            levelSets[i].add(new Entry(min, y));
        }
        for (int i = 0; i < levels.length; i++) {
            levelSets[i].add(new Entry(max, y));
        }
    }

    public void reinitialize(boolean aReversed, float[] aLevels) {
        reversed = aReversed;
        levels = Arrays.copyOf(aLevels, aLevels.length);
        // Level lines are rebuilt from scratch, then spanned over the second leg's x range in
        // ascending order; the y of 1 is overwritten by updateEntries.
        levelSets = new LabelledLine[aLevels.length];
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        for (int i = 0; i < aLevels.length; i++) {
            levelSets[i] = createLine(decimalFormat.format(aLevels[i]));
        }
        float minX = secondSet.entryAt(0).getX();
        float maxX = secondSet.entryAt(1).getX();
        addRangeEntries(Math.min(minX, maxX), Math.max(minX, maxX), 1);
        updateEntries(0, 0);
    }

    @Override
    public void shift(int aByX) {
        shiftLine(firstSet, aByX);
        // Only the second leg's end is shifted here, because its start is the entry shiftLine
        // already moved.
        secondSet.entryAt(1).setX(secondSet.entryAt(1).getX() + aByX);
        for (LabelledLine set : levelSets) {
            shiftLine(set, aByX);
        }
    }

    /**
     * Each x is round(offset × ratio + base), so an endOffset of 3 with ratio 2 and base 100 gives
     * x 106; dashPattern supplies the levels, isDashed the reversed flag, startX the first point's
     * y, startY the shared point's y and endY the second leg's end y.
     */
    public FibExtensionDrawing(IChart aChart, ArrowSnapshot aSnapshot, int aStartBase,
                               int aEndBase, int aFraction, TimeFrame aTimeFrame) {
        super(AnnotationType.FIB_EXT, aChart, aSnapshot, aTimeFrame);
        initLevels(aSnapshot.dashPattern);
        scaleAware = true;
        reversed = aSnapshot.isDashed;
        float ratio = TimeFrame.getRatio(aSnapshot.style, aTimeFrame);
        firstSet.add(new Entry(Math.round(aSnapshot.startOffset * ratio + aStartBase), aSnapshot.startX));
        Entry entry = new Entry(Math.round(aSnapshot.endOffset * ratio + aEndBase), aSnapshot.startY);
        firstSet.add(entry);
        // The same Entry goes into both legs, matching the sharing that addPoint sets up.
        secondSet.add(entry);
        secondSet.add(new Entry(Math.round(aSnapshot.endFraction * ratio + aFraction), aSnapshot.endY));
        addRangeEntries(Math.round(aSnapshot.endOffset * ratio + aEndBase),
                        Math.round(aSnapshot.endFraction * ratio + aFraction),
                        aSnapshot.startY);
        updateEntries(0, 0);
    }
}
