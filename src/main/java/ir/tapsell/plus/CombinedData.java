package ir.tapsell.plus;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a CombinedChart: line, bar, scatter, candle and bubble data, any of which may be
 * missing. Its sets are the sets of all parts in that order, and a highlight's data index names
 * the part (index into getAllData).
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData lineData;
    private BarData barData;
    private ScatterData scatterData;
    private CandleData candleData;
    private BubbleData bubbleData;

    /** The int argument is ignored. */
    public CombinedData(int unused) {
        this();
    }

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        candleData = data;
        notifyDataChanged();
    }

    public void setData(BubbleData data) {
        bubbleData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public BubbleData getBubbleData() {
        return bubbleData;
    }

    /** The parts that are set, in the order line, bar, scatter, candle, bubble. */
    public List<ChartData<?>> getAllData() {
        List<ChartData<?>> all = new ArrayList<>();
        if (lineData != null) all.add(lineData);
        if (barData != null) all.add(barData);
        if (scatterData != null) all.add(scatterData);
        if (candleData != null) all.add(candleData);
        if (bubbleData != null) all.add(bubbleData);
        return all;
    }

    /** The part of the given kind, or null. */
    public ChartData<?> getDataOfKind(Class<?> kind) {
        for (ChartData<?> data : getAllData()) {
            if (kind.isInstance(data)) {
                return data;
            }
        }
        return null;
    }

    @Override
    public List<DataSet<? extends Entry>> getDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        for (ChartData<?> data : getAllData()) {
            sets.addAll(data.getDataSets());
        }
        return sets;
    }

    /** The set a highlight points at, or null. */
    public DataSet<? extends Entry> getDataSetByHighlight(Highlight h) {
        List<ChartData<?>> all = getAllData();
        if (h.getDataIndex() < 0 || h.getDataIndex() >= all.size()) {
            return null;
        }
        return all.get(h.getDataIndex()).getDataSetByIndex(h.getDataSetIndex());
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        DataSet<? extends Entry> set = getDataSetByHighlight(h);
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    /** getDataSetByHighlight */
    public DataSet<? extends Entry> V(Highlight h) {
        return getDataSetByHighlight(h);
    }

    /** Removes the set from the part that holds it; false when none does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public boolean F(DataSet set) {
        for (ChartData data : getAllData()) {
            if (data.getDataSets().contains(set)) {
                boolean removed = data.removeDataSet(set);
                notifyDataChanged();
                return removed;
            }
        }
        return false;
    }
}
