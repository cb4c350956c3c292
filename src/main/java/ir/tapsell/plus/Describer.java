/*
 * Contract for turning an IndicatorType into a descriptive string.
 */
package ir.tapsell.plus;

public interface Describer {

  String describe(IndicatorType indicatorType);
}
