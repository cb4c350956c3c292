/*
 * Fills the table once, when the class initializes, giving LINEAR, STEPPED, CUBIC_BEZIER and
 * HORIZONTAL_BEZIER the values 1, 2, 3 and 4.
 */
package ir.tapsell.plus;

// Maps LineDataSeries.Mode ordinals to switch case indices.
public abstract class InterpolatorSwitchMap {
    /**
     * Slots for any other ordinal keep the default 0.
     */
    public static final int[] $SwitchMap$ir$tapsell$plus$LineDataSeries$Mode = new int[LineDataSeries.Mode.values().length];

    static {
        // Each assignment has its own catch, so a constant missing at runtime leaves its slot at 0
        // without stopping the later entries.
        try {
            $SwitchMap$ir$tapsell$plus$LineDataSeries$Mode[LineDataSeries.Mode.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$LineDataSeries$Mode[LineDataSeries.Mode.STEPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$LineDataSeries$Mode[LineDataSeries.Mode.CUBIC_BEZIER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ir$tapsell$plus$LineDataSeries$Mode[LineDataSeries.Mode.HORIZONTAL_BEZIER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
