/*
 * Chartboost delegate with no overrides, so each callback keeps its base-class behavior.
 */
package ir.tapsell.plus;

import com.chartboost.sdk.ChartboostDelegate;

public final class ChartboostListener extends ChartboostDelegate {}
