package ir.tapsell.plus;

/** A value for each bar index of a bar series. */
public interface IndicatorSeries<T> {
    T getValue(int index);

    BarSeries getBarSeries();

    Num numOf(Number number);
}
