/*
 * Each array is indexed by an enum constant's ordinal and holds a 1-based case number for that
 * constant; unlisted constants keep 0. Each assignment has its own try, so a constant that is
 * missing at runtime raises NoSuchFieldError. That error leaves only its own slot at 0 and does
 * not stop the other entries from being filled.
 */
package ir.tapsell.plus;

/**
 * Ordinal lookup tables for switching over the {@link LayoutConfig} enums.
 */
public abstract class LayoutSwitchMaps {
    public static final int[] ORIENTATION_MAP = new int[LayoutConfig.Orientation.values().length];
    public static final int[] HORIZONTAL_ALIGNMENT_MAP;
    public static final int[] VERTICAL_ALIGNMENT_MAP;

    static {
        try {
            ORIENTATION_MAP[LayoutConfig.Orientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ORIENTATION_MAP[LayoutConfig.Orientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        HORIZONTAL_ALIGNMENT_MAP = new int[LayoutConfig.HorizontalAlignment.values().length];
        try {
            HORIZONTAL_ALIGNMENT_MAP[LayoutConfig.HorizontalAlignment.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            HORIZONTAL_ALIGNMENT_MAP[LayoutConfig.HorizontalAlignment.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            HORIZONTAL_ALIGNMENT_MAP[LayoutConfig.HorizontalAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        VERTICAL_ALIGNMENT_MAP = new int[LayoutConfig.VerticalAlignment.values().length];
        try {
            VERTICAL_ALIGNMENT_MAP[LayoutConfig.VerticalAlignment.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            VERTICAL_ALIGNMENT_MAP[LayoutConfig.VerticalAlignment.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
