/*
 * Exposes a SeriesValues of Numeric through the ListAdapterBase type. getItem reads the value at
 * an index from the series, and toString gives the class name, then " deviation: ", then the
 * series.
 */
package ir.tapsell.plus;

public class DeviationAdapter extends ListAdapterBase<Numeric> {

    public final SeriesValues series;

    public DeviationAdapter(final SeriesValues<Numeric> parent) {
        super(parent);
        series = parent;
    }

    @Override
    public final Numeric getItem(int index) {
        return (Numeric) series.getValue(index);
    }

    public final SeriesValues<Numeric> getSeries() {
        return series;
    }

    @Override
    public final String toString() {
        StringBuilder appended = new StringBuilder().append(getClass().getSimpleName());
        StringBuilder appended1 = appended.append(" deviation: ");
        StringBuilder appended2 = appended1.append(series);
        String s = appended2.toString();
        return s;
    }
}
