/*
 * Function whose index, fixed at construction, picks one of 29 numbered cases or a default branch
 * to look up on a DataPoint. Each case returns a palette field, a ResizeUtils preset or table, a
 * ChartMath tone, or a fixed tone number that often depends on isDark. andThen and compose pass to
 * the default Function behavior.
 */
package ir.tapsell.plus;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class ValueFunction implements Function {

    /**
     * The case selector for apply; any value outside 0 to 28 acts like the default case.
     */
    public final int index;

    public ValueFunction(int index) {
        this.index = index;
    }

    /**
     * Returns a function that applies this one first and then the given one.
     */
    public final Function andThen(Function function) {
        int index = this.index;
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        int index = this.index;
        // The cast runs before the switch, so even cases that ignore the point, such as 0, 8 and
        // 11, throw ClassCastException for an argument that is not a DataPoint.
        DataPoint point = (DataPoint) obj;
        // Reading PRESET_1 makes sure ResizeUtils is initialized before the value is returned.
        ChartMath preset;
        switch (index) {
            case 0:
                return ResizeUtils.PRESET_40;
            case 1:
                preset = ResizeUtils.PRESET_1;
                return point.tertiaryPalette;
            case 2:
                return ResizeUtils.pickTable(point);
            case 3:
                preset = ResizeUtils.PRESET_1;
                return point.neutralPalette;
            case 4:
                return ResizeUtils.pickTable(point);
            case 5:
                preset = ResizeUtils.PRESET_1;
                return point.tertiaryPalette;
            case 6:
                return ResizeUtils.pickTable(point);
            case 7:
                preset = ResizeUtils.PRESET_1;
                return point.tertiaryPalette;
            case 8:
                return ResizeUtils.PRESET_ALTERNATE;
            case 9:
                preset = ResizeUtils.PRESET_1;
                return point.tertiaryPalette;
            case 10:
                preset = ResizeUtils.PRESET_1;
                // Tone pairs depend on isDark: here dark gives 6.0 and light gives 87.0, and cases
                // 14 and 16 state the condition negated but work the same way.
                return point.isDark ? 6.0 : 87.0;
            case 11:
                return ResizeUtils.PRESET_ALTERNATE;
            case 12:
                preset = ResizeUtils.PRESET_1;
                return point.primaryPalette;
            case 13:
                preset = ResizeUtils.PRESET_1;
                return point.primaryPalette;
            case 14:
                preset = ResizeUtils.PRESET_1;
                // Dark gives 30.0 and light gives 90.0.
                return !point.isDark ? 90.0 : 30.0;
            case 15:
                preset = ResizeUtils.PRESET_1;
                return point.neutralVariantPalette;
            case 16:
                preset = ResizeUtils.PRESET_1;
                return !point.isDark ? 30.0 : 80.0;
            case 17:
                preset = ResizeUtils.PRESET_1;
                return 0.0;
            case 18:
                preset = ResizeUtils.PRESET_1;
                return point.isDark ? 100.0 : 0.0;
            case 19:
                preset = ResizeUtils.PRESET_1;
                return point.isDark ? 0.2 : 0.12;
            case 20:
                preset = ResizeUtils.PRESET_1;
                // A fresh SchemeFunction(24) and two null arguments are passed on each call, so
                // the tone is recomputed every time for this point.
                return ChartMath.foregroundTone(new SchemeFunction(24), null, point, null);
            case 21:
                preset = ResizeUtils.PRESET_1;
                return point.neutralPalette;
            case 22:
                preset = ResizeUtils.PRESET_1;
                // Built like case 20, but with backgroundTone and SchemeFunction(25).
                return ChartMath.backgroundTone(new SchemeFunction(25), null, point, null);
            case 23:
                preset = ResizeUtils.PRESET_1;
                return point.neutralPalette;
            case 24:
                preset = ResizeUtils.PRESET_1;
                return 10.0;
            case 25:
                preset = ResizeUtils.PRESET_1;
                return point.isDark ? 10.0 : 90.0;
            case 26:
                preset = ResizeUtils.PRESET_1;
                return point.neutralVariantPalette;
            case 27:
                preset = ResizeUtils.PRESET_1;
                return point.isDark ? 30.0 : 80.0;
            case 28:
                preset = ResizeUtils.PRESET_1;
                return point.neutralPalette;
            default:
                preset = ResizeUtils.PRESET_1;
                // Covers every unlisted index: 29 or -1, for example, gives 10.0 for dark and 90.0
                // for light.
                return point.isDark ? 10.0 : 90.0;
        }
    }

    /**
     * Returns a function that applies the given one first and then this one.
     */
    public final Function compose(Function function) {
        int index = this.index;
        return Function$_CC.$default$compose(this, function);
    }
}
