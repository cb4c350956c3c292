// Stand-in for MPAndroidChart's ChartData: the data sets a chart shows, with their joint x and y
// ranges (per y axis).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import ir.tapsell.plus.YAxis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T extends DataSet<? extends Entry>> {
    protected List<T> dataSets;
    protected float yMax, yMin, xMax, xMin;
    protected float leftYMax, leftYMin, rightYMax, rightYMin;

    public ChartData() {
        dataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
        calcMinMax();
    }

    public ChartData(List<T> sets) {
        dataSets = sets;
        calcMinMax();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    public void calcMinMax() {
        yMax = leftYMax = rightYMax = xMax = -Float.MAX_VALUE;
        yMin = leftYMin = rightYMin = xMin = Float.MAX_VALUE;
        for (T set : getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            set.calcMinMax();
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftYMin = Math.min(leftYMin, set.getYMin());
                leftYMax = Math.max(leftYMax, set.getYMax());
            } else {
                rightYMin = Math.min(rightYMin, set.getYMin());
                rightYMax = Math.max(rightYMax, set.getYMax());
            }
        }
        // An axis without sets of its own takes the range of the other one.
        if (leftYMin == Float.MAX_VALUE) {
            leftYMin = rightYMin;
            leftYMax = rightYMax;
        }
        if (rightYMin == Float.MAX_VALUE) {
            rightYMin = leftYMin;
            rightYMax = leftYMax;
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return getDataSets().size();
    }

    public T getDataSetByIndex(int index) {
        List<T> sets = getDataSets();
        return index < 0 || index >= sets.size() ? null : sets.get(index);
    }

    public T getDataSetByLabel(String label, boolean ignoreCase) {
        for (T set : getDataSets()) {
            String l = set.getLabel();
            if (ignoreCase ? label.equalsIgnoreCase(l) : label.equals(l)) {
                return set;
            }
        }
        return null;
    }

    public void addDataSet(T set) {
        dataSets.add(set);
        calcMinMax();
    }

    public boolean removeDataSet(T set) {
        boolean removed = dataSets.remove(set);
        calcMinMax();
        return removed;
    }

    public void clearValues() {
        dataSets.clear();
        calcMinMax();
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : getDataSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    /** The entry of the highlighted set nearest to the highlight's x, or null. */
    public Entry getEntryForHighlight(Highlight h) {
        T set = getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(h.getX());
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getYMin(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftYMin : rightYMin;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftYMax : rightYMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }
}
