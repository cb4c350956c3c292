/*
 * Selects a value from a DataPoint according to a kind fixed per instance. Some kinds return a
 * palette field, some return one of two constant doubles depending on isDark, some return a
 * ResizeUtils static value, and kind 18 returns ResizeUtils.resizeCenterFor(dataPoint). andThen
 * and compose delegate to the desugared default Function methods.
 */
package ir.tapsell.plus;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class ValueSelectorFunction
  implements Function {
    /**
     * Each instance always takes the same switch branch.
     */
    public final int kind;

    public ValueSelectorFunction(final int kind) {
        this.kind = kind;
    }

    public final Function andThen(final Function function) {
        // The desugaring helper supplies the default composition behavior.
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(final Object o) {
        final int kind = this.kind;
        // Any input that is not a DataPoint throws ClassCastException here, including for kinds
        // that never read the point.
        final DataPoint dataPoint = (DataPoint)o;
        double n = 90.0;
        double n2 = 10.0;
        double n3 = 30.0;
        // Returned doubles are autoboxed to Double. For example, kind 1 gives 90.0 when isDark is
        // false and 10.0 when it is true.
        switch (kind) {
            case 0: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 1: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return !dataPoint.isDark ? 90.0 : n2;
            }
            case 2: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 3: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                // Here the dark case gives the low value, 4.0, and the light case gives 100.0.
                return dataPoint.isDark ? 4.0 : 100.0;
            }
            case 4: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return !dataPoint.isDark ? 90.0 : n2;
            }
            case 5: {
                // Kinds 5, 21 and 28 return static ResizeUtils fields and ignore the point.
                return ResizeUtils.constantValue;
            }
            case 6: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 7: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                // Like kind 1, but the light case gives 96.0.
                return !dataPoint.isDark ? 96.0 : n2;
            }
            case 8: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 9: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.isDark ? 12.0 : 94.0;
            }
            case 10: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 11: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.isDark ? 6.0 : 98.0;
            }
            case 12: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.isDark ? 17.0 : 92.0;
            }
            case 13: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 14: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.isDark ? 22.0 : n;
            }
            case 15: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 16: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.basePalette;
            }
            case 17: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                // This branch is the opposite of kinds 1 and 4: a dark point gives 90.0 and a
                // light point gives 10.0.
                return dataPoint.isDark ? 90.0 : n2;
            }
            case 18: {
                return ResizeUtils.resizeCenterFor(dataPoint);
            }
            case 19: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 20: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.isDark ? 20.0 : 95.0;
            }
            case 21: {
                return ResizeUtils.defaultValue;
            }
            case 22: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.altPalette;
            }
            case 23: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.mainPalette;
            }
            case 24: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                // A light point gives 90.0 and a dark point gives 30.0.
                return !dataPoint.isDark ? 90.0 : n3;
            }
            case 25: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.altPalette;
            }
            case 26: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                // A dark point gives 80.0 and a light point gives 30.0.
                return dataPoint.isDark ? 80.0 : n3;
            }
            case 27: {
                final ChartMath preset = ResizeUtils.PRESET_1;
                // Always 30.0, whether or not the point is dark.
                return 30.0;
            }
            case 28: {
                return ResizeUtils.fallbackValue;
            }
            default: {
                // Any kind not matched above, for example -1 or 29, returns altPalette.
                final ChartMath preset = ResizeUtils.PRESET_1;
                return dataPoint.altPalette;
            }
        }
    }

    public final Function compose(final Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
