/*
 * Maps each OrientedLayout.Orientation ordinal to a fixed case number, VERTICAL to 1 and
 * HORIZONTAL to 2; a constant missing at runtime is skipped, and its slot stays 0.
 */
package ir.tapsell.plus;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$ir$tapsell$plus$OrientedLayout$Orientation = new int[OrientedLayout.Orientation.values().length];

    static {
        try {
            $SwitchMap$ir$tapsell$plus$OrientedLayout$Orientation[OrientedLayout.Orientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ir$tapsell$plus$OrientedLayout$Orientation[OrientedLayout.Orientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
