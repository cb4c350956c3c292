package ir.tapsell.plus;

/** A bar series that a strategy can be evaluated on (the chart's series, cast by IndicatorConfig). */
public interface SeriesForStrategy {
}
