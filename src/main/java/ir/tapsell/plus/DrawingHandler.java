package ir.tapsell.plus;

import ir.prirarel.IChart;
import ir.prirarel.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the drawings of an XChartView's panes: starts new ones on the main pane, restores saved
 * ones (snapshots) once their bars are loaded, moves them when older bars arrive in front and
 * tells the listener when editing starts and ends. bars are the view's price bars.
 */
public class DrawingHandler {
    public final HashMap viewHolders;
    public final ChartData bars;
    public final String priceKey;
    public final ViewHolder mainHolder;
    public TimeFrame timeFrame;
    /** The settings key of the chart; new drawings carry it. */
    public String settingsKey;
    public DrawingEditListener listener;
    /** Saved drawings whose bars are not all loaded yet. */
    public final ArrayList<ArrowSnapshot> pending = new ArrayList<>();
    /** The snapshot of each placed drawing, taken when it was finished (by time, not by bar). */
    private final HashMap<ChartSeries, ArrowSnapshot> snapshots = new HashMap<>();

    public DrawingHandler(HashMap viewHolders, ChartData bars, String priceKey, ViewHolder mainHolder, TimeFrame timeFrame) {
        this.viewHolders = viewHolders;
        this.bars = bars;
        this.priceKey = priceKey;
        this.mainHolder = mainHolder;
        this.timeFrame = timeFrame;
    }

    public void onEditingStarted(ChartSeries drawing) {
        if (listener != null) {
            listener.onEditingStarted(drawing);
        }
    }

    public void onDrawingFinished(ChartSeries drawing) {
        ArrowSnapshot snapshot = bars.bars.size() > 0 ? drawing.createSnapshot(bars) : null;
        if (snapshot != null) {
            snapshots.put(drawing, snapshot);
        }
        if (listener != null) {
            listener.onDrawingFinished(drawing);
        }
    }

    /** The drawing's settings changed: its snapshot is taken again. */
    public final void updateSnapshot(ChartSeries drawing) {
        if (snapshots.containsKey(drawing) && bars.bars.size() > 0) {
            ArrowSnapshot snapshot = drawing.createSnapshot(bars);
            if (snapshot != null) {
                snapshots.put(drawing, snapshot);
            }
        }
    }

    /** A ruler the tap missed: it was a passing measurement and goes away. */
    public final void removeRuler(ChartSeries ruler) {
        snapshots.remove(ruler);
        ruler.chart.removeDrawing(ruler);
        ruler.chart.invalidate();
    }

    /** Adds a drawing to the main pane. */
    public final void addDrawing(ChartSeries drawing) {
        mainHolder.chart.addDrawing(drawing);
        mainHolder.chart.invalidate();
    }

    /** Starts a new drawing of the given kind on the main pane. */
    public final void startDrawing(AnnotationType type, TimeFrame frame) {
        mainHolder.chart.createDrawing(type, settingsKey, frame);
    }

    /** Removes a drawing from its pane. */
    public final void removeDrawing(ChartSeries drawing) {
        if (drawing == null) {
            return;
        }
        snapshots.remove(drawing);
        drawing.chart.removeDrawing(drawing);
        if (drawing.chart.activeDrawing == drawing) {
            endEditing(drawing.chart);
        }
        drawing.chart.invalidate();
    }

    /** The saved drawings to show: each is placed as soon as its bars are loaded. */
    public final void setSavedDrawings(ArrayList<ArrowSnapshot> saved) {
        pending.clear();
        if (saved != null) {
            pending.addAll(saved);
        }
        placePending();
    }

    /** A new time frame and its bars: the drawings are placed again from their snapshots. */
    public final void setTimeFrame(TimeFrame frame) {
        pending.addAll(snapshots.values());
        snapshots.clear();
        for (IChart chart : charts()) {
            endEditing(chart);
            chart.clearDrawings();
        }
        timeFrame = frame;
        placePending();
    }

    /** count older bars were put in front: the drawings move right by as many. */
    public final void onBarsPrepended(int count) {
        for (IChart chart : charts()) {
            chart.updateDrawingsForIndex(count);
        }
        placePending();
    }

    /** A new pane was added under the key. */
    public final void onPaneAdded(String key) {
        ViewHolder holder = (ViewHolder) viewHolders.get(key);
        if (holder != null) {
            holder.chart.invalidate();
        }
    }

    /** Removes every drawing. */
    public final void clearDrawings() {
        pending.clear();
        snapshots.clear();
        for (IChart chart : charts()) {
            endEditing(chart);
            chart.clearDrawings();
            chart.invalidate();
        }
    }

    private ArrayList<IChart> charts() {
        ArrayList<IChart> charts = new ArrayList<>();
        charts.add(mainHolder.chart);
        for (Object holder : viewHolders.values()) {
            charts.add(((ViewHolder) holder).chart);
        }
        return charts;
    }

    /**
     * The bar whose period holds the time (the latest at or before it), or -1 when the loaded bars
     * do not reach it: a drawing made on daily bars stands on the weekly ones at its weeks.
     */
    private int barIndex(long time) {
        int index = -1;
        for (int k = 0; k < bars.bars.size() && bars.getBar(k).time <= time; k++) {
            index = k;
        }
        return index;
    }

    private void placePending() {
        ArrayList<ArrowSnapshot> placed = new ArrayList<>();
        for (ArrowSnapshot snapshot : pending) {
            int start = barIndex(snapshot.startMillis);
            int end = barIndex(snapshot.endMillis);
            if (start < 0 || end < 0) {
                continue;
            }
            int before = mainHolder.chart.drawings.size();
            if (snapshot.pointCount == 3) {
                int third = barIndex(snapshot.endTime);
                if (third < 0) {
                    continue;
                }
                mainHolder.chart.addDrawingFromModel(snapshot, timeFrame, start, end, third);
            } else {
                mainHolder.chart.addDrawingFromModel(snapshot, timeFrame, start, end);
            }
            placed.add(snapshot);
            ArrayList drawings = mainHolder.chart.drawings;
            if (drawings.size() > before) {
                snapshots.put((ChartSeries) drawings.get(drawings.size() - 1), snapshot);
            }
        }
        pending.removeAll(placed);
        mainHolder.chart.invalidate();
    }

    /** The chart's drawing being edited, if any, ends its editing as a finished one does: the bar hides. */
    private void endEditing(IChart chart) {
        ChartSeries active = chart.activeDrawing;
        if (active != null) {
            chart.cancelActiveDrawing();
            if (listener != null) {
                listener.onDrawingFinished(active);
            }
        }
    }
}
