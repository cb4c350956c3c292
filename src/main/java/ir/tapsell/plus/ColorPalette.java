package ir.tapsell.plus;

/** Fill colours between two indicator lines: PRIMARY where the first is above, SECONDARY the other way. */
public final class ColorPalette {
    public static final int PRIMARY = 0x4026A69A;
    public static final int SECONDARY = 0x40EF5350;

    private ColorPalette() {
    }
}
