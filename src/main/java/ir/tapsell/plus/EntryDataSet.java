/*
 * An interface that adds drawing properties, such as line width and colour, to a chart set of
 * Entry values.
 */
package ir.tapsell.plus;

import com.github.mikephil.charting.data.Entry;

public interface EntryDataSet extends ChartEntrySet<Entry> {
    float getCircleRadius();

    int getColor();

    MarkerRenderer getMode();

    float getLineWidth();
}
