/*
 * Draws a trade plan on a chart as horizontal enter, stop-loss and target lines for a long or
 * short position, plus a last-price line, a companion line and a vertical marker. The constructor
 * lays every line out around a start bar; translate lets a user drag an end of the enter, stop or
 * target line, keeping the prices bounded by each other and moving the matching ends of all three
 * together. While editing, resetShadows keeps translucent copies drawn under those lines, and
 * updateLabels rebuilds the price, distance, reward/risk and gain texts. Y values sit on the
 * chart's log scale whenever logView is set, so prices are converted back before they reach a
 * label or a state.
 */
package ir.tapsell.plus;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;

import ir.prirarel.IChart;
import ir.prirarel.XChartView;

import java.util.Locale;

public class TradeLevelsSeries extends ChartSeries {

    /**
     * Marker at the start bar's x running from the target price to the stop price; drawn only
     * while locked.
     */
    public final LabelledLine verticalLine;

    /**
     * Last-price line; updateLtp moves its y and rewrites its gain label.
     */
    public final LabelledLine ltpLine;
    /**
     * Created with a transparent line colour; its label colour is set separately below.
     */
    public final LabelledLine ltpTempLine;
    public final LabelledLine enterLine;
    public final LabelledLine stopLossLine;
    public final LabelledLine targetLine;
    /**
     * Null until resetShadows builds them and again after removeHighlight; the three are always
     * set or cleared together.
     */
    public LabelledLine enterShadow;
    public LabelledLine stopLossShadow;
    public LabelledLine targetShadow;
    public final boolean isLong;
    /**
     * Copied into SignalState.time by createState.
     */
    public long barTime;


    public TradeLevelsSeries(final boolean isLong, IChart c2, String title, boolean value, TimeFrame timeFrame, int start, float enterY, float stopY, float targetY, boolean ltpIsTemp) {
        super(AnnotationType.SIGNAL_LINES, c2, title, value, timeFrame, 0, 1);
        this.isLong = isLong;
        ltpLine = createLine("ltp", XChartView.getDarkColor(), lineWidth);
        ltpTempLine = createLine("ltpTemp", Color.TRANSPARENT, lineWidth);
        enterLine = createLine("Enter", XChartView.getDarkColor(), lineWidth);
        stopLossLine = createLine("StopLoss", ChartColors.FALLING, lineWidth);
        targetLine = createLine("StopGain", ChartColors.RISING, lineWidth);
        verticalLine = createLine("vLine", XChartView.getDarkColor(), lineWidth);

        enterLine.showLabel = true;
        ltpLine.showLabel = true;
        ltpTempLine.showLabel = true;
        // Besides enter and the two last-price lines, one more label is shown: stop-loss for a
        // long trade, target for a short one.
        if (isLong) {
            stopLossLine.showLabel = true;
        } else {
            targetLine.showLabel = true;
        }
        // A long trade's enter colour is RISING and its opposite colour FALLING, and a short trade
        // swaps them; both stop and target labels take the opposite colour.
        int enterColor = isLong ? ChartColors.RISING : ChartColors.FALLING;
        int stopColor = isLong ? ChartColors.FALLING : ChartColors.RISING;
        ltpTempLine.setLabelColor(enterColor);
        ltpLine.setLabelColor(stopColor);
        enterLine.setLabelColor(enterColor);
        targetLine.setLabelColor(stopColor);
        stopLossLine.setLabelColor(stopColor);
        // Pairs chain the levels in one direction: stop to enter to target when long, target to
        // enter to stop when short.
        if (isLong) {
            stopLossLine.pairedLine = enterLine;
            enterLine.pairedLine = targetLine;
        } else {
            targetLine.pairedLine = enterLine;
            enterLine.pairedLine = stopLossLine;
        }
        ltpLine.pairedLine = ltpTempLine;
        ltpTempLine.pairedLine = ltpLine;
        scaleAware = true;
        int enterPos = start;
        // Example: start 3 gives preEntryX max(0, -2) = 0 and sellPatternX 33, so enter, stop and
        // target span x 0 to 33, while both last-price lines span 3 to 33 at the enter price.
        float preEntryX = Math.max(0, enterPos - 5);
        float sellPatternX = enterPos + 30;

        enterLine.addEntry(new Entry(preEntryX, enterY));
        enterLine.addEntry(new Entry(sellPatternX, enterY));
        ltpTempLine.addEntry(new Entry(enterPos, enterY));
        UiHelpers.addEntry(sellPatternX, enterY, ltpTempLine);
        UiHelpers.addEntry(enterPos, enterY, ltpLine);
        UiHelpers.addEntry(sellPatternX, enterY, ltpLine);

        UiHelpers.addEntry(preEntryX, stopY, stopLossLine);
        UiHelpers.addEntry(sellPatternX, stopY, stopLossLine);

        UiHelpers.addEntry(preEntryX, targetY, targetLine);
        UiHelpers.addEntry(sellPatternX, targetY, targetLine);
        // The vertical marker's two entries share x = start, one at the target price and one at
        // the stop price.
        UiHelpers.addEntry(enterPos, targetY, verticalLine);
        verticalLine.addEntry(new Entry(enterPos, stopY));

        setTemporary(ltpIsTemp);
        updateLabels();
    }

    // Keeps the first two entries of the line ordered by x.
    public static void ensureOrder(LabelledLine tempLine) {
        if (tempLine.getEntries().size() > 1 && tempLine.getEntry(0).getX() > tempLine.getEntry(1).getX()) {
            Entry tempEntry = tempLine.getEntry(0);
            tempLine.removeEntry(0);
            tempLine.addEntry(tempEntry);
        }
    }

    /**
     * anchorEntry is the entry picked by touch; with no anchor, or an anchor on any other line,
     * nothing changes.
     */
    @Override
    public final void translate(float dx, float dy) {
        Entry mSelectedEntry = anchorEntry;
        if (mSelectedEntry == null) return;
        LabelledLine tempLine;
        LabelledLine tempShadow;
        float minValue = Float.MIN_VALUE;
        float maxValue = Float.MAX_VALUE;
        // Bounds come from the neighbouring lines: enter stays between stop and target, so stop 90
        // and target 120 give 90 to 120, while stop and target are each bounded by enter on the
        // side chosen by isLong.
        if (enterLine.contains(mSelectedEntry)) {
            tempLine = enterLine;
            tempShadow = enterShadow;
            maxValue = Math.max(stopLossLine.getEntry(0).getY(), targetLine.getEntry(0).getY());
            minValue = Math.min(stopLossLine.getEntry(0).getY(), targetLine.getEntry(0).getY());
        } else if (stopLossLine.contains(anchorEntry)) {
            tempLine = stopLossLine;
            tempShadow = stopLossShadow;
            if (isLong) {
                minValue = enterLine.getEntry(0).getY();
            } else {
                maxValue = enterLine.getEntry(0).getY();
            }
        } else if (targetLine.contains(anchorEntry)) {
            tempLine = targetLine;
            tempShadow = targetShadow;
            if (isLong) {
                maxValue = enterLine.getEntry(0).getY();
            } else {
                minValue = enterLine.getEntry(0).getY();
            }
        } else {
            return;
        }
        Entry mEntry = tempLine.getEntry(0);
        Entry mEntry2 = tempLine.getEntry(1);
        // The new price is y minus dy, then clamped: dragging enter from 100 with dy -30 gives
        // 130, which the bounds above cut to 120.
        float layoutY = mEntry.getY() - dy;
        if (layoutY < minValue) {
            layoutY = minValue;
        } else if (layoutY > maxValue) {
            layoutY = maxValue;
        }
        // Both ends get the same y so the line stays horizontal.
        mEntry.setY(layoutY);
        mEntry2.setY(layoutY);
        // The x change is applied to the same end, first or second, of all three level lines, so
        // they end up sharing that x.
        float entryX = mSelectedEntry.getX();
        if (mEntry == mSelectedEntry) {
            enterLine.getEntry(0).setX(entryX + dx);
            stopLossLine.getEntry(0).setX(entryX + dx);
            targetLine.getEntry(0).setX(entryX + dx);
        } else {
            enterLine.getEntry(1).setX(entryX + dx);
            stopLossLine.getEntry(1).setX(entryX + dx);
            targetLine.getEntry(1).setX(entryX + dx);
        }
        // The dragged line's shadow is emptied, then resetShadows rebuilds all three from the
        // moved lines.
        if (tempShadow != null)
            tempShadow.clear();
        resetShadows();
        updateLabels();
        // A dragged end can pass the other end, so each line's entries are put back in x order
        // after the labels are rebuilt.
        ensureOrder(targetLine);
        ensureOrder(stopLossLine);
        ensureOrder(enterLine);
    }

    @Override
    public final boolean addPoint(float x, float y) {
        return false;
    }

    /**
     * Lines are converted only when the chart's scale mode differs from the one recorded in
     * logView, which is then updated; the shadows are converted only when they exist.
     */
    @Override
    public final void draw(Canvas c2) {
        if (chart.logView != logView) {
            logView = chart.logView;
            convertScale(enterLine, chart.logView);
            convertScale(ltpTempLine, chart.logView);
            convertScale(ltpLine, chart.logView);
            convertScale(stopLossLine, chart.logView);
            convertScale(targetLine, chart.logView);
            convertScale(verticalLine, chart.logView);
            if (stopLossShadow != null) {
                convertScale(targetShadow, chart.logView);
                convertScale(enterShadow, chart.logView);
                convertScale(stopLossShadow, chart.logView);
            }
        }
        // Each shadow is drawn just before its line so the line appears on top.
        if (enterShadow != null) {
            chart.drawHighlightedBars(c2, enterShadow);
        }
        drawLine(c2, enterLine);
        if (stopLossShadow != null) {
            chart.drawHighlightedBars(c2, stopLossShadow);
        }
        drawLine(c2, stopLossLine);
        if (targetShadow != null) {
            chart.drawHighlightedBars(c2, targetShadow);
        }
        drawLine(c2, targetLine);
        // True when the last-price y is below the enter y; it picks the label side for enter and
        // the opposite side for the last-price line.
        boolean ltpAboveEnter = ltpLine.getEntry(0).getY() < enterLine.getEntry(0).getY();
        chart.drawValueLabelsAtEnds(c2, stopLossLine, false, isLong);
        chart.drawValueLabelsAtEnds(c2, targetLine, false, !isLong);
        chart.drawValueLabelsAtEnds(c2, enterLine, false, ltpAboveEnter);
        // The last-price lines and the marker appear only when locked, which is also when
        // isInteractive reports false.
        if (locked) {
            drawLine(c2, ltpLine);
            drawLine(c2, ltpTempLine);
            drawLine(c2, verticalLine);
            chart.drawValueLabelsAtEnds(c2, ltpLine, true, !ltpAboveEnter);
        }
    }

    /**
     * Ignored: colours are fixed in the constructor.
     */
    @Override
    public final void setLineColor(int id) {
    }

    @Override
    public final Entry getLastEntry() {
        return null;
    }

    /**
     * Ignored: widths are fixed in the constructor.
     */
    @Override
    public final void setLineWidth(float sensitivity) {
    }


    /**
     * Every line and any existing shadow moves by the same amount, so the drawing stays together.
     */
    @Override
    public final void shift(int oldIndex) {
        shiftLine(ltpLine, oldIndex);
        shiftLine(verticalLine, oldIndex);
        shiftLine(ltpTempLine, oldIndex);
        shiftLine(enterLine, oldIndex);
        if (enterShadow != null)
            shiftLine(enterShadow, oldIndex);
        shiftLine(stopLossLine, oldIndex);
        if (stopLossShadow != null)
            shiftLine(stopLossShadow, oldIndex);
        shiftLine(targetLine, oldIndex);
        if (targetShadow != null)
            shiftLine(targetShadow, oldIndex);
    }


    /**
     * Builds fresh shadows and marks the three draggable lines as editing; removeHighlight undoes
     * both.
     */
    @Override
    public final void enableHighlight() {
        resetShadows();
        resetShadows();
        resetShadows();
        enterLine.editing = true;
        stopLossLine.editing = true;
        targetLine.editing = true;
    }

    /**
     * Each call replaces all three shadows with new copies of the current lines.
     */
    public final void resetShadows() {
        enterShadow = (LabelledLine) enterLine.copy();
        enterShadow.showLabel = false;
        // Masking with 0xA0FFFFFF keeps the colour's RGB and limits alpha to 0xA0, so an opaque
        // colour becomes about 63% opaque.
        enterShadow.setColor(XChartView.getDarkColor() & 0xA0FFFFFF);
        // One more than the converted line width, so the shadow shows around its line.
        enterShadow.setLineWidth(DensityUtils.dpToPx(enterLine.getLineWidth()) + 1);
        stopLossShadow = (LabelledLine) stopLossLine.copy();
        stopLossShadow.showLabel = false;
        stopLossShadow.setColor(XChartView.getDarkColor() & 0xA0FFFFFF);
        stopLossShadow.setLineWidth(DensityUtils.dpToPx(stopLossLine.getLineWidth()) + 1);
        targetShadow = (LabelledLine) targetLine.copy();
        targetShadow.showLabel = false;
        targetShadow.setColor(XChartView.getDarkColor() & 0xA0FFFFFF);
        targetShadow.setLineWidth(DensityUtils.dpToPx(targetLine.getLineWidth()) + 1);
    }

    /**
     * Takes the three prices from the first entries, plus direction and barTime; on the log scale
     * the prices are converted back so the state holds plain prices.
     */
    public final SignalState createState() {
        SignalState vo = new SignalState(0);
        vo.enter = enterLine.getEntry(0).getY();
        vo.target = targetLine.getEntry(0).getY();
        vo.stopLoss = stopLossLine.getEntry(0).getY();
        vo.isLong = isLong;
        vo.time = barTime;
        if (logView) {
            vo.enter = DensityUtils.fromLogScale(vo.enter);
            vo.target = DensityUtils.fromLogScale(vo.target);
            vo.stopLoss = DensityUtils.fromLogScale(vo.stopLoss);
        }
        return vo;
    }

    public final boolean isInteractive() {
        return !locked;
    }

    /**
     * Each price comes from its line's first entry and is converted back from log scale when
     * needed, so labels always show plain prices.
     */
    public final void updateLabels() {
        float stopValue = stopLossLine.getEntry(0).getY();
        float targetValue = targetLine.getEntry(0).getY();
        float enterValue = enterLine.getEntry(0).getY();
        float ltpValue = ltpLine.getEntry(0).getY();
        if (logView) {
            stopValue = DensityUtils.fromLogScale(stopValue);
            targetValue = DensityUtils.fromLogScale(targetValue);
            enterValue = DensityUtils.fromLogScale(enterValue);
            ltpValue = DensityUtils.fromLogScale(ltpValue);
        }
        // A zero enter price is replaced by the smallest positive float so the divisions below
        // never divide by zero.
        if (enterValue == 0) enterValue = Float.MIN_VALUE;
        stopLossLine.label = String.format(Locale.US, "StopLoss(%s) d:%s (%.2f%%)",
                chart.formatValue(stopValue), chart.formatValue(Math.abs(enterValue - stopValue)),
                Math.abs(enterValue - stopValue) / Math.abs(enterValue));
        targetLine.label = String.format(Locale.US, "Target(%s) d:%s (%.2f%%)",
                chart.formatValue(targetValue), chart.formatValue(Math.abs(enterValue - targetValue)),
                Math.abs(enterValue - targetValue) / Math.abs(enterValue));
        // Reward/Risk is the target distance over the stop distance: enter 100, target 110 and
        // stop 95 give 10 / 5 = 2.00.
        enterLine.label = String.format(Locale.US, "Enter(%s) Reward/Risk:%.2f",
                chart.formatValue(enterValue), Math.abs(enterValue - targetValue) / Math.abs(enterValue - stopValue));
        // The sign shows whether price moved for or against the trade. The magnitude is the
        // distance from enter.
        int ltpSign = isLong ? 1 : -1;
        // Example: a short trade with enter 100 and last price 90 gives -1 × (90 − 100) = 10.
        float currentGain = ltpSign * (ltpValue - enterValue);
        ltpLine.label = String.format(Locale.US, "Current Gain:%s (%.2f%%)",
                chart.formatValue(currentGain), currentGain / Math.abs(enterValue));
    }

    /**
     * The new price is stored on the chart's current scale in both ltp entries, while the gain
     * uses plain prices: enter is converted back and price keeps the unconverted input. Example:
     * long, enter 100, price 104 gives a gain of 4.
     */
    public final void updateLtp(float updatedValue) {
        LabelledLine line = ltpLine;
        float enter = enterLine.getEntry(0).getY();
        float price = updatedValue;
        if (logView) {
            updatedValue = DensityUtils.toLogScale(updatedValue);
            enter = DensityUtils.fromLogScale(enter);
        }
        line.getEntry(0).setY(updatedValue);
        line.getEntry(1).setY(updatedValue);
        int ltpSign = isLong ? 1 : -1;
        float currentGain = ltpSign * (price - enter);
        line.label = String.format(Locale.US, "Current Gain:%s (%.2f%%)",
                chart.formatValue(currentGain), currentGain / Math.abs(enter));
    }

    public final void setBarTime(long time) {
        this.barTime = time;
    }

    @Override
    public final ArrowSnapshot createSnapshot(ChartData chartData) {
        return null;
    }

    /**
     * Only the enter, stop-loss and target lines can be picked or hit, so the last-price lines and
     * the marker are never dragged.
     */
    @Override
    public final Entry getEntryForTouch(MotionEvent event) {
        return findTouchedEntry(event, enterLine, stopLossLine, targetLine);
    }

    @Override
    public final boolean hitTest(float xVal, float yVal, float threshold) {
        return isNear(enterLine, xVal, yVal, threshold) || isNear(stopLossLine, xVal, yVal, threshold) || isNear(targetLine, xVal, yVal, threshold);
    }

    /**
     * Expects the shadows built by resetShadows; it empties and drops all three and ends editing
     * on the level lines.
     */
    @Override
    public final void removeHighlight() {
        enterShadow.clear();
        stopLossShadow.clear();
        targetShadow.clear();
        enterShadow = null;
        stopLossShadow = null;
        targetShadow = null;
        enterLine.editing = false;
        stopLossLine.editing = false;
        targetLine.editing = false;

    }

}
